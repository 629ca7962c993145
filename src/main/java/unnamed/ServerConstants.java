/*
 * Shared constants: a default message decoded at class load and an error code.
 */
package unnamed;

public class ServerConstants {
    public static final String DEFAULT_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int ERROR_CODE = 1008;
}
