package com.melretia.onlinelibrary.Utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.regex.Pattern;

public class TimeUtils {
    /**
     * 根据秒数，返回00:00或者00:00:00
     *
     * @param seconds 秒数
     */
    public static String formatTimeS(long seconds) {
        StringBuffer sb = new StringBuffer();
        if (seconds >= 3600) {
            long hour = seconds / 3600;
            sb.append((hour < 10) ? "0" + hour : hour + "").append(":");
            int minute = (int) (seconds % 3600 / 60);
            changeSeconds(seconds, minute, sb);
        } else {
            int minute = (int) (seconds % 3600 / 60);
            changeSeconds(seconds, minute, sb);
        }
        return sb.toString();
    }
    private static void changeSeconds(long seconds, int minute, StringBuffer sb) {
        sb.append((minute < 10) ? "0" + minute : "" + minute).append(":");
        int second = (int) (seconds % 3600 % 60);
        sb.append((second < 10) ? "0" + second : "" + second);
    }

    /**
     * 获取当前系统时间 24
     */
    public static String getCurrentSystemTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);

    }

    public static String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        StringBuilder stringBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        stringBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }
    /**
     * 根据毫秒数字符串返回一个时间字符串:xx:xx:xx or xx:xx，非数字时原样返回
     */
    public static String stringForTimeByFloat(String s) {
        if (!TextUtils.isEmpty(s) && isDoubleOrFloat(s)) {
            try {
                int i = Float.valueOf(s).intValue();
                return stringForTime(i);
            } catch (NumberFormatException e) {
                return s;
            }
        }
        return s;
    }

    public static boolean isDoubleOrFloat(String number) {
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        return pattern.matcher(number).matches();
    }
}
