/*
 * Formats a millisecond duration as zero-padded hour, minute and second fields. The separator is
 * colons, Chinese unit characters, or colons plus a three-digit millisecond field. Each public
 * method gets its fields from integer division and remainder of the same millis, then pads them
 * with check or checkMills.
 */
package cn.talvilio.recorder.utils;

public class TimesUtils {
    /**
     * Hours are not bounded, so 90000000 ms gives "25:00:00".
     */
    public static String getDateFormate(long millis) {
        //天数
        long second = millis / 3600 / 24 / 1000;
        //小时数
        long hour = (millis / 3600000);
        //分钟数，除以60取余
        long minute = (millis / 60000 % 60);
        //秒数，除以60取余
        long second1 = millis / 1000 % 60;
        // For example, 3,725,400 ms gives hour 1, minute 2 and second 5, which prints as
        // "01:02:05".
        return check(hour) + ":" + check(minute) + ":" + check(second1);
    }

    public static String getDateFormateChinese(long millis) {
        //天数
        long second = millis / 3600 / 24 / 1000;
        //小时数
        long hour = (millis / 3600000);
        //分钟数，除以60取余
        long minute = (millis / 60000 % 60);
        //秒数，除以60取余
        long second1 = millis / 1000 % 60;
        // Uses the same fields as getDateFormate, with 时, 分 and 秒 after each, so 3,725,400 ms
        // gives 01时02分05秒.
        return new StringBuilder().append(check(hour)).append("时").append(check(minute)).append("分").append(check(second1)).append("秒").toString();
    }

    public static String getDateFormateMill(long millis) {
        //天数
        long second = millis / 3600 / 24 / 1000;
        //小时数
        long hour = (millis / 3600000);
        //分钟数，除以60取余
        long minute = (millis / 60000 % 60);
        //秒数，除以60取余
        long second1 = millis / 1000 % 60;
        //毫秒
        long itemMillis = millis % 1000;
        // millis % 1000 adds the sub-second part, so 3,725,400 ms gives "01:02:05:400".
        return check(hour) + ":" + check(minute) + ":" + check(second1) + ":" + checkMills(itemMillis);
    }

    private static String check(long param) {
        // Values above 9 print as they are, 1 to 9 get one leading zero, and 0 or negative values
        // become "00".
        String result = "00";
        if (param > 0) {
            if (param < 10) {
                result = "0" + param;
            }else{
                result = String.valueOf(param);
            }
        }
        return result;
    }

    /**
     * 毫秒数补足三位
     *
     * @param param
     */
    private static String checkMills(long param) {
        // Pads to three digits: 7 gives "007", 45 gives "045", and 0 or negative values give
        // "000".
        String result = "000";
        if (param > 0) {
            if (param < 10) {
                result = "00" + param;
            } else if (param < 100) {
                result = "0" + param;
            }else{
                result = String.valueOf(param);
            }
        }
        return result;
    }
}
