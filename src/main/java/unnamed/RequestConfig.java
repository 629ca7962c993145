/*
 * Holds one shared default set of update components. Each component getter returns the same
 * instance on every call, created once when DEFAULT is built. getLoadCallback, getDownloadListener
 * and getTag return null, and getActionClass and getServiceClass return classes rather than
 * instances.
 */
package unnamed;

/**
 * 更新请求的默认配置：请求未单独设置的部分取这里
 */
public class RequestConfig {

    /**
     * Built at class load; its component fields are final, so every caller of getDefault shares
     * the same objects.
     */
    private static final RequestConfig DEFAULT = new RequestConfig();

    /**
     * These instances are shared by everyone using the default, so any state one of them keeps is
     * seen by all such callers.
     */
    private final BaseCacheStore reporter = new CacheFileProvider();
    private final FileTask cachePolicy = new ApkUpdateTask();
    private final UpdateCondition callback = new WifiCondition();
    private final AdDialogTask options = new InstallConfirmDialog();
    private final AdEventHandler transformer = new ApkInstallHandler();
    private final DialogProvider executor = new DialogProvider();
    private final DataConverter converter = new DataConverter();
    private final DownloadDialogBase listener = new NotificationTaskProvider();
    private final UpdateRule scheduler = new VersionChecker();

    public static RequestConfig getDefault() {
        return DEFAULT;
    }

    public AdLoadCallback getLoadCallback() {
        // null here means the default supplies no load callback of its own.
        return null;
    }

    public DownloadListener getDownloadListener() {
        return null;
    }

    public Class<? extends DownloadTask2> getActionClass() {
        // Returns a class, not an instance; the caller must create the task from it.
        return HttpDownloadTask.class;
    }

    public BaseCacheStore getReporter() {
        return reporter;
    }

    public FileTask getCachePolicy() {
        return cachePolicy;
    }

    public UpdateCondition getCallback() {
        return callback;
    }

    public AdDialogTask getOptions() {
        return options;
    }

    public AdEventHandler getTransformer() {
        return transformer;
    }

    public DialogProvider getExecutor() {
        return executor;
    }

    public DataConverter getConverter() {
        return converter;
    }

    /**
     * The default has no request builder of its own and returns null.
     */
    public HttpRequestBuilder getTag() {
        return null;
    }

    public Class<? extends RequestService> getServiceClass() {
        return RequestService.class;
    }

    public DownloadDialogBase getListener() {
        return listener;
    }

    public UpdateRule getScheduler() {
        return scheduler;
    }
}
