/*
 * Performs decimal add, subtract, multiply, divide, round, remainder and compare with BigDecimal
 * so results avoid binary floating-point error. The double overloads convert each argument with
 * Double.toString before building a BigDecimal and return a double; the String overloads parse the
 * text directly, so non-numeric text throws NumberFormatException, and return a string. Every
 * method taking a scale rejects a negative one with IllegalArgumentException and rounds to that
 * many decimals with ROUND_HALF_UP; the double add, sub and mul take no scale and do not round.
 */
package cn.talvilio.recorder.utils;

import java.math.BigDecimal;

/**
 * 由于Java的简单类型不能够精确的对浮点数进行运算，这个工具类提供精
 * 确的浮点数运算，包括加减乘除和四舍五入。
 */
public class ArithUtil {

    // 提供精确的加法运算。
    public static double add(double v1, double v2) {
        // Going through Double.toString gives the shortest decimal form, so add(0.1, 0.2) returns
        // 0.3 instead of 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    // 提供精确的加法运算。
    public static String add(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // ROUND_HALF_UP rounds ties away from zero; e.g. add("1.004", "0.001", 2) sums to 1.005
        // and returns "1.01". toString is used, so a zero result at scale 10 prints as 0E-10.
        return b1.add(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    // 提供精确的减法运算。
    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    // 提供精确的减法运算。
    public static String sub(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    // 提供精确的乘法运算。
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    // 提供精确的乘法运算。
    public static String mul(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // e.g. mul("1.25", "1.1", 2): the exact product 1.375 rounds to "1.38".
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    // 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
    // 定精度，以后的数字四舍五入。
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The divisor must be non-zero, or BigDecimal.divide throws ArithmeticException; e.g.
        // div(1.0, 3.0, 2) returns 0.33.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    // 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
    // 定精度，以后的数字四舍五入。
    public static String div(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    // 提供精确的小数位四舍五入处理。
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        // Dividing by one at the given scale just applies the rounding; e.g. round(2.345, 2) sees
        // "2.345" and returns 2.35.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    // 提供精确的小数位四舍五入处理。
    public static String round(String v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b = new BigDecimal(v);
        BigDecimal one = new BigDecimal("1");
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    //返回两个数相除的余数
    public static String remainder(String v1, String v2, int scale){
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The remainder keeps the dividend's sign; e.g. remainder("-7", "3", 0) is "-1" and
        // remainder("7.5", "2", 1) is "1.5"; a zero divisor throws ArithmeticException.
        return b1.remainder(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    //判断v1是否大于等于v2
    public static boolean compare(String v1, String v2){
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        int compare = b1.compareTo(b2);
        // compareTo ignores scale, so compare("2.0", "2") is true.
        return compare >= 0;
    }
}
