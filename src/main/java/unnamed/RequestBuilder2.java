/*
 * Collects the settings for one request and hands the builder itself to the RequestDispatcher
 * singleton. Each setting either overrides or falls back to the RequestConfig given at creation.
 * Every getter except getCachePolicy copies the config value into its field on first read, so that
 * value stays fixed for this builder. One RequestChain object carries both the load callback and
 * the download listener. enqueueDelayed prepares the task, marks the request started and enqueues
 * it; cancel acts only on a started request.
 */
package unnamed;

public class RequestBuilder2 {

    private AdDialogTask options;
    private UpdateScheduler task;
    private Class<? extends DownloadTask2> actionClass;
    private DataConverter converter;
    private AdEventHandler transformer;
    private BaseCacheStore reporter;
    private HttpRequestBuilder tag;
    private UpdateRule scheduler;
    private Class<? extends RequestService> serviceClass;
    private FileTask cachePolicy;
    private UpdateCondition callback;
    private DialogProvider executor;
    private RequestConfig config;
    private RequestChain chain;
    private DownloadDialogBase listener;
    /**
     * Set only by enqueueDelayed, never by dispatch; cancel checks it before touching the task.
     */
    private boolean started;

    /**
     * Private, so instances come from create or createDefault. The chain gets the config's load
     * callback and download listener here, so it can be used before any setter runs.
     */
    private RequestBuilder2(RequestConfig config) {
        this.config = config;
        chain = new RequestChain();
        chain.setLoadCallback(config.getLoadCallback());
        chain.setDownloadListener(config.getDownloadListener());
    }

    /**
     * 返回使用默认配置创建的对象.
     */
    public static RequestBuilder2 createDefault() {
        return create(RequestConfig.getDefault());
    }

    /**
     * 返回创建的对象. 由传入的config对象产生的默认参数
     */
    public static RequestBuilder2 create(RequestConfig config) {
        return new RequestBuilder2(config);
    }

    public RequestBuilder2 setTransformer(AdEventHandler transformer) {
        this.transformer = transformer;
        return this;
    }

    /**
     * 获取处理请求具体要执行的动作类型,未设置时取config的配置
     */
    public Class<? extends DownloadTask2> getActionClass() {
        // Copies the config value on first read. Setting null later makes the next read copy it
        // from the config again; the other lazy getters work the same way.
        if (actionClass == null) {
            actionClass = config.getActionClass();
        }
        return actionClass;
    }

    /**
     * 获取上报回调控制类
     */
    public BaseCacheStore getReporter() {
        if (reporter == null) {
            reporter = config.getReporter();
        }
        return reporter;
    }

