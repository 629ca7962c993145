/*
 * Wraps one runtime permission request with a one-day cooldown after a denial, and points the user
 * to the app's system settings page when the request cannot go ahead. Timestamps live in
 * SharedPrefsHelper2 storage and are mirrored into two fields that the constructor loads once.
 * requestPermission does the main work: it checks the current grant, then either runs a
 * PermissionUtils request or, inside the cooldown, goes straight to the denied path. When a
 * request starts, PermissionTipManager is asked to schedule a tip, and either result callback
 * cancels it again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.yao.guang.standard.PermissionTipDialog;

import java.util.List;

/**
 * 权限帮助类：封装权限申请与权限状态展示
 */
public class PermissionHelper {

    /**
     * Created lazily in getInstance under the class lock and used as the single shared helper.
     */
    private static PermissionHelper instance;

    /** 上次申请时间 */
    private long lastRequestTime;
    /** 上次拒绝时间 */
    private long lastDeniedTime;
    /** 一天的毫秒数 */
    private static final int ONE_DAY_MILLIS = 86400000;
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Gets scheduleShow when a system request starts and cancelShow as soon as that request
     * returns a result.
     */
    private PermissionTipManager tracker;

    /**
     * Loads both timestamps once. Later writes update the fields only through saveTime, when the
     * key matches one of its two keys.
     */
    private PermissionHelper() {
        SharedPrefsHelper2 store = new SharedPrefsHelper2(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastRequestTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDeniedTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tracker = new PermissionTipManager();
    }

    public static PermissionHelper getInstance() {
        long start = System.currentTimeMillis();
        // Double-checked creation. The outer check skips the lock once the instance exists, and
        // the inner check stops a second thread from building another instance after it waited for
        // the lock.
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        PermissionHelper result = instance;
        ;long elapsed=System.currentTimeMillis()-start;if(elapsed>1711010429942L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * 为指定实例显示权限提示框
     */
    public static void showTipDialog(PermissionHelper helper, Activity activity, String tip) {
        // The helper passed in is the one whose dialog method runs. The anonymous denial callback
        // passes PermissionHelper.this here.
        long start = System.currentTimeMillis();
        helper.showPermissionDialog(activity, tip);
        long elapsed=System.currentTimeMillis()-start;if(elapsed>1711010429943L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 显示权限提示框
     */
    private void showPermissionDialog(Activity activity, String tip) {
        long start = System.currentTimeMillis();
        // The dialog takes a title, the tip text, a confirm action and a cancel action. Cancel
        // does nothing beyond its timing lines.
        new PermissionTipDialog(activity)
                .show(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        tip,
                        () -> {
                            long clickStart = System.currentTimeMillis();
                            ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Uri.fromParts joins a scheme with this app's package name into an
                            // opaque URI, so the settings intent targets this app.
                            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                            // NEW_TASK lets the settings screen open in its own task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                    ;long clickElapsed=System.currentTimeMillis()-clickStart;if(clickElapsed>1711010429942L){System.out.println(clickElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
              }, () -> {
                            long cancelStart = System.currentTimeMillis();
                    ;long cancelElapsed=System.currentTimeMillis()-cancelStart;if(cancelElapsed>1711010429942L){System.out.println(cancelElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
              });
                ;long elapsed=System.currentTimeMillis()-start;if(elapsed>1711010429943L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
          }

    /**
     * 获取存储的时间
     */
    public long getStoredTime(String key) {
        long start = System.currentTimeMillis();
        // Builds a new store object and reads the value from storage on every call, not from the
        // cached fields.
        long result = new SharedPrefsHelper2(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(key);
        long elapsed=System.currentTimeMillis()-start;if(elapsed>1711010429943L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * 保存时间戳
     */
    public void saveTime(String key) {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // The value is persisted for any key. The cached fields below change only for the two
        // matching keys, so other keys are written to storage alone.
        new SharedPrefsHelper2(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).putLong(key, now);

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastRequestTime = now;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastDeniedTime = now;
        }
        long elapsed=System.currentTimeMillis()-start;if(elapsed>1711010429943L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 按系统版本设置权限状态：低于 Android 6.0 为 1，否则为 2
     */
    public void applyPermissionState(Context context) {
        long start = System.currentTimeMillis();
        // API 23 is Android 6.0. Below it, permissions are granted at install time and there is no
        // runtime request.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            LogUtil.error(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConfigManager.getInstance().setPermissionState(1);
            long elapsed=System.currentTimeMillis()-start;if(elapsed>1711010429942L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        ConfigManager.getInstance().setPermissionState(2);
        ;long elapsed=System.currentTimeMillis()-start;if(elapsed>1711010429942L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
      }

    /**
     * 申请权限
     */
    public void requestPermission(Activity activity,  String tip,  Runnable onGranted,  Runnable onDenied) {
        long start = System.currentTimeMillis();
        // If the permission is already granted, onGranted runs at once and nothing is recorded,
        // scheduled or requested.
        if (ContextCompat.checkSelfPermission(
                activity,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            ;long elapsed=System.currentTimeMillis()-start;if(elapsed>1711010429942L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        // A null or empty tip falls back to a default text, which is used by both the request path
        // and the dialog.
        String tipText = TextUtils.isEmpty(tip) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : tip;

        // A zero lastDeniedTime counts as never denied. Otherwise the request runs only once a
        // full day has passed. Example: denied 10 hours ago gives 36,000,000 ms, which is below
        // 86,400,000, so the else branch runs; 25 hours ago gives 90,000,000 ms, so the request
        // runs.
        if (lastDeniedTime == 0 || (System.currentTimeMillis() - lastDeniedTime) >= ONE_DAY_MILLIS) {
            saveTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
            markRequested(tipText);
            // Taken just before the request is issued, so the 500 ms check in onDenied measures
            // how long the request took to return.
            long requestStart = System.currentTimeMillis();

            final String msgTtl = tipText;

            PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{}))).rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(UtilsTransActivity transActivity, PermissionUtils.OnRationaleListener.ShouldRequest request) {
                            long rationaleStart = System.currentTimeMillis();
                            // Tells PermissionUtils to keep requesting right away, with no custom
                            // rationale UI first.
                            request.again(true);
                        ;long rationaleElapsed=System.currentTimeMillis()-rationaleStart;if(rationaleElapsed>1711010429942L){System.out.println(rationaleElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
              }
                    }).callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted( List<String> permissionsGranted) {
                            long grantedStart = System.currentTimeMillis();
                            // Cancels the tip scheduled by markRequested, since a result has
                            // arrived.
                            clearRecord();
                            onGranted.run();
                        ;long grantedElapsed=System.currentTimeMillis()-grantedStart;if(grantedElapsed>1711010429942L){System.out.println(grantedElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
              }

                        @Override
                        public void onDenied( List<String> permissionsDeniedForever,  List<String> permissionsDenied) {
                            long deniedStart = System.currentTimeMillis();
                            clearRecord();
                            // Both lists are checked for null before size, so a missing list
                            // counts as empty.
                            final boolean isFrequent = (permissionsDeniedForever != null && permissionsDeniedForever.size() > 0);
                            final boolean hasLimiter = (permissionsDenied != null && permissionsDenied.size() > 0);

                            // 既有永久拒绝又有普通拒绝，且在 500ms 内返回时，弹出提示框
                            if (isFrequent && hasLimiter && System.currentTimeMillis() - requestStart < 500L) {
                                showTipDialog(PermissionHelper.this, activity, msgTtl);
                              }

                            // Runs on every denial, after the dialog when one is shown.
                            onDenied.run();
                        ;long deniedElapsed=System.currentTimeMillis()-deniedStart;if(deniedElapsed>1711010429942L){System.out.println(deniedElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
              }
                            
                    })
                    .theme(ScreenUtils::setFullScreen)
                    .request();
                ;long elapsed=System.currentTimeMillis()-start;if(elapsed>1711010429943L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
          } else {
            // Still inside the cooldown: no system request is made, no timestamp is saved and no
            // tip is scheduled. onDenied runs first, then the settings dialog opens.
            LogUtil.error(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDenied.run();
            showPermissionDialog(activity, tipText);
            long elapsed=System.currentTimeMillis()-start;if(elapsed>1711010429942L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }
    }

    /**
     * 安排显示权限提示
     */
    public void markRequested(String tip) {
        long start = System.currentTimeMillis();
        // Paired with clearRecord. Each request that starts schedules a tip, and both result
        // callbacks cancel it.
        tracker.scheduleShow(tip);
        ;long elapsed=System.currentTimeMillis()-start;if(elapsed>1711010429943L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
  }

    /**
     * 取消权限提示
     */
    public void clearRecord() {
        long start = System.currentTimeMillis();
        tracker.cancelShow();
        ;long elapsed=System.currentTimeMillis()-start;if(elapsed>1711010429943L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
  }
  }
