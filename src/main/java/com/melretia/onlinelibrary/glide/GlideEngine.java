/*
 * Implements the picture selector library's ImageEngine on top of Glide. Plain loads go straight
 * into an ImageView. The two long-image loads decode a Bitmap and switch to a
 * SubsamplingScaleImageView when MediaUtils judges it long. Folder covers are cropped to 180x180
 * with rounded corners, grid cells to 200x200, and GIFs load animated. createGlideEngine hands out
 * one lazily created instance.
 */
package com.melretia.onlinelibrary.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * @describe Image Loading Engine Implementation
 */
public class GlideEngine implements ImageEngine {

    /**
     * @param context   上下文
     * @param url       The address of the picture
     * @param imageView
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide defaults throughout: no placeholder, no size override and no transform.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * @param context       上下文
     * @param url           The address of the picture
     * @param imageView
     * @param longImageView 具有缩放功能的ImageView
     */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap so that setResource receives a Bitmap whose width and height can be measured to
        // choose between the two views.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        // The callback is optional. When present, onShowLoading fires at load
                        // start, and onHideLoading fires on failure or on delivery of a resource.
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null) {
                            // After this step exactly one of the two views is visible.
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            // 加载长图
                            if (eqLongImage) {
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                // Gives the decoded bitmap straight to the scaling view, with an
                                // initial state whose center is the source origin and whose
                                // orientation is 0 degrees.
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0
                                        , new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    /**
     * @param context       上下文
     * @param url           The address of the picture
     * @param imageView
     * @param longImageView 具有缩放功能的ImageView
     */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView,
                          final SubsamplingScaleImageView longImageView) {
        // Same view choice as the callback overload, with no loading notifications.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {

                    // Only setResource is overridden, so start and failure keep ImageViewTarget's
                    // default handling.
                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        if (resource != null) {
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            // 加载长图
                            if (eqLongImage) {
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0
                                        , new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }


    /**
     * @param context   上下文
     * @param url       The address of the picture
     * @param imageView
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        //配置占位图、尺寸与裁剪方式
        RequestOptions options = new RequestOptions()
                .placeholder(com.melretia.onlinelibrary.R.drawable.picture_image_placeholder)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f);
        // The override of 180x180 is multiplied by sizeMultiplier 0.5, so Glide requests about
        // 90x90 pixels, center-cropped. The placeholder shows until the load finishes.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Wraps the decoded bitmap in a RoundedBitmapDrawable with an 8-pixel
                        // corner radius and sets it directly, replacing the target's default
                        // bitmap handling.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // 设置圆角弧度
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * @param context   上下文
     * @param url       The address of the picture
     * @param imageView
     */
    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // asGif loads the source as an animated GIF drawable that plays in the view.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    /**
     * @param context   上下文
     * @param url       The address of the picture
     * @param imageView
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells load center-cropped at 200x200 and show the placeholder until done.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(com.melretia.onlinelibrary.R.drawable.picture_image_placeholder)
                        .override(200, 200)
                        .centerCrop())
                .into(imageView);
    }


    /**
     * The private constructor forces callers through createGlideEngine.
     */
    private GlideEngine() {}

    private static GlideEngine instance;

    public static GlideEngine createGlideEngine() {
        // Double-checked creation. The outer check avoids locking once the instance exists, and
        // the inner check stops two threads that both saw null from each creating one.
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

}
