// Stand-in for ZzSecondaryLinkage's me.zhouzhuo.zzsecondarylinkage.viewholder.BaseListViewHolder (not served): the
// base of the rows' holders, kept in each row's tag.
package me.zhouzhuo.zzsecondarylinkage.viewholder;

public class BaseListViewHolder {
}
