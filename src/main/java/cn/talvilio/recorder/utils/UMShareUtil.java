/*
 * Opens a share panel that sends a web link card for the app to the WEIXIN and WEIXIN_CIRCLE
 * targets of the Umeng share SDK. getInstance keeps one shared instance but replaces the static
 * Activity on every call. UMShare and the listener's toasts therefore use the Activity passed most
 * recently. The card title is the app name, the thumbnail is the launcher icon and the link comes
 * from the share_url string.
 */
package cn.talvilio.recorder.utils;

import android.app.Activity;

import cn.talvilio.recorder.R;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UMShareUtil {

    private static UMShareUtil instance;
    /**
     * Static, so it is shared by all callers and holds the last Activity until the next
     * getInstance.
     */
    private static Activity mContext;

    public static UMShareUtil getInstance(Activity context) {
        if (instance == null) {
            instance = new UMShareUtil();
        }
        mContext = context;
        return instance;
    }

    private void UMShareUtil() {

    }

    public void UMShare(String desc) {
        UMImage image = new UMImage(mContext, R.drawable.ic_launcher);
        UMWeb web = new UMWeb(mContext.getResources().getString(R.string.share_url));
        web.setTitle(PackageUtil.getInstance().getAppName(mContext));
        web.setThumb(image);
        web.setDescription(desc);

        // Only the two listed targets appear in the panel. Results arrive on shareListener, where
        // start and success do nothing.
        new ShareAction(mContext).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .open();
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Error and cancel show a toast on mContext as it stands when the callback runs.
            TipsUtil.getInstance().showToast(mContext, "分享失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            TipsUtil.getInstance().showToast(mContext, platform + "取消");
        }
    };
}
