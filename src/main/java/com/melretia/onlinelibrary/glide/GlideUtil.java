/*
 * Static helpers that wrap Glide for this library's images: resource ids, URLs, circle crops with
 * or without a border, cached loads, and 260x260 thumbnails of photos and videos. getVideoIcon
 * grabs a single frame synchronously through MediaMetadataRetriever instead. Most helpers return
 * at once for a null context, but loadVideo, loadThum and getVideoIcon have no such check.
 */
package com.melretia.onlinelibrary.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melretia.onlinelibrary.R;

import java.util.HashMap;

import lombok.SneakyThrows;

public class GlideUtil {
    /**
     * load local images
     *
     * @param context
     * @param resourceId
     * @param imageView
     */
    public static void loadLocalImage(Context context, int resourceId, ImageView imageView) {
        if (context == null) {
            return;
        }
        Glide.with(context).load(resourceId).into(imageView);
    }

    /**
     * load local circular images
     *
     * @param context
     * @param resourceId
     * @param imageView
     */
    public static void loadCircleImage(Context context, int resourceId, ImageView imageView) {
        if (context == null) {
            return;
        }
        // Circle crop with both disk and memory caching turned off, so the resource is decoded
        // again on every call.
        RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        Glide.with(context).load(resourceId).apply(options).into(imageView);


    }

    public static void loadVideo(Context context, String videoPath, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // asBitmap on a video path makes Glide decode a still frame. That frame is cropped to
        // 260x260 and cached on disk in both original and transformed form.
        options.override(260, 260);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.centerCrop();
        options.placeholder(R.drawable.picture_image_placeholder);
        Glide.with(context).asBitmap().load(videoPath).apply(options).into(imageView);
    }

    public static void loadThum(Context context, String imagePath, ImageView imageView) {
        // Same options as loadVideo, applied to an image path: a 260x260 center crop, full disk
        // caching and a placeholder.
        RequestOptions options = new RequestOptions();
        options.override(260, 260);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.centerCrop();
        options.placeholder(R.drawable.picture_image_placeholder);
        Glide.with(context).asBitmap().load(imagePath).apply(options).into(imageView);
    }

    /**
     * load the corresponding image
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImageCache(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        // Caches on disk and in memory and decodes as a Bitmap, so no GIF animation plays here.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false);
        Glide.with(context).asBitmap().load(url).apply(options).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, int defaultId, ImageView imageView) {


    }

    /**
     * load the round picture with a stroke
     * This is a network link to a round picture with a stroke
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadCircleImageWithStroke(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        // Center-crops, then applies GlideCircleWithBorder with 2 and the ARGB colour #ccffffff,
        // which is white at alpha 0xcc (about 80% opaque).
        Glide.with(context).load(url).apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleWithBorder(context, 2, Color.parseColor("#ccffffff")))).into(imageView);
    }

    /**
     * load the round picture with a stroke
     * This is a round picture with a stroke that is locally loaded
     *
     * @param context
     * @param resourceId
     * @param imageView
     */
    public static void loadCircleImageWithStroke(Context context, int resourceId, ImageView imageView) {
        if (context == null) {
            return;
        }
        Glide.with(context).load(resourceId).apply(RequestOptions.bitmapTransform(new GlideCircleWithBorder(context, 2, Color.parseColor("#ccffffff")))).into(imageView);
    }


    /**
     * load round pictures
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        // The placeholder and error drawable are both the default user icon, so a failed load
        // still ends on the default avatar.
        RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
                .placeholder(R.mipmap.user_icon_default).error(R.mipmap.user_icon_default);
        Glide.with(context).load(url).apply(options).into(imageView);
    }


    /**
     * Obtain video thumbnails
     *
     * @param filePath
     * @return
     */
    @SneakyThrows
    public static Bitmap getVideoIcon(String filePath) {

        // @SneakyThrows lets checked exceptions from the body escape undeclared. A bad path passed
        // to setDataSource propagates to the caller.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        Bitmap bitmap;
        try {
            media.setDataSource(filePath,new HashMap());
            // The time argument is in microseconds, so 10,000,000 asks for the sync frame closest
            // to the 10-second mark. The result may be null if no frame is found.
            bitmap = media.getFrameAtTime(10000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            // Release runs in finally, so the retriever is freed even when setDataSource or the
            // frame grab throws.
            media.release();
        }

        return bitmap;
    }

}
