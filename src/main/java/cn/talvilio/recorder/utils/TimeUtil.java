/*
 * Converts between timestamps, date strings and clock-style durations, and keeps day stamps in
 * SharedPreferencesUtil so callers can tell whether something already happened today. The day
 * checks rely on getTodayDate's yyyyMMdd string: saveTime and saveDurationTime store it, and the
 * compare methods match a stored value against it. The VIP checks strip dashes from a date and
 * compare it as a number with today or with twenty years ahead. The duration helpers split
 * milliseconds into zero-padded hours, minutes and seconds. The stringFormatMillis and
 * millisFormatString pairs use SimpleDateFormat in GMT, so a clock string maps to plain elapsed
 * milliseconds.
 */
package cn.talvilio.recorder.utils;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {

    /**
     * Created by getInstance on first use. The class holds no other instance state, so its methods
     * behave the same on any instance.
     */
    private static TimeUtil instance;

    public static TimeUtil getInstance() {
        if (instance == null) {
            instance = new TimeUtil();
        }
        return instance;
    }

    private void TimeUtil() {
    }

    /**
     * 30 * 60 * 1000 = 1,800,000 ms, which is thirty minutes.
     */
    public static final long VIP_TIME = 30 * 60 * 1000;

    // 判断时间是否过期
    private static final long COMPARE_TIME = 24 * 60 * 60 * 1000;

    /**
     * Returns the text after the first dash with its dots removed, so "1.5-2.34" gives "234". If
     * there is no dash, or that part has no dot, the result stays empty; an index error from a
     * trailing dash is caught and also gives an empty string.
     */
    public String scope2starDate(String scope) {
        String sco = "";
        if (!TextUtils.isEmpty(scope) && scope.contains("-")) {

            try {
                String[] split = scope.split("-");
                String str = split[1];
                if (str.contains(".")) {
                    sco = str.replace(".", "");
                }

            } catch (Exception e) {
            }
        }

        return sco;
    }

    /**
     * Keeps the part before the first space and joins its second and third dash fields, so
     * "yyyy-MM-dd HH:mm" input yields "MMdd". Null or malformed input is caught and returns "".
     */
    public String birthday2starData(String birthday) {
        String result = "";

        try {
            String[] split = birthday.split(" ")[0].split("-");

            result = split[1] + split[2];
        } catch (Exception e) {

        }
        return result;
    }


    /**
     * Logs the raw millis, then formats them as yyyy-MM-dd HH:mm in the default locale and time
     * zone.
     */
    public String date2String(Date date) {


        Log.d("getTodayDate()", "choice date millis: " + date.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }


    /**
     * Gives today as an eight-digit yyyyMMdd string in the device time zone. The stored day stamps
     * and the day comparisons use this form, so changing the pattern would stop earlier saved
     * values from matching.
     */
    public String getTodayDate() {
        Date dNow = new Date();   //当前时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CANADA);
        String hehe = dateFormat.format(dNow);
        return hehe;
    }

    /**
     * Gives a fourteen-digit stamp down to the second, in the default locale.
     */
    public String getSystemTime() {
        Date dNow = new Date();   //当前时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return dateFormat.format(dNow);
    }

    /**
     * Stores today's stamp; after this, compareTime(Context) returns false for the rest of the
     * day.
     */
    public void saveTime(Context context) {
        String time = getTodayDate();
        SharedPreferencesUtil.getInstance().putTime(context, time);
    }


    public void saveDurationTime(Context context) {
        String time = getTodayDate();
        SharedPreferencesUtil.getInstance().putDurationCardTime(context, time);
    }

    /**
     * Returns true when nothing is stored or when the stored day differs from today.
     */
    public boolean compareTime(Context context) {


        String saveTime = SharedPreferencesUtil.getInstance().getTime(context);
        String todayDate = getTodayDate();

        if (TextUtils.isEmpty(saveTime)) {
            return true;
        } else {
            return !saveTime.equals(todayDate);
        }
    }

    /**
     * Returns true when saveTime is empty or equal to today's stamp; a stamp from another day
     * gives false.
     */
    public boolean compareTime(String saveTime) {
        String todayDate = getTodayDate();

        if (TextUtils.isEmpty(saveTime)) {
            return true;
        } else {
            return saveTime.equals(todayDate);
        }
    }

    /**
     * Works like compareTime(Context), but reads the key that saveDurationTime writes.
     */
    public boolean compareDurationCardTime(Context context) {


        String saveTime = SharedPreferencesUtil.getInstance().getDurationCardTime(context);
        String todayDate = getTodayDate();

        if (TextUtils.isEmpty(saveTime)) {
            return true;
        } else {
            return !saveTime.equals(todayDate);
        }
    }


    /**
     * Dashes are stripped so that a yyyy-MM-dd value becomes a yyyyMMdd integer, which compares in
     * date order with today. The test is strict, so the expiry day itself counts as not valid.
     * Input without a dash leaves replace empty, and Integer.parseInt then throws
     * NumberFormatException.
     */
    public boolean compareVipIsValid(String duration) {

        LogUtils.e("vip-----duration" + duration);
        if (TextUtils.isEmpty(duration))
            return false;
        String replace = "";
        if (duration.contains("-")) {
            replace = duration.replaceAll("-", "");
        }
        int compareDate = Integer.parseInt(replace);


        int nowDate = Integer.parseInt(getTodayDate());

        LogUtils.e("vip-----isValide:" + (compareDate > nowDate));

        return compareDate > nowDate;
    }


    /**
     * Parses the value the same way as compareVipIsValid, but the threshold is today plus twenty
     * years, so only an expiry beyond that returns true.
     */
    public boolean isForeverVip(String duration) {
        if (TextUtils.isEmpty(duration))
            return false;

        String replace = "";
        if (duration.contains("-")) {
            replace = duration.replaceAll("-", "");
        }
        int compareDate = Integer.parseInt(replace);


        String futureDate = getFutureDate();

        int nowDate = Integer.parseInt(futureDate);

        return compareDate > nowDate;
    }


    /**
     * Adds twenty years through GregorianCalendar, so month lengths and leap days are handled by
     * the calendar, and formats the result as yyyyMMdd.
     */
    private String getFutureDate() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();
        String format = sdf.format(date);

        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        cal.add(Calendar.YEAR, 20);//未来20年
        String future = sdf.format(cal.getTime());

        return future;
    }


    /**
     * 将时间转化为00:00:00的格式
     */
    public String long2StringTime(long time) {
        int hour = 0;
        int minute = 0;
        int second = 0;

        //转换成秒钟
        second = new Double(time / 1000.00).intValue();

        // Seconds are truncated from time/1000. For example, 3,725,400 ms gives 3725 s: hour 1,
        // minute (3725 % 3600) / 60 = 2, second 5, printed as "01:02:05". Below 60 s only the
        // seconds field is set.
        if (second >= 60) {
            //大于60秒，需要转换成分钟
            if (second >= 60 * 60) {
                //大于60分钟，转换成小时
                hour = second / (60 * 60);
                minute = (second % (60 * 60)) / 60;
                second = (second % (60 * 60)) % 60 % 60;
            } else {
                minute = second / 60;
                second = second % 60;
            }
        }

        return parseStr(hour) + ":" + parseStr(minute) + ":" + parseStr(second);
    }


    /**
     * 将时间转化为00时00分00秒的格式
     */
    public String long2StringTime2(long time) {
        int hour = 0;
        int minute = 0;
        int second = 0;

        //转换成秒钟
        second = new Double(time / 1000.00).intValue();

        // Splits the time the same way as long2StringTime, but puts unit characters in place of
        // colons, so 3,725,400 ms gives 01时02分05秒.
        if (second >= 60) {
            //大于60秒，需要转换成分钟
            if (second >= 60 * 60) {
                //大于60分钟，转换成小时
                hour = second / (60 * 60);
                minute = (second % (60 * 60)) / 60;
                second = (second % (60 * 60)) % 60 % 60;
            } else {
                minute = second / 60;
                second = second % 60;
            }
        }

        return parseStr(hour) + "时" + parseStr(minute) + "分" + parseStr(second) + "秒";
    }


    /**
     * 将时间转化为[时, 分, 秒]的列表，每项两位
     */
    public List<String> long2StringListTime(long time) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        List<String> list = new ArrayList<>();

        //转换成秒钟
        second = new Double(time / 1000.00).intValue();

        if (second >= 60) {
            //大于60秒，需要转换成分钟
            if (second >= 60 * 60) {
                //大于60分钟，转换成小时
                hour = second / (60 * 60);
                minute = (second % (60 * 60)) / 60;
                second = (second % (60 * 60)) % 60 % 60;
            } else {
                minute = second / 60;
                second = second % 60;
            }
        }

        // The list is ordered hours at index 0, minutes at 1 and seconds at 2, each padded to two
        // digits.
        list.add(0, parseStr(hour));
        list.add(1, parseStr(minute));
        list.add(2, parseStr(second));

        return list;
    }


    private static String parseStr(int d) {
        // Pads values below 10 with one leading zero; larger values keep all their digits, so 125
        // hours prints as "125".
        if (d >= 10) {
            return "" + d;
        } else {
            return "0" + d;
        }
    }

    //转化时分秒到秒
    private long time2hms(String time) {
        // Expects exactly H:M:S, so "01:02:05" gives 3725 seconds. A string with fewer than three
        // parts throws ArrayIndexOutOfBoundsException.
        String[] times = time.split(":");
        return Integer.parseInt(times[0]) * 60 * 60 + Integer.parseInt(times[1]) * 60 + Integer.parseInt(times[2]);
    }

    /**
     * Parses M:S or H:M:S into milliseconds and subtracts that from SystemClock.elapsedRealtime().
     * The result is the elapsed-realtime instant that lies that far in the past. Any other part
     * count leaves the offset at 0.
     */
    public long convertStrTimeToLong(String strTime) {
        String[] times = strTime.split(":");

        long longTime = 0L;
        if (times.length == 2) {
            //01:00
            longTime = Integer.parseInt(times[0]) * 1000 * 60 + Integer.parseInt(times[1]) * 1000;
        } else if (times.length == 3) {
            //01:00:00
            longTime = Integer.parseInt(times[0]) * 1000 * 60 * 60 + Integer.parseInt(times[1]) * 1000 * 60 + Integer.parseInt(times[2]) * 1000;
        }

        return SystemClock.elapsedRealtime() - longTime;
    }

    /**
     * Uses the same parsing as convertStrTimeToLong but returns the duration itself, so "01:30"
     * gives 90,000 ms. A string with one part or more than three parts gives 0.
     */
    public long getRecodingTimeLong(String strTime) {
        String[] times = strTime.split(":");

        long longTime = 0L;
        if (times.length == 2) {
            //01:00
            longTime = Integer.parseInt(times[0]) * 1000 * 60 + Integer.parseInt(times[1]) * 1000;
            return longTime;
        } else if (times.length == 3) {
            //01:00:00
            longTime = Integer.parseInt(times[0]) * 1000 * 60 * 60 + Integer.parseInt(times[1]) * 1000 * 60 + Integer.parseInt(times[2]) * 1000;
            return longTime;
        }

        return 0L;

    }


    public void initVitCountTime(Context con) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferencesUtil.getInstance().setVipCountTime(con, currentTimeMillis);

    }

    /**
     * A stored value of -1 always returns false. Otherwise, once at least COMPARE_TIME (86,400,000
     * ms) has passed, it stores the current time and returns true, so the next true comes at least
     * 24 hours later.
     */
    public boolean compareIsNeedShow(Context con) {
        long lastTime = SharedPreferencesUtil.getInstance().getIsRequestPermissionLastTime(con);
        //大于24小时就再次申请
        long currentTime = System.currentTimeMillis();
        LogUtils.d("permission-----lastTIme ---》" + lastTime + "current=" + currentTime);
        if (-1 == lastTime) {
            return false;
        }
        if (currentTime - lastTime >= COMPARE_TIME) {
            SharedPreferencesUtil.getInstance().setIsRequestPermissionLastTime(con, System.currentTimeMillis());
            return true;
        } else {
            return false;
        }

    }

    // 格式 HH:mm:ss 00:02:00 时间转成时间戳
    public long stringFormatMillis(String timeStr) {
        return stringFormatMillis(timeStr, "HH:mm:ss");
    }


    /**
     * 字符串转成时间戳，解析失败返回 -1
     *
     * @param timeStr
     * @param regex   HH:mm:ss
     */
    public long stringFormatMillis(String timeStr, String regex) {
        // Parsing in GMT with no date fields leaves the date at the epoch, so "00:02:00" yields
        // 120,000 ms of plain duration. Any parse failure, including null input, prints the stack
        // trace and returns -1.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(regex, Locale.CHINA);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        try {
            Date data = simpleDateFormat.parse(timeStr);
            return data.getTime();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return -1;
    }


    /**
     * 格式为 "HH:mm:ss"
     *
     * @param millis
     */
    public String millisFormatString(long millis) {
        return millisFormatString(millis, "HH:mm:ss");
    }

    /**
     * @param millis 毫秒数
     * @param regex  格式的模板 "HH:mm:ss"
     */
    public String millisFormatString(long millis, String regex) {
        // Formatting millis in GMT turns a duration into clock fields, so 3,725,000 gives
        // "01:02:05". With HH the hour field shows only the remainder within a 24-hour day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(regex, Locale.CHINA);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return simpleDateFormat.format(millis);
    }


}
