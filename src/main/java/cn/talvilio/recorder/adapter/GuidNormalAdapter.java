/*
 * Shows a RecyclerView list of guide items. Each row has a main image that is always shown and a
 * sub image that expands or collapses when the row is tapped. Both images are drawable resource
 * ids held by each GuidNormal. The field clickPosition records the one expanded row: a tap toggles
 * it and triggers a full refresh, after which onBindViewHolder shows the sub image and marks the
 * button selected only on that row.
 */
package cn.talvilio.recorder.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.constant.GuidNormal;

import java.util.List;

public class GuidNormalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GuidNormal> mFileList;
    private Activity mContext;
    /**
     * -1 means no row is expanded.
     */
    public int clickPosition = -1;//标记被选中的项

    private int selectPosition = -1;

    public GuidNormalAdapter(Activity context, List<GuidNormal> fileList) {
        mContext = context;
        mFileList = fileList;

    }

    @Override
    public int getItemCount() {
        return mFileList == null ? 0 : mFileList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_guid_normal_main, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        holder.mainPic.setBackground(mContext.getDrawable(mFileList.get(position).getMainImgPath()));
        holder.subPic.setBackground(mContext.getDrawable(mFileList.get(position).getSubImgPath()));
        // The listener captures the position at bind time. The full refresh after each tap rebinds
        // every row, so the captured position stays current.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectView(position);
                // Tapping the expanded row collapses it to -1. Tapping any other row expands that
                // one, and since only one value is kept, the previous row collapses. For example,
                // with row 2 open, tapping 2 gives -1 and tapping 4 gives 4.
                if (clickPosition == position) {//当前单击项
                    clickPosition = -1;//原显示项 隐藏即用-1做变量；
                } else {
                    clickPosition = position;
                }
                notifyDataSetChanged();
            }
        });
        // Both states are applied on every bind so that a rebound holder never keeps the expanded
        // look it had before.
        if (clickPosition == position) {
            holder.subPic.setVisibility(View.VISIBLE);
            holder.ivShowOrHide.setSelected(true);//ImageButton
        } else {//原显示项或非单击项
            holder.subPic.setVisibility(View.GONE);
            holder.ivShowOrHide.setSelected(false);
        }

    }


    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private ImageButton ivShowOrHide;
        private ImageView subPic;//子Img
        private ImageView mainPic;//主Img

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivShowOrHide = (ImageButton) itemView.findViewById(R.id.activity_content_list_detail_btn_show_hind_layout);//展开收缩按钮
            subPic = (ImageView) itemView.findViewById(R.id.item_guid_hind_iv_content);//内容
            mainPic = (ImageView) itemView.findViewById(R.id.main_pic);//主图
        }
    }

    /**
     * onClick calls this before it changes clickPosition, so the list is refreshed twice per tap.
     */
    public final void setSelectView(int selectedPosition) {
        selectPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
