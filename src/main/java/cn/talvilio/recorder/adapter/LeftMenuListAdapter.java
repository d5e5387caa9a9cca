/*
 * Supplies the left menu of a two-level linked list widget by filling in the hooks of
 * LeftMenuBaseListAdapter. It provides a new LeftListViewHolder for each row, the row layout, and
 * the selection indicator drawable, and it binds each LeftMenuEntity's title into the row's text
 * view.
 */
package cn.talvilio.recorder.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.viewholder.LeftListViewHolder;
import cn.talvilio.recorder.entity.LeftMenuEntity;
import cn.talvilio.recorder.utils.ViewUtil;

import java.util.List;

import me.zhouzhuo.zzsecondarylinkage.adapter.LeftMenuBaseListAdapter;

/**
 * desp: 二级联动调整Adapter
 *
 */
public class LeftMenuListAdapter extends LeftMenuBaseListAdapter<LeftListViewHolder, LeftMenuEntity> {

    public LeftMenuListAdapter(Context context, List<LeftMenuEntity> list) {
        super(context, list);
    }

    @Override
    public LeftListViewHolder getViewHolder() {
        return new LeftListViewHolder();
    }

    @Override
    public void bindView(LeftListViewHolder holder, View view) {
        // Scales the row's root view group through ViewUtil, then keeps the menu text view on the
        // holder for bindData to fill.
        ViewUtil.scaleContentView((ViewGroup) view.findViewById(cn.talvilio.recorder.R.id.root));
        holder.tvMacName = (TextView) view.findViewById(cn.talvilio.recorder.R.id.tv_menu);
    }

    @Override
    public void bindData(LeftListViewHolder holder, int position) {
        // list is the entity list that the base class received from the constructor.
        holder.tvMacName.setText(list.get(position).getMenuTitle());
    }

    @Override
    public int getIndicatorResId() {
        return R.drawable.list_select;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_menu;
    }
}
