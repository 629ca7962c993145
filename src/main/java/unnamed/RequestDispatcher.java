/*
 * Starts the two update steps. enqueue wraps progress in a SafeListenerWrapper, reports onStarted
 * at once, then creates the builder's RequestService class by reflection and submits it to
 * TaskExecutor2. download builds a DownloadTaskHelper and attaches a notifier from the builder's
 * listener only when a live activity exists and the builder's condition is valid. It then creates
 * and submits the builder's DownloadTask2 class the same way. A failure to create or submit either
 * task goes to that same callback or helper.
 */
package unnamed;

import android.app.Activity;

/**
 * 启动更新检查和更新包下载：检查在后台线程请求，回调回到主线程
 */
public class RequestDispatcher {

    private static final RequestDispatcher INSTANCE = new RequestDispatcher();

    public static RequestDispatcher getInstance() {
        return INSTANCE;
    }

    public void enqueue(RequestBuilder2 builder) {
        SafeListenerWrapper callback = new SafeListenerWrapper();
        callback.setAdConfig(builder);
        // onStarted fires before the service exists, so a creation failure still yields onStarted
        // followed by onFailed.
        callback.onStarted();
        try {
            RequestService service = builder.getServiceClass().newInstance();
            service.setRequest(builder, callback);
            TaskExecutor2.getInstance().execute(service);
        } catch (Exception e) {
            callback.onFailed(e);
        }
    }

    public void download(UpdateInfo2 update, RequestBuilder2 builder) {
        DownloadTaskHelper helper = new DownloadTaskHelper(builder, update);
        Activity activity = AppContextHolder2.getInstance().getCurrentActivity();
        if (ThreadUtils3.isActivityAlive(activity) && builder.getCallback().isValid()) {
            DownloadDialogBase notifier = builder.getListener();
            // The notifier's fields are filled before createListener runs, so the listener it
            // builds can read them.
            notifier.updateInfo = update;
            notifier.taskHelper = helper;
            helper.setNotifier(notifier.createListener(update, activity));
        }
        try {
            DownloadTask2 task = builder.getActionClass().newInstance();
            task.setProvider(builder);
            task.setRequest(update);
            task.setListener(helper);
            TaskExecutor2.getInstance().execute(task);
        } catch (Exception e) {
            helper.onFailure(e);
        }
    }
}
