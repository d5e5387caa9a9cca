// Stand-in for Umeng share's PlatformConfig: the platform keys; nothing is sent anywhere, so only which platforms
// were given an app id is kept.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.Set;

public final class PlatformConfig {
    static final Set<SHARE_MEDIA> configured = EnumSet.noneOf(SHARE_MEDIA.class);

    private PlatformConfig() { }

    public static void setWeixin(String appId, String appSecret) { configured.add(SHARE_MEDIA.WEIXIN); }
    public static void setWXFileProvider(String authority) { }
    public static void setQQZone(String appId, String appKey) { configured.add(SHARE_MEDIA.QQ); }
    public static void setQQFileProvider(String authority) { }
}
