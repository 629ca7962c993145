/*
 * Holds the app key, computed by StringFog2.decrypt when Values is first initialised.
 */
package unnamed;

public interface AppKeys {
    interface Values {
        String appKey = StringFog2.decrypt(new byte[] {}, new byte[] {});
    }
}
