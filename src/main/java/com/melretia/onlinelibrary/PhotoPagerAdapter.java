package com.melretia.onlinelibrary;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.luck.picture.lib.photoview.PhotoView;
import com.melretia.onlinelibrary.Entities.PhotoEntity;
import com.melretia.onlinelibrary.Utils.LogUtils;
import com.melretia.onlinelibrary.glide.GlideUtil;

import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter {
  private Context mContext;
  private ArrayList<PhotoEntity> photos;

  public PhotoPagerAdapter(Context context, ArrayList<PhotoEntity> photos) {
    this.mContext = context;
    this.photos = photos;
  }

  @Override
  public int getCount() {
    return photos.size();
  }

  @Override
  public View instantiateItem(ViewGroup container, int position) {
    // 新建一个 PhotoView 对象
    PhotoView mImageView = new PhotoView(mContext);
    if (photos.get(position).getType() == 1) {
      LogUtils.i("current imageUrl:" + photos.get(position).getImgUrl());
      GlideUtil.loadImage(mContext, photos.get(position).getImgUrl(), mImageView);
    } else {
      LogUtils.i(
          "current imageUrl:"
              + photos.get(position).getImgUrl()
              + " imageType:"
              + photos.get(position).getType());
      mImageView.setImageResource(photos.get(position).getImgResId());
    }

    container.addView(mImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    mImageView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ((Activity) mContext).finish();
          }
        });

    return mImageView;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return view == object;
  }
}
