/*
 * Contract for deciding whether an ad slot is free and whether a listener may load or show ads.
 */
package unnamed;

import java.util.List;

public interface AdSlotPolicy {

    boolean isSlotAvailable(int adSlot);

    boolean canShow(Listener2 adEasyListener);

    int getShowCount();

    boolean canLoad(Listener2 adEasyListener);

    void setPriorities(List<Integer> priorities);

    void release();
}
