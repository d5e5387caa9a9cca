/*
 * Plain holder with two public text views for a list row, filled in by whoever builds it.
 */
package cn.talvilio.recorder.adapter.viewholder;

import android.widget.TextView;

import me.zhouzhuo.zzsecondarylinkage.viewholder.BaseListViewHolder;

/**
 * 设备列表 viewholder
 */
public class LeftListViewHolder extends BaseListViewHolder {
    public TextView tvMacId;
    public TextView tvMacName;

}
