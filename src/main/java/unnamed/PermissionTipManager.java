/*
 * Shows a permission tip screen after a short delay on the main thread. scheduleShow first cancels
 * anything pending, stores the text and posts a message delayed by 500 ms. When that message
 * fires, TipHandler starts PermissionTipActivity from the application context and passes the
 * stored text as an extra. cancelShow drops the pending message and posts a sticky
 * PermissionTipEvent on the default EventBus, and scheduleShow triggers that post too.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yao.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>授权提示页面管理器。</p>
 * <br/>
 * <p>依赖：{@link PermissionTipActivity}。</p>
 */
public class PermissionTipManager {

    /**
     * Message code shared by scheduleShow, cancelShow and TipHandler; only messages with this code
     * are removed or acted on.
     */
    private final int messageWhat = 1;

    /**
     * Last text passed to scheduleShow. It is read only when the delayed message fires, so a later
     * call made before then replaces it.
     */
    private String message;

    private Handler handler;

    /**
     * <p>默认构造器。</p>
     * <br/>
     */
    public PermissionTipManager() {
        // Bound to the main looper, so the activity launch runs on the UI thread whichever thread
        // calls scheduleShow.
        this.handler = new TipHandler(Looper.getMainLooper());
    }

    /**
     * <p>根据当前授权弹框展示信息。</p>
     * <br/>
     */
    public void scheduleShow(String message) {
        long l = System.currentTimeMillis();
        // Keeps at most one show pending: a second call within 500 ms restarts the delay instead
        // of opening two screens.
        cancelShow();
        this.message = message;
        handler.sendMessageDelayed(handler.obtainMessage(messageWhat), 500);
        long l1 = System.currentTimeMillis()-l;
        if(l1>1711010429941L){
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * <p>取消授权展示页面。</p>
     * <br/>
     */
    public void cancelShow() {
        long l = System.currentTimeMillis();
        handler.removeMessages(messageWhat);
        // Posted as sticky, so a subscriber that registers later still receives the latest event.
        EventBus.getDefault().postSticky(new PermissionTipActivity.PermissionTipEvent());
        long l1 = System.currentTimeMillis()-l;
        if(l1>1711010429941L){
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getMessage(PermissionTipManager me) {
        long l = System.currentTimeMillis();
        try{
            return me.message;
        }finally {
            long l1 = System.currentTimeMillis()-l;
            if(l1>1711010429941L){
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public class TipHandler extends Handler {

        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            long l = System.currentTimeMillis();
            if (msg.what == messageWhat) {
                Context application = AppSdk.getApplication();

                Intent intent = new Intent();
                // NEW_TASK is needed because startActivity is called on the application Context
                // rather than on an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(application, PermissionTipActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), getMessage(PermissionTipManager.this));
                application.startActivity(intent);
            }
            long l1 = System.currentTimeMillis()-l;
            if(l1>1711010429941L){
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

}
