package cn.talvilio.recorder.utils;

import android.content.Context;

public class DensityUtil {

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + (dpValue >= 0 ? 0.5f : -0.5f));
    }
}
