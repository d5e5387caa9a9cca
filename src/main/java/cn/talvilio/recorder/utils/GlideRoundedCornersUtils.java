/*
 * Loads a URL or path into an ImageView through Glide, with corners rounded by a fixed 20-pixel
 * radius. The overloads differ only in the owner passed to Glide.with, which ties the request to
 * that Context, Activity or fragment. Every glideLoad overload skips the load when its owner is
 * null, destroyed or detached; dealAvatar does not check.
 */
package cn.talvilio.recorder.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * glide工具类
 */

public class GlideRoundedCornersUtils {


    //静态内部类
    private static class GlideLoadUtilsHolder {
        private final static GlideRoundedCornersUtils INSTANCE = new GlideRoundedCornersUtils();
    }

    //获取单例
    public static GlideRoundedCornersUtils getInstance() {
        // Created through the holder class on first access, and only once.
        return GlideRoundedCornersUtils.GlideLoadUtilsHolder.INSTANCE;
    }

    public void dealAvatar(Context context, String dynamic, ImageView homeItemHeader) {

        Glide.with(context).load(dynamic).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(homeItemHeader);
    }

    public void glideLoad(Context context, String url, ImageView imgIv) {
        if (null != context)
            Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(imgIv);
    }

    public void glideLoad(Activity activity, String url, ImageView imgIv) {
        if (!activity.isDestroyed())
            Glide.with(activity).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(imgIv);
    }

    public void glideLoad(Fragment fragment, String url, ImageView imgIv, int supportVersion) {
        // A fragment without a host activity is skipped before Glide.with is called.
        if (null != fragment && null != fragment.getActivity())
            Glide.with(fragment).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(imgIv);
    }


    public void glideLoad(android.app.Fragment fragment, String url, ImageView imgIv, int supportVersion) {
        if (null != fragment && null != fragment.getActivity())
            Glide.with(fragment).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(imgIv);
    }
}
