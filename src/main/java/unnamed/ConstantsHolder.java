/*
 * Exposes two interface constants whose values come from StringDecoder.decode when the interface
 * is initialized.
 */
package unnamed;

public class ConstantsHolder {

    public interface Constants {
        String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
