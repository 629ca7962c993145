/*
 * Exposes one shared string constant that is decoded once when the interface is initialised.
 */
package unnamed;

public interface Constants2 {
    String DEFAULT_KEY =
            StringDecoder.decode(new byte[]{}, new byte[]{});
}
