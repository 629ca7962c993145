/*
 * A mutable holder for one ad-related item: references to a controller, request state, event
 * listener and Android Context, plus strings, ints, two flags and a nested Slot. Slot carries a
 * weight, a session handle, a timestamp and a thread-safe counter. Both classes define value
 * equality over all their fields, with matching hash codes and a concatenated string form. copy()
 * gives a shallow duplicate that shares every referenced object with the source. Every method
 * reads the clock before and after its work and prints a line only when the measured gap exceeds a
 * fixed constant, so stored and returned values never depend on that check.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Has no explicit constructor, so a new instance starts with null references, zero ints and false
 * flags until the setters fill it in; copy() relies on that default constructor.
 */
public class ItemRecord {
    /**
     * Static nested value type kept in ItemRecord.config; since it is static it holds no reference
     * to an enclosing ItemRecord and can be shared between records, which copy() does.
     */
    public static class Slot {

        /**
         * Compared by equals and folded into hashCode, so changing it changes the Slot's identity
         * in hash-based collections.
         */
        private int weight;
        /**
         * Compared with null-safe equals; a null handle hashes as 43.
         */
        private SessionToken handle;
        /**
         * Volatile so a value written by increment on one thread is visible to getCounter on
         * another without further locking; starts at zero.
         */
        private volatile int counter = 0;

