// Stand-in for ByteDance's Hume channel reader (HumeSDK), which reads a channel name written into the APK's
// signing block: an APK built here carries none, so the channel is "".
package com.bytedance.hume.readapk;

import android.content.Context;

public final class HumeSDK {
    private HumeSDK() { }

    public static String getChannel(Context context) { return ""; }
}
