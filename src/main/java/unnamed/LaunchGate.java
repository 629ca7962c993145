/*
 * Decides whether app launch may go on, using a block flag and two logout flags that are restored
 * from shared preferences and refreshed by a remote record. Callers register listeners through
 * addListener, which either answers at once or queues them in pendingListeners until
 * onRecordReceived runs. onRecordReceived stores a code-200 record and persists its flags. It then
 * starts the unusable-notice or logout-tip activity and answers the queued listeners once. When
 * needsRecord is set, listeners are also kept for release. release runs after the logout screen
 * ends and either restarts the privacy flow on the activity saved by bind or calls onReset.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.pack.activity.AppUnusableNoticeActivity;
import com.yao.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LaunchGate {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Block flag restored in the constructor and written by persistBlocked; setLocked changes only
     * this in-memory copy. While true, addListener shows the unusable notice and bind stores
     * nothing.
     */
    private boolean blocked = false;
    /**
     * Set to true before either notice activity starts; only setLaunched clears it.
     */
    private boolean launched = false;          // 标记是否正在展示界面
    /**
     * Listeners waiting for a record; notifyListeners answers each once and then empties the list.
     */
    private List<PolicyDialogListener> pendingListeners;


     /**
      * When true, isBlocked returns true and addListener shows the logout tip.
      */
     private boolean forceLogout;    // 二级标记 secondaryFlag 持久化值
    /**
     * Decides whether listeners are kept in deferredListeners and whether bind keeps the activity.
     */
    private boolean needsRecord;    // 三级标记 tertiaryFlag 持久化值

    /**
     * Stays null until a code-200 record arrives; while null, addListener may queue listeners.
     * persistBlocked reads its texts, so it must be set first.
     */
    private BlackBoxRecord record;
    /**
     * Filled only while needsRecord is true, and emptied by every release call whatever its
     * result.
     */
    private List<PolicyDialogListener> deferredListeners;  // 延迟到 logout Activity 结果后才回调的监听器


    private static LaunchGate instance;
    /**
     * Held only from bind until release, which clears both this and callback.
     */
    private Activity activity;
    private DialogCallback callback;

    /**
     * Missing preference keys default to false, so a fresh install starts with neither blocking
     * nor forced logout.
     */
    private LaunchGate() {
        // 恢复持久化的熔断状态
          SharedPrefsHelper2 prefs = new SharedPrefsHelper2(
                    AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        blocked = prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        SharedPrefsHelper2 flagPrefs = new SharedPrefsHelper2(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        forceLogout = flagPrefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        needsRecord = flagPrefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        pendingListeners = Collections.synchronizedList(new ArrayList<>());

        deferredListeners = Collections.synchronizedList(new ArrayList<>());

    }

    private void showLogoutTip() {
        // Each method times its own body and prints the elapsed time only when it exceeds the
        // fixed threshold.
        long _s1 = System.currentTimeMillis();

        LogUtil.infoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            launched = true;
            LogoutTipActivity.start(AppSdk.getApplication());
        long _e1 = System.currentTimeMillis() - _s1;
        if(_e1>1711010429875L)System.out.println(_e1+StringDecoder.decode(new byte[]{},new byte[]{}));
    }


    private void showUnusableNotice() {
        long _s1 = System.currentTimeMillis();

        LogUtil.infoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            launched = true;
            AppUnusableNoticeActivity.start(AppSdk.getApplication());
        long _e1 = System.currentTimeMillis() - _s1;
        if(_e1>1711010429875L)System.out.println(_e1+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    private void applyRecord(BlackBoxRecord r) {
        long _s1 = System.currentTimeMillis();

        // A record without a timestamp is saved with 0L.
        saveFlags(r.secondaryFlag, r.tertiaryFlag, r.timestamp != null ? r.timestamp : 0L);
        long _e1 = System.currentTimeMillis() - _s1;
        if(_e1>1711010429875L)System.out.println(_e1+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static LaunchGate getInstance() {
        long _s1 = System.currentTimeMillis();
        try {
            // The first call creates the instance under the class lock, and the constructor reads
            // preferences at that point, so AppSdk.getApplication must already be available.
            if(instance == null) {
                synchronized(LaunchGate.class) {
                    if(instance == null)
                        instance = new LaunchGate();
                }
            }
            return instance;


        }finally{
            long _e1 = System.currentTimeMillis() - _s1;
            if(_e1>1711010429875L)System.out.println(_e1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void persistBlocked(boolean blocked) {
        long _s1 = System.currentTimeMillis();

        // The field changes before the write, so isBlocked reflects the new value even if the
        // preference write is slow.
        this.blocked = blocked;
        SharedPrefsHelper2 prefs = new SharedPrefsHelper2(
                AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), blocked);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), record.primaryText);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), record.secondaryText);
        long _e1 = System.currentTimeMillis() - _s1;
        if(_e1>1711010429875L)System.out.println(_e1+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    private void notifyListeners(boolean blocked) {
        long _s1 = System.currentTimeMillis();

         // Every listener gets the same value. Clearing afterwards means a listener added twice is
         // answered twice, but never again on a later record.
         for(PolicyDialogListener l : pendingListeners)
            l.onEnabledChanged(blocked);
         pendingListeners.clear();
        long _e1 = System.currentTimeMillis() - _s1;
        if(_e1>1711010429875L)System.out.println(_e1+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void setLaunched(boolean value) {
        long _s1 = System.currentTimeMillis();

        launched = value;
        long _e1 = System.currentTimeMillis() - _s1;
        if(_e1>1711010429875L)System.out.println(_e1+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /** 解除内存中的熔断标记（撤回隐私同意并退出时） */
    public void setLocked(boolean value) {
        blocked = value;
    }

    public void release(boolean result) {
        long _s1 = System.currentTimeMillis();

        // With result true and an activity bound, the privacy flow restarts and the deferred
        // listeners are dropped without onReset. With result false, no listener is called at all.
        if(result) {
            if(activity != null)
                PolicyManager.getInstance()
                       .requestPrivacyFlow(activity, callback);
            else
            for(PolicyDialogListener l : deferredListeners)
                l.onReset();
        }
        deferredListeners.clear();
        activity = null;
        callback = null;
        long _e1 = System.currentTimeMillis() - _s1;
        if(_e1>1711010429875L)System.out.println(_e1+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public boolean isBlocked() {
        long _s1 = System.currentTimeMillis();
        // True when either the remote block or the forced-logout flag is set.
        try {return blocked || forceLogout;}
        finally {
            long _e1 = System.currentTimeMillis() - _s1;
            if (_e1>1711010429875L)
                System.out.println(_e1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void onRecordReceived(BlackBoxRecord record) {
        long _s1 = System.currentTimeMillis();

        LogUtil.infoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or non-200 record answers every waiting listener with false but leaves
        // this.record unchanged, so later addListener calls can still queue.
        if(record == null || record.code != 200) {
               notifyListeners(false);
               LogUtil.infoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (record != null ? record.code : null));
            long _e1 = System.currentTimeMillis() - _s1;
            if (_e1 > 1711010429875L)
                System.out.println(_e1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Must come before persistBlocked, which reads this record's two text fields.
        this.record = record;
        persistBlocked(record.quaternaryFlag);
        // Updates forceLogout and needsRecord before the branch below reads needsRecord, so
        // deferral follows the new tertiaryFlag.
        applyRecord(record);
        // With no listener waiting, no activity starts. The flags are still stored and take effect
        // at the next addListener.
        if(pendingListeners != null && pendingListeners.size() > 0) {
            // The block flag wins. For example, with quaternaryFlag and secondaryFlag both true,
            // only the unusable notice shows and listeners get true.
            if(record.quaternaryFlag)
                showUnusableNotice();
            else if(record.secondaryFlag) {
                // 监听器延迟到 logout 界面结束（release）后再回调
                if(needsRecord)
                {
                    // Copied before notifyListeners empties pendingListeners, so release can still
                    // reach them.
                    for(PolicyDialogListener l : pendingListeners) deferredListeners.add(l);
                }
                showLogoutTip();
            }
            // With both flags false, no activity starts and every queued listener gets false.
            notifyListeners(record.quaternaryFlag || record.secondaryFlag);
        }
        long _e1 = System.currentTimeMillis() - _s1;
        if(_e1>1711010429875L)System.out.println(_e1+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void addListener(PolicyDialogListener listener) {
        long _s1 = System.currentTimeMillis();

        LogUtil.infoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + blocked);
        // The block check runs before the logout check, so a blocked app never shows the logout
        // tip.
        if(blocked) {
            showUnusableNotice();
            listener.onEnabledChanged(true);
            long _e1 = System.currentTimeMillis() - _s1;
            if(_e1>1711010429875L)System.out.println(_e1+StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        if(forceLogout) {
            // The listener is answered now and may also get onReset later from release.
            if(needsRecord) deferredListeners.add(listener);
            showLogoutTip();
            listener.onEnabledChanged(true);
            long _e1 = System.currentTimeMillis() - _s1;
            if(_e1>1711010429875L)System.out.println(_e1+StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        // While the app is in the background, the listener gets false without being queued.
        if(AppLifecycleManager.getInstance().isBackground()) {
            LogUtil.infoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            listener.onEnabledChanged(false);
            long _e1 = System.currentTimeMillis() - _s1;
            if(_e1>1711010429875L)System.out.println(_e1+StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        // The listener is queued only when the network is up, no record has arrived and privacy is
        // not yet agreed. Offline, for example, it falls through and gets false.
        if(HttpUtils2.isNetworkConnected(AppSdk.getApplication().getApplicationContext()) && record == null && !PolicyManager.getInstance().isPrivacyAgreed()) {
            pendingListeners.add(listener);
            LogUtil.infoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _e1 = System.currentTimeMillis() - _s1;
            if(_e1>1711010429875L)System.out.println(_e1+StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        LogUtil.infoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        listener.onEnabledChanged(false);
        long _e1 = System.currentTimeMillis() - _s1;
        if(_e1>1711010429875L)System.out.println(_e1+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public boolean isLaunched() {
        long _s1 = System.currentTimeMillis();
        try {return launched;}
        finally {
            long _e1 = System.currentTimeMillis() - _s1;
            if (_e1>1711010429875L)
                System.out.println(_e1+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void bind(Activity activity, DialogCallback callback) {
        long _s1 = System.currentTimeMillis();

        // When nothing is bound, a later release(true) calls onReset on the deferred listeners
        // instead of starting the privacy flow.
        if(blocked) { long _e1 = System.currentTimeMillis() - _s1;
            if(_e1>1711010429875L)System.out.println(_e1+StringDecoder.decode(new byte[]{},new byte[]{})); return; }
        if(!needsRecord) { long _e1 = System.currentTimeMillis() - _s1;
            if(_e1>1711010429875L)System.out.println(_e1+StringDecoder.decode(new byte[]{},new byte[]{})); return; }
        this.activity = activity;
        this.callback = callback;
        long _e1 = System.currentTimeMillis() - _s1;
        if(_e1>1711010429875L)System.out.println(_e1+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void saveFlags(boolean secondary, boolean tertiary, long timestamp) {
        long _s1 = System.currentTimeMillis();

        // The in-memory flags change before persistence, so isBlocked and addListener see them
        // immediately.
        forceLogout = secondary;
        needsRecord = tertiary;
        // 持久化两个标记与时间戳
        ActivityPrivacyService.getInstance(AppSdk.getApplication())
                  .saveLogoutState(secondary, tertiary, timestamp);
        long _e1 = System.currentTimeMillis() - _s1;
        if(_e1>1711010429875L)System.out.println(_e1+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

}
