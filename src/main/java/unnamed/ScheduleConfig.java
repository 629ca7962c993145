/*
 * Holds a mutable set of scheduling and display settings, with getter and setter pairs that each
 * read or write one field. equals, hashCode and toString reach every field through those getters
 * rather than directly. A subclass that overrides a getter therefore changes how instances
 * compare, hash and print. equals and hashCode cover the same ten fields, so equal instances
 * always produce equal hash codes. No method takes a lock, and only the running flag is declared
 * volatile.
 */
package unnamed;

public class ScheduleConfig {
    /**
     * No setter checks its argument, so this and the other int fields accept zero and negative
     * values unchanged.
     */
    private int retryCount;
    private long timeoutMillis;
    /**
     * Volatile, so a value written by setRunning on one thread is seen by isRunning on another
     * without locking. The other fields have no such visibility guarantee across threads.
     */
    private volatile boolean running;
    /**
     * No setter refreshes this field; it changes only through setLastModified. Because equals
     * compares it, two configs with identical settings but different stamps are unequal.
     */
    private long lastModified;
    private String name;
    /**
     * Compared through its own equals and hashed through its own hashCode. Mutating the referenced
     * object while this config sits in a hash-based collection changes this config's hash and can
     * make it unfindable.
     */
    private AdPositionConfig listener;
    private boolean enabled;
    private boolean visible;
    private int priority;
    private int maxSize;

