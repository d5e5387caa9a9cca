/*
 * Binds the user's own chat message row: the content text plus a circular avatar loaded through
 * GlideUtil from getUsrAvartar. Row taps do nothing, and Differ matches rows by id and rebinds
 * them when the content changes.
 */
package com.melretia.onlinelibrary.binders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.UserRequestEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.glide.GlideUtil;

import org.jetbrains.annotations.NotNull;

public class UserItemBinder extends QuickItemBinder<UserRequestEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.user_request_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, UserRequestEntity data) {
        baseViewHolder.setText(R.id.tv_customer_chat_content,data.getContent());
        // 加载头像
        GlideUtil.loadCircleImage(getContext(),data.getUsrAvartar(),baseViewHolder.<ImageView>getView(R.id.civ_customer_headline));
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, UserRequestEntity data, int i) {

    }

    /**
     * The old content must be non-null because equals is called on it. A change to the avatar
     * alone does not rebind the row.
     */
    public static class Differ extends DiffUtil.ItemCallback<UserRequestEntity>{
        @Override
        public boolean areItemsTheSame(@NonNull @NotNull UserRequestEntity oldItem, @NonNull @NotNull UserRequestEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull @NotNull UserRequestEntity oldItem, @NonNull @NotNull UserRequestEntity newItem) {
            return oldItem.getContent().equals(newItem.getContent());
        }
    }

}
