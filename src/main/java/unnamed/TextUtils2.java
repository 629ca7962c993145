/*
 * Static helpers for null-safe text checks and equality, quiet closing, digit counting, number
 * formatting, abbreviation and clamping.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class TextUtils2 {

    public static boolean isEmpty(@Nullable CharSequence value) {
        return value == null || value.length() == 0;
    }

    /**
     * An IOException is printed and swallowed, and a null argument is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static int digitCount(int count) {
        if (count <= 0) {
            return 0;
        }

        // Takes log10 plus one, truncated: 999 gives 2.9996 + 1, so 3, and 1000 gives 4. Zero and
        // negatives return 0 earlier.
        return (int) (Math.log10(count) + 1);
    }

    public static int digitCount(long count) {
        if (count <= 0) {
            return 0;
        }

        return (int) (Math.log10(count) + 1);
    }

    /**
     * 格式化浮点数 默认是中国区域。
     */
    public static String formatDouble(double value) {
        // Locale.CHINESE fixes the separators regardless of the device locale.
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * 安全的判断两个对象是否相等
     */
    public static boolean safeEquals(Object t, Object other) {
        // Two nulls are equal, but a null first argument with a non-null second is not.
        return t == other || (t != null && t.equals(other));
    }

    public static String formatFloat(float value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * 缩略数字
     */
    public static String abbreviate(int i, int digitCount) {
        // Numbers with more digits than allowed become digitCount repetitions of one string plus a
        // suffix, so abbreviate(1234, 3) gives three repetitions. Negatives have digit count 0, so
        // abbreviate(-5, 1) returns "-5".
        if (digitCount(i) > digitCount) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int j = 1; j <= digitCount; j++) {
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        }

        return String.valueOf(i);

    }

    /**
     * 约束一个值在最小值和最大值中
     */
    public static int clamp(int value, int min, int max) {
        // Below min yields min and above max yields max: clamp(15, 0, 10) gives 10.
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

    /**
     * 约束一个值在最小值和最大值中
     */
    public static float clamp(float value, float min, float max) {
        // NaN fails both comparisons and is returned unchanged.
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }
}
