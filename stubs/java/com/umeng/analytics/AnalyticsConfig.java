// Stand-in for the Umeng analytics SDK's AnalyticsConfig (the served com.umeng.umsdk:common is not runnable here: its
// published classes fail bytecode verification on Java 17). The build names no channel, so the channel is "".
package com.umeng.analytics;

import android.content.Context;

public class AnalyticsConfig {
    public static String getChannel(Context context) {
        return "";
    }
}
