/*
 * Keeps one shared hub that hands out ad candidates and lets callers add or remove receivers for
 * AdSnapshot updates. It stores no listeners of its own: queryMessages goes to
 * AdLoaderSelector.getCandidates, and register and unregister go to AdPreloadManager's own
 * listener list. Callers reach it only through getInstance.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class MessageHub {
    
    private final List<Callback3<AdSnapshot>> listeners = new ArrayList<>();
    
    public static final class SingletonHolder {
        /**
         * The JVM builds this instance when SingletonHolder is first initialized, which happens on
         * the first getInstance call. Class initialization runs only once, so every thread gets
         * the same object without any locking here.
         */
        private static final MessageHub INSTANCE = new MessageHub();

        private SingletonHolder() {}

        public static MessageHub getInstance() {
          long start = System.currentTimeMillis();
          MessageHub result = INSTANCE;
    ;long elapsed=System.currentTimeMillis()-start;if(elapsed>1711010429843L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return result;
  }
    }
    
    
    /**
     * 获取实例
     */
    
    public static MessageHub getInstance() {
        long start = System.currentTimeMillis();
        // The outer and holder getInstance methods both return the same holder-owned instance, so
        // either one can be used.
        MessageHub result = SingletonHolder.getInstance();
        ;long elapsed=System.currentTimeMillis()-start;if(elapsed>1711010429843L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
  }
    
    /**
     * 获取候选列表
     */
    public List<AdSnapshot> queryMessages(@NonNull String type, int count) {
        long start = System.currentTimeMillis();
        // The type string and count go to AdLoaderSelector unchanged, and its list comes back as
        // is.
        List<AdSnapshot> result = AdLoaderSelector.getCandidates(type, count);
        ;long elapsed=System.currentTimeMillis()-start;if(elapsed>1711010429843L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }
    
    /**
     * Register message receiver
     */
    public void register( Callback3<AdSnapshot> messageReceiver) {
        long start = System.currentTimeMillis();
// The receiver goes into AdPreloadManager's listener list, so updates reach it from there and not
// from this class.
AdPreloadManager.getInstance().addListener(messageReceiver);
        ;long elapsed=System.currentTimeMillis()-start;if(elapsed>1711010429843L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
  }


    /**
     * unregister message receiver
     */
    public boolean unregister( Callback3<AdSnapshot> messageReceiver) {
        long start = System.currentTimeMillis();
        // The boolean comes from AdPreloadManager.removeListener, so it reports that manager's
        // answer for this receiver.
        boolean result = AdPreloadManager.getInstance().removeListener(messageReceiver);
        ;long elapsed=System.currentTimeMillis()-start;if(elapsed>1711010429843L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }
}
