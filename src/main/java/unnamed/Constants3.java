/*
 * Holds one string constant, decoded once when Strings first initializes.
 */
package unnamed;

public interface Constants3 {

    interface Strings {

        String label = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
