/*
 * Static numeric helpers: rounding, finding an array maximum, digit checks, pattern-based double
 * formatting, and scaling byte counts by powers of 1024. Each method times itself and prints the
 * elapsed time only past a fixed threshold, without changing its result.
 */
package unnamed;

import java.math.BigDecimal;

public class FormatUtils2 {
    public static double roundOneDecimal(double paramDouble) {
        long startTime = System.currentTimeMillis();
        try {
            // new BigDecimal(double) keeps the exact binary value and mode 4 is ROUND_HALF_UP, so
            // 2.25 gives 2.3, but 0.15, which is stored just below 0.15, gives 0.1.
            return new BigDecimal(paramDouble).setScale(1, 4).doubleValue();
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if(cost > 1711010429856L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    public static int maxOf(int[] paramArray) {
        long startTime = System.currentTimeMillis();
        try {
            // Seeds the maximum with the first element, so an empty array throws
            // ArrayIndexOutOfBoundsException and a null one throws NullPointerException; for
            // example, {3, 9, 2} returns 9.
            int i = paramArray[0];
            int j = paramArray.length;
            for (int k = 0; k < j; k++) {
                int m = paramArray[k];
                if (m > i) {
                    i = m;
                }
            }
            return i;
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if(cost > 1711010429856L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public static boolean isNumeric(String str) {
        long startTime = System.currentTimeMillis();
        // This method has no try/finally, so the timing check is repeated before each return.
        if(str == null){
            long cost = System.currentTimeMillis() - startTime;
            if(cost > 1711010429855L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // An empty string skips the loop and returns true; Character.isDigit rejects signs and
        // decimal points, so "-1" and "1.5" return false.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                long cost = System.currentTimeMillis() - startTime;
                if(cost > 1711010429855L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1711010429856L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static String formatDouble(double paramDouble) {
        long startTime = System.currentTimeMillis();
        try {
            // The output depends wholly on the decoded pattern; String.format uses the default
            // locale, and the Object[] passes the value as its single argument.
            return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]
                    {Double.valueOf(paramDouble)});
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if(cost > 1711010429856L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public static String formatFixed(double paramDouble) {
        long startTime = System.currentTimeMillis();
        try {
            // Works the same way as formatDouble and differs only in the decoded pattern.
            return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]
                    {Double.valueOf(paramDouble)});
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if(cost > 1711010429856L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public static String formatDecimal(double paramDouble) {
        long startTime = System.currentTimeMillis();
        try {
            return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]
                    {Double.valueOf(paramDouble)});
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if(cost > 1711010429856L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public static String formatFileSize(double paramDouble, int paramInt) {
        long startTime = System.currentTimeMillis();
        try {
            // 每级按 1024 换算，直到数值小于 1 为止
            double d = paramDouble / 1024.0D;
            // Below 1024 the raw double is returned unscaled, so 500 becomes "500.0" followed by a
            // suffix.
            if (d < 1.0D) {
                return paramDouble + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            d /= 1024.0D;
            if (d < 1.0D) {
                // Double.toString gives the shortest decimal form before HALF_UP rounding to
                // paramInt places; for example, 2048 with paramInt 2 gives "2.00" followed by a
                // suffix.
                return new BigDecimal(Double.toString(paramDouble / 1024.0D)).setScale(paramInt, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            d /= 1024.0D;
            if (d < 1.0D) {
                return new BigDecimal(Double.toString(paramDouble / 1048576.0D)).setScale(paramInt, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            d /= 1024.0D;
            if (d < 1.0D) {
                return new BigDecimal(Double.toString(paramDouble / 1073741824.0D)).setScale(paramInt, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // Reached when the value is at least 1024 to the fourth power; d already holds that
            // quotient, so this returns the value divided by 1024 to the fifth, built from the
            // exact double.
            return new BigDecimal(d / 1024.0D).setScale(paramInt, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if(cost > 1711010429856L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
