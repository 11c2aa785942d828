/*
 * Static helpers for random integers, pattern-based formatting and decimal arithmetic. Most
 * arithmetic methods parse their inputs into BigDecimal, from strings or from Double.toString of
 * doubles, so results follow the decimal digits a user sees rather than binary floating-point
 * error. The scaled variants reject negative scales and round with HALF_UP, and the double
 * variants convert back with doubleValue at the end. formatCount abbreviates counts of 10000 and
 * above.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数学计算工具类
 * 提供基本的数学运算功能
 */
public class MathUtils {

    /**
     * 默认精度（小数点后位数）
     */
    private static final int DEFAULT_SCALE = 10;

    /**
     * 生成指定范围内的随机整数
     *
     * @param min 最小值（包含）
     * @param max 最大值（包含）
     * @return 随机整数
     */
    public static int randomInRange(int min, int max) {
        if (max == min) {
            return max;
        }
        // Math.random() lies in [0, 1), so scaling by the inclusive span and adding min gives the
        // range before truncation: for 2 and 5 the value falls in [2, 6) and the cast yields 2 to
        // 5.
        return (int) (Math.random() * (max - min + 1) + min);
    }

    /**
     * 生成0到指定上限之间的随机整数
     * @param bound 上限（包含）
     * @return 随机整数
     */
    public static int randomInt(int bound) {
        return randomInRange(0, bound);
    }

    /**
     * 按固定格式格式化{@link Double}
     * @param value 指定Double
     */
    public static String formatDouble(double value) {
        return formatWithPattern(value);
    }

