/*
 * Device details read from android.os.Build when the class loads, plus string keys for IMSI, IMEI
 * and several brands.
 */
package cn.talvilio.recorder.constant;

import android.os.Build;

public class DeviceInfo {

    public static final int systemCode = Build.VERSION.SDK_INT;
    public static String model = Build.MODEL;//获取手机的型号
    public static String brand = Build.BRAND;//获取手机的品牌
    /**当前系统版本*/
    public static String currentVersion = "Android" + "_" + Build.VERSION.RELEASE;
    /**
     * Static fields initialise in the order they are written, so brand and model must stay above
     * this line, or both parts would be null.
     */
    public static String phoneName = brand + "_" + model;
    /** 手机 IMSI */
    public static final String MOBILE_IMSI = "imsi";
    /** 手机 IMEI */
    public static final String MOBILE_IMEI = "imei";
    /** 小米 */
    public static final String MOBILE_MI = "xiaomi";
    /** 华为 */
    public static final String MOBILE_HUAWEI = "HUAWEI";
    /** OPPO */
    public static final String MOBILE_OPPO = "oppo";
    /** VIVO */
    public static final String MOBILE_VIVO = "vivo";
}