    public RequestBuilder2 setScheduler(UpdateRule scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    /**
     * 获取缓存策略
     */
    public FileTask getCachePolicy() {
        // Unlike the other getters, this one does not store the config value, so each call without
        // an override reads the config again.
        return cachePolicy == null ? config.getCachePolicy() : cachePolicy;
    }

    /**
     * 设置缓存策略
     */
    public RequestBuilder2 setCachePolicy(FileTask cachePolicy) {
        this.cachePolicy = cachePolicy;
        return this;
    }

    /**
     * 获取回调处理类
     */
    public UpdateCondition getCallback() {
        if (callback == null) {
            callback = config.getCallback();
        }
        return callback;
    }

    /**
     * 设置具体执行的executor
     */
    public RequestBuilder2 setExecutor(DialogProvider executor) {
        this.executor = executor;
        return this;
    }

    /**
     * 执行一个延时请求
     */
    public void enqueueDelayed(long delay) {
        // The task is configured with this builder and the delay and attached to the chain before
        // started is set, so a cancel from then on reaches a prepared task.
        UpdateScheduler action = ensureTask();
        action.configure(this, delay);
        chain.attachTask(action);
        started = true;
        RequestDispatcher.getInstance().enqueue(this);
    }

    /**
     * 设置处理请求具体要执行的动作类型
     */
    public RequestBuilder2 setActionClass(Class<? extends DownloadTask2> actionClass) {
        this.actionClass = actionClass;
        return this;
    }

    /**
     * 获取options参数
     */
    public AdDialogTask getOptions() {
        if (options == null) {
            options = config.getOptions();
        }
        return options;
    }

    public AdEventHandler getTransformer() {
        if (transformer == null) {
            transformer = config.getTransformer();
        }
        return transformer;
    }

    /**
     * 获取具体执行的executor
     */
    public DialogProvider getExecutor() {
        if (executor == null) {
            executor = config.getExecutor();
        }
        return executor;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * 获取本请求的数据转换控制类
     */
    public DataConverter getConverter() {
        if (converter == null) {
            converter = config.getConverter();
        }
        return converter;
    }

    /**
     * 设置options参数，会覆盖config的配置
     */
    public RequestBuilder2 setOptions(AdDialogTask options) {
        this.options = options;
        return this;
    }

    /**
     * 指定本次请求的任务
     */
    public RequestBuilder2 setTask(UpdateScheduler task) {
        this.task = task;
        return this;
    }

    /**
     * 设置本请求的数据转换控制类
     */
    public RequestBuilder2 setConverter(DataConverter converter) {
        this.converter = converter;
        return this;
    }

    /**
     * 执行一个请求
     */
    public void dispatch() {
        // Enqueues the builder as it is: no task is created or attached and started stays false,
        // so cancel has no effect on a request sent this way.
        RequestDispatcher.getInstance().enqueue(this);
    }

    /**
     * 获取所配置的chain，始终返回非空
     */
    public AdLoadCallback getChain() {
        // Returns the same RequestChain object as getChainView, typed as AdLoadCallback.
        return chain;
    }

    /**
     * 获取请求的标记
     */
    public HttpRequestBuilder getTag() {
        if (tag == null) {
            tag = config.getTag();
        }
        return tag;
    }

    /**
     * 设置回调，为空时使用config的配置
     */
    public RequestBuilder2 setChain(AdLoadCallback chain) {
        // Passing null restores the config's load callback. The chain object itself is never
        // replaced; only its load callback changes.
        if (chain == null) {
            this.chain.setLoadCallback(config.getLoadCallback());
        } else {
            this.chain.setLoadCallback(chain);
        }
        return this;
    }

    public final RequestConfig getConfig() {
        return config;
    }

    /**
     * 设置service类型
     */
    public RequestBuilder2 setServiceClass(Class<? extends RequestService> serviceClass) {
        this.serviceClass = serviceClass;
        return this;
    }

    /**
     * Creates a StubUpdateListener when no task was set and keeps it, so repeated calls return the
     * same task.
     */
    public UpdateScheduler ensureTask() {
        if (task == null) {
            task = new StubUpdateListener();
        }
        return task;
    }

    /**
     * 设置请求的标记
     */
    public RequestBuilder2 setTag(HttpRequestBuilder tag) {
        this.tag = tag;
        return this;
    }

    /**
     * 按名称设置请求的标记
     */
    public RequestBuilder2 setTagName(String name) {
        // Wraps the name as the body of a new HttpRequestBuilder and replaces any tag set before.
        this.tag = new HttpRequestBuilder().setBody(name);
        return this;
    }

    public DownloadListener getChainView() {
        return chain;
    }

    /**
     * 获取service类型，未设置时取config的配置
     */
    public Class<? extends RequestService> getServiceClass() {
        if (serviceClass == null) {
            serviceClass = config.getServiceClass();
        }
        return serviceClass;
    }

    /**
     * 获取监听，未设置时取config的配置
     */
    public DownloadDialogBase getListener() {
        if (listener == null) {
            listener = config.getListener();
        }
        return listener;
    }

    /**
     * 设置本请求的监听类
     */
    public RequestBuilder2 setListener(DownloadDialogBase listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置本请求的回调类
     */
    public RequestBuilder2 setCallback(UpdateCondition callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 设置上报回调接口类
     */
    public RequestBuilder2 setReporter(BaseCacheStore reporter) {
        this.reporter = reporter;
        return this;
    }

    /**
     * 请求已开始时取消请求
     */
    public void cancel() {
        // task is non-null here because enqueueDelayed, the only method that sets started, calls
        // ensureTask first.
        if (started) {
            task.clearTarget();
        }
    }

    public RequestBuilder2 setChainWithDefault(DownloadListener chain) {
        // Same fallback as setChain, but for the chain's download listener.
        if (chain == null) {
            this.chain.setDownloadListener(config.getDownloadListener());
        } else {
            this.chain.setDownloadListener(chain);
        }
        return this;
    }

    public UpdateRule getScheduler() {
        if (scheduler == null) {
            scheduler = config.getScheduler();
        }
        return scheduler;
    }
}
