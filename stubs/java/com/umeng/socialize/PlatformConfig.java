// Stand-in for Umeng share's PlatformConfig: the platform keys; nothing is sent anywhere, so they are not kept.
package com.umeng.socialize;

public final class PlatformConfig {
    private PlatformConfig() { }

    public static void setWeixin(String appId, String appSecret) { }
    public static void setWXFileProvider(String authority) { }
    public static void setQQZone(String appId, String appKey) { }
    public static void setQQFileProvider(String authority) { }
}
