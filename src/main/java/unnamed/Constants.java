/*
 * Collects named constants in nested interfaces so callers refer to them by group and name, such
 * as IntGroup7.FIRST, and every field is implicitly public, static and final. The int fields are
 * compile-time constants that javac copies into each class that reads them. The String fields get
 * their values from StringDecoder.decode when their enclosing interface is initialized. Each
 * nested interface is a separate class with its own initialization, so reading a String from one
 * group runs only that group's decode calls, in declaration order, while reading an int constant
 * triggers no initialization at all.
 */
package unnamed;

import java.io.File;

// Shared constant groups; string values are decoded when the interface is initialized.
public interface Constants {
    /**
     * Its value comes from a method call, so it is not a constant expression and cannot be a
     * switch case label or an annotation element; if decode throws here, the first use of
     * Constants fails with ExceptionInInitializerError and later uses with NoClassDefFoundError.
     */
    String FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
    String THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Takes the platform's name separator, a slash on Unix-like systems and a backslash on
     * Windows, when Constants is initialized, so paths joined with it follow the host system's
     * form.
     */
    String SEPARATOR = File.separator;

    /**
     * Nested groups reuse outer names such as FIRST; inside a nested interface a bare FIRST means
     * that interface's own field, hiding the outer one, so code elsewhere has to qualify it with
     * the group name.
     */
    interface StringConstants {
        String FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface StringConstants2 {
        String FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Declaration order does not follow value order here, with SECOND before FIRST, so code must
     * go by value rather than by position in the source, and reflection through getDeclaredFields
     * does not promise any order either.
     */
    interface IntConstants {
        /**
         * Because these ints are inlined at compile time, changing a value has no effect on
         * already compiled callers until they are recompiled as well.
         */
        int SECOND = 0x00000002;
        int FIRST = 0x00000001;
    }

    interface IntConstants2 {
        int THIRD = 0x00000003;
        int SECOND = 0x00000002;
        int FIRST = 0x00000001;
    }

    interface IntGroup5 {
        int FIRST = 0x00000001;
    }

    interface IntGroup6 {
        int THIRD = 0x00000003;
        int SECOND = 0x00000002;
        int FIRST = 0x00000001;
    }

    /**
     * Names and values part ways from here on: SEVENTH is 9 while 7 and 8 are unused, so a range
     * check must use the listed set, 1 to 6 plus 9, not 1 to 7.
     */
    interface IntConstants3 {
        int THIRD = 0x00000003;
        int SECOND = 0x00000002;
        int SEVENTH = 0x00000009;
        int FIRST = 0x00000001;
        int FIFTH = 0x00000005;
        int SIXTH = 0x00000006;
        int FOURTH = 0x00000004;
    }

    /**
     * FIFTH is 8 and SIXTH is 12, leaving 5 to 7 and 9 to 11 free; an array indexed by these
     * values needs 13 slots, indices 0 to 12, not 6.
     */
    interface IntConstants4 {
        int THIRD = 0x00000003;
        int SECOND = 0x00000002;
        int FIRST = 0x00000001;
        int FIFTH = 0x00000008;
        int SIXTH = 0x0000000c;
        int FOURTH = 0x00000004;
    }

    interface IntGroup7 {
        int THIRD = 0x00000003;
        int SECOND = 0x00000002;
        int SEVENTH = 0x0000000c;
        int FIRST = 0x00000001;
        int FIFTH = 0x00000005;
        int SIXTH = 0x00000006;
        int FOURTH = 0x00000004;
    }

    interface IntGroup8 {
        int THIRD = 0x00000003;
        int SECOND = 0x00000002;
        int SEVENTH = 0x00000008;
        int FIRST = 0x00000001;
        int FIFTH = 0x00000009;
        int SIXTH = 0x0000000a;
        int FOURTH = 0x00000004;
    }

    interface IntGroup9 {
        int THIRD = 0x00000004;
        int SECOND = 0x00000002;
        int FIRST = 0x00000001;
    }

    interface IntGroup10 {
        int THIRD = 0x00000004;
        int SECOND = 0x00000002;
        int FIRST = 0x00000001;
        int FIFTH = 0x00000009;
        int SIXTH = 0x0000000c;
        int FOURTH = 0x00000008;
    }

    /**
     * THIRD holds 5, FOURTH holds 2 and SECOND is -1, so this group is neither ordered by name nor
     * all positive.
     */
    interface IntGroup11 {
        int THIRD = 0x00000005;
        /**
         * Deprecated, so the compiler warns at each use; its -1 cannot index an array and a loop
         * from 1 upward never reaches it.
         */
        @Deprecated int SECOND = -1;
        int FIRST = 0x00000001;
        int FOURTH = 0x00000002;
    }

    interface IntGroup12 {
        int THIRD = 0x00000004;
        int SECOND = 0x00000002;
        int SEVENTH = 0x0000000c;
        int FIRST = 0x00000001;
        int FIFTH = 0x00000008;
        int SIXTH = 0x00000009;
        int FOURTH = 0x00000005;
    }

    interface IntGroup13 {
        int THIRD = 0x00000008;
        int SECOND = 0x00000006;
        int FIRST = 0x00000001;
    }

    interface IntGroup14 {
        int THIRD = 0x00000004;
        int SECOND = 0x00000002;
        int FIRST = 0x00000001;
    }

    interface IntGroup15 {
        int THIRD = 0x00000003;
        int SECOND = 0x00000002;
        int SEVENTH = 0x00000007;
        int FIRST = 0x00000001;
        int FIFTH = 0x00000005;
        int SIXTH = 0x00000006;
        int FOURTH = 0x00000004;
    }

    /**
     * These values are fixed once the interface is initialized; they are not compile-time
     * constants and so are not interned automatically, which means comparisons should use equals
     * rather than ==.
     */
    interface StringGroup1 {
        String FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface StringGroup2 {
        String FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface IntGroup16 {
        int THIRD = 0x00000003;
        int SECOND = 0x00000002;
        int FIRST = 0x00000001;
        int FOURTH = 0x00000004;
    }

    interface IntGroup17 {
        /**
         * This group starts at 0, so FIRST equals the default value of an uninitialized int field
         * and cannot be told apart from one that was never set.
         */
        int SECOND = 0x00000001;
        int FIRST = 0x00000000;
    }

    interface IntGroup18 {
        int FIRST = 0x00000001;
    }

    interface IntGroup19 {
        int FIRST = 0x00000001;
    }

    interface IntGroup20 {
        int THIRD = 0x00000003;
        int SECOND = 0x00000002;
        int FIRST = 0x00000001;
        int FOURTH = 0x00000004;
    }

    interface IntGroup21 {
        int THIRD = 0x00000003;
        int SECOND = 0x00000002;
        int FIRST = 0x00000001;
        int FIFTH = 0x00000005;
        int FOURTH = 0x00000004;
    }

    interface IntGroup22 {
        int THIRD = 0x00000003;
        int SECOND = 0x00000002;
        int FIRST = 0x00000001;
        int FOURTH = 0x00000004;
    }

    interface IntGroup23 {
        int THIRD = 0x00000003;
        int SECOND = 0x00000002;
        int FIRST = 0x00000001;
        int FIFTH = 0x00000005;
        int SIXTH = 0x00000006;
        int FOURTH = 0x00000004;
    }

    interface IntGroup24 {
        int THIRD = 0x00000003;
        int SECOND = 0x00000002;
        int FIRST = 0x00000001;
        int FOURTH = 0x00000004;
    }

    interface IntGroup25 {
        int THIRD = 0x00000003;
        int SECOND = 0x00000002;
        int SEVENTH = 0x00000007;
        int FIRST = 0x00000001;
        int FIFTH = 0x00000005;
        int SIXTH = 0x00000006;
        int NINTH = 0x0000000a;
        int EIGHTH = 0x00000009;
        int TENTH = 0x0000000b;
        int FOURTH = 0x00000004;
    }

    interface IntGroup26 {
        int THIRD = 0x00000003;
        int SECOND = 0x00000002;
        int FIRST = 0x00000001;
    }

    interface IntGroup27 {
        int THIRD = 0x00000003;
        int SECOND = 0x00000002;
        int SEVENTH = 0x00000006;
        int FIRST = 0x00000001;
        int FIFTH = 0x00000005;
        int SIXTH = 0x00000007;
        int FOURTH = 0x00000004;
    }

    interface IntGroup28 {
        int THIRD = 0x00000003;
        int SECOND = 0x00000002;
        int FIRST = 0x00000001;
        int FIFTH = 0x00000005;
        int SIXTH = 0x00000006;
        int FOURTH = 0x00000004;
    }

    interface IntGroup29 {
        int THIRD = 0x00000003;
        int SECOND = 0x00000002;
        int FIRST = 0x00000001;
        int FIFTH = 0x00000005;
        int SIXTH = 0x00000006;
        int FOURTH = 0x00000004;
    }

    interface IntGroup30 {
        int THIRD = 0x00000003;
        int SECOND = 0x00000002;
        int FIRST = 0x00000001;
        int FIFTH = 0x00000005;
        int SIXTH = 0x00000006;
        int FOURTH = 0x00000004;
    }

    interface IntGroup31 {
        int THIRD = 0x00000003;
        int SECOND = 0x00000002;
        int FIRST = 0x00000001;
    }

    interface IntGroup32 {
        int SECOND = 0x00000002;
        int FIRST = 0x00000001;
    }

    interface IntGroup33 {
        int THIRD = 0x00000003;
        int SECOND = 0x00000002;
        int FIRST = 0x00000001;
        int FIFTH = 0x00000005;
        int FOURTH = 0x00000004;
    }

    /**
     * Covers every value from 1 to 11 with twelve names because SIXTH repeats the 5 of the
     * deprecated FIFTH; a switch cannot list both as separate case labels, and mapping a value
     * back to a name is ambiguous for 5.
     */
    interface IntGroup34 {
        int TWELFTH = 0x0000000b;
        @Deprecated int THIRD = 0x00000003;
        int SECOND = 0x00000002;
        int SEVENTH = 0x00000006;
        int ELEVENTH = 0x0000000a;
        int FIRST = 0x00000001;
        @Deprecated int FIFTH = 0x00000005;
        int SIXTH = 0x00000005;
        int NINTH = 0x00000008;
        @Deprecated int EIGHTH = 0x00000007;
        int TENTH = 0x00000009;
        int FOURTH = 0x00000004;
    }

    /**
     * Values run from 2 to 15 with each used once and 1 absent, so an array indexed by value needs
     * 16 slots with indices 0 and 1 left empty; THIRD at 9 and SEVENTH at 7 are deprecated but
     * still occupy their values.
     */
    interface IntGroup35 {
        int TWELFTH = 0x0000000d;
        int FOURTEENTH = 0x0000000f;
        @Deprecated int THIRD = 0x00000009;
        int THIRTEENTH = 0x0000000e;
        int SECOND = 0x00000003;
        @Deprecated int SEVENTH = 0x00000007;
        int ELEVENTH = 0x0000000c;
        int FIRST = 0x00000002;
        int FIFTH = 0x00000005;
        int SIXTH = 0x00000006;
        int NINTH = 0x0000000a;
        int EIGHTH = 0x00000008;
        int TENTH = 0x0000000b;
        int FOURTH = 0x00000004;
    }

    /**
     * Eighteen names spread over 1 to 27 with gaps at 3, 9 to 11, 13, 14, 18, 19 and 24; SEVENTH
     * is 22 and SIXTEENTH at 26 exceeds SEVENTEENTH at 25, so no ordinal arithmetic maps names to
     * values.
     */
    interface IntGroup36 {
        int TWELFTH = 0x00000011;
        int FOURTEENTH = 0x00000015;
        int THIRD = 0x00000004;
        int THIRTEENTH = 0x00000014;
        int SECOND = 0x00000002;
        int FIFTEENTH = 0x00000017;
        int SEVENTH = 0x00000016;
        int ELEVENTH = 0x00000010;
        int FIRST = 0x00000001;
        int FIFTH = 0x00000006;
        int SIXTH = 0x00000007;
        int NINTH = 0x0000000c;
        int SEVENTEENTH = 0x00000019;
        int SIXTEENTH = 0x0000001a;
        int EIGHTH = 0x00000008;
        int EIGHTEENTH = 0x0000001b;
        int TENTH = 0x0000000f;
        int FOURTH = 0x00000005;
    }

    /**
     * Starts at 3 and skips 4; SIXTH is 22, out of line with FIFTH at 8 and SEVENTH at 9, and
     * TWELFTH is 23, so sizing by value needs 24 slots.
     */
    interface IntGroup37 {
        int TWELFTH = 0x00000017;
        int THIRD = 0x00000006;
        int SECOND = 0x00000005;
        int SEVENTH = 0x00000009;
        int ELEVENTH = 0x0000000d;
        int FIRST = 0x00000003;
        int FIFTH = 0x00000008;
        int SIXTH = 0x00000016;
        int NINTH = 0x0000000b;
        int EIGHTH = 0x0000000a;
        int TENTH = 0x0000000c;
        int FOURTH = 0x00000007;
    }

    /**
     * The largest String group, so the first access to any entry runs all 24 decode calls in order
     * before returning, and a failure in any one leaves every entry in this interface unusable.
     */
    interface StringTable {
        String FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Deprecated but still decoded during initialization, so dropping its uses does not drop
         * that call.
         */
        @Deprecated String THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FIFTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SIXTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SEVENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EIGHTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String NINTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ELEVENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TWELFTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THIRTEENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FOURTEENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FIFTEENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SIXTEENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SEVENTEENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EIGHTEENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String NINETEENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TWENTIETH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TWENTY_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TWENTY_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TWENTY_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TWENTY_FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Same field names as StringGroup4, so statically importing both on demand makes a bare FIRST
     * or SECOND ambiguous and fails to compile.
     */
    interface StringGroup3 {
        String FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface StringGroup4 {
        String FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Initialized on its own at first access, separately from StringTable even where field names
     * match, so its decode calls run only when code touches StringGroup5.
     */
    interface StringGroup5 {
        String FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FIFTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SIXTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SEVENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EIGHTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String NINTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ELEVENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TWELFTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THIRTEENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FOURTEENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FIFTEENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SIXTEENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SEVENTEENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EIGHTEENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
