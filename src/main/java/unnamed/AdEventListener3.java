package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * Callbacks for position configuration results.
 */
public interface AdEventListener3 {

    /**
     * Notified when the position configuration becomes available.
     */
    void onConfigLoaded(PositionConfigBean config);

    /**
     * Notified when an error occurs.
     */
    void onError(int code, String message);
}
