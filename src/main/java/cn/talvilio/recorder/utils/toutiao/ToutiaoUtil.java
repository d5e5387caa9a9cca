/*
 * Offers one shared helper for the ad SDK: initToutiao gets a TTAdNative for a context from the
 * manager in TTAdManagerHolder and keeps it, and loadFullScreenAd builds the slot that describes a
 * full-screen ad request, which the caller then passes to that TTAdNative.
 */
package cn.talvilio.recorder.utils.toutiao;

import android.content.Context;
import android.text.TextUtils;

import com.daldero.library.ad.TTAdManagerHolder;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * 广告工具类
 */
public class ToutiaoUtil {
    private static ToutiaoUtil instance;
    private TTAdNative mTTAdNative;

    /**
     * 单例构造器
     */
    private ToutiaoUtil() {
    }

    /**
     * Created on first call; every later call returns the same object and so the same stored
     * TTAdNative.
     */
    public static ToutiaoUtil getInstance() {
        if (instance == null)
            instance = new ToutiaoUtil();
        return instance;
    }

    /**
     * 初始化广告组件
     *
     * @param context context
     * @return TTAdNative
     */
    public TTAdNative initToutiao(Context context) {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        return mTTAdNative;
    }

    /**
     * 构建全屏广告的AdSlot
     *
     * @param adId 广告位ID
     * @return AdSlot，广告位ID为空时返回null
     */
    public AdSlot loadFullScreenAd(String adId) {
        // A null or empty ID yields null instead of a slot, so callers must check before
        // requesting an ad.
        if (TextUtils.isEmpty(adId)) return null;
        return new AdSlot.Builder()
                .setCodeId(adId)
                //模板广告期望的大小,单位dp
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                //期望视频的播放方向
                .setOrientation(1).build();
    }
}
