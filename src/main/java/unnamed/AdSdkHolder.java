/*
 * Holds one process-wide object through which a scenario name paired with a page class, and an
 * InitCallback, are passed from whoever sets them to whoever later takes them. Each take method
 * returns the stored value and resets the field to null, so a value set once is handed out at most
 * once, and later takes return null until the next set. The two fields are plain, not volatile or
 * locked, so this class gives no visibility guarantee when set and take run on different threads.
 */
package unnamed;

import android.util.Pair;

public class AdSdkHolder {

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully constructed
     * object to threads that skip the lock.
     */
    private static volatile AdSdkHolder instance;
    private Pair<String, Class<? extends AdPage>> pendingTarget;
    private InitCallback callback;

    /**
     * Double-checked locking: the unlocked null test avoids the lock after creation, and the
     * second test inside the lock stops two threads that both saw null from each building an
     * object.
     */
    public static AdSdkHolder getInstance() {
        long packageName = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdSdkHolder.class) {
                if (instance == null) {
                    instance = new AdSdkHolder();
                }
            }
        }
        AdSdkHolder securityKey = instance;
        long property = System.currentTimeMillis() - packageName; if (property > 1711010429853L) {
            System.out.println(property + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return securityKey;

    }

    /**
     * Consuming read: the callback is returned and cleared, so a second call before setCallback
     * returns null.
     */
    public InitCallback takeCallback() {
        long packageName = System.currentTimeMillis();
        InitCallback securityKey = callback;
        callback = null;
        long property = System.currentTimeMillis() - packageName; if (property > 1711010429853L) {
            System.out.println(property + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return securityKey;

    }

    public Pair<String, Class<? extends AdPage>> takePendingTarget() {
        long packageName = System.currentTimeMillis();
        Pair<String, Class<? extends AdPage>> securityKey = pendingTarget;
        pendingTarget = null;
        long property = System.currentTimeMillis() - packageName; if (property > 1711010429853L) {
            System.out.println(property + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return securityKey;

    }

    /**
     * Overwrites any pair not yet taken, so an earlier untaken target is dropped.
     */
    public void setPendingTarget(String scenario, Class<? extends AdPage> pageClass) {
        long packageName = System.currentTimeMillis();
        pendingTarget = new Pair<>(scenario, pageClass);
        long securityKey = System.currentTimeMillis() - packageName; if (securityKey > 1711010429853L) {
            System.out.println(securityKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCallback(InitCallback callback) {
        long packageName = System.currentTimeMillis();
        this.callback = callback;
        long securityKey = System.currentTimeMillis() - packageName; if (securityKey > 1711010429853L) {
            System.out.println(securityKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
