/*
 * Reads and writes one string value in a SharedPrefsHelper2 store. Both the file name and the
 * single key come from StringDecoder.decode.
 */
package unnamed;

public class StorageHelper {

    /**
     * The store is created when a StorageHelper is instantiated, so AppSdk.getApplication() must
     * already return the application at that point.
     */
    private final SharedPrefsHelper2 storage = new SharedPrefsHelper2(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public String getStoredValue() {
        long startTime = System.currentTimeMillis();
        // getStoredValue and putStoredValue pass the same StringDecoder call for the key, so a
        // read here is meant to return whatever putStoredValue last wrote.
        String result = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void putStoredValue(String value) {
        long startTime = System.currentTimeMillis();
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
