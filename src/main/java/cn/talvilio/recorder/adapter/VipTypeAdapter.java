/*
 * Keeps RecommendBuyVipTypeAdapter's data and binding and changes only the row layout that is
 * inflated.
 */
package cn.talvilio.recorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.talvilio.recorder.databinding.ItemVipTypeBinding;
import cn.talvilio.recorder.entity.ProductEntity;

import java.util.List;

/**
 * The VIP page's package list: RecommendBuyVipTypeAdapter on the item_vip_type rows.
 */
public class VipTypeAdapter extends RecommendBuyVipTypeAdapter {

    public VipTypeAdapter(Context mContext, List<ProductEntity> dataList) {
        super(mContext, dataList);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the root view is passed to the parent's ViewHolder, so item_vip_type must contain
        // the views that ViewHolder looks up. The inflater comes from the parent's context, not a
        // stored one.
        return new ViewHolder(ItemVipTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
    }
}
