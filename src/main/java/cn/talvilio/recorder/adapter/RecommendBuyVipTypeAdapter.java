/*
 * Lists purchasable VIP products as selectable cards, each showing a name, a price, an intro and
 * an optional tag. The highlighted card is the one whose index equals clickPosition. Only
 * setClickPosition changes clickPosition, and it redraws every card. Each bind builds a fresh
 * rounded background whose fill and stroke colors depend on whether the card is selected. Card
 * taps only report the index and the list to the listener; the tap itself leaves the selection
 * unchanged.
 */
package cn.talvilio.recorder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.entity.ProductEntity;
import cn.talvilio.recorder.utils.MathUtil;

import com.noober.background.drawable.DrawableCreator;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RecommendBuyVipTypeAdapter extends RecyclerView.Adapter<RecommendBuyVipTypeAdapter.ViewHolder> {
    private Context mContext;
    private List<ProductEntity> mDataList;
    private OnRecyclerItemClickListener mOnItemClickListener;
    /**
     * -1 matches no index, so no card starts highlighted.
     */
    public int clickPosition = -1;
    public void setOnVipTypeItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View fruitView;
        TextView tvItemName;
        TextView tvItemPrice;
        TextView tvItemIntro;
        TextView tvItemTag;
        LinearLayout llItemRoot;

        public ViewHolder(View fruitView) {
            super(fruitView);
            this.fruitView = fruitView;
            tvItemName = (TextView) fruitView.findViewById(R.id.tv_item_name);
            tvItemPrice = (TextView) fruitView.findViewById(R.id.tv_item_price);
            tvItemIntro = (TextView) fruitView.findViewById(R.id.tv_item_intro);
            tvItemTag = (TextView) fruitView.findViewById(R.id.tv_item_tag);
            llItemRoot = (LinearLayout) fruitView.findViewById(R.id.ll_item_root);
        }
    }

    public RecommendBuyVipTypeAdapter(Context mContext, List<ProductEntity> dataList) {
        this.mDataList = dataList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_recommend_buy_duration_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductEntity entity = mDataList.get(position);
        holder.tvItemName.setText(entity.getName());
        // The price is the product's discount price divided by 100 through MathUtil.div, shown
        // after the yuan sign.
        holder.tvItemPrice.setText(
                "￥" + (MathUtil.getInstance().div(
                                entity.getDiscountPrice() + "", "100", 0)
                )
        );
        holder.tvItemIntro.setText(entity.getIntro());
        // An empty remark hides the tag view; otherwise the tag shows the remark, and it is made
        // visible again because views are reused.
        if (entity.getRemark().isEmpty()) {
            holder.tvItemTag.setVisibility(View.GONE);
        } else {
            holder.tvItemTag.setVisibility(View.VISIBLE);
            holder.tvItemTag.setText(entity.getRemark());
        }

        // A card counts as selected only when clickPosition equals the position being bound.
        boolean selected = (clickPosition == position) ? true : false;
        holder.llItemRoot.setBackground(getItemBg(selected));
        holder.llItemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reports the position given to this bind, not the row's position at tap time.
                    mOnItemClickListener.onItemClick(position, mDataList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    private Drawable getItemBg(boolean selected) {
        // The 5 dp corner radius and 1 dp stroke are converted to pixels with AutoSizeUtils, then
        // combined with the selected or unselected color pair.
        int corner = AutoSizeUtils.dp2px(mContext, 5);
        int strokeWidth = AutoSizeUtils.dp2px(mContext, 1);
        Drawable draw = new DrawableCreator.Builder()
                .setCornersRadius(corner)
                .setSolidColor(Color.parseColor(selected ? "#FFEAB7" : "#FFFFFF"))
                .setStrokeColor(Color.parseColor(selected ? "#D3A638" : "#D1D1D1"))
                .setStrokeWidth(strokeWidth)
                .build();
        return draw;
    }

    public void setClickPosition(int position) {
        // Stores the new selection and redraws every card, so the old highlight is cleared and the
        // new one appears.
        this.clickPosition = position;
        notifyDataSetChanged();
    }

    public interface OnRecyclerItemClickListener {
        /**
         * Receives the tapped index and the full product list.
         */
        void onItemClick(int postion, List<ProductEntity> mList);
    }

}
