/*
 * Exposes a single string constant produced by StringCipher.decrypt when the nested interface
 * initializes.
 */
package unnamed;

public interface ConstantsHolder {
    interface Constants {
        String value = StringCipher.decrypt(new byte[]{}, new byte[]{});
    }
}
