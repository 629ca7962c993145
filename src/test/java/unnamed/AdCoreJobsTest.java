package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;

/** The ad core's jobs through the first commit's own classes, as the program joins them. */
@RunWith(RobolectricTestRunner.class)
public class AdCoreJobsTest {

    /** Request frequency: once the window's limit is reached, the query answers the cap code 6. */
    @Test
    public void frequencyCapStopsRequestsPastTheWindowLimit() {
        EventDispatcher dispatcher = new EventDispatcher();
        dispatcher.dispatchUpdate(60, 1, 0, new ArrayList<>());
        assertEquals(0, dispatcher.dispatchQuery("position", "", "slot", false, false));

        dispatcher.dispatchNotify("position", "slot", "");
        assertEquals(6, dispatcher.dispatchQuery("position", "", "slot", false, false));

        dispatcher.dispatchEvent("position", "slot", "", 1, "");
        assertEquals(6, dispatcher.dispatchQuery("position", "", "slot", false, false));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        assertEquals(0, dispatcher.dispatchQuery("position", "", "slot", false, false));
    }
}
