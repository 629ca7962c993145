/*
 * Eight interface constants, implicitly public static final. Each is built by
 * StringDecoder.decode, not written as a literal, so none is a compile-time constant. All eight
 * are computed when the interface is first initialized.
 */
package unnamed;

public interface LookupKeys {
    String lookupKeyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupKeyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupKeyFour = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupKeyFive = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupKeySix = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupKeySeven = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupKeyEight = StringDecoder.decode(new byte[]{}, new byte[]{});
}
