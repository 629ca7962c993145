/*
 * Provides a ContentLoader that holds no content. It is marked ready as soon as it is built,
 * reports no page for any number, ignores fetch requests and accepts any load count. Callers can
 * treat it as always ready, and it never yields pages.
 */
package unnamed;

import android.content.Context;

public class EmptyAdLoader extends ContentLoader {

    public EmptyAdLoader() {
        // markReady runs in the constructor, so the loader is ready before any caller can reach it
        // and no fetch is needed first.
        markReady();
    }

    @Override
    public String getPath() {
        long currentTimeMillis = System.currentTimeMillis();
        // The path comes from StringDecoder.decode and is recomputed on every call rather than
        // cached.
        String path = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429814L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    @Override
    public boolean hasPage(int page) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429814L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false for every page value, including zero and negative numbers.
        return false;
    }

    @Override
    public void fetch(Context context, AdConfig adConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429814L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad(int count) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429814L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true for every count, even zero or negative.
        return true;
    }
}
