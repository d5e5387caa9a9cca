// Stand-in for the Umeng common SDK's UMConfigure (the served com.umeng.umsdk:common is not runnable here: its
// published classes fail bytecode verification on Java 17). Init registers nothing and sends nothing; no OAID is
// read, so getOaid answers null (absent) on the main thread.
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appkey, String channel) {}
    public static void setLogEnabled(boolean enabled) {}
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {}

    public static void getOaid(Context context, OnGetOaidListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(null));
    }
}
