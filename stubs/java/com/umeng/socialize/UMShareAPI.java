// Stand-in for Umeng share's UMShareAPI: third-party sign-in (QQ/WeChat through Umeng) can't be had here, so
// getPlatformInfo reports onStart, then onError, on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) { return INSTANCE; }

    public void setShareConfig(UMShareConfig config) { }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onError(platform, 0, new IllegalStateException(platform + " sign-in is not available"));
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    public void release() { }
}