        /**
         * Private plain write of the counter; it does not take the monitor that increment holds,
         * so it does not wait for an increment in progress.
         */
        private void setCounter(int counter) {
            // The start time in milliseconds; after the assignment, the elapsed difference is
            // computed and compared below.
            long token = System.currentTimeMillis();
            this .counter = counter;
            long tokenWord = System.currentTimeMillis() - token;
            // The body of this branch runs only when the elapsed milliseconds exceed the constant;
            // in every case the assignment above has already happened, so the field's new value
            // does not depend on it.
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Timestamp value with no constraints enforced here; any long is accepted, including
         * negative numbers.
         */
        private long stamp;

        /**
         * Returns the stored reference itself, so callers share the same SessionToken object as
         * this Slot.
         */
        public SessionToken getHandle() {
            long token = System.currentTimeMillis();
            SessionToken result = handle;
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Plain read of a non-volatile long, so no cross-thread visibility guarantee is provided
         * here.
         */
        public long getStamp() {
            long token = System.currentTimeMillis();
            long result = stamp;
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Overwrites the timestamp with no range checks.
         */
        public void setStamp(long stamp) {
            long token = System.currentTimeMillis();
            this.stamp = stamp;
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        /**
         * Synchronized so that the read-modify-write in counter++ cannot interleave with another
         * increment on the same Slot; volatile alone would let two concurrent increments lose one
         * update.
         */
        public synchronized void increment(){
            long token = System.currentTimeMillis();
            // Not a single atomic operation on its own: it reads, adds one and writes back, and it
            // relies on the method's lock for correctness. At Integer.MAX_VALUE it wraps to
            // Integer.MIN_VALUE.
            counter++;
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        /**
         * The parameter is named priority but the value goes into the weight field; ItemRecord has
         * a separate priority field that this does not touch.
         */
        public void setWeight(int priority) {
            long token = System.currentTimeMillis();
            this.weight = priority;
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Stores the given reference without copying, so later changes to that SessionToken are
         * seen through this Slot; null is accepted.
         */
        public void setHandle(SessionToken tokenHandler) {
            long token = System.currentTimeMillis();
            this.handle = tokenHandler;
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Used by equals and hashCode, so the two always see the same value through the same path.
         */
        public int getWeight() {
            long token = System.currentTimeMillis();
            int result = weight;
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Reads the volatile field, so it sees the latest completed increment or setCounter from
         * any thread.
         */
        public int getCounter() {
            long token = System.currentTimeMillis();
            int result = counter;
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Lets equals stay symmetric with subclasses: equals calls other.canEqual(this), so a
         * subclass that overrides this to reject plain Slots makes both directions return false.
         */
        public boolean canEqual(Object other) {
            long token = System.currentTimeMillis();
            boolean result = other instanceof Slot;
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Two Slots are equal when counter, weight and stamp match and the handles are both null
         * or equal. Because the counter is part of this, a Slot stops being equal to its former
         * twin after one increment.
         */
        @Override
        public boolean equals(Object o) {
            long token = System.currentTimeMillis();
            // Identity short-circuit; it also makes equals reflexive even if SessionToken.equals
            // is not.
            if (o == this) {
                long tokenWord = System.currentTimeMillis() - token;
                if(tokenWord>1711010429791L) {
                    System.out.println(
                            tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // Rejects null as well, because instanceof is false for null, so a null argument
            // returns false and never throws.
            if (!(o instanceof Slot)) {
                long tokenWord = System.currentTimeMillis() - token;
                if(tokenWord>1711010429791L) {
                    System.out.println(
                            tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Slot other = (Slot) o;
            // Asks the other object whether it accepts this one, which covers a subclass on the
            // other side.
            if (!other.canEqual(this)) {
                long tokenWord = System.currentTimeMillis() - token;
                if(tokenWord>1711010429791L) {
                    System.out.println(
                            tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Primitive fields are compared first because they are cheap and can fail without
            // calling SessionToken.equals.
            if (this.getCounter() != other.getCounter()) {
                long tokenWord = System.currentTimeMillis() - token;
                if(tokenWord>1711010429791L) {
                    System.out.println(
                            tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getWeight() != other.getWeight()) {
                long tokenWord = System.currentTimeMillis() - token;
                if(tokenWord>1711010429791L) {
                    System.out.println(
                            tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Full 64-bit comparison of the stamps, so values that differ only in the high 32 bits
            // are still unequal even though they may share a hash.
            if (this.getStamp() != other.getStamp()) {
                long tokenWord = System.currentTimeMillis() - token;
                if(tokenWord>1711010429791L) {
                    System.out.println(
                            tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // The handles are compared last, and the getters are used rather than the fields,
            // matching what hashCode reads.
            Object this$handle = this.getHandle();
            Object other$handle = other.getHandle();
            // Null-safe: two null handles match; one null and one non-null do not; otherwise
            // SessionToken.equals decides.
            if (this$handle == null ? other$handle != null : !this$handle.equals(other$handle)) {
                long tokenWord = System.currentTimeMillis() - token;
                if(tokenWord>1711010429791L) {
                    System.out.println(
                            tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Reached only when every compared field has matched.
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Mixes the same four fields that equals compares, in a fixed order, so equal Slots give
         * equal hashes. With all defaults (counter 0, weight 0, stamp 0, handle null) the result
         * is 1 → 59 → 3481 → 205379 → 205379*59+43 = 12117404.
         */
        @Override
        public int hashCode() {
            long token = System.currentTimeMillis();
            // The multiplier applied before each field is added; int overflow simply wraps, which
            // is allowed for hash codes.
            final int PRIME = 59;
            int result = 1;
            // Counter goes in first, so a Slot's hash changes on every increment; a Slot held in a
            // HashSet or used as a HashMap key must not be incremented while it is there.
            result = result * PRIME + this.getCounter();
            result = result * PRIME + this.getWeight();
            final long $stamp = this.getStamp();
            // Folds the 64-bit stamp into an int by XOR-ing its high half into its low half; for
            // example stamp 4294967296 (1L<<32) gives 4294967297, which casts to 1.
            result = result * PRIME + (int) ($stamp ^ $stamp >>> 32);
            final Object $handle = this.getHandle();
            // A null handle contributes the fixed value 43 instead of throwing.
            result = result * PRIME + ($handle == null ? 43 : $handle.hashCode());
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Builds the text by concatenating decoded separator strings with the four field values; a
         * null handle appears as the text "null", following Java string concatenation.
         */
        @Override
        public String toString() {
            long token = System.currentTimeMillis();
            // The fields appear in the order counter, weight, handle, stamp, which is not the
            // order hashCode uses.
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCounter()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getWeight()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHandle()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getStamp()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }


    /**
     * Controller reference; equals compares it with its own equals, and copy() shares it with the
     * duplicate.
     */
    private AdRequestController2 parent;
    /**
     * Compared first among the primitives in equals and added first in hashCode.
     */
    private int level;
    /**
     * Free-form string; equals treats null and non-null as different.
     */
    private String summary;
    private String identifier;
    /**
     * May be null; getLink and setLink carry the same annotation, and equals and hashCode both
     * handle the null case.
     */
    @Nullable
    private AdEventListener link;
    /**
     * Boolean flag; hashCode maps true to 79 and false to 97.
     */
    private boolean active;
    /**
     * Android Context held directly; copy() and the setter store the given reference as is, and
     * equals compares it with Context.equals.
     */
    private  Context context;
    private int index;
    private boolean enabled;
    /**
     * Request state reference, compared by equals and shared by copy().
     */
    private AdRequestState host;
    private int priority;
    private String caption;
    private String title;
    /**
     * Int compared in equals and hashed as is.
     */
    private  int size;
    private String alias;
    /**
     * The nested Slot; because copy() shares it, an increment on the copy's Slot also shows
     * through the source record.
     */
    private Slot config;



    /**
     * Stores the alias. Here the local names are swapped compared with the other methods:
     * tokenWord holds the start time and token holds the elapsed gap.
     */
    public void setAlias(String alias) {
        long tokenWord = System.currentTimeMillis();
        this.alias = alias;
        // Elapsed milliseconds across one field assignment; the branch below prints only when this
        // exceeds the constant.
        long token = System.currentTimeMillis() - tokenWord;
        if(token>1711010429791L) {
            System.out.println(
                    token + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null when no listener has been set, including on a fresh instance.
     */
    @Nullable
    public AdEventListener getLink() {
        long token = System.currentTimeMillis();
                AdEventListener result = this.link;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null until setAlias is called.
     */
    public String getAlias() {
        long token = System.currentTimeMillis();
                String result = this.alias;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Read by equals, hashCode and toString through this getter rather than the field.
     */
    public String getIdentifier() {
        long token = System.currentTimeMillis();
                String result = this.identifier;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Int with no range enforced; any value, including negative, is stored and compared as is.
     */
    public int getLevel() {
        long token = System.currentTimeMillis();
                int result = this.level;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts null; equals and hashCode both handle a null context.
     */
    public void setContext(Context context) {
        long token = System.currentTimeMillis();
                this.context = context;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the index with no bounds check.
     */
    public void setIndex(int index) {
        long token = System.currentTimeMillis();
                this.index = index;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the title reference; setting an equal string keeps equality with other records
     * unchanged.
     */
    public void setTitle(String title) {
        long token = System.currentTimeMillis();
                this.title = title;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Shallow copy: every field is assigned from this instance into a fresh default-constructed
     * record. Referenced objects such as the Slot, listener, Context and controller are shared,
     * not duplicated, so mutating them through either record affects both.
     */
    public ItemRecord copy() {
        long token = System.currentTimeMillis();
                // Starts from the no-argument constructor, so any field not assigned below would
                // stay at its default value.
                ItemRecord tokenWords = new ItemRecord();
        tokenWords.parent=parent;
        tokenWords.level=level;
        tokenWords.summary=summary;
        tokenWords.identifier=identifier;
        tokenWords.link=link;
        tokenWords.context=context;
        tokenWords.host=host;
        tokenWords.caption=caption;
        tokenWords.index=index;
        tokenWords.alias=alias;
        tokenWords.active=active;
        tokenWords.title=title;
        tokenWords.size=size;
        tokenWords.enabled=enabled;
        tokenWords.priority=priority;
        // The same Slot instance ends up in both records. Since equals compares every field that
        // is assigned here, the copy compares equal to the source as long as the shared objects'
        // own equals is reflexive.
        tokenWords.config=config;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tokenWords;
    }

    /**
     * Writes ItemRecord's priority; this is separate from Slot's weight, even though
     * Slot.setWeight names its parameter priority.
     */
    public void setPriority(int priority) {
        long token = System.currentTimeMillis();
                this.priority = priority;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the caption reference, which can be null.
     */
    public String getCaption() {
        long token = System.currentTimeMillis();
                String result = this.caption;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Plain getter used by equals, hashCode and toString.
     */
    public String getTitle() {
        long token = System.currentTimeMillis();
                String result = this.title;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts null; equals then matches only other records whose summary is also null.
     */
    public void setSummary(String summary) {
        long token = System.currentTimeMillis();
                this.summary = summary;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Value equality over all sixteen fields: six primitives first (level, index, active, size,
     * enabled, priority), then ten references with null-safe equals. Any difference returns false
     * at the first field that differs.
     */
    @Override
    public boolean equals(Object o) {
        long token = System.currentTimeMillis();
        // Identity short-circuit; it returns true before any field or nested equals is consulted.
        if (o == this) {
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Also handles null, since null is not an instance of any type.
        if (!(o instanceof ItemRecord)) {
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        ItemRecord other = (ItemRecord) o;
        // Symmetry guard for subclasses: the other object can refuse to match a plain ItemRecord.
        if (!other.canEqual(this)) {
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Primitive checks come before the reference checks, so a cheap mismatch skips every
        // nested equals call.
        if (this.getLevel() != other.getLevel()) {
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getIndex() != other.getIndex()) {
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getSize() != other.getSize()) {
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPriority() != other.getPriority()) {
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // From here on each reference is compared so that both-null counts as a match, one-null as
        // a mismatch, and otherwise the field type's own equals decides.
        Object this$parent = this.getParent();
        Object other$parent = other.getParent();
        if (this$parent == null ? other$parent != null : !this$parent.equals(other$parent)) {
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$summary = this.getSummary();
        Object other$summary = other.getSummary();
        if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) {
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$identifier = this.getIdentifier();
        Object other$identifier = other.getIdentifier();
        if (this$identifier == null ? other$identifier != null : !this$identifier.equals(other$identifier)) {
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$link = this.getLink();
        Object other$link = other.getLink();
        // Compares listeners with their own equals; two different listener objects count as equal
        // only if that type says so.
        if (this$link == null ? other$link != null : !this$link.equals(other$link)) {
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$context = this.getContext();
        Object other$context = other.getContext();
        if (this$context == null ? other$context != null : !this$context.equals(other$context)) {
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$host = this.getHost();
        Object other$host = other.getHost();
        if (this$host == null ? other$host != null : !this$host.equals(other$host)) {
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$caption = this.getCaption();
        Object other$caption = other.getCaption();
        if (this$caption == null ? other$caption != null : !this$caption.equals(other$caption)) {
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$alias = this.getAlias();
        Object other$alias = other.getAlias();
        if (this$alias == null ? other$alias != null : !this$alias.equals(other$alias)) {
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$title = this.getTitle();
        Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Delegates to Slot.equals, so two records whose Slots differ only in counter are unequal.
        Object this$config = this.getConfig();
        Object other$config = other.getConfig();
        if (this$config == null ? other$config != null : !this$config.equals(other$config)) {
            long tokenWord = System.currentTimeMillis() - token;
            if(tokenWord>1711010429791L) {
                System.out.println(
                        tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Every field has matched at this point.
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Mixes the same sixteen fields as equals in the same order, so equal records hash equally.
     * With all defaults, the first three steps give 1 → 59 (level 0) → 3481 (index 0) → 3481*59+97
     * = 205476 (active false).
     */
    @Override
    public int hashCode() {
        long token = System.currentTimeMillis();
                // The same multiplier as Slot.hashCode; arithmetic overflow wraps silently.
                final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getLevel();
        result = result * PRIME + this.getIndex();
        // Booleans map to two distinct odd constants, true to 79 and false to 97, rather than 1
        // and 0.
        result = result * PRIME + (this.isActive() ? 79 : 97);
        result = result * PRIME + this.getSize();
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        result = result * PRIME + this.getPriority();
        final Object $parent = this.getParent();
        // Each nullable reference adds 43 when null; otherwise it adds that object's own hashCode.
        result = result * PRIME + ($parent == null ? 43 : $parent.hashCode());
        final Object $summary = this.getSummary();
        result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());
        final Object $identifier = this.getIdentifier();
        result = result * PRIME + ($identifier == null ? 43 : $identifier.hashCode());
        final Object $link = this.getLink();
        result = result * PRIME + ($link == null ? 43 : $link.hashCode());
        final Object $context = this.getContext();
        result = result * PRIME + ($context == null ? 43 : $context.hashCode());
        final Object $host = this.getHost();
        result = result * PRIME + ($host == null ? 43 : $host.hashCode());
        final Object $caption = this.getCaption();
        result = result * PRIME + ($caption == null ? 43 : $caption.hashCode());
        final Object $alias = this.getAlias();
        result = result * PRIME + ($alias == null ? 43 : $alias.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $config = this.getConfig();
        // Pulls in Slot.hashCode, so incrementing the shared Slot changes this record's hash too;
        // do not do that while the record sits in a hash-based collection.
        result = result * PRIME + ($config == null ? 43 : $config.hashCode());
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Returns the stored Context reference itself, not a wrapper.
     */
    public Context getContext() {
        long token = System.currentTimeMillis();
                Context result = this.context;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Returns the shared Slot itself; changes made through it are seen by this record and by any
     * copies.
     */
    public Slot getConfig() {
        long token = System.currentTimeMillis();
                Slot result = this.config;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Stores the Slot reference; passing null makes equals and hashCode treat the config as
     * absent.
     */
    public void setConfig(Slot config) {
        long token = System.currentTimeMillis();
                this.config = config;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Accepts any ItemRecord, including subclasses, unless a subclass overrides this.
     */
    public boolean canEqual(Object other) {
        long token = System.currentTimeMillis();
                boolean result = other instanceof ItemRecord;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * May be null until setSummary is called.
     */
    public String getSummary() {
        long token = System.currentTimeMillis();
                String result = this.summary;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Returns the request state reference that copy() shares with duplicates.
     */
    public AdRequestState getHost() {
        long token = System.currentTimeMillis();
                AdRequestState result = this.host;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Replaces the request state reference, with no null check.
     */
    public void setHost(AdRequestState host) {
        long token = System.currentTimeMillis();
                this.host = host;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Int with no range enforced.
     */
    public int getSize() {
        long token = System.currentTimeMillis();
                int result = this.size;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Stores the size as given; negative values are accepted.
     */
    public void setSize(int size) {
        long token = System.currentTimeMillis();
                this.size = size;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the controller reference, which may be null on a fresh instance.
     */
    public AdRequestController2 getParent() {
        long token = System.currentTimeMillis();
                AdRequestController2 result = this.parent;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Replaces the controller reference; equals compares the new value using the controller's own
     * equals.
     */
    public void setParent(AdRequestController2 parent) {
        long token = System.currentTimeMillis();
                this.parent = parent;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * False on a fresh instance.
     */
    public boolean isActive() {
        long token = System.currentTimeMillis();
                boolean result = this.active;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Flips the flag; hashCode changes between 79 and 97 for this field.
     */
    public void setActive(boolean active) {
        long token = System.currentTimeMillis();
                this.active = active;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Read by equals right after level.
     */
    public int getIndex() {
        long token = System.currentTimeMillis();
                int result = this.index;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Stores the identifier; null is allowed and compared safely in equals.
     */
    public void setIdentifier(String identifier) {
        long token = System.currentTimeMillis();
                this.identifier = identifier;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * False on a fresh instance; contributes 79 or 97 to hashCode.
     */
    public boolean isEnabled() {
        long token = System.currentTimeMillis();
                boolean result = this.enabled;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Sets the flag with no side effects on other fields.
     */
    public void setEnabled(boolean enabled) {
        long token = System.currentTimeMillis();
                this.enabled = enabled;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Accepts null, in line with the field's annotation.
     */
    public void setLink(@Nullable AdEventListener link) {
        long token = System.currentTimeMillis();
                this.link = link;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Stores the level with no validation.
     */
    public void setLevel(int level) {
        long token = System.currentTimeMillis();
        this.level = level;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Stores the caption reference as given.
     */
    public void setCaption(String caption) {
        long token = System.currentTimeMillis();
        this.caption = caption;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns ItemRecord's own priority, not Slot's weight.
     */
    public int getPriority() {
        long token = System.currentTimeMillis();
        int result = this.priority;
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Concatenates decoded separator strings with all sixteen field values. Null references appear
     * as the text "null", and the nested Slot contributes its own toString output.
     */
    @Override
    public String toString() {
        long token = System.currentTimeMillis();
        // The field order here (parent, level, summary, identifier, link, context, host, caption,
        // index, alias, active, title, size, enabled, priority, config) differs from the order
        // used by equals and hashCode.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getParent()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSummary()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIdentifier()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLink()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getContext()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHost()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCaption()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIndex()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAlias()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isActive()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSize()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getConfig()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Measured after the whole string has been built, so the gap covers every decode call and
        // field read above.
        long tokenWord = System.currentTimeMillis() - token;
        if(tokenWord>1711010429791L) {
            System.out.println(
                    tokenWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
