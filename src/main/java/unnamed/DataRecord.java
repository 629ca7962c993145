/*
 * Holds a mutable record of number, flag and text fields plus an optional nested Meta group, with
 * field-by-field equality, a matching hash and a text rendering that covers both levels. Values
 * enter only through setters and leave through getters, and equals, hashCode and toString read
 * through those getters rather than the fields. DataRecord hands the nested part to Meta's own
 * equals, hashCode and toString. No call order is required: a fresh record has zero numbers, null
 * text and no Meta, and every setter accepts any value, null included. Each method reads the
 * system clock before and after its work and prints only when the gap exceeds a fixed limit, which
 * never changes what it returns.
 */
package unnamed;

import java.util.Arrays;

/**
 * Nothing here is synchronized, so a record that several threads share needs outside locking
 * around its setters.
 */
public class DataRecord {
	private String name;
	private String type;
	private String description;
	/**
	 * This is the only input to isEmpty, and it is also the first numeric term folded into
	 * hashCode.
	 */
	private int count;
	private String owner;
	private String location;
	/**
	 * The nested group may stay null; equals treats two null metas as a match, and hashCode adds
	 * 43 for a null one.
	 */
	private Meta meta;
	private String code;
	private int version;
	/**
	 * This flag starts false. In hashCode it adds 79 when true and 97 when false instead of being
	 * multiplied in, so it still changes the hash.
	 */
	private boolean enabled;
	
	/**
	 * A new record has count 0 and version 0, every String field and meta null, and enabled false,
	 * so isEmpty is true until setCount stores a nonzero value.
	 */
	public DataRecord() {
		this.enabled = false;
	}
	
	/**
	 * Emptiness depends on count alone. A record with a name, type and meta but count 0 is empty,
	 * and a negative count such as -1 makes it non-empty.
	 */
	public boolean isEmpty() {
        long elapsed, start = System.currentTimeMillis();
        boolean z = this.count == 0;
        // The print runs only when the milliseconds between the two clock reads exceed the
        // constant. The result z is already computed, so the return value is the same either way.
        if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return z;
    }

