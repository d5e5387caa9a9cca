/*
 * Checks through PackageManager launch intents whether apps are installed, and starts them. A
 * package counts as installed only when getLaunchIntentForPackage returns an intent, so an
 * installed package without a launcher activity counts as absent. isInstallAPP maps share-target
 * names to the WeChat package or the QQ family of packages and delegates to the four-package
 * isInstall, which shows a toast when none is found.
 */
package cn.talvilio.recorder.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

/**
 * 判断app是否安装 然后 打开app
 */
public class PackageUtil {
    private static PackageUtil instance = null;

    private PackageUtil() {
    }

    public static PackageUtil getInstance() {
        if (instance == null) {
            instance = new PackageUtil();
        }
        return instance;
    }

    /**
     * 打开第三方app
     *
     * @param context
     * @param packages
     */
    public boolean openApp(Context context, String packages) {
        // A null intent means there is no launchable package under that name, so the user is told
        // by toast and false is returned.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packages);
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } else {
            Toast.makeText(context, "该应用未安装！", Toast.LENGTH_SHORT).show();
            return false;
        }


    }

    public boolean isInstallAPP(Context context, String appName) {
        boolean flag = false;
        if (TextUtils.isEmpty(appName)) return flag;

        // Only the four names below can return true; any other name, and an empty or null one,
        // gives false.
        switch (appName) {
            //"微信好友", "微信朋友圈"
            case "WEIXIN":
            case "WEIXIN_CIRCLE":
                Log.e("tag", "分享的应用名称" + appName);
                if (!isInstall(context, "com.tencent.mm", "", "", "")) {
                    return flag;
                }

                break;
            //"QQ好友", "QQ空间"
            case "QQ":
            case "QZONE":
                Log.e("tag", "分享的应用名称" + appName);
                // Any of the four QQ-family packages counts, so the result is true if at least one
                // of them has a launch intent.
                if (!isInstall(context, "com.tencent.mobileqq", "com.tencent.tim", "com.tencent.qqlite", "com.tencent.mobileqqi")) {
                    return flag;
                }
                break;

            default:
                return flag;

        }
        return true;
    }

    public boolean isInstall(Context context, String packageName, String timPackage, String qqLitePackage, String mobileqqiPackage) {
        Intent packages = context.getPackageManager().getLaunchIntentForPackage(packageName);
        Intent tim = context.getPackageManager().getLaunchIntentForPackage(timPackage);
        Intent qqLite = context.getPackageManager().getLaunchIntentForPackage(qqLitePackage);
        Intent mobileqqi = context.getPackageManager().getLaunchIntentForPackage(mobileqqiPackage);

        // Returns false and shows the toast only when all four lookups come back null.
        if (packages == null && tim == null && qqLite == null && mobileqqi == null) {
            Toast.makeText(context, "该应用未安装！", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断所给包名的app是否安装 true代表安装 false 代表未安装
     *
     * @param context
     * @param packages 要判断app的包名
     * @return true 代表安装 false 代表未安装
     */
    public static boolean isInstall(Context context, String packages) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packages);
        if (intent != null) { //返回值（intent）为空则isInstall为false
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取应用程序名称
     */
    public synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // labelRes is 0 when the label was set as a literal string; getString then throws, and
            // the catch returns null.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            // Any failure, including a missing package or resource, ends in a null result.
            e.printStackTrace();
        }
        return null;
    }

}
