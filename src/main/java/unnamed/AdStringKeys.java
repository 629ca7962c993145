/*
 * Holds 28 string constants, each produced by passing a pair of byte arrays to
 * StringDecoder.decode. They are all computed in the class's static initializer the first time the
 * class is used, so each decode runs once per class load and the results are shared afterwards.
 */
package unnamed;

/**
 * 解码后的字符串常量
 */
public class AdStringKeys {

    /**
     * The value comes from a method call, so it is not a compile-time constant: callers read it
     * from this class at runtime instead of having it inlined. An exception thrown by decode here
     * would surface as ExceptionInInitializerError and make the whole class unusable.
     */
    public static final String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_8 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_9 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_19 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_20 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_21 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_22 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_23 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_24 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_25 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_26 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_27 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Fields are initialized in declaration order, so a key defined in terms of another key would
     * see that key already set only if it is declared above.
     */
    public static final String KEY_28 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
