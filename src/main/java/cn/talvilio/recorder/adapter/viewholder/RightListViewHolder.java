/*
 * Plain holder with a public title text view and image view for a list row, set by whoever builds
 * it.
 */
package cn.talvilio.recorder.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import me.zhouzhuo.zzsecondarylinkage.viewholder.BaseListViewHolder;

/**
 * 右侧列表 viewholder
 */
public class RightListViewHolder extends BaseListViewHolder {
    public TextView title;
    public ImageView img;
}
