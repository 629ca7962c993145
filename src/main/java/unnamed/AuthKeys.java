/*
 * Two string constants, each decoded by StringDecoder when the interface is first initialized.
 */
package unnamed;

public interface AuthKeys {

    public static final String keyPrimary = StringDecoder.decode(new byte[]{},
        new byte[]{});

    public static final String keyFallback = StringDecoder.decode(new byte[]{},
        new byte[]{});
}
