/*
 * Decimal arithmetic helpers that run values through BigDecimal so sums, products and quotients
 * avoid binary floating-point error, plus random-int and display-formatting helpers. Double inputs
 * become BigDecimal via Double.toString, which uses the short decimal form of the double rather
 * than its exact binary value. String inputs are parsed directly and throw NumberFormatException
 * when not numeric. Methods taking a scale throw on a negative one and round HALF_UP, and format
 * patterns and messages come from StringDecoder.decode.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalUtils {

    /**
     * Used by divideDoubles and divideStrings, so their quotients carry ten fraction digits.
     */
    private static final int DEFAULT_SCALE = 10;

    /**
     * Both ends are included: for min 3 and max 5 the product lies in [0, 3), adding 3 gives [3,
     * 6), and the int cast truncates to 3, 4 or 5.
     */
    public static int randomInRange(int min, int max) {
        if (max == min) {
            return max;
        }
        return (int) ((Math.random() * (max - min + 1)) + min);
    }

    /**
     * Multiplies exactly, converts to double, then rounds via roundDouble, which is where a
     * negative scale is rejected, after the product is computed.
     */
    public static double multiplyRounded(double multiplicand, double multiplier, int scale) {
        // NaN or infinite input makes this constructor throw NumberFormatException.
        BigDecimal aBig = new BigDecimal(Double.toString(multiplicand));
        BigDecimal bBig = new BigDecimal(Double.toString(multiplier));
        double result = aBig.multiply(bBig).doubleValue();
        return roundDouble(result, scale);
    }

    /**
     * The exact sum keeps the larger input scale: "1.10" plus "2" gives 3.10.
     */
    public static BigDecimal addDecimal(String firstStr, String secondStr) {
        BigDecimal first = new BigDecimal(firstStr);
        BigDecimal second = new BigDecimal(secondStr);
        return first.add(second);
    }

    /**
     * 0.1 times 3 gives 0.3 here, whereas plain double multiplication gives 0.30000000000000004.
     */
    public static double multiplyDouble(double multiplicand, double multiplier) {
        BigDecimal aBig = new BigDecimal(Double.toString(multiplicand));
        BigDecimal bBig = new BigDecimal(Double.toString(multiplier));
        return aBig.multiply(bBig).doubleValue();
    }

    /**
     * Text that parses as a double is reformatted with the decoded pattern; anything else comes
     * back unchanged.
     */
    public static String formatNumber(String numberStr) {
        try {
            DecimalFormat format = new DecimalFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
            return format.format(Double.parseDouble(numberStr));
        } catch (NumberFormatException e) {
            // not a number: return the input unchanged
        }
        return numberStr;
    }

    /**
     * A negative scale throws the checked IllegalAccessException, which callers must catch or
     * declare.
     */
    public static String subtractScaled(String minuendStr, String subtrahendStr, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        BigDecimal minuend = new BigDecimal(minuendStr);
        BigDecimal subtrahend = new BigDecimal(subtrahendStr);
        // Example: "5.678" minus "1.2" is 4.478, which becomes "4.48" at scale 2.
        return minuend.subtract(subtrahend).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * "1.005" plus "0" at scale 2 gives "1.01".
     */
    public static String addScaled(String augendStr, String addendStr, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        BigDecimal bigAddend = new BigDecimal(augendStr);
        BigDecimal bigAddendOther = new BigDecimal(addendStr);
        return bigAddend.add(bigAddendOther).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * At scale 2, "1.25" times "1.1" is 1.375, returned as "1.38".
     */
    public static String multiplyStringsScaled(String firstValue, String secondValue, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        BigDecimal a = new BigDecimal(firstValue);
        BigDecimal b = new BigDecimal(secondValue);
        return a.multiply(b).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Rounding happens inside the division, so 1/3 does not throw; a zero divisor throws
     * ArithmeticException.
     */
    public static double divideScaled(double dividend, double divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return new BigDecimal(Double.toString(dividend)).divide(new BigDecimal(Double.toString(divisor)), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Rounds the decimal string form rather than the binary value, so 1.005 at scale 2 gives 1.01.
     */
    public static double roundDouble(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static int randomUpTo(int max) {
        return randomInRange(0, max);
    }

    /**
     * 0.1 plus 0.2 gives 0.3 here, not 0.30000000000000004.
     */
    public static double addDouble(double augend, double addend) {
        BigDecimal bigValue = new BigDecimal(Double.toString(augend));
        BigDecimal bigAdd = new BigDecimal(Double.toString(addend));
        return bigValue.add(bigAdd).doubleValue();
    }

    /**
     * Only numeric value counts, so "2.0" against "2.00" is equal and returns false.
     */
    public static boolean isGreaterThan(String firstGreater, String secondSmaller) {
        BigDecimal bigFirst = new BigDecimal(firstGreater);
        BigDecimal bigSecond = new BigDecimal(secondSmaller);
        return bigFirst.compareTo(bigSecond) > 0;
    }

    /**
     * 1.0 divided by 3.0 returns 0.3333333333.
     */
    public static double divideDoubles(double dividend, double divisor) {
        return divideScaled(dividend, divisor, DEFAULT_SCALE);
    }

    /**
     * The string keeps trailing zeros: "2.5" at scale 3 gives "2.500".
     */
    public static String roundString(String valueStr, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        BigDecimal value = new BigDecimal(valueStr);
        return value.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String divideStringsScaled(String dividendStr, String divisorStr, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        BigDecimal dividend = new BigDecimal(dividendStr);
        BigDecimal divisor = new BigDecimal(divisorStr);
        // A zero quotient at scale 7 or more prints in exponent form, for example "0E-10" at the
        // default scale.
        return dividend.divide(divisor, scale, RoundingMode.HALF_UP).toString();
    }

    /**
     * Exact difference with no rounding.
     */
    public static BigDecimal subtractDecimal(String firstStr, String secondStr) {
        BigDecimal first = new BigDecimal(firstStr);
        BigDecimal second = new BigDecimal(secondStr);
        return first.subtract(second);
    }

    /**
     * The remainder takes the dividend's sign: "-7" by "3" gives -1, printed as "-1.00" at scale
     * 2; a zero divisor throws ArithmeticException.
     */
    public static String remainderScaled(String dividendStr, String divisorStr, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        BigDecimal dividend = new BigDecimal(dividendStr);
        BigDecimal divisor = new BigDecimal(divisorStr);
        return dividend.remainder(divisor).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 0.3 minus 0.1 gives 0.2 rather than 0.19999999999999998.
     */
    public static double subtractDouble(double a, double b) {
        BigDecimal bigA = new BigDecimal(Double.toString(a));
        BigDecimal bigB = new BigDecimal(Double.toString(b));
        return bigA.subtract(bigB).doubleValue();
    }

    /**
     * The exact product's scale is the sum of the input scales: "1.5" times "0.25" gives 0.375.
     */
    public static BigDecimal multiplyDecimal(String multiplicandStr, String multiplierStr) {
        BigDecimal multiplicand = new BigDecimal(multiplicandStr);
        BigDecimal multiplier = new BigDecimal(multiplierStr);
        return multiplicand.multiply(multiplier);
    }

    public static String divideStrings(String dividendStr, String divisorStr) {
        return divideStringsScaled(dividendStr, divisorStr, DEFAULT_SCALE);
    }

    /**
     * DecimalFormat rounds HALF_EVEN by default, unlike the HALF_UP used elsewhere in this class.
     */
    public static String formatDouble(double value) {
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
        return df.format(value);
    }

    /**
     * Counts up to 9999 print as plain digits; larger counts are shown in units of ten thousand
     * with one decimal and a decoded suffix.
     */
    public static String formatCount(long count) {
        // Zero and negative counts return decoded text instead of a number.
        if (count <= 0) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        if (count < 1_0000) {
            return String.valueOf(count);
        }
        // Dividing by a double keeps the fraction: 12345 becomes 1.2345.
        double value = count / 10000D;
        // Rounds to one place half up: 1.2345 becomes 1.2, and 12500 gives 1.25, which becomes
        // 1.3.
        BigDecimal bigValue = new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP);
        return bigValue.doubleValue() + StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Same as remainderScaled, but takes BigDecimal inputs directly.
     */
    public static BigDecimal remainderDecimal(BigDecimal dividend, BigDecimal divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        BigDecimal result = dividend.remainder(divisor);
        return result.setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    public static String formatDoubleValue(double value) {
        return formatDouble(value);
    }

    /**
     * The exact sum is converted to double before formatting, so the output has only double
     * precision.
     */
    public static String addAndFormat(String addendStr, String augendStr) {
        BigDecimal addend = new BigDecimal(addendStr);
        BigDecimal augend = new BigDecimal(augendStr);
        BigDecimal result = addend.add(augend);
        double value = result.doubleValue();
        DecimalFormat format = new DecimalFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
        return format.format(value);
    }
}
