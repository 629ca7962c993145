/*
 * Produces identifiers: a string made by MD5-hashing several changing values, and a random
 * nine-digit integer.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

/**
 * ID生成器
 */
public final class IdGenerator {

    public static String createUniqueId() {
        long l = System.currentTimeMillis();
        String androidid = "";
        try {
            // If looking up the Android ID throws, androidid keeps its initial value and the hash
            // still mixes in the UUID and both clocks.
            androidid = DeviceInfo.getAndroidId(AdModuleRegistry.get(SdkConfig2.class)
                    .getApplication());
        } catch (Exception e) {

        }
        // The random UUID makes each call's input differ even when two calls land on the same
        // millisecond and nanosecond reading.
        String s = Md5Utils.md5(androidid + UUID.randomUUID().toString() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());

        long m = System.currentTimeMillis() - l;
        if (m > 1711010429297L) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;

    }

    public static int randomNumber() {
        long l = System.currentTimeMillis();

        Random random = new Random(System.nanoTime());

        // nextInt(899999999) gives 0 to 899999998, so adding 100000000 keeps the result between
        // 100000000 and 999999998, always nine digits.
        int r = random.nextInt(899999999) + 100000000;

        long m = System.currentTimeMillis() - l;
        if (m > 1711010429297L) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

}
