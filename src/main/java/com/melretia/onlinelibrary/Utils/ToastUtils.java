/*
 * Short toast helper taking the message first; ToastMyUtils mirrors it with the context first.
 */
package com.melretia.onlinelibrary.Utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void toast(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
