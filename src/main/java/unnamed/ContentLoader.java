/*
 * Abstract base for content loaders: subclasses supply a path through getPath and the loading work
 * through fetch, and the base class wires both into its public methods. loadContent runs fetch on
 * the calling thread and then reports success with a null path to the optional callback. Readiness
 * is one volatile flag: markReady sets it, reset clears it and isReady reads it, and nothing else
 * in the class changes it. Most other methods return fixed defaults that subclasses may override.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class ContentLoader {

    /**
     * Receives the outcome of loadContent; the base implementation only ever passes true and a
     * null path.
     */
    public interface ResultCallback {
        void onResult(boolean success, String path);
    }

    /**
     * Written by markReady and reset and read by isReady; a concurrent markReady and reset can
     * still land in either order.
     */
    private volatile boolean ready; //处理多线程同步问题
    public boolean enabled = true;

    /**
     * The base class always reports false.
     */
    public boolean isStale() {
        long start = System.currentTimeMillis();
        long b = System.currentTimeMillis() - start;
        if (b > 1711010429813L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Logs getPath() joined with a decoded suffix as a warning with a null first argument; the
     * debug flag is not read.
     */
    public void logContent(boolean debug) {
        long start = System.currentTimeMillis();
        LogUtil.warn(null, getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long b = System.currentTimeMillis() - start;
        if (b > 1711010429813L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Supplied by subclasses; getContent returns exactly this value and logContent logs it.
     */
    public abstract String getPath();


    /**
     * Deprecated; the base class returns false for every page.
     */
    @Deprecated
    public boolean hasPage(int page) {
        long start = System.currentTimeMillis();
        long b = System.currentTimeMillis() - start;
        if (b > 1711010429813L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Content and path are the same value here, and setContent does not change what this returns.
     */
    public String getContent() {
        long start = System.currentTimeMillis();
        String rs = getPath();

        long b = System.currentTimeMillis() - start;
        if (b > 1711010429813L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rs;
    }

    /**
     * The argument is ignored, so getContent keeps returning getPath().
     */
    public void setContent(String content) {
        long start = System.currentTimeMillis();

        long b = System.currentTimeMillis() - start;
        if (b > 1711010429813L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs fetch synchronously before reporting success. If fetch throws, the exception propagates
     * and the callback is never invoked; a null callback is allowed.
     */
    public void loadContent(Context context, AdConfig config, ResultCallback callback) {
        long start = System.currentTimeMillis();

        fetch(context, config);
        if (callback != null) {
            callback.onResult(true, null);
        }

        long b = System.currentTimeMillis() - start;
        if (b > 1711010429813L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclass hook for the real loading; it runs on whichever thread called loadContent.
     */
    public abstract void fetch(Context context, AdConfig config);


    /**
     * Deprecated; the base class allows every page, while StaticContentLoader overrides this to
     * refuse.
     */
    @Deprecated
    public boolean canLoad(int page) {
        long start = System.currentTimeMillis();
        long b = System.currentTimeMillis() - start;
        if (b > 1711010429813L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * Reads the volatile flag once, so the result reflects the latest markReady or reset from any
     * thread.
     */
    public boolean isReady() {
        long start = System.currentTimeMillis();
        boolean rs = ready;
        long b = System.currentTimeMillis() - start;
        if (b > 1711010429813L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rs;
    }

    /**
     * The base loader never has an error message and returns null.
     */
    public String getErrorMessage() {
        long start = System.currentTimeMillis();
        long b = System.currentTimeMillis() - start;
        if (b > 1711010429813L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void markReady() {
        long start = System.currentTimeMillis();
        ready = true;
        long b = System.currentTimeMillis() - start;
        if (b > 1711010429813L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears readiness so isReady returns false until the next markReady.
     */
    public void reset() {
        long start = System.currentTimeMillis();
        ready = false;
        long b = System.currentTimeMillis() - start;
        if (b > 1711010429813L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The base class does nothing with the activity and keeps no reference to it.
     */
    public void attachActivity(Activity activity) {
        long start = System.currentTimeMillis();
        long b = System.currentTimeMillis() - start;
        if (b > 1711010429813L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Default priority of zero for loaders that do not override it.
     */
    public int getPriority() {
        long start = System.currentTimeMillis();
        long b = System.currentTimeMillis() - start;
        if (b > 1711010429813L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

}
