package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The tests' waits for answers that the SDK's worker threads post to the main looper. */
final class LooperWait {

    private LooperWait() {
    }

    /** Runs the main looper's due tasks until the condition holds or 10 s have passed. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // After 10 s it returns without failing; callers assert the outcome themselves.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            // Sleeping between rounds lets worker threads post their answers.
            Thread.sleep(20);
        }
    }

    /** As idleUntil, but moves the main looper's clock on 500 ms a round (delayed tasks run), for 20 rounds at most. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 20 rounds: 10 s of looper time, with about 2 s of real sleep.
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
