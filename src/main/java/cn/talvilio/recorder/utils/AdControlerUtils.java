/*
 * Requests ads for a tag and acts on ad clicks through a singleton that keeps a static context and
 * the latest listener. ctrlAd proceeds only when the ad-enabled preference equals 1 and a network
 * is present, stores the listener, and asks ADEngine for the ad; the inner AdCallback passes a
 * successful, non-empty data list on through dealAd and setCallBack. dealAdclickUrl routes a
 * clicked URL to a download, a VIEW intent, the VIP page or a web page, and downloadTips decides
 * whether a confirm dialog comes before the download.
 */
package cn.talvilio.recorder.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import cn.talvilio.recorder.dialog.DialogMain;
import cn.talvilio.recorder.engine.ADEngine;
import cn.talvilio.recorder.engine.callback.AdCallBack;
import cn.talvilio.recorder.engine.callback.AdParamsCallBack;
import cn.talvilio.recorder.entity.ADInfo;
import cn.talvilio.recorder.utils.receiver.NetUtil;

import java.util.List;

public class AdControlerUtils {

    /**
     * Replaced on every getInstance call, so later dialogs, intents and engine calls use the
     * context from the most recent caller.
     */
    private static Context mContext;
    private static AdControlerUtils instance;
    /**
     * Set by ctrlAd only after both checks pass; it is a single slot, so the newest request's
     * listener receives any ad data arriving afterward, even data for an earlier tag.
     */
    private AdParamsCallBack mAdParamsCallBack;

    private AdControlerUtils() {

    }

    public static AdControlerUtils getInstance(Context context) {
        mContext = context;
        if (null == instance) {
            instance = new AdControlerUtils();
        }
        return instance;
    }

    public void ctrlAd(String tag,AdParamsCallBack mAdParamsCallBack) {
        //判断是否开启广告
        if (1 == SharedPreferencesUtil.getInstance().getIsShowAd(mContext)) {
            //判断网络状态;
            if(NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)){
                // Without a network nothing is requested and the listener is never invoked.
                return;
            }
            this.mAdParamsCallBack = mAdParamsCallBack;
            requestAd(tag);
        }
    }

    private void requestAd(String tag) {
        ADEngine.getInstance(mContext).getAd(tag, new AdCallback());
    }

    private void dealAd(ADInfo adInfo) {
        List<ADInfo.DataBean> data = adInfo.getData();
        // A null or empty list is dropped silently, as are failure() and none(), so listeners only
        // hear about non-empty results.
        if (null != data && 0 != data.size()) {
            setCallBack(data);
        }
    }

    private void setCallBack(List<ADInfo.DataBean> data) {
        if (null == mAdParamsCallBack) {
            return;
        }
        mAdParamsCallBack.adParams(data);
    }

    public void dealAdclickUrl(String packagename, String url,int type) {
        if(TextUtils.isEmpty(url)){
            return;
        }
        // Any URL containing .apk is treated as a download: with no packagename the download
        // prompt is used; otherwise packagename itself is parsed as the URI of a VIEW intent, and
        // the prompt is the fallback when nothing resolves that intent.
        if(url.contains(".apk")){
            if(TextUtils.isEmpty(packagename)){
                downloadTips(url);
            }else{
                //跳转到应用市场;
                Intent mIntent = new Intent("android.intent.action.VIEW", Uri.parse(packagename));
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //判断是否有应用市场;
                ResolveInfo b = mContext.getPackageManager().resolveActivity(mIntent, PackageManager.MATCH_DEFAULT_ONLY);
                if(null!=b){
                    mContext.startActivity(mIntent);
                }else {
                    downloadTips(url);
                }
            }
        }else {
            // The app's own scheme opens the VIP page with tag 13 instead of a browser.
            if(url.startsWith("zjrecorder://buy_vip")){
                ActivityOpenUtil.getInstance().gotoVIPPage(mContext,13);
            }else {
                OpenWebPageUtil.getInstance(mContext).openWebsite(url,type);
            }
        }
    }

    private void downloadTips(final String url) {
        if (SharedPreferencesUtil.getInstance(). getIsShowAdDownloadConfirm(mContext)) {//是否显示确认框
            final DialogMain dialogMain = new DialogMain(mContext);
            dialogMain.setMessage2("是否下载应用");
            dialogMain.setYesOnclickListener("同意", new DialogMain.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    OpenWebPageUtil.getInstance(mContext).downloadApk(url);
                    dialogMain.dismiss();
                }
            });
            dialogMain.setNoOnclickListener("拒绝", new DialogMain.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    dialogMain.dismiss();
                }
            });
            // If the context does not lead to a live activity, the dialog is built but never shown
            // and no download starts.
            if(ActivityOpenUtil.getInstance().getActivity(mContext))
            {
                dialogMain.show();
            }
        }else {
            OpenWebPageUtil.getInstance(mContext).downloadApk(url);
        }
    }

    private class AdCallback implements AdCallBack{

        @Override
        public void success(ADInfo data) {
            dealAd(data);
        }

        @Override
        public void failure(String msg) {

        }

        @Override
        public void none() {

        }
    }
}
