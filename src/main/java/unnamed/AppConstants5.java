/*
 * Holds fixed values shared across the program as public static final fields of one class. The int
 * and boolean fields set from literals are compile-time constants that javac copies into every
 * class that reads them. The null Strings, the boxed Integer and Long values and the strings built
 * by StringDecoder.decode are assigned when the class is initialized and are read at run time.
 */
package unnamed;

public final class AppConstants5 {

    /** SDK 版本号，与 SdkDelegate.getSDKVersionCode 一致 */
    public static final int SDK_VERSION = 30042;
    /**
     * SDK_VERSION and APP_TYPE are compile-time constants, so classes that read them keep the
     * value they were compiled with; after changing either one, recompile every user or it keeps
     * the old number.
     */
    public static final int APP_TYPE = 0;

    /**
     * Null is not a constant expression, so these fields are not inlined, and a caller that calls
     * a method on one gets a NullPointerException.
     */
    public static final String STRING_1 = null;
    /**
     * The product is 10 × 60 × 1000 = 600000; 10 × 60 is done in int as 600, and the L suffix
     * makes the final multiply a long one.
     */
    public static final long VALUE_1 = 10 * 60 * 1000L;
    public static final String STRING_2 = null;
    public static final String STRING_3 = null;
    public static final String STRING_4 = null;
    public static final String STRING_5 = null;
    public static final String STRING_6 = null;
    /**
     * The FLAG fields are compile-time constants like the ints above, so callers keep the compiled
     * value.
     */
    public static final boolean FLAG_1 = false;
    public static final String STRING_7 = null;
    public static final String STRING_8 = null;

    public static final String STRING_9 = null;
    public static final String STRING_10 = null;
    public static final String STRING_11 = null;
    public static final boolean FLAG_2 = false;
    public static final String STRING_12 = null;
    public static final String STRING_13 = null;

    public static final String STRING_14 = null;
    public static final String STRING_15 = null;

    public static final String STRING_16 = null;
    public static final String STRING_17 = null;
    public static final String STRING_18 = null;
    public static final String STRING_19 = null;

    public static final String STRING_20 = null;
    public static final String STRING_21 = null;
    public static final String STRING_22 = null;
    public static final boolean FLAG_3 = false;
    public static final String STRING_23 = null;

    public static final int VALUE_2 = 100;

    public static final String STRING_24 = null;

    public static final String STRING_25 = null;
    public static final String STRING_26 = null;
    public static final String STRING_27 = null;
    public static final String STRING_28 = null;
    public static final String STRING_29 = null;

    public static final String STRING_30 = null;
    public static final String STRING_31 = null;

    public static final String STRING_32 = null;
    public static final String STRING_33 = null;
    public static final String STRING_34 = null;
    public static final String STRING_35 = null;
    public static final String STRING_36 = null;

    public static final String STRING_37 = null;
    public static final String STRING_38 = null;
    public static final String STRING_39 = null;
    public static final String STRING_40 = null;

    public static final String STRING_41 = null;
    public static final String STRING_42 = null;
    public static final String STRING_43 = null;
    public static final String STRING_44 = null;
    public static final String STRING_45 = null;

    /**
     * These calls run once, in source order, during class initialization; an exception from
     * StringDecoder.decode here fails initialization with ExceptionInInitializerError, and later
     * reads of non-inlined fields then throw NoClassDefFoundError.
     */
    public static final String STRING_46 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_47 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_48 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_49 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_50 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_51 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_52 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_53 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_54 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_55 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_56 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_57 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_58 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_59 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_60 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_61 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_62 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Boxed types are never compile-time constants, so VALUE_3, VALUE_4 and VALUE_5 are read at
     * run time; comparing 2500000 with == against another boxed Integer compares references, so
     * unbox it or use equals.
     */
    public static final Integer VALUE_3 = 2500000;

    public static final Long VALUE_4 = 0L;

    /**
     * 0xe3 is 227 in decimal.
     */
    public static final Integer VALUE_5 = 0xe3;

}
