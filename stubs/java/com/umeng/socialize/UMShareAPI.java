// Stand-in for Umeng share's UMShareAPI: third-party sign-in (QQ/WeChat through Umeng) can't be had here. This phone
// has no QQ/WeChat account, so getPlatformInfo reports onStart, then onError, on the main thread; only test code
// (same package) may sign an account in, which is then answered for a platform PlatformConfig was given.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    static final Map<SHARE_MEDIA, Map<String, String>> accounts = new EnumMap<>(SHARE_MEDIA.class);

    public static UMShareAPI get(Context context) { return INSTANCE; }

    public void setShareConfig(UMShareConfig config) { }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            Map<String, String> account = accounts.get(platform);
            if (account != null && PlatformConfig.configured.contains(platform)) {
                listener.onComplete(platform, 0, new HashMap<>(account));
            } else {
                listener.onError(platform, 0, new IllegalStateException(platform + " sign-in is not available"));
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    public void release() { }
}
