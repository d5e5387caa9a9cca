// Stand-in for GDT (Tencent YLH ad SDK) AdError, and the stand-in's "no ad" answer: posted to the main thread as the real SDK answers
// asynchronously, so the app's fallback runs.
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdError {
    /** Error code of the stand-in's "no ad" answer. */
    public static final int NO_AD = 5004;
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() { return code; }

    public String getErrorMsg() { return message; }

    /** Hands a "no ad" error for posId to callback on the main thread. */
    public static void postNoAd(String posId, Consumer<AdError> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(new AdError(NO_AD, "no ad for position " + posId)));
    }
}