    /**
     * Stores the reference as given with no check, so null or an empty string is accepted; equals
     * then takes its null-safe branch for it.
     */
    public void setType(String type) {
        long elapsed, start = System.currentTimeMillis();
        this.type = type;
        if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the stored reference. equals and hashCode both read the type through this method, so
     * a subclass overriding it changes both.
     */
    public String getType() {
        long elapsed, start = System.currentTimeMillis();
        String str = this.type;
        if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Changing name, like any field that hashCode uses, after the record has gone into a HashSet
     * or become a HashMap key puts it in a different bucket, so later lookups miss it.
     */
    public void setName(String name) {
        long elapsed, start = System.currentTimeMillis();
        this.name = name;
        if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Any value is accepted, null included; description takes part in equals, hashCode and
     * toString.
     */
    public void setDescription(String description) {
        long elapsed, start = System.currentTimeMillis();
        this.description = description;
        if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getName() {
        long elapsed, start = System.currentTimeMillis();
        String str = this.name;
        if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Any int is accepted. Version takes part in equals and hashCode, so two records that differ
     * only in version are unequal.
     */
    public void setVersion(int version) {
        long elapsed, start = System.currentTimeMillis();
        this.version = version;
        if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Read by isEmpty's sibling logic in equals, hashCode and toString through this getter instead
     * of the field.
     */
    public int getCount() {
        long elapsed, start = System.currentTimeMillis();
        int i = this.count;
        if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * Stores the reference unchecked; code is the last String field that equals compares before
     * meta.
     */
    public void setCode(String code) {
        long elapsed, start = System.currentTimeMillis();
        this.code = code;
        if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Checks run from cheapest to dearest: identity, type, canEqual, then the three primitive
     * fields, then the seven object fields in a fixed order. It returns false at the first
     * mismatch, so later getters are not called.
     */
    @Override
    public boolean equals(Object o) {
		long elapsed, start = System.currentTimeMillis();
        // The same object skips every check and falls through to the final return true.
        if (o != this) {
            // null fails this instanceof test, so equals(null) returns false without touching the
            // argument.
            if (!(o instanceof DataRecord)) {
				if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
			// Asking the other object whether it accepts this one keeps the relation symmetric if
			// a subclass overrides canEqual to admit only its own kind. With the canEqual defined
			// below, this is true here because this object is a DataRecord.
			boolean dataRecord = ((DataRecord) o).canEqual(this);
        	if (!dataRecord) {
        		if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
        			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        	// Primitive fields are compared with != directly; no boxing or null handling is
        	// needed.
        	if (getCount() != ((DataRecord) o).getCount()) {
        		if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
        			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        	if (getVersion() != ((DataRecord) o).getVersion()) {
        		if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
        			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        	if(isEnabled() != ((DataRecord) o).isEnabled()) {
        		if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
        			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        	String type = getType();
        	String typeRecord = ((DataRecord) o).getType();
            // Null-safe comparison: two nulls match, exactly one null is a mismatch, and otherwise
            // String.equals decides, so "a" and "A" differ.
            if (type == null ? typeRecord != null : !type.equals(typeRecord)) {
            	if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        	String name = getName();
        	String name2 = ((DataRecord) o).getName();
            if (name == null ? name2 != null : !name.equals(name2)) {
            	if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        	String owner = getOwner();
        	String owner2 = ((DataRecord) o).getOwner();
            if (owner == null ? owner2 != null : !owner.equals(owner2)) {
            	if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        	String location = getLocation();
        	String location2 = ((DataRecord) o).getLocation();
            if (location == null ? location2 != null : !location.equals(location2)) {
            	if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        	String description = getDescription();
        	String description2 = ((DataRecord) o).getDescription();
            // Same null-safe rule as for type; an empty description and a null description count
            // as different.
            if (description == null ? description2 != null : !description.equals(description2)) {
            	if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        	String code = getCode();
        	String code2 = ((DataRecord) o).getCode();
            if (code == null ? code2 != null : !code.equals(code2)) {
            	if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        	Meta meta = getMeta();
        	Meta meta2 = ((DataRecord) o).getMeta();
            // Meta equality goes to Meta.equals, which compares its own eight fields. Two records
            // holding distinct but field-equal Meta instances are therefore equal.
            if (meta == null ? meta2 != null : !meta.equals(meta2)) {
            	if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        	// All ten fields matched.
        	return true;
        }
		if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Uses exactly the ten fields that equals compares, so equal records always hash alike. int
     * arithmetic wraps on overflow, which leaves the result usable as a hash.
     */
    @Override
    public int hashCode() {
        long elapsed, start = System.currentTimeMillis();
        // Example with count 0, version 0 and enabled false: (0 + 59) * 59 + 0 = 3481, times 59 is
        // 205379, plus 97 is 205476, and times 59 is 12123084. With enabled true the 79 term gives
        // (79 + 205379) * 59 = 12122022.
        int hashCode = ((isEnabled() ? 79 : 97) + ((((getCount() + 59) * 59) + getVersion()) * 59)) * 59;
        String type = getType();
        // i holds the null placeholder 43, which is used for meta at the last step.
        int i = 43;
        // There is no extra multiply by 59 here because the previous line already multiplied.
        // Continuing the example, a null type adds 43, giving 12123127.
        int hashCode2 = hashCode + (type == null ? 43 : type.hashCode());
        String name = getName();
        int hashCode3 = (hashCode2 * 59) + (name == null ? 43 : name.hashCode());
        String owner = getOwner();
        int hashCode4 = (hashCode3 * 59) + (owner == null ? 43 : owner.hashCode());
        String location = getLocation();
        int hashCode5 = (hashCode4 * 59) + (location == null ? 43 : location.hashCode());
        String description = getDescription();
        int hashCode6 = (hashCode5 * 59) + (description == null ? 43 : description.hashCode());
        String code = getCode();
        int hashCode7 = (hashCode6 * 59) + (code == null ? 43 : code.hashCode());
        Meta meta = getMeta();
        // A null meta contributes 43, the same as a null String field; otherwise Meta.hashCode is
        // used, and it agrees with Meta.equals.
        int hashCode8 = (hashCode7 * 59) + (meta != null ? meta.hashCode() : i);
        if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hashCode8;
    }

    /**
     * Read by equals, hashCode and toString through this getter.
     */
    public boolean isEnabled() {
        long elapsed, start = System.currentTimeMillis();
        boolean z = this.enabled;
        if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return z;
    }

    /**
     * Returns true for any DataRecord, subclasses included, and false for null or other types.
     * equals calls it on the other object, not on this one.
     */
    public boolean canEqual(Object other) {
        long elapsed, start = System.currentTimeMillis();
        boolean z = other instanceof DataRecord;
        if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return z;
    }

    /**
     * Returns the stored reference, possibly null.
     */
    public String getOwner() {
        long elapsed, start = System.currentTimeMillis();
        String str = this.owner;
        if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Returns the stored reference, possibly null.
     */
    public String getLocation() {
        long elapsed, start = System.currentTimeMillis();
        String str = this.location;
        if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Stores the Meta reference itself rather than a copy. Later setter calls on that Meta change
     * this record's equality and hash, and one Meta can be shared by several records.
     */
    public void setMeta(Meta meta) {
        long elapsed, start = System.currentTimeMillis();
        this.meta = meta;
        if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the stored reference, possibly null.
     */
    public String getCode() {
        long elapsed, start = System.currentTimeMillis();
        String str = this.code;
        if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Stores the reference unchecked; location takes part in equals and hashCode.
     */
    public void setLocation(String location) {
        long elapsed, start = System.currentTimeMillis();
        this.location = location;
        if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Flipping this flag changes both equality and the hash, as the 79/97 term shows.
     */
    public void setEnabled(boolean enabled) {
        long elapsed, start = System.currentTimeMillis();
        this.enabled = enabled;
        if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the stored reference, possibly null.
     */
    public String getDescription() {
        long elapsed, start = System.currentTimeMillis();
        String str = this.description;
        if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * This is the only setter that changes isEmpty; storing 0 makes the record empty again.
     */
    public void setCount(int count) {
        long elapsed, start = System.currentTimeMillis();
        this.count = count;
        if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the reference unchecked; owner takes part in equals and hashCode.
     */
    public void setOwner(String owner) {
        long elapsed, start = System.currentTimeMillis();
        this.owner = owner;
        if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * May return null. A non-null result is the stored instance, so a caller who mutates it
     * mutates this record's state as well.
     */
    public Meta getMeta() {
        long elapsed, start = System.currentTimeMillis();
        Meta meta = this.meta;
        if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return meta;
    }

    /**
     * Plain read of the stored int, used by equals, hashCode and toString.
     */
    public int getVersion() {
        long elapsed, start = System.currentTimeMillis();
        int i = this.version;
        if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * Pieces returned by StringDecoder.decode alternate with the values in a fixed order: count,
     * type, name, version, owner, location, description, code, meta, enabled.
     */
    @Override
    public String toString() {
        long elapsed, start = System.currentTimeMillis();
        // String concatenation renders a null String or a null meta as "null", and a non-null meta
        // through Meta.toString, so the text also covers the nested fields.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + getCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getVersion()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getOwner()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLocation()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCode()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMeta()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isEnabled()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
		if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Declared final, so equals can use a plain instanceof test without a canEqual hook. There is
     * no declared constructor, so the default one leaves level 0 and every reference field null.
     */
    public static final class Meta {

        private String title;
        private int level;
        private String label;
        private String extra;
        private String note;
        private String tag;
        private String summary;
        /**
         * Held by reference. Equality and hashing look at the elements, not at which array object
         * it is.
         */
        private String[] items;

        /**
         * Returns the stored title, possibly null; read by equals, hashCode and toString.
         */
        public String getTitle() {
            long elapsed, start = System.currentTimeMillis();
            String str = this.title;
            if ((elapsed = System.currentTimeMillis() - start) > 1711010429255L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return str;
        }

        /**
         * Plain read of the stored int; level is the first field that equals and hashCode use.
         */
        public int getLevel() {
            long elapsed, start = System.currentTimeMillis();
            int i = this.level;
            if ((elapsed = System.currentTimeMillis() - start) > 1711010429255L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return i;
        }

        public String getLabel() {
            long elapsed, start = System.currentTimeMillis();
            String str = this.label;
            if ((elapsed = System.currentTimeMillis() - start) > 1711010429255L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return str;
        }

        public String getExtra() {
            long elapsed, start = System.currentTimeMillis();
            String str = this.extra;
            if ((elapsed = System.currentTimeMillis() - start) > 1711010429255L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return str;
        }

        public String getTag() {
            long elapsed, start = System.currentTimeMillis();
            String str = this.tag;
            if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return str;
        }

        /**
         * Compares level first, then title, label, extra, note, tag and summary with the same
         * null-safe rule as DataRecord.equals, and items last by content.
         */
        @Override
        public boolean equals(Object o) {
            long elapsed, start = System.currentTimeMillis();
            // The identity shortcut returns true before any field is read.
            if (o == this) {
                if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            // null and any non-Meta object fail here.
            if (!(o instanceof Meta)) {
                if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            Meta meta = (Meta) o;
            if (getLevel() != meta.getLevel()) {
                if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            String title = getTitle();
            String title2 = meta.getTitle();
            // Two null titles match; "x" against null is a mismatch.
            if (title == null ? title2 != null : !title.equals(title2)) {
                if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            String label = getLabel();
            String label2 = meta.getLabel();
            if (label == null ? label2 != null : !label.equals(label2)) {
                if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            String extra = getExtra();
            String extra2 = meta.getExtra();
            if (extra == null ? extra2 != null : !extra.equals(extra2)) {
                if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            String note = getNote();
            String note2 = meta.getNote();
            if (note == null ? note2 != null : !note.equals(note2)) {
            	if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            String tag = getTag();
            String tag2 = meta.getTag();
            if (tag == null ? tag2 != null : !tag.equals(tag2)) {
            	if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            String summary = getSummary();
            String summary2 = meta.getSummary();
            if (summary == null ? summary2 != null : !summary.equals(summary2)) {
            	if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            // Arrays.deepEquals treats two null arrays as equal and a null array and an empty
            // array as unequal, and compares elements with null-safe equals, so {"x", null}
            // matches another {"x", null}.
            if (!Arrays.deepEquals(getItems(), meta.getItems())) {
            	if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
            		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        /**
         * Folds the same eight fields as equals, in the same order, using multiplier 59 and 43 for
         * null.
         */
        @Override
        public int hashCode() {
            long elapsed, start = System.currentTimeMillis();
            // Example with level 0 and everything null: 0 + 59 = 59, then a null title gives 59 *
            // 59 + 43 = 3524, and a null label gives 3524 * 59 + 43 = 207959.
            int hashCode = getLevel() + 59;
            String title = getTitle();
            int i = 43;
            int hashCode2 = (hashCode * 59) + (title == null ? 43 : title.hashCode());
            String label = getLabel();
            int hashCode3 = (hashCode2 * 59) + (label == null ? 43 : label.hashCode());
            String extra = getExtra();
            int hashCode4 = (hashCode3 * 59) + (extra == null ? 43 : extra.hashCode());
            String note = getNote();
            int hashCode5 = (hashCode4 * 59) + (note == null ? 43 : note.hashCode());
            String tag = getTag();
            int hashCode6 = (hashCode5 * 59) + (tag == null ? 43 : tag.hashCode());
            String summary = getSummary();
            // i starts at the null placeholder 43 and is replaced only when summary is present, so
            // summary is treated like the other String fields.
            if (summary != null) {
                i = summary.hashCode();
            }
            // Arrays.deepHashCode returns 0 for a null items array and otherwise combines the
            // element hashes. Arrays with equal elements therefore hash alike, as equals requires.
            int hashCode7 = (((hashCode6 * 59) + i) * 59) + Arrays.deepHashCode(getItems());
            if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return hashCode7;
        }

        /**
         * Returns the stored summary, possibly null.
         */
        public String getSummary() {
            long elapsed, start = System.currentTimeMillis();
            String str = this.summary;
            if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return str;
        }

        /**
         * Any int is accepted, negatives included; level is compared first in equals.
         */
        public void setLevel(int level) {
            long elapsed, start = System.currentTimeMillis();
            this.level = level;
            if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Stores the reference unchecked; tag takes part in equals, hashCode and toString.
         */
        public void setTag(String str) {
            long elapsed, start = System.currentTimeMillis();
            this.tag = str;
            if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Stores the reference unchecked; null is allowed.
         */
        public void setTitle(String str) {
            long elapsed, start = System.currentTimeMillis();
            this.title = str;
            if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Returns the stored array itself, so writing into it changes this Meta's equality and
         * hash, and those of any DataRecord holding it.
         */
        public String[] getItems() {
            long elapsed, start = System.currentTimeMillis();
            String[] strArr = this.items;
            if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return strArr;
        }

        /**
         * Stores the reference unchecked; null is allowed.
         */
        public void setExtra(String str) {
            long elapsed, start = System.currentTimeMillis();
            this.extra = str;
            if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Returns the stored note, possibly null.
         */
        public String getNote() {
            long elapsed, start = System.currentTimeMillis();
            String str = this.note;
            if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return str;
        }

        /**
         * Stores the reference unchecked; null is allowed.
         */
        public void setLabel(String label) {
            long elapsed, start = System.currentTimeMillis();
            this.label = label;
            if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Stores the reference unchecked; null is allowed.
         */
        public void setNote(String note) {
            long elapsed, start = System.currentTimeMillis();
            this.note = note;
            if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Keeps the caller's array without copying it, so later changes the caller makes to its
         * elements show up here.
         */
        public void setItems(String[] items) {
            long elapsed, start = System.currentTimeMillis();
            this.items = items;
            if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Stores the reference unchecked; in hashCode a null summary counts as 43.
         */
        public void setSummary(String str) {
            long elapsed, start = System.currentTimeMillis();
            this.summary = str;
            if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Arrays.deepToString renders items element by element and gives "null" for a null array.
         * Concatenating the array directly would print only its type and identity hash.
         */
        @Override
        public String toString() {
            long elapsed, start = System.currentTimeMillis();
            String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLevel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getExtra()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNote()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTag()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSummary()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(getItems())
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
			if ((elapsed = System.currentTimeMillis() - start) > 1711010429256L)
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        	return str;
        }
    }
}
