/*
 * Binds a photo message row. convert loads a thumbnail of the entity path through GlideUtil and
 * sets an avatar chosen by user type. A row tap opens PhotoPreviewForOnlineActivity on that single
 * photo, started from the Activity given at construction. Differ rebinds a row only when its path
 * changes.
 */
package com.melretia.onlinelibrary.binders;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.PhotoEntity;
import com.melretia.onlinelibrary.Entities.ServerChatPhotoEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.activity.PhotoPreviewForOnlineActivity;
import com.melretia.onlinelibrary.glide.GlideUtil;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class ServerPhotoItemBinder extends QuickItemBinder<ServerChatPhotoEntity> {

    /**
     * Used only as the starting point for the preview screen.
     */
    private Activity activity;

    public ServerPhotoItemBinder(Activity activity){
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.server_send_photo_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ServerChatPhotoEntity data) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_chat_content);
        GlideUtil.loadThum(getContext(),data.getPath(),imageView);
        // userType 2 puts server_head_icon on civ_customer_headline. Any other value puts
        // defalut_head on civ_user_headline, so each branch touches a different view.
        if (data.getUserType() == 2){
            baseViewHolder.setImageResource(R.id.civ_customer_headline,R.mipmap.server_head_icon);
        }
        else {
            baseViewHolder.setImageResource(R.id.civ_user_headline,R.mipmap.defalut_head);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, ServerChatPhotoEntity data, int i) {
        super.onClick(holder, view, data, i);
        // The preview gets a one-element list built from this row's path, and index 0 opens it on
        // that photo.
        ArrayList<PhotoEntity> photoEntities = new ArrayList<>();
        photoEntities.add(new PhotoEntity(data.getPath(),1));
        PhotoPreviewForOnlineActivity.actionStart(activity,photoEntities,0);
    }

    /**
     * Rows match by id. The old path must be non-null because equals is called on it.
     */
    public static class Differ extends DiffUtil.ItemCallback<ServerChatPhotoEntity>{
        @Override
        public boolean areItemsTheSame(@NonNull @NotNull ServerChatPhotoEntity oldItem, @NonNull @NotNull ServerChatPhotoEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull @NotNull ServerChatPhotoEntity oldItem, @NonNull @NotNull ServerChatPhotoEntity newItem) {
            return oldItem.getPath().equals(newItem.getPath());
        }
    }
}
