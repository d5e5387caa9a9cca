/*
 * Binds a chat row for a photo the user sent. convert loads the photo thumbnail and the round
 * avatar through GlideUtil, and shows a spinning progress view while the item's time equals
 * "local". onClick wraps the single photo path in a list and opens PhotoPreviewForOnlineActivity
 * at index 0. Differ compares items by both id and path.
 */
package com.melretia.onlinelibrary.binders;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melretia.onlinelibrary.Entities.PhotoEntity;
import com.melretia.onlinelibrary.Entities.UserChatPhotoEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.activity.PhotoPreviewForOnlineActivity;
import com.melretia.onlinelibrary.glide.GlideUtil;

import java.util.ArrayList;

public class UserPhotoItemBinder extends QuickItemBinder<UserChatPhotoEntity> {
    /**
     * Activity that onClick uses to launch the preview. The constructor sets it and nothing
     * replaces it later.
     */
    private Activity activity;
    public UserPhotoItemBinder(Activity activity){
        this.activity=activity;
    }
    @Override
    public int getLayoutId() {
        return R.layout.user_send_photo_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, UserChatPhotoEntity data) {
        ImageView iv_chat_content=holder.getView(R.id.iv_chat_content);
        GlideUtil.loadThum(getContext(), data.getPath(), iv_chat_content);
        ImageView imageView=holder.getView(R.id.civ_customer_headline);
        GlideUtil.loadCircleImage(getContext(), data.getUserAvartar(), imageView);
        // Only an item whose time is exactly "local" gets the spinner. A null time makes equals
        // throw NullPointerException. Both branches set visibility, so a recycled holder never
        // keeps the previous item's state.
        if(data.getTime().equals("local")){
            View v =holder.getView(R.id.iv_chat_progress);
            v.setVisibility(View.VISIBLE);
            // Starts a new endless rotation on the progress view each time a "local" item is
            // bound.
            showAnim(v);
        }else{
            View v =holder.getView(R.id.iv_chat_progress);
            v.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(BaseViewHolder holder, View view, UserChatPhotoEntity data, int position) {
        super.onClick(holder, view, data, position);
        ArrayList<PhotoEntity> photoEntities=new ArrayList<>();
        // The preview takes a list and a start index, so the one path becomes a one-element list
        // and index 0 points at it.
        PhotoEntity photoEntity=new PhotoEntity(data.getPath(),1);
        photoEntities.add(photoEntity);
        PhotoPreviewForOnlineActivity.actionStart(activity,photoEntities,0);
    }
    public static class Differ extends DiffUtil.ItemCallback<UserChatPhotoEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull UserChatPhotoEntity oldData, @NonNull UserChatPhotoEntity newData) {
            // areContentsTheSame uses this same predicate. Once two items match as the same item,
            // their contents also match, so DiffUtil never issues a change rebind for them. A
            // changed path counts as a different item.
            return oldData.getId() == newData.getId() && oldData.getPath().equals(newData.getPath());
        }

        @Override
        public boolean areContentsTheSame(@NonNull UserChatPhotoEntity oldData, @NonNull UserChatPhotoEntity newData) {
            return oldData.getId() == newData.getId() && oldData.getPath().equals(newData.getPath());
        }

    }


    /**
     * loading样式
     * @param v
     */
    private void showAnim(View v){
        // Rotates from 0 to 360 degrees in 2500 ms with a linear interpolator and infinite
        // repeats, which is one full turn every 2.5 seconds at constant speed.
        ObjectAnimator animator= ObjectAnimator.ofFloat(v,"rotation",new float[]{0,360});
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(2500);
        animator.start();
    }
}