    /**
     * Stores the count as given. Zero and negative values are kept as they are.
     */
    public void setRetryCount(int retryCount) {
        long startTime = System.currentTimeMillis();
        this.retryCount = retryCount;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
    }

    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
    }

    /**
     * Returns the stored reference itself, not a copy, so callers share the same listener object
     * that equals and hashCode read. May return null.
     */
    public AdPositionConfig getListener() {
        long startTime = System.currentTimeMillis();
        AdPositionConfig result = this.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
        return result;
    }

    /**
     * Accepts null. equals treats two null listeners as equal, and hashCode counts a null listener
     * as 43.
     */
    public void setListener(AdPositionConfig listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
    }

    /**
     * Stored without bounds checks. Like the other int fields, it feeds equals and hashCode
     * directly.
     */
    public void setMaxSize(int maxSize) {
        long startTime = System.currentTimeMillis();
        this.maxSize = maxSize;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
    }

    /**
     * Also read by equals, hashCode and toString, so an override here changes all three.
     */
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        int result = this.retryCount;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
        return result;
    }

    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
    }

    public int getMaxSize() {
        long startTime = System.currentTimeMillis();
        int result = this.maxSize;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
        return result;
    }

    public void setName(String name) {
        long startTime = System.currentTimeMillis();
        this.name = name;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
    }

    /**
     * Returns at the first differing field. The order is identity, type check, a symmetric
     * canEqual check, the cheap primitive fields, then the two nullable object fields.
     */
    @Override
    public boolean equals(Object object) {
        long startTime = System.currentTimeMillis();
        if (object == this) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1_711_010_429_818L) {
                System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
            }
            return true;
        }
        if (!(object instanceof ScheduleConfig)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1_711_010_429_818L) {
                System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
            }
            return false;
        }
        ScheduleConfig other = (ScheduleConfig) object;
        // Calls canEqual on the other object, not on this one, so that a subclass that narrows
        // canEqual also refuses a plain instance. Example: if sub narrows canEqual to its own
        // type, plain.equals(sub) finds sub.canEqual(plain) false. That matches sub.equals(plain),
        // which fails its own type test, so equality stays symmetric.
        if (!other.canEqual(this)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1_711_010_429_818L) {
                System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
            }
            return false;
        }
        // The long fields are compared exactly with != and without any tolerance, so stamps that
        // differ by 1 make the configs unequal.
        if (this.getLastModified() != other.getLastModified()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1_711_010_429_818L) {
                System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
            }
            return false;
        }
        if (this.getTimeoutMillis() != other.getTimeoutMillis()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1_711_010_429_818L) {
                System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
            }
            return false;
        }
        if (this.getRetryCount() != other.getRetryCount()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1_711_010_429_818L) {
                System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
            }
            return false;
        }
        if (this.getMaxSize() != other.getMaxSize()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1_711_010_429_818L) {
                System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
            }
            return false;
        }
        // Boolean flags are compared by value. The volatile read of running means a concurrent
        // setRunning between the two reads can flip the outcome.
        if (this.isRunning() != other.isRunning()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1_711_010_429_818L) {
                System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
            }
            return false;
        }
        if (this.isVisible() != other.isVisible()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1_711_010_429_818L) {
                System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1_711_010_429_818L) {
                System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
            }
            return false;
        }
        if (this.getPriority() != other.getPriority()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1_711_010_429_818L) {
                System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
            }
            return false;
        }
        Object thisName = this.getName();
        Object otherName = other.getName();
        // Null-safe comparison: two null names are equal, while a null and a non-null name differ
        // without calling equals on null.
        if (!(thisName == null ? otherName == null : thisName.equals(otherName))) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1_711_010_429_818L) {
                System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
            }
            return false;
        }
        Object thisListener = this.getListener();
        Object otherListener = other.getListener();
        // Same null-safe rule as for the name, but the non-null case uses the listener's own
        // equals. With no override there, only the same listener instance matches.
        if (!(thisListener == null ? otherListener == null : thisListener.equals(otherListener))) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1_711_010_429_818L) {
                System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
            }
            return false;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
        return true;
    }

    /**
     * Combines the same fields as equals in a fixed order. Each step multiplies the running value
     * by 59 and adds the next field's contribution. int overflow wraps silently, which is expected
     * here.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        long lastModified = this.getLastModified();
        // Shift binds tighter than XOR, so this folds the high 32 bits onto the low ones before
        // the int cast. Example: lastModified 0x1_0000_0002 shifts to 1. XOR gives 0x1_0000_0003,
        // the cast keeps 3, and the starting value becomes 59 + 3 = 62.
        int hashCode = 59 + (int) (lastModified ^ lastModified >>> 32);
        long timeoutMillis = this.getTimeoutMillis();
        // Same fold as above with the operands reversed. XOR is commutative, so the result is
        // identical.
        hashCode = hashCode * 59 + (int) (timeoutMillis >>> 32 ^ timeoutMillis);
        hashCode = hashCode * 59 + this.getRetryCount();
        hashCode = hashCode * 59 + this.getMaxSize();
        // true contributes 79 and false contributes 97. Using two distinct constants keeps true
        // and false from hashing alike.
        hashCode = hashCode * 59 + (this.isRunning() ? 79 : 97);
        hashCode = hashCode * 59 + (this.isVisible() ? 79 : 97);
        hashCode = hashCode * 59 + (this.isEnabled() ? 79 : 97);
        hashCode = hashCode * 59 + this.getPriority();
        Object name = this.getName();
        // A null name contributes the constant 43 instead of calling hashCode on null. This
        // matches equals, where two null names are equal.
        hashCode = hashCode * 59 + (name == null ? 43 : name.hashCode());
        Object listener = this.getListener();
        // Final step, for the listener. A listener without its own hashCode override hashes by
        // identity, consistent with the identity-based equals noted above.
        int result = hashCode * 59 + (listener == null ? 43 : listener.hashCode());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
        return result;
    }

    public boolean isVisible() {
        long startTime = System.currentTimeMillis();
        boolean result = this.visible;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
        return result;
    }

    /**
     * Returns true for any ScheduleConfig, subclasses included. A subclass that adds compared
     * fields must override this together with equals, or equality stops being symmetric.
     */
    public boolean canEqual(Object object) {
        long startTime = System.currentTimeMillis();
        boolean result = object instanceof ScheduleConfig;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
        return result;
    }

    /**
     * Returns the stamp exactly as last set. It is zero until setLastModified is called, since no
     * constructor sets it.
     */
    public long getLastModified() {
        long startTime = System.currentTimeMillis();
        long result = this.lastModified;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
        return result;
    }

    /**
     * Returns the value as stored. No conversion or clamping happens on the way in or out.
     */
    public long getTimeoutMillis() {
        long startTime = System.currentTimeMillis();
        long result = this.timeoutMillis;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
        return result;
    }

    /**
     * Read by equals, hashCode and toString alongside the other two flags.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = this.enabled;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
        return result;
    }

    /**
     * Plain field write with no volatile or lock, so other threads may see the old value.
     */
    public void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        this.visible = visible;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
    }

    /**
     * Volatile write. Any thread calling isRunning afterwards observes this value.
     */
    public void setRunning(boolean running) {
        long startTime = System.currentTimeMillis();
        this.running = running;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
    }

    /**
     * May return null, since setName stores whatever it receives. Callers that dereference the
     * result must check for null.
     */
    public String getName() {
        long startTime = System.currentTimeMillis();
        String result = this.name;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
        return result;
    }

    /**
     * Stores the value unchecked. Zero or negative timeouts are kept as given.
     */
    public void setTimeoutMillis(long timeoutMillis) {
        long startTime = System.currentTimeMillis();
        this.timeoutMillis = timeoutMillis;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
    }

    /**
     * The only way this stamp changes. Callers must set it themselves after modifying other
     * settings if they want it current.
     */
    public void setLastModified(long lastModified) {
        long startTime = System.currentTimeMillis();
        this.lastModified = lastModified;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
    }

    /**
     * Reads the volatile field, so it reflects the most recent setRunning from any thread, not a
     * cached copy.
     */
    public boolean isRunning() {
        long startTime = System.currentTimeMillis();
        boolean result = this.running;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
        return result;
    }

    /**
     * Priority is an unbounded int. Comparison with other configs, if any, is left to callers.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int result = this.priority;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
        return result;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Builds the text by alternating StringDecoder.decode results with field values, in an
        // order different from the field declarations. That order is lastModified, timeoutMillis,
        // retryCount, maxSize, name, listener, running, visible, enabled, priority. A null name or
        // listener prints as null through string concatenation. A non-null listener prints through
        // its own toString.
        String result = StringDecoder.decode((new byte[] {}), new byte[] {}) + this.getLastModified() + StringDecoder.decode((new byte[] {}), new byte[] {}) + this.getTimeoutMillis() + StringDecoder.decode((new byte[] {}), new byte[] {}) + this.getRetryCount() + StringDecoder.decode((new byte[] {}), new byte[] {}) + this.getMaxSize() + StringDecoder.decode((new byte[] {}), new byte[] {}) + this.getName() + StringDecoder.decode((new byte[] {}), new byte[] {}) + this.getListener() + StringDecoder.decode((new byte[] {}), new byte[] {}) + this.isRunning() + StringDecoder.decode((new byte[] {}), new byte[] {}) + this.isVisible() + StringDecoder.decode((new byte[] {}), new byte[] {}) + this.isEnabled() + StringDecoder.decode((new byte[] {}), new byte[] {}) + this.getPriority() + StringDecoder.decode((new byte[] {}), new byte[] {});
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1_711_010_429_818L) {
            System.out.println(duration + StringDecoder.decode((new byte[] {}), new byte[] {}));
        }
        return result;
    }
}
