// Stand-in for the Umeng analytics SDK's MobclickAgent (the served com.umeng.umsdk:common is not runnable here: its
// published classes fail bytecode verification on Java 17). Nothing is collected or sent: the calls do nothing.
package com.umeng.analytics;

import android.content.Context;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {}
    public static void onPageStart(String page) {}
    public static void onPageEnd(String page) {}
    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {}
}
