/*
 * Process-wide LRU store of LottieComposition objects keyed by string and shared through
 * getInstance; get and put skip null keys instead of passing them to LruCache, which rejects them.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

/**
 * 以字符串为键的 LRU 缓存，默认容量 20。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AdCache {
  private static final AdCache INSTANCE = new AdCache();

  public static AdCache getInstance() {
    return INSTANCE;
  }

  /**
   * Capacity 20 counts entries, since sizeOf is not overridden and each entry weighs one.
   */
  private final LruCache<String, LottieComposition> cache = new LruCache<>(20);

  @VisibleForTesting
  public AdCache() {}

  @Nullable
  public LottieComposition get(@Nullable String key) {
    if (key == null) {
      return null;
    }
    return cache.get(key);
  }

  public void clear() {
    cache.evictAll();
  }

  /**
   * Shrinking evicts least recently used entries until the count fits; androidx LruCache rejects
   * sizes of zero or less.
   */
  public void resize(int size) {
    cache.resize(size);
  }

  public void put(@Nullable String key, LottieComposition entry) {
    if (key == null) {
      return;
    }
    cache.put(key, entry);
  }
}
