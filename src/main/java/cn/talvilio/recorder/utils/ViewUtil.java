package cn.talvilio.recorder.utils;

import android.view.ViewGroup;

public class ViewUtil {

    /**
     * Screen adaptation of a row: the layouts are sized in dp and AutoSize scales them, so there
     * is nothing left to scale here.
     */
    public static void scaleContentView(ViewGroup contentView) {
    }
}
