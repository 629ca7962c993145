/*
 * Sets a process-wide crash handler that asks ProcessPhoenix to restart the app, then forwards the
 * crash to the earlier handler; uninstall restores that handler if there was one.
 */
package unnamed;

import com.syvetor.basis.utils.ProcessPhoenix;

public class CrashRestarter {

    /**
     * Captured at construction, so only a handler set before this object is built gets the
     * forwarded crash.
     */
    private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    private Thread.UncaughtExceptionHandler restartHandler = (thread, th) -> handleUncaughtException(thread, th);

    // Triggers a process restart, then passes the crash on to the previous handler.
    private void handleUncaughtException(Thread thread, Throwable th) {
        ProcessPhoenix.triggerRebirth(AppHelper.getApplication());
        this.defaultHandler.uncaughtException(thread, th);
    }

    public void install() {
        Thread.setDefaultUncaughtExceptionHandler(this.restartHandler);
    }

    public void uninstall() {
        Thread.UncaughtExceptionHandler handler = this.defaultHandler;
        if (handler != null) {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }
}
