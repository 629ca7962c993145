/*
 * Holds twenty-two string constants, each produced at interface initialization by a
 * StringDecoder.decode call.
 */
package unnamed;

public interface StringTable3 {
    /**
     * Interface fields are implicitly public static final; because these values come from a method
     * call they are not compile-time constants and are not inlined into callers, so the first read
     * of any one initializes the interface and runs all twenty-two decode calls in declaration
     * order. A decode failure there surfaces as ExceptionInInitializerError.
     */
    String stringConstant01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant22 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
