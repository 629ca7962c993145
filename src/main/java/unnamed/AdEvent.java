/*
 * Declares the contract for a trackable task that has a URL, a target file and directory, a
 * listener, per-event consumers, priority, retry settings and status and progress queries. Most
 * setters return AdEvent, so configuration calls can be chained. Nested interfaces define an id
 * supplier, a begin/error/finish listener, the consumer type taken by setCallback, addCallback and
 * removeCallback, and a handle type that exposes progress, payload and lifecycle operations and
 * leads back to its AdEvent through getOrigin.
 */
package unnamed;

public interface AdEvent {

    int DEFAULT_PRIORITY = 10;
    
    String SPEED_LIMIT_KEY = "SpeedLimit";
    
    AdEvent setListener(ErrorInfo listener);

    /**
     * The overwrite flag given here is the one isOverwriting reports.
     */
    AdEvent setFilename(String filename, boolean overwrite);

    AdEvent setUrl(String url);

    AdEvent setTag(int key, Object tag);
    
    AdEvent setDirectory(String directory);
    
    boolean isOverwriting();

    AdEvent setAutoRetry(boolean retry);

    boolean isAutoRetry();

    boolean isWifiRequired();

    AdEvent setCallbackInterval(int interval);

    long getElapsedMillis();

    interface IdProvider {

        int getIdValue();
    }

    IdProvider getIdProvider();

    AdEvent setPriority(int priority);

    int getPriority();

    AdEvent addHeader(String header, String value);

    boolean cancel();

    String getFilename();

    int getId();

    ErrorInfo getListener();

    String getPath();

    int getSmallFileSoFarBytes();

    int getSmallFileTotalBytes();

    int getSpeed();

    byte getStatus();

    Object getTag();

    String getTargetFilePath();

    int getTotalBytes();

    String getUrl();

    boolean isSyncing();

    int getRetryCount();
    
    Object getTagByKey(int key);

    AdEvent setSilent(boolean silent);

    AdEvent setCallback(TaskConsumer callback);

    int getChunkCount();
    
    AdEvent addCallback(TaskConsumer callback);

    boolean isAlive();

    Throwable getError();

    int getRemainingRetries();

    boolean removeCallback(TaskConsumer callback);

    boolean isCancelled();
    
    boolean isRunning();

    int getProgressPercent();

    boolean isFinished();

    long getLastUpdateMillis();

    AdEvent reset();

    AdEvent setStep(int step);
    
    AdEvent setWifiRequired(boolean wifiRequired);

    int getMaxRetries();

    int getTimeoutMillis();

    boolean isRetrying();

    Throwable getException();

    AdEvent setBufferSize(int bufferSize);

    boolean isDirectoryReady();

    AdEvent setFinalName(String finalName);

    AdEvent setAttachment(Object attachment);

    interface StateListener {

        void onBegin();

        void onError();

        void onFinish();
    }

    boolean isLimitSpeed();

    boolean isResumable();

    String getETag();

    /**
     * Single-method callback that receives the event it is registered on, so one consumer instance
     * can serve many events.
     */
    interface TaskConsumer {
        void accept(AdEvent event);
    }

    boolean pause();

    int start();

    /**
     * Per-task control object: segment completion is tested by id, and progress can be both set
     * and read.
     */
    interface TaskHandle {

        boolean isInProgress();

        int getProgress();

        boolean isSegmentDone(int id);

        Object getPayload();

        void free();

        AdEvent getOrigin();

        void resume();

        void abort();
        
        boolean matchesListener(ErrorInfo listener);

        boolean isOver();

        void setProgress(int val);

        StatusMonitor.StatusMonitorCallback getMonitor();

        void flush();

        void markComplete();
        
        boolean isStale();
    }
}
