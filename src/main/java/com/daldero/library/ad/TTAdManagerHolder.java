/*
 * Keeps a static flag so SDK setup runs only on the first init call, and hands out the SDK's
 * TTAdManager. init starts the SDK with a config built from the app ID and debug flag; get logs an
 * error when called before init but still returns the manager.
 */
package com.daldero.library.ad;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 保存穿山甲SDK的初始化状态，并提供TTAdManager实例
 */
public class TTAdManagerHolder {

    private static boolean sInit;

    public static TTAdManager get() {
        if (!sInit) {
            Log.e("tag","appid不能为空 ---- TTAdSdk is not init, please check");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context, String appId, boolean isDebug) {
        doInit(context, appId, isDebug);
    }

    private static void doInit(Context context, String appId, boolean isDebug) {
        Log.e("lib-ad", "launch---3--APP_Application TT AD init --初始化标记：sInit = "+sInit);
        // The flag is set right after TTAdSdk.init is called, not inside the callbacks, so repeat
        // init calls are skipped even if fail is reported later.
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(appId, isDebug),
                    new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            //初始化成功回调
                        }

                        @Override
                        public void fail(int code, String msg) {
                        }
                    });
            //只初始化一次
            sInit = true;
        }
    }

    /**
     * Debug output follows isDebug, videos play in a TextureView, and multi-process support is
     * turned off.
     */
    private static TTAdConfig buildConfig(String appId, boolean isDebug) {
        return new TTAdConfig.Builder()
                //APP在穿山甲后台申请的appid
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频
                .appName("录音转文字")
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(isDebug)
                .directDownloadNetworkType(4) //允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程，true支持
                .build();
    }
}
