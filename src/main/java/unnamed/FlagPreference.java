/*
 * Persists one boolean in a SharedPrefsHelper2 store opened on the application. getFlag reads it
 * and setFlag overwrites it under the same key.
 */
package unnamed;

public class FlagPreference {
    /**
     * Created when the object is built, so AppSdk.getApplication() must already return the
     * application at that point.
     */
    private final SharedPrefsHelper2 store = new SharedPrefsHelper2(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public boolean getFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        // A key that was never written reads as true.
        boolean booleanOr = this.store.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429937L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return booleanOr;
    }

    public void setFlag(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        this.store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), z);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429937L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
