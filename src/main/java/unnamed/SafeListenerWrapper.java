/*
 * Forwards each load callback to the listener taken from the configured RequestBuilder2, catching
 * any Throwable so that failures in the listener are reported through onFailed instead of
 * escaping. onFailed itself only prints what its listener throws, which keeps error reporting from
 * looping. setAdConfig must run before onUpdated, which also prepares a dialog from the config's
 * executor and then either shows it or releases it.
 */
package unnamed;

import android.app.Activity;

/**
 * 安全 的 监听 封装器
 */
public final class SafeListenerWrapper implements AdLoadCallback {

    private AdLoadCallback listener;

    private RequestBuilder2 adConfig;


    @Override
    public void onLoaded(UpdateInfo2 updateInfo) {
        try {
            if (listener != null) {
                listener.onLoaded(updateInfo);
            }
        } catch (Throwable throwable) {
            onFailed(throwable);
        }
    }

    public void setAdConfig(RequestBuilder2 adConfig) {
        this.adConfig = adConfig;
        // The listener is replaced whenever a new config is set; until the first call, the null
        // checks make the forwarding callbacks do nothing.
        listener = adConfig.getChain();
    }

    @Override
    public void onStarted() {
        try {
            if (listener != null) {
                listener.onStarted();
            }
        } catch (Throwable throwable) {
            onFailed(throwable);
        }
    }

    @Override
    public void onFinished() {
        try {
            if (listener != null) {
                listener.onFinished();
            }
        } catch (Throwable throwable) {
            onFailed(throwable);
        }
    }


    @Override
    public void onFailed(Throwable throwable) {
        try {
            if (listener != null) {
                listener.onFailed(throwable);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdated(UpdateInfo2 result) {
        try {
            if (listener != null) {
                listener.onUpdated(result);
            }
            // Attach and prepare run even when no dialog ends up shown, so the release below
            // undoes them on those paths.
            DialogProvider dialogProvider = adConfig.getExecutor();
            dialogProvider.attach(adConfig);
            dialogProvider.prepare(result);
            Activity activity = AppContextHolder2.getInstance().getCurrentActivity();
            if (ThreadUtils3.isActivityAlive(activity)) {
                // 检测现在是否是展示的合适时机
                if (adConfig.getCallback().canHandle(result)) {
                    DialogUtils.showSafely(dialogProvider.createDialog(activity));
                    // Returning here keeps release from running on a provider whose dialog is now
                    // showing; a dead activity or a refused result falls through to release.
                    return;
                }
            }
            dialogProvider.release();
        } catch (Throwable e) {
            onFailed(e);
        }
    }

    @Override
    public void onCancelled() {
        try {
            if (listener != null) {
                listener.onCancelled();
            }
        } catch (Throwable throwable) {
            onFailed(throwable);
        }
    }

}
