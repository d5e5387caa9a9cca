/*
 * Wraps BigDecimal division with a fixed number of decimals, returning either strings for display
 * or rounded numbers. Double inputs go through Double.toString first, so the decimal that the
 * double prints as is divided, not its full binary expansion.
 */
package cn.talvilio.recorder.utils;

import java.math.BigDecimal;

public class MathUtil {

    private static MathUtil instance = null;

    public static MathUtil getInstance() {
        if (instance == null) {
            instance = new MathUtil();
        }
        return instance;
    }

    private void MathUtil() {

    }

    /**
     * double 相除 保留位数（舍去多余位）   返回 string
     *
     * @param dividend 被除数
     * @param divisor  除数
     * @param scale    保留几位小数
     * @return String
     */
    public String div(double dividend, double divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        } else {
            BigDecimal dividendValue = new BigDecimal(Double.toString(dividend));
            BigDecimal divisorValue = new BigDecimal(Double.toString(divisor));
            // Truncates, so 2 / 3 at scale 2 gives "0.66" here while avg gives "0.67". A zero
            // divisor throws ArithmeticException.
            BigDecimal result = dividendValue.divide(divisorValue, scale, BigDecimal.ROUND_DOWN);
            return result.toPlainString();
        }
    }


    /**
     * string 相除 保留位数   返回 string
     *
     * @param dividend
     * @param divisor
     * @param scale
     * @return String
     */
    public String div(String dividend, String divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        } else {
            BigDecimal dividendValue = new BigDecimal(dividend);
            BigDecimal divisorValue = new BigDecimal(divisor);
            // Rounds half up and uses toString, so a tiny result such as "1" / "10000000" at scale
            // 7 prints as "1E-7", not "0.0000001".
            BigDecimal result = dividendValue.divide(divisorValue, scale, BigDecimal.ROUND_HALF_UP);
            return result.toString();
        }
    }


    public String avg(double dividend, double divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        } else {
            BigDecimal dividendValue = new BigDecimal(Double.toString(dividend));
            BigDecimal divisorValue = new BigDecimal(Double.toString(divisor));
            // Works like the double overload of div except that it rounds half up.
            BigDecimal result = dividendValue.divide(divisorValue, scale, BigDecimal.ROUND_HALF_UP);
            return result.toPlainString();
        }
    }


    /**
     * 保留两位小数（四舍五入），结果除一万
     *
     * @param
     * @return double
     */
    public double div(double d) {
        BigDecimal b1 = new BigDecimal(Double.toString(d));
        BigDecimal b2 = new BigDecimal(Double.toString(10000));
        // Example: 12345 becomes 1.2345, which rounds to 1.23.
        double result = b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return result;
    }


    /**
     * 结果除一千，取整数部分
     *
     * @param
     * @return int
     */
    public int duration(int d) {
        BigDecimal b1 = new BigDecimal(d);
        BigDecimal b2 = new BigDecimal(1000);
        // Rounds to two decimals before intValue truncates. So 1999 gives 2.00 and then 2, while
        // 1994 gives 1.99 and then 1.
        int result = b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).intValue();
        return result;
    }
}
