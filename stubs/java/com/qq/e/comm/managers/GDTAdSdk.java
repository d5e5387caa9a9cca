// Stand-in for GDT (Tencent YLH ad SDK) GDTAdSdk: init succeeds; no ad is ever served.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private GDTAdSdk() { }

    public static void init(Context context, String appId) { }
}
