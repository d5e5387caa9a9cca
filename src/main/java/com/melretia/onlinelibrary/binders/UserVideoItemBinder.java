/*
 * Binds a chat row for a video the user sent. convert loads a frame thumbnail and the round
 * avatar, then asks PlayUtils for the duration and writes it in later through a callback. It also
 * shows a spinning progress view while the item's time equals "local". Clicking the row opens
 * PlayVideoActivity with the video path. Differ identifies items by id and treats the contents as
 * changed when the path differs.
 */
package com.melretia.onlinelibrary.binders;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.UserChatVideoEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.Utils.PlayUtils;
import com.melretia.onlinelibrary.Utils.TimeUtils;
import com.melretia.onlinelibrary.activity.PlayVideoActivity;
import com.melretia.onlinelibrary.glide.GlideUtil;

public class UserVideoItemBinder extends QuickItemBinder<UserChatVideoEntity> {
    private Activity   activity;
    public UserVideoItemBinder(Activity activity){
        this.activity=activity;

    }
    @Override
    public int getLayoutId() {
        return R.layout.user_send_video_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, UserChatVideoEntity data) {
        ImageView iv_chat_content=holder.getView(R.id.iv_chat_content);
        GlideUtil.loadVideo(getContext(),data.getPath(),iv_chat_content);
        ImageView imageView=holder.getView(R.id.civ_customer_headline);
        GlideUtil.loadCircleImage(getContext(),data.getUsrAvartar(),imageView);
        // The duration arrives through a callback. An empty value leaves tv_video_time empty.
        // A non-numeric value makes parseInt throw NumberFormatException.
        final View timeView = holder.getView(R.id.tv_video_time);
        // Tags the time view with the entity now bound to it. A callback that arrives after the
        // holder was rebound to another item can then see it is stale.
        timeView.setTag(R.id.tv_video_time, data);
        // Clears the text before the asynchronous lookup, so a recycled row does not show the
        // previous video's duration meanwhile.
        holder.setText(R.id.tv_video_time, "");
        PlayUtils.getPlayTime(data.getPath(), new PlayUtils.DurationCallback() {
            @Override
            public void duration(String duration) {
                // Compares by reference. If the view now carries a different entity, this result
                // belongs to an earlier bind and is dropped.
                if (timeView.getTag(R.id.tv_video_time) != data) {
                    return;
                }
                if(!TextUtils.isEmpty(duration)){
                    // The duration string is parsed as an int and formatted by
                    // TimeUtils.stringForTime before it replaces the blank text.
                    Integer length=Integer.parseInt(duration);
                    String zl= TimeUtils.stringForTime(length);
                    holder.setText(R.id.tv_video_time,zl);
                }
            }
        });
        // Same rule as in the photo row: only a time of exactly "local" shows the spinner, and
        // every other value hides it.
        if(data.getTime().equals("local")){
            View v =holder.getView(R.id.iv_chat_progress);
            v.setVisibility(View.VISIBLE);
            showAnim(v);
        }else{
            View v =holder.getView(R.id.iv_chat_progress);
            v.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(BaseViewHolder holder, View view, UserChatVideoEntity data, int position) {
        PlayVideoActivity.actionStart(activity,data.getPath());
    }
    public static class Differ extends DiffUtil.ItemCallback<UserChatVideoEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull UserChatVideoEntity oldData, @NonNull UserChatVideoEntity newData) {
            // Identity rests on id alone.
            return oldData.getId() == newData.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull UserChatVideoEntity oldData, @NonNull UserChatVideoEntity newData) {
            // Contents count as changed only when the path differs. A new path under the same id
            // leads to a rebind.
            return oldData.getPath().equals(newData.getPath());
        }

    }
    /**
     * perform anim
     * @param v
     */
    private void showAnim(View v){
        // One full linear turn every 2500 ms, repeated without end.
        ObjectAnimator animator= ObjectAnimator.ofFloat(v,"rotation",new float[]{0,360});
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(2500);
        animator.start();

    }
}
