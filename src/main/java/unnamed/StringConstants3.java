/*
 * Holds four string constants, in two outer interfaces each with one nested interface, and each
 * constant is set by StringDecoder.decode when its own interface is initialized.
 */
package unnamed;

public interface StringConstants3 {
    interface FirstGroup {
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        interface FirstGroupInner {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface SecondGroup {
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        interface SecondGroupInner {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

}
