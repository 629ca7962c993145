/*
 * Holds a shared default tag constant produced by StringDecoder.decode.
 */
package unnamed;

public interface ConfigKeys4 {
    String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
