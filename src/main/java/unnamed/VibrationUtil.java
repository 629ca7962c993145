/*
 * Wraps the system vibrator service to play either a pattern or a single pulse of a given
 * duration, casting the looked-up service to Vibrator.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibrationUtil {
    /**
     * A repeat index of -1 makes Vibrator play the pattern once; otherwise repeatIndex is the
     * pattern position that playback loops back to.
     */
    public static void vibratePattern(Context context, long[] pattern, boolean repeat, int repeatIndex) {
        ((Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(pattern, !repeat ? -1 : repeatIndex);
    }

    public static void vibrateOnce(Context context, long duration) {
        ((Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(duration);
    }
}
