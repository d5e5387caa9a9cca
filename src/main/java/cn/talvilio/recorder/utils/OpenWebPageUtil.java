/*
 * Opens a URL either in an external app through an ACTION_VIEW intent or in the app's
 * WebViewActivity, choosing by an integer flag. Every method starts activities from the
 * application context that getInstance stores, so getInstance(context) must run before any of
 * them.
 */
package cn.talvilio.recorder.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.talvilio.recorder.ui.browser.WebViewActivity;

/**
 * 这是一个浏览器相关的类，介绍了两种方式的跳转，一种直接跳转到浏览器，一种跳转到自己app的可以显示html的webView
 */
public class OpenWebPageUtil {
    private static OpenWebPageUtil instance = null;
    /**
     * Overwritten on every getInstance call with the application context of the context passed most recently.
     */
    private static Context mContext = null;

    public static OpenWebPageUtil getInstance(Context context) {
        mContext = context.getApplicationContext();
        if (instance == null) {
            instance = new OpenWebPageUtil();
        }
        return instance;
    }

    /**
     * 跳转到网页
     */
    public void openWebsite(String url, int isNeedBaseUrl) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only 1 selects the in-app page; any other value goes to the external browser. Empty or
        // null URLs are ignored.
        if (1 == isNeedBaseUrl) {
            gotoWebViewPage(url);
        } else {
            openBrowser(url);
        }
    }

    /**
     * 跳转到浏览器
     *
     * @param url
     */
    public void openBrowser(String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Needed because the activity is started from the application context rather than from
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("tag", "网页未找到");
            TipsUtil.getInstance().showToast(mContext, "网页未找到");
            e.printStackTrace();
        }

    }

    /**
     * 跳转到app内部的webView
     *
     * @param url
     */
    public void gotoWebViewPage(String url) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(mContext, WebViewActivity.class);
        // The target page must read the address under the "visitUrl" key.
        intent.putExtra("visitUrl", url);

        mContext.startActivity(intent);//跳转至新的webview
    }

    private void OpenWebPageUtil() {
    }

    /**
     * @param url apk下载地址
     */
    public void downloadApk(String url) {
    }
}