    /**
     * 格式化数字字符串，无法解析时原样返回
     */
    public static String formatNumberString(String number) {
        // Only a NumberFormatException is caught, so an unparsable string such as "abc" comes back
        // unchanged, while null makes parseDouble throw NullPointerException to the caller.
        try {
            DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return df.format(Double.parseDouble(number));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * 使用大数计算两个字符串数字相加后格式化
     */
    public static String addAndFormat(String value1, String value2) {
        BigDecimal num1 = new BigDecimal(value1);
        BigDecimal num2 = new BigDecimal(value2);
        BigDecimal result = num1.add(num2);

        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return df.format(result.doubleValue());
    }

    /**
     * 按固定格式格式化double
     */
    public static String formatWithPattern(double value) {
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return df.format(value);
    }

    /**
     * 字符串相加（使用大数计算）
     */
    public static BigDecimal addToDecimal(String value1, String value2) {
        BigDecimal num1 = new BigDecimal(value1);
        BigDecimal num2 = new BigDecimal(value2);
        return num1.add(num2);
    }

    /**
     * 字符串相减（使用大数计算）
     * @param minuend 被减数
     * @param subtrahend 减数
     * @param scale 保留小数位数
     */
    public static String subtractStringsScaled(String minuend, String subtrahend, int scale) throws IllegalAccessException {
        // Rounding happens after the exact subtraction: "5.555" minus "1" is 4.555, which at scale
        // 2 becomes "4.56".
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal min = new BigDecimal(minuend);
        BigDecimal subt = new BigDecimal(subtrahend);
        return min.subtract(subt)
                .setScale(scale, RoundingMode.HALF_UP)
                .toString();
    }

    /**
     * 使用大数计算两个数字相减
     */
    public static BigDecimal subtractToDecimal(String value1, String value2) {
        BigDecimal num1 = new BigDecimal(value1);
        BigDecimal num2 = new BigDecimal(value2);
        return num1.subtract(num2);
    }

    /**
     * 字符串相乘（使用大数计算）
     * @param multiplicand 被乘数
     * @param multiplier 乘数
     * @param scale 保留小数位数
     */
    public static String multiplyStringsScaled(String multiplicand, String multiplier, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal mCand = new BigDecimal(multiplicand);
        BigDecimal mPlr = new BigDecimal(multiplier);
        return mCand.multiply(mPlr)
                .setScale(scale, RoundingMode.HALF_UP)
                .toString();
    }

    /**
     * 使用大数计算两个数字相乘
     */
    public static BigDecimal multiplyToDecimal(String value1, String value2) {
        BigDecimal num1 = new BigDecimal(value1);
        BigDecimal num2 = new BigDecimal(value2);
        // With no rounding, the result's scale is the sum of the input scales: "1.5" times "2.25"
        // gives 3.375.
        return num1.multiply(num2);
    }

    /**
     * 字符串相除（使用大数计算）
     * @param dividend 被除数
     * @param divisor 除数
     */
    public static String divideStrings(String dividend, String divisor) {
        // Uses the default scale of 10, since a quotient such as 1/3 never terminates and
        // BigDecimal division needs a fixed scale.
        return divideStringsScaled(dividend, divisor, DEFAULT_SCALE);
    }

    /**
     * 字符串相除（使用大数计算）
     * @param dividend 被除数
     * @param divisor 除数
     * @param scale 保留小数位数
     */
    public static String divideStringsScaled(String dividend, String divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal div = new BigDecimal(dividend);
        BigDecimal dis = new BigDecimal(divisor);
        // "1" over "3" at scale 2 gives "0.33" and "2" over "3" gives "0.67"; a zero divisor
        // throws ArithmeticException.
        return div.divide(dis, scale, RoundingMode.HALF_UP)
                .toString();
    }

    /**
     * 字符串相加（使用大数计算）
     * @param addend1 加数1
     * @param addend2 加数2
     * @param scale 保留小数位数
     */
    public static String addStringsScaled(String addend1, String addend2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal add1 = new BigDecimal(addend1);
        BigDecimal add2 = new BigDecimal(addend2);
        return add1.add(add2)
                .setScale(scale, RoundingMode.HALF_UP)
                .toString();
    }

    /**
     * 字符串求余（使用大数计算）
     * @param dividend 被除数
     * @param divisor 除数
     * @param scale 保留小数位数
     */
    public static String remainderStringScaled(String dividend, String divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal div = new BigDecimal(dividend);
        BigDecimal dis = new BigDecimal(divisor);
        // The remainder takes the dividend's sign and is rounded afterwards: "7.5" and "2" give
        // 1.5, shown at scale 2 as "1.50", while "-7.5" gives "-1.50".
        return div.remainder(dis)
                .setScale(scale, RoundingMode.HALF_UP)
                .toString();
    }

    /**
     * BigDecimal求余，保留指定小数位
     */
    public static BigDecimal remainderDecimalScaled(BigDecimal value1, BigDecimal value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value1.remainder(value2).setScale(scale, RoundingMode.HALF_UP);
    }

    /**
     * 判断字符串数字是否大于另一个字符串数字（使用大数计算）
     */
    public static boolean isGreaterThan(String str1, String str2) {
        BigDecimal num1 = new BigDecimal(str1);
        BigDecimal num2 = new BigDecimal(str2);
        // compareTo ignores scale, so "1.0" is not greater than "1.00".
        return num1.compareTo(num2) > 0;
    }

    /**
     * 计算两个Double相加后的结果
     */
    public static double addDoubles(double value1, double value2) {
        // Double.toString yields the shortest decimal form, so 0.1 plus 0.2 adds the decimals
        // exactly and returns 0.3 rather than 0.30000000000000004.
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        return bd1.add(bd2).doubleValue();
    }

    /**
     * 计算两个Double相减后的结果
     */
    public static double subtractDoubles(double value1, double value2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        return bd1.subtract(bd2).doubleValue();
    }

    /**
     * 计算两个Double相乘后的结果
     */
    public static double multiplyDoubles(double value1, double value2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        return bd1.multiply(bd2).doubleValue();
    }

    /**
     * 计算两个Double相乘后的结果，保留指定小数位
     */
    public static double multiplyDoublesScaled(double value1, double value2, int scale) {
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        // The scale is checked only inside roundDouble, after multiplying: 1.25 times 1.1 is
        // 1.375, rounded at scale 2 to 1.38.
        return roundDouble(bd1.multiply(bd2).doubleValue(), scale);
    }

    /**
     * 计算两个Double相除后的结果
     */
    public static double divideDoubles(double dividend, double divisor) {
        return divideDoublesScaled(dividend, divisor, DEFAULT_SCALE);
    }

    /**
     * 计算两个Double相除后的结果，保留指定小数位
     */
    public static double divideDoublesScaled(double dividend, double divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd1 = new BigDecimal(Double.toString(dividend));
        BigDecimal bd2 = new BigDecimal(Double.toString(divisor));
        // 1.0 divided by 3.0 at the default scale returns 0.3333333333; a zero divisor throws
        // ArithmeticException.
        return bd1.divide(bd2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 将数字字符串保留指定小数位
     */
    public static String roundString(String value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigValue = new BigDecimal(value);
        // setScale pads as well as rounds: "2.345" at scale 2 gives "2.35", and "2" gives "2.00".
        return bigValue.setScale(scale, RoundingMode.HALF_UP).toString();
    }

    /**
     * 计算double格式化后的结果
     */
    public static double roundDouble(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigValue = new BigDecimal(Double.toString(value));
        // Double.toString gives the digits 2.675 for the double 2.675, so HALF_UP yields 2.68;
        // rounding the exact binary value, which is slightly below 2.675, would give 2.67.
        return bigValue.setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 格式化数量
     * @param count 数量
     * @return 格式化后的字符串，不小于10000时除以10000并保留一位小数后加上后缀
     */
    public static String formatCount(long count) {
        // 处理0或负数的情况
        if (count <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // 当数值小于10000时，直接显示原始数值
        if (count < 10000) {
            return String.valueOf(count);
        }
        // 将数值除以10000，保留一位小数
        double formattedCount = new BigDecimal(count / 10000.0)
            .setScale(1, RoundingMode.HALF_UP)
            .doubleValue();
        // new BigDecimal(double) keeps the exact binary quotient before rounding to one place, and
        // the result prints as a double: 123456 gives 12.3 and 10000 gives 1.0, each followed by
        // the decoded suffix.
        return formattedCount + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
