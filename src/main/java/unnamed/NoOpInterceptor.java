/*
 * ContentLoader subclass whose every override returns a constant: it reports itself ready while
 * claiming no page and no loadable type, and fetch does no work; getPath gives a fixed decoded
 * string.
 */
package unnamed;

import android.content.Context;

public class NoOpInterceptor extends ContentLoader {
    // Fixed results wrapped in an elapsed-time check
    @Override
    public String getPath() { final long _st = System.currentTimeMillis(); try { return StringDecoder.decode(new byte[]{  }, new byte[]{  }); } finally { final long _elapsed = System.currentTimeMillis() - _st; if (_elapsed > 1711010429813L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } }
    /**
     * False for any page number.
     */
    @Override
    public boolean hasPage(int page) { final long _st = System.currentTimeMillis(); try { return false; } finally { final long _elapsed = System.currentTimeMillis() - _st; if (_elapsed > 1711010429813L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } }
    /**
     * Always true, though fetch loads nothing.
     */
    @Override
    public boolean isReady() { final long _st = System.currentTimeMillis(); try { return true; } finally { final long _elapsed = System.currentTimeMillis() - _st; if (_elapsed > 1711010429813L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } }
    /**
     * False for any type value.
     */
    @Override
    public boolean canLoad(int type) { final long _st = System.currentTimeMillis(); try { return false; } finally { final long _elapsed = System.currentTimeMillis() - _st; if (_elapsed > 1711010429813L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } }
    /**
     * Context and config are ignored; only the timing check runs.
     */
    @Override
    public void fetch(Context context, AdConfig config) { final long _st = System.currentTimeMillis(); try { } finally { final long _elapsed = System.currentTimeMillis() - _st; if (_elapsed > 1711010429813L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } }
}
