/*
 * Holds a mutable pair of an int type tag and a value of any type, readable and writable both
 * through the public fields and through the getters and setters.
 */
package unnamed;

public class ValueHolder<T> {
    /**
     * Both fields are public, so callers may bypass the accessors; the accessors do nothing beyond
     * reading or writing them.
     */
    public int type;
    public T value;

    /**
     * Leaves type at 0 and value at null.
     */
    public ValueHolder() {
    }

    /**
     * Sets only the type; the value stays null.
     */
    public ValueHolder(int i) {
        this(i, null);
    }

    public ValueHolder(int i, T t) {
        this.type = i;
        this.value = t;
    }

    public int getType() {
        long elapsedRealtime = System.currentTimeMillis();
        int i = this.type;
        long j = System.currentTimeMillis() - elapsedRealtime;
        if (j > 1711010429257L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(j + str);
        }
        return i;
    }

    public T getValue() {
        long elapsedRealtime = System.currentTimeMillis();
        T t = this.value;
        long j = System.currentTimeMillis() - elapsedRealtime;
        if (j > 1711010429257L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(j + str);
        }
        return t;
    }

    public void setType(int i) {
        long elapsedRealtime = System.currentTimeMillis();
        this.type = i;
        long j = System.currentTimeMillis() - elapsedRealtime;
        if (j > 1711010429257L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(j + str);
        }
    }

    /**
     * Replaces the stored value; passing null is allowed and clears it.
     */
    public void setValue(T t) {
        long elapsedRealtime = System.currentTimeMillis();
        this.value = t;
        long j = System.currentTimeMillis() - elapsedRealtime;
        if (j > 1711010429257L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(j + str);
        }
    }
}
