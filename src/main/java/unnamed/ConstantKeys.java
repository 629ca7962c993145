/*
 * Groups shared constants: four small integer codes and three groups of string keys. StringDecoder
 * produces each key's value. Interface fields are implicitly public static final, so each key is
 * computed once and then shared.
 */
package unnamed;

public interface ConstantKeys {

    /**
     * Sequential codes 1 through 4; as compile-time constants they are copied into the code that
     * reads them.
     */
    interface IntCodes {
        int codeFirst = 0x0001;
        int codeSecond = 0x0002;
        int codeThird = 0x0003;
        int codeFourth = 0x0004;
    }

    /**
     * These keys are not compile-time constants, so each nested interface computes its keys when
     * it is first used, and callers read the fields at run time instead of copying the values.
     */
    interface LeadingKeys {
        String keyFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyThird = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface MainKeys {
        String keyFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyThird = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFourth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFifth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySixth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySeventh = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyEighth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyNinth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTenth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyEleventh = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwelfth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyThirteenth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFourteenth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFifteenth = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface TrailingKeys {
        String keyFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyThird = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
