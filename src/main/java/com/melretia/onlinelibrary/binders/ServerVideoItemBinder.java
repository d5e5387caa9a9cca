/*
 * Binds a video message row: a thumbnail loaded through GlideUtil, a duration label filled in
 * asynchronously from PlayUtils, and an avatar chosen by user type. A row tap starts
 * PlayVideoActivity with the entity path, from the Activity given at construction. Differ rebinds
 * a row only when its path changes.
 */
package com.melretia.onlinelibrary.binders;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.ServerChatVideoEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.Utils.PlayUtils;
import com.melretia.onlinelibrary.Utils.TimeUtils;
import com.melretia.onlinelibrary.activity.PlayVideoActivity;
import com.melretia.onlinelibrary.glide.GlideUtil;

import org.jetbrains.annotations.NotNull;

public class ServerVideoItemBinder extends QuickItemBinder<ServerChatVideoEntity> {

    private Activity activity;

    public ServerVideoItemBinder(Activity activity){
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.server_send_video_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ServerChatVideoEntity data) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_chat_content);
        GlideUtil.loadVideo(getContext(),data.getPath(),imageView);
        // The duration arrives through a callback. A null or empty string leaves tv_video_time
        // empty.
        final View timeView = baseViewHolder.getView(R.id.tv_video_time);
        // Tagging the label with this entity lets the callback tell whether the view has since
        // been rebound to another item.
        timeView.setTag(R.id.tv_video_time, data);
        // Clearing the label first keeps a recycled row from showing the previous video's duration
        // until the callback runs.
        baseViewHolder.setText(R.id.tv_video_time, "");
        PlayUtils.getPlayTime(data.getPath(),new PlayUtils.DurationCallback() {
            @Override
            public void duration(String time) {
                // A late result for an entity the view no longer shows is dropped, so it cannot
                // overwrite the new row's label.
                if (timeView.getTag(R.id.tv_video_time) != data) {
                    return;
                }
                if (!TextUtils.isEmpty(time)){
                    // The time string is parsed as an int and formatted by
                    // TimeUtils.stringForTime. Text that is not a number makes parseInt throw
                    // NumberFormatException.
                    int timeInteger = Integer.parseInt(time);
                    baseViewHolder.setText(R.id.tv_video_time,TimeUtils.stringForTime(timeInteger));
                }
            }
        });
        // userType 2 sets the server icon on civ_customer_headline. Any other value sets the
        // default head on civ_user_headline.
        if (data.getUserType() == 2){
            baseViewHolder.setImageResource(R.id.civ_customer_headline,R.mipmap.server_head_icon);
        }
        else {
            baseViewHolder.setImageResource(R.id.civ_user_headline,R.mipmap.defalut_head);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, ServerChatVideoEntity data, int i) {
        PlayVideoActivity.actionStart(activity,data.getPath());
    }

    public static class Differ extends DiffUtil.ItemCallback<ServerChatVideoEntity>{
        @Override
        public boolean areItemsTheSame(@NonNull @NotNull ServerChatVideoEntity oldItem, @NonNull @NotNull ServerChatVideoEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull @NotNull ServerChatVideoEntity oldItem, @NonNull @NotNull ServerChatVideoEntity newItem) {
            return oldItem.getPath().equals(newItem.getPath());
        }
    }
}
