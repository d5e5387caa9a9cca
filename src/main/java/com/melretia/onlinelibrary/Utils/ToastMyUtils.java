/*
 * Short toast helper; ToastUtils.toast does the same with its arguments reversed.
 */
package com.melretia.onlinelibrary.Utils;

import android.content.Context;
import android.widget.Toast;

public class ToastMyUtils {
    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
