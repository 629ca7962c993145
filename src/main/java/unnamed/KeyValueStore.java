/*
 * Abstract store for saving and reading millisecond timestamps under string keys.
 */
package unnamed;

public abstract class KeyValueStore {
  public abstract void putTimestamp(String key, long timestampMillis);
  public abstract long getTimestamp(String key);
}
