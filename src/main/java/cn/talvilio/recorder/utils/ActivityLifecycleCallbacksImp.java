package cn.talvilio.recorder.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.talvilio.recorder.ui.splash.SplashADActivity;

/**
 * Counts started activities to tell foreground from background, and on the first start after a
 * trip to the background may open the splash ad.
 */
public class ActivityLifecycleCallbacksImp implements Application.ActivityLifecycleCallbacks {

    /**
     * Static so isAppBackground can read it without an instance.
     */
    private static int activityCount = 0;
    private boolean isBackground = false;
    private long backgroundTime = 0;
    private long openADTime = 3000;//应用处于后台超过一定时间开屏广告
    private long lastOpenTime = 0;//上次打开开屏广告时间

    public static final long AD_LIMITED_TIME = 5 * 60 * 1000;
    public ActivityLifecycleCallbacksImp(){

    }

    public static boolean isAppBackground(){
        return activityCount == 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Checked before the increment: the flag is only set once the count has dropped to zero,
        // so this fires once per return from the background.
        if(isBackground){
            isBackground = false;
            isShowAd(activity);
        }
        activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        // Clamped at zero so a stop with no matching start cannot leave the count negative.
        if(activityCount <= 0){
            backgroundTime = System.currentTimeMillis();
            activityCount = 0;
            isBackground = true;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if(activityCount <= 0){
            SharedPreferencesUtil.getInstance().setIsShowSuccess(activity,false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    private void isShowAd(Activity activity) {
        if(0 == SharedPreferencesUtil.getInstance().getIsShowAd(activity)){
            return;
        }
        //如果是VIP不去展示广告
        if(VipIsValidUtil.getInstance(activity).isVipStatus()){
            return;
        }

        boolean adShow = SharedPreferencesUtil.getInstance().getIsShowSuccess(activity);
        long currentTime = System.currentTimeMillis();
        if(adShow){//展示过，AD_LIMITED_TIME 限制之后再去调接口
            // Once an ad has been shown, another opens only after more than AD_LIMITED_TIME, which
            // is 300000 ms or 5 minutes, since lastOpenTime.
            if(currentTime - lastOpenTime > AD_LIMITED_TIME) {
                SplashADActivity.actionStart(activity,true);
            }
        }else {
            // If no ad has been shown yet, the app must have stayed in the background for more
            // than openADTime, 3000 ms.
            if(currentTime - backgroundTime > openADTime) {
                SplashADActivity.actionStart(activity,true);
                SharedPreferencesUtil.getInstance().setIsShowSuccess(activity,true);
            }
        }
        // This runs on every return, even when no ad opened, so the 5-minute window counts from
        // the last return.
        lastOpenTime = currentTime;
    }
}
