/*
 * Holds one decoded default key string inside a nested interface.
 */
package unnamed;

public interface StringConstants5 {

    interface DefaultKeys {
        String key = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
