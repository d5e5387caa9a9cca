/*
 * Second-level list for a linked two-pane menu. It extends RightMenuBaseListAdapter and supplies
 * its layout, holder, view-lookup and binding hooks. Each row shows an engine type name, and its
 * check mark and highlight color come from the entity's own checked flag. setClickPosition stores
 * a position and redraws the list.
 */
package cn.talvilio.recorder.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.viewholder.RightListViewHolder;
import cn.talvilio.recorder.entity.LeftMenuEntity;
import cn.talvilio.recorder.utils.ViewUtil;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

import me.zhouzhuo.zzsecondarylinkage.adapter.RightMenuBaseListAdapter;

/**
 * 二级列表的Adapter
 */
public class RightContentListAdapter extends RightMenuBaseListAdapter<RightListViewHolder, LeftMenuEntity.TaskListDataEntity> {

    /**
     * -1 until setClickPosition stores a position.
     */
    private int mPosition = -1;
    private Context mContext;

    public RightContentListAdapter(Context context, List<LeftMenuEntity.TaskListDataEntity> dataList) {
        super(context, dataList);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_content;
    }

    @Override
    public RightListViewHolder getViewHolder() {
        return new RightListViewHolder();
    }

    @Override
    public void bindView(RightListViewHolder holder, View v) {
        // The row root is scaled with ViewUtil before the title and image views are looked up.
        ViewGroup root = (ViewGroup) v.findViewById(R.id.root);
        ViewUtil.scaleContentView(root);
        holder.title = (TextView) v.findViewById(R.id.tv_engine_name);
        holder.img = (ImageView) v.findViewById(R.id.iv_pic);
    }


    @Override
    public void bindData(RightListViewHolder holder, int position) {
        // The title text comes from the entry's real-time engine type name.
        holder.title.setText(getItem(position).getEngineTypeRealTime().getName());
        // Every bind first resets the row to a hidden check mark and the default text color,
        // because rows are reused; only checked entries then get the visible mark and the feedback
        // color.
        holder.img.setVisibility(View.INVISIBLE);
        holder.title.setTextColor(mContext.getResources().getColor(R.color.txt_default, null));
        LeftMenuEntity.TaskListDataEntity taskListDataEntity = getItem(position);
        // Logs whether the entity is null; a null entity keeps the reset, unchecked look.
        if (taskListDataEntity != null) {
            LogUtils.d( "----------------------NotNull");
            //为选中状态
            if (taskListDataEntity.isChecked()) {
                holder.img.setVisibility(View.VISIBLE);
                holder.title.setTextColor(mContext.getResources().getColor(R.color.user_feedback_color, null));
            }
        } else {
            LogUtils.d( "----------------------Null");
        }
    }

    /**
     * 暴露接口，改变当前position的值
     *
     * @param position
     */
    public void setClickPosition(int position) {
        // Stores the position and redraws the list.
        this.mPosition = position;
        notifyDataSetChanged();
    }
}
