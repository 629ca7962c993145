/*
 * Caches one long held in a SharedPrefsHelper2 store. setValue writes through to the store, and
 * getValue rereads the store only when the cached value lags the current clock by more than 30
 * seconds.
 */
package unnamed;

public class ExpiringValue {
    private static final int REFRESH_INTERVAL = 1000 * 30;

    private final SharedPrefsHelper2 store = new SharedPrefsHelper2(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Serves both as the cached value and as the timestamp that the refresh check compares
     * against; the starting 0 forces a store read on the first get.
     */
    private long lastRefreshTime = 0;


    public long getInterval(){
        long startTime = System.currentTimeMillis();
        try {
            return REFRESH_INTERVAL;
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if(cost > 1711010429937L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }




    public long getValue() {
        long startTime = System.currentTimeMillis();
        try {
            // 超过刷新间隔才重新读取存储的值
            if (System.currentTimeMillis()
                    - lastRefreshTime > REFRESH_INTERVAL) {
                // For example, with the cache at now minus 10,000 ms the read is skipped and that
                // value is returned; at now minus 40,000 ms the stored value replaces it.
                lastRefreshTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return lastRefreshTime;
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if(cost > 1711010429937L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
        }

        public void setValue(long value) {
            long startTime = System.currentTimeMillis();
            try {
                store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
                // Updating the cache as well lets a following get return this value without a
                // store read.
                this.lastRefreshTime = value;
            } finally {
                long cost = System.currentTimeMillis() - startTime;
                if(cost > 1711010429937L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
}
