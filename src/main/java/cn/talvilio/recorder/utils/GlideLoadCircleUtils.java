/*
 * Loads images into an ImageView cropped to a circle, either from a URL or path through Glide or
 * from a content Uri decoded directly. The overloads for Context, Activity and both fragment types
 * each check that their host is still usable before starting a Glide request, and skip the load
 * otherwise.
 */
package cn.talvilio.recorder.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * glide工具类
 */

public class GlideLoadCircleUtils {


    //静态内部类
    private static class GlideLoadUtilsHolder {
        private final static GlideLoadCircleUtils INSTANCE = new GlideLoadCircleUtils();
    }

    //获取单例
    public static GlideLoadCircleUtils getInstance() {
        // The holder class is loaded only on first access, so the instance is created lazily and
        // exactly once.
        return GlideLoadUtilsHolder.INSTANCE;
    }

    public void dealAvatar(Context context, String dynamic, ImageView homeItemHeader) {
        if (null == context) return;
        Glide.with(context).load(dynamic).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(homeItemHeader);
    }

    public void glideLoad(Context context, String url, ImageView imgIv) {
        if (null == context) return;
        // Any exception thrown while building or starting the request is swallowed here.
        try {
            Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgIv);
        } catch (Exception e) {

        }
    }

    public void glideLoad(Activity activity, String url, ImageView imgIv) {
        // Glide rejects loads for a destroyed activity, so the request is made only while the
        // activity is alive.
        if (!activity.isDestroyed())
            Glide.with(activity).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgIv);
    }

    public void glideLoad(Fragment fragment, String url, ImageView imgIv, int supportVersion) {
        // A fragment with no host activity is skipped, since Glide ties the request to that host's
        // lifecycle.
        if (null != fragment && null != fragment.getActivity())
            Glide.with(fragment).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgIv);
    }


    public void glideLoad(android.app.Fragment fragment, String url, ImageView imgIv, int supportVersion) {
        if (null != fragment && null != fragment.getActivity())
            Glide.with(fragment).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgIv);
    }


    /**
     * 加载本地图片
     *
     * @param uri  图片路径
     * @param view 显示控件
     */
    public void setLocalAvatarImg(Context context, Uri uri, ImageView view) {
        if (uri == null) {
            return;
        }
        // Decodes the whole image at full size on the calling thread without Glide, so no circle
        // crop is applied.
        ContentResolver contentResolver = context.getContentResolver();
        try (InputStream inputStream = contentResolver.openInputStream(uri)) {
            // decodeStream returns null for data it cannot decode, and that null is set on the
            // view; open and read failures are caught and ignored.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            view.setImageBitmap(bitmap);
        } catch (FileNotFoundException e) {

        } catch (IOException e) {

        }
    }
}
