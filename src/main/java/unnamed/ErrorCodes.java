/*
 * Holds shared error constants: six integer codes (503, 506, 507, 515, 701 and -500) and eighteen
 * text values. Each text value is produced once by StringDecoder.decode. Text and code fields are
 * declared in alternation, but no code links a given text to a given code.
 */
package unnamed;

public class ErrorCodes {

    /**
     * The text fields are not compile-time constants because a method call computes them. They are
     * assigned in declaration order in the static initializer, which runs on first active use of
     * the class.
     */
    public static final String TEXT_1 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * The integer fields are compile-time constants, so the compiler copies their values into the
     * code that reads them. Changing one means recompiling those callers, and reading one does not
     * initialize this class.
     */
    public static final int CODE_503 = 503;
    public static final String TEXT_2 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final int CODE_506 = 506;
    public static final String TEXT_3 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final int CODE_507 = 507;
    public static final String TEXT_4 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final int CODE_515 = 515;
    public static final String TEXT_5 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_6 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_7 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_8 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_9 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_10 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_11 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_12 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final int CODE_701 = 701;
    public static final String TEXT_13 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * This is the only negative code; the others are positive and fall between 503 and 701.
     */
    public static final int CODE_NEG_500 = -500;
    public static final String TEXT_14 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_15 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_16 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_17 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_18 = StringDecoder.decode(new byte[]{},
            new byte[]{});

}
