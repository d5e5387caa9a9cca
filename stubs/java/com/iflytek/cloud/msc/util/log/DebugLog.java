// Stand-in for iFlytek MSC's DebugLog: the SDK log switch (the stand-in writes no log of its own).
package com.iflytek.cloud.msc.util.log;

public final class DebugLog {
    private DebugLog() { }

    public static void setShowLog(boolean show) { }
}
