/*
 * Static helpers that format numbers with patterns taken from StringDecoder.decode, check
 * digit-only strings, find an array maximum, round to one decimal, and scale byte counts by powers
 * of 1024 into a size string.
 */
package unnamed;

import java.math.BigDecimal;

public class FormatUtils {

    public static String formatPercent(double value) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static String formatRate(double value) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static String formatAmount(double value) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * Every character must be a digit, so null fails, but an empty string passes because the loop
     * never runs.
     */
    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        int sz = str.length();
        for (int i = 0; i < sz; i++) {
            if (Character.isDigit(str.charAt(i)) == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * The maximum starts from the first element, so an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int maxOf(int[] ints) {
        int max = ints[0];
        for (int i : ints) {
            if (i > max) {
                max = i;
            }
        }
        return max;
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, so 0.25 rounds half-up to 0.3, while
     * 0.35 (stored as 0.3499…) rounds down to 0.3.
     */
    public static double roundToOneDecimal(double value) {
        return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 格式化文件大小
     *
     * @param size 文件大小，单位B
     * @return 格式化后的字符串
     */
    public static String formatFileSize(double size, int scale) {
        // Each step divides by 1024 and stops at the first unit below 1; for example, 1536 gives k
        // = 1.5, which scale 2 formats as "1.50".
        double k = size / 1024.0;
        if (k < 1) {
            // Below 1024 the raw double is concatenated without rounding, so 500 becomes "500.0"
            // before the suffix.
            return size + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double m = k / 1024.0;
        if (m < 1) {
            // Double.toString keeps the short decimal form, so rounding applies to 1.5 and not to
            // its binary expansion.
            BigDecimal kDecimal = new BigDecimal(Double.toString(k));
            String ketDecimalStr = kDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
            return ketDecimalStr + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double g = m / 1024.0;
        if (g < 1) {
            BigDecimal mDecimal = new BigDecimal(Double.toString(m));
            return mDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double t = g / 1024.0;
        if (t < 1) {
            BigDecimal gDecimal = new BigDecimal(Double.toString(g));
            return gDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        BigDecimal tDecimal = new BigDecimal(t);
        return tDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
