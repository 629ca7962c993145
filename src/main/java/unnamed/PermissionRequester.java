/*
 * Runs the runtime permission flow for two groups, storage and phone state, and reports each
 * outcome back to AnswerCheckPermissionActivity. A request checks for a grant first, then for the
 * need to show a rationale, and otherwise asks the system. When a rationale is needed, the
 * activity receives a Disposable2 whose release() asks again and whose cancel() reports a denial.
 * The activity must pass its onRequestPermissionsResult call on to this class, which routes the
 * result by request code.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.answer.permission.AnswerCheckPermissionActivity;

import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

/**
 * 权限请求处理类
 */
public final class PermissionRequester {

    /**
     * Request codes passed to ActivityCompat.requestPermissions and matched again in
     * onRequestPermissionsResult, so the two values must stay distinct.
     */
    private static final int REQUEST_STORAGE = 0;
    private static final int REQUEST_PHONE_STATE = 1;

    private static final String[] STORAGE_PERMISSIONS = new String[]{};
    private static final String[] PHONE_STATE_PERMISSIONS = new String[]{};


    /**
     * Handed to the activity while it shows the storage rationale. The user's choice is completed
     * by calling release() to proceed or cancel() to decline.
     */
    public static final class StoragePermissionRequest implements Disposable2 {

        /**
         * Weak, so a pending rationale does not keep a finished activity alive. Once the activity
         * is collected, release() and cancel() do nothing.
         */
        private final WeakReference<AnswerCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull AnswerCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Asks the system again with the storage request code, so the answer comes back through
         * the REQUEST_STORAGE branch.
         */
        @Override
        public void release() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getStoragePermissions(), REQUEST_STORAGE);
        }

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageDenied();
        }
    }

    /**
     * Same pattern as the storage request, but for the phone-state group and its request code.
     */
    public static final class PhoneStatePermissionRequest implements Disposable2 {

        private final WeakReference<AnswerCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRequest(@NonNull AnswerCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void release() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            String[] permissions = getPhoneStatePermissions();
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_PHONE_STATE);
        }

        /**
         * Declining the rationale reports the phone-state denial callback, not the storage one.
         */
        @Override
        public void cancel() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageNotPhoneStateDenied();
        }
    }

    private PermissionRequester() { }

    /**
     * Three outcomes. If already granted, checkStorageNeedPermission runs at once. If a rationale
     * is needed, the activity gets a StoragePermissionRequest to show it. Otherwise the system
     * dialog opens and the answer arrives in onRequestPermissionsResult.
     */
    public static void requestStoragePermission(@NonNull AnswerCheckPermissionActivity activity) {
        String[] permissions = STORAGE_PERMISSIONS;
        // 已经申请权限，并且所有权限都允许
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.checkStorageNeedPermission();

            // 用户之前拒绝过，需要先展示说明
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            activity.onStorageShowRationale(new StoragePermissionRequest(activity));

        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_STORAGE);
        }
    }

    /**
     * Mirrors requestStoragePermission for the phone-state group and its callbacks.
     */
    public static void requestPhoneStatePermission(@NonNull AnswerCheckPermissionActivity activity) {
        final String[] permissions = PHONE_STATE_PERMISSIONS;
        // 已经申请权限，并且所有权限都允许
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.checkStorageNotPhoneStateNeedPermission();

            // 用户之前拒绝过，需要先展示说明
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            activity.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(activity));

        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_PHONE_STATE);
        }
    }

    /**
     * Routes a system permission result to the activity callback that matches the group.
     */
    public static void onRequestPermissionsResult(@NonNull AnswerCheckPermissionActivity activity,
                                           int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNeedPermission();

                } else {
                    // After a refusal, the rationale check tells the two kinds apart. If no
                    // rationale is needed, the user chose never to be asked again. Otherwise it
                    // was a plain denial that can be retried.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                        activity.onStorageNeverAskAgain();
                    } else {
                        activity.onStorageDenied();
                    }
                }
                break;

            case REQUEST_PHONE_STATE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();

                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PHONE_STATE_PERMISSIONS)) {
                        activity.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        activity.onStorageNotPhoneStateDenied();
                    }
                }
                break;
            // Codes not issued by this class are ignored, so the activity can forward every result
            // here.
            default:
                break;
        }
    }

    /**
     * Returns the shared static array itself, so a caller that writes into it changes what later
     * requests ask for.
     */
    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }
}
