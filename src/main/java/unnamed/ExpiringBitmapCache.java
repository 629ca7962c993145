/*
 * Wraps another BitmapStore and expires entries by age: put records the current time for each key
 * the delegate accepts, and get evicts a key from both the delegate and the timestamp map once its
 * age passes the limit, then reads from the delegate.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

//带有过期时间的缓存
public class ExpiringBitmapCache implements BitmapStore {
    /**
     * 过期时间ms
     */
    private final long maxAgeMillis;
    /**
     * 具体的实现类
     */
    private final BitmapStore delegate;
    /**
     * 线程同步的Map;记录key 与 插入时间
     */
    private final Map<String, Long> insertTimes = Collections.synchronizedMap(new HashMap<String, Long>());

    /**
     * 自定义构造器
     *
     * @param delegate      具体的实现类
     * @param maxAgeSeconds 过期时间/秒
     */
    public ExpiringBitmapCache(BitmapStore delegate, long maxAgeSeconds) {
        this.delegate = delegate;
        // Seconds become milliseconds, e.g. 60 becomes 60000; very large values overflow this long
        // multiplication.
        this.maxAgeMillis = maxAgeSeconds * 1000;
    }

    @Override
    public void clear() {
        delegate.clear();
        insertTimes.clear();
    }

    @Override
    public Bitmap get(String key) {
        Long insertTime = insertTimes.get(key);
        // Strict comparison: with a 60000 ms limit an entry read exactly 60000 ms after put is
        // still returned, while at 60001 ms it is evicted; keys with no recorded time, such as
        // ones never stored through this put, are never expired here.
        if (insertTime != null
                && System.currentTimeMillis() - insertTime > maxAgeMillis) { // 表示已经过期了。
            delegate.remove(key);
            insertTimes.remove(key);
        }
        return delegate.get(key);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean result = delegate.put(key, value);
        if (result) { // 放入缓存中成功的话
            insertTimes.put(key, System.currentTimeMillis());
        }
        return result;
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }

    @Override
    public Bitmap remove(String key) {
        insertTimes.remove(key);
        return delegate.remove(key);
    }

}
