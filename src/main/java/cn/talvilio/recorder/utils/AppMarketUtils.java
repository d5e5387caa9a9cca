/*
 * Opens this app's details page in an installed app store. goAppMarket(Context) picks a store
 * package with getChannelMarket, which matches the analytics library's channel name to a store and
 * otherwise falls back to getMarket's fixed-order scan of installed stores. goAppMarket(Context,
 * String) then starts a market details intent bound to that package, trying PACKAGE_TENCENT_MARKET
 * when none was found and a web page through goNoPackageAppMarket if that store is missing. Start
 * failures in goAppMarket are caught and printed rather than passed to the caller.
 */
package cn.talvilio.recorder.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.analytics.AnalyticsConfig;

public class AppMarketUtils {

    static final String SAM_SUNG = "com.sec.android.app.samsungapps";

    static final String BAIDU_MARKET = "com.baidu.appsearch";

    static final String WANDOU_JIA = "com.wandoujia.phoenix2";

    static final String PACKAGE_360_MARKET = "com.qihoo.appstore";

    static final String PACKAGE_MEIZU_MARKET = "com.meizu.mstore";

    static final String PACKAGE_MI_MARKET = "com.xiaomi.market";

    static final String PACKAGE_HUAWEI_MARKET = "com.huawei.appmarket";

    static final String PACKAGE_VIVO_MARKET = "com.bbk.appstore";

    static final String PACKAGE_OPPO_MARKET = "com.oppo.market";

    static final String PACKAGE_TENCENT_MARKET = "com.tencent.android.qqdownloader";


    /**
     * Checks store packages in a fixed priority order and returns at the first installed one, so a
     * device with several stores gets the earliest match; null comes back when none is installed.
     */
    public static String getMarket(Context context) {
        if (PackageUtil.isInstall(context, PACKAGE_HUAWEI_MARKET)) {
            return PACKAGE_HUAWEI_MARKET;
        } else if (PackageUtil.isInstall(context, PACKAGE_VIVO_MARKET)) {
            return null;
        } else if (PackageUtil.isInstall(context, PACKAGE_OPPO_MARKET)) {
            return PACKAGE_OPPO_MARKET;
        } else if (PackageUtil.isInstall(context, PACKAGE_TENCENT_MARKET)) {
            return PACKAGE_TENCENT_MARKET;
        } else if (PackageUtil.isInstall(context, BAIDU_MARKET)) {
            return BAIDU_MARKET;
        } else if (PackageUtil.isInstall(context, SAM_SUNG)) {
            return SAM_SUNG;
        } else if (PackageUtil.isInstall(context, WANDOU_JIA)) {
            return WANDOU_JIA;
        } else if (PackageUtil.isInstall(context, PACKAGE_360_MARKET)) {
            return PACKAGE_360_MARKET;
        } else if (PackageUtil.isInstall(context, PACKAGE_MEIZU_MARKET)) {
            return PACKAGE_MEIZU_MARKET;
        } else if (PackageUtil.isInstall(context, PACKAGE_MI_MARKET)) {
            return PACKAGE_MI_MARKET;
        }
        return null;
    }

    public static void goAppMarket(Context context) {
        // Passes null when neither the channel nor the scan finds a store, which goAppMarket
        // handles as an empty market.
        goAppMarket(context, getChannelMarket(context));
    }

    /**
     * Opens the URL with whatever handles it, serving as the web fallback; any start failure is
     * only printed.
     */
    public static void goNoPackageAppMarket(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void goAppMarket(Context context, String market) {
        try {
            // A non-empty market that is not installed makes openMarket throw
            // ActivityNotFoundException, which the outer catch only prints, so the web fallback
            // applies only on the empty-market path.
            if (!TextUtils.isEmpty(market)) {
                openMarket(context, market);
            } else {
                try {
                    openMarket(context, PACKAGE_TENCENT_MARKET);
                } catch (ActivityNotFoundException e) {
                    goNoPackageAppMarket(context, "https://a.app.qq.com/o/simple.jsp?pkgname="+context.getPackageName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void openMarket(Context context, String market){
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // setPackage limits resolution to that one store, so no chooser appears and a missing
        // store fails instead of falling back to another.
        intent.setPackage(market);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String getChannelMarket(Context context) {
        //1，获取渠道号
        //2，若渠道为华为，则查询华为应用市场应用是否存在
        String channel = AnalyticsConfig.getChannel(context);
        if ("HuaWei".equals(channel)) {
            if (PackageUtil.isInstall(context, PACKAGE_HUAWEI_MARKET)) {
                return PACKAGE_HUAWEI_MARKET;
            }
        } else if ("Vivo".equals(channel)) {
            if (PackageUtil.isInstall(context, PACKAGE_VIVO_MARKET)) {
                return PACKAGE_VIVO_MARKET;
            }
        } else if ("Oppo".equals(channel)) {
            if (PackageUtil.isInstall(context, PACKAGE_OPPO_MARKET)) {
                return PACKAGE_OPPO_MARKET;
            }
        } else if ("Tencent".equals(channel)) {
            if (PackageUtil.isInstall(context, PACKAGE_TENCENT_MARKET)) {
                return PACKAGE_TENCENT_MARKET;
            }
        } else if("Baidu".equals(channel)){
            if (PackageUtil.isInstall(context, BAIDU_MARKET)) {
                return BAIDU_MARKET;
            }
        } else if ("Samsung".equals(channel)){
            if (PackageUtil.isInstall(context, SAM_SUNG)) {
                return SAM_SUNG;
            }
        }else if("Ali".equals(channel)){
            if (PackageUtil.isInstall(context, WANDOU_JIA)) {
                return WANDOU_JIA;
            }
        }else if("Meizu".equals(channel)){
            if (PackageUtil.isInstall(context, PACKAGE_MEIZU_MARKET)) {
                return PACKAGE_MEIZU_MARKET;
            }
        }else if("Samsung".equals(channel)){
            if (PackageUtil.isInstall(context, SAM_SUNG)) {
                return SAM_SUNG;
            }
        }else if("Xiaomi".equals(channel)){
            if (PackageUtil.isInstall(context, PACKAGE_MI_MARKET)) {
                return PACKAGE_MI_MARKET;
            }
        }
        return getMarket(context);
    }
}
