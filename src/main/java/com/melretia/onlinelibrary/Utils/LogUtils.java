package com.melretia.onlinelibrary.Utils;

import android.util.Log;

public class LogUtils {
  public static boolean isLog = true; // 是否显示LOG日志

  public static void i(String msg) {
    if (!isLog) {
      return;
    }
    Log.i("info", msg);
  }

  public static void d(String msg) {
    if (!isLog) {
      return;
    }
    Log.d("debug", msg);
  }

  public static void e(String msg) {
    if (!isLog) {
      return;
    }
    Log.e("error", msg);
  }

  public static void w(String msg) {
    if (!isLog) {
      return;
    }
    Log.w("warn", msg);
  }

  public static void v(String msg) {
    if (!isLog) {
      return;
    }
    Log.v("verbose", msg);
  }
}
