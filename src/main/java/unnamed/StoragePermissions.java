/*
 * Drives Android runtime permission requests for two groups, storage and phone state, and routes
 * their outcomes to callbacks on a MustCheckPermissionActivity. Each request method does one of
 * three things: proceeds at once when the permissions are already held, asks the activity to show
 * a rationale with a callback object, or calls ActivityCompat.requestPermissions with the group's
 * request code. The activity must forward its permission results to the static
 * onRequestPermissionsResult here, which picks granted, never-ask-again or denied handling. The
 * rationale callbacks either re-issue the request or report denial.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

public final class StoragePermissions {
    /**
     * These request codes tie results back to a group in onRequestPermissionsResult, so they must
     * stay distinct; the callbacks below reuse them.
     */
    private static final int PHONE_STATE_REQUEST_CODE = 1;
    private static final int STORAGE_REQUEST_CODE = 0;

    private static final String[] STORAGE_PERMISSIONS = new String[]{
    };

    private static final String[] PHONE_STATE_PERMISSIONS = new String[]{
    };

    private StoragePermissions() {

    }

    public static void requestStoragePermissions(@NonNull MustCheckPermissionActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
            activity.onStorageShowRationale(new StoragePermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
        }
    }

    /**
     * Returns the field itself rather than a copy, so a caller writing into the array changes what
     * later requests ask for.
     */
    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * Denial is split using the rationale flag read after the result. If the system would no
     * longer show a rationale, the user chose never ask again; otherwise it was a plain denial.
     * Unknown request codes are ignored.
     */
    public static void onRequestPermissionsResult(@NonNull MustCheckPermissionActivity activity,
                                                  int requestCode, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                    activity.onStorageNeverAskAgain();
                } else {
                    activity.onStorageDenied();
                }
                break;
            case PHONE_STATE_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PHONE_STATE_PERMISSIONS)) {
                    activity.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    activity.onStorageNotPhoneStateDenied();
                }
                break;
            default:
                break;
        }
    }

    public static void requestStorageNotPhoneStatePermissions(@NonNull MustCheckPermissionActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PHONE_STATE_PERMISSIONS)) {
            activity.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PHONE_STATE_PERMISSIONS)) {
            activity.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, PHONE_STATE_PERMISSIONS, PHONE_STATE_REQUEST_CODE);
        }
    }

    /**
     * Handed to the activity while it shows the phone-state rationale: release re-requests the
     * permissions and cancel reports denial. The weak reference lets the activity be collected if
     * it goes away before the user answers, and in that case both methods do nothing.
     */
    public static final class PhoneStatePermissionCallback implements Disposable2 {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private PhoneStatePermissionCallback(@NonNull MustCheckPermissionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageNotPhoneStateDenied();
        }

        @Override
        public void release() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, StoragePermissions.getPhoneStatePermissions(), PHONE_STATE_REQUEST_CODE);
        }
    }

    /**
     * Storage counterpart of PhoneStatePermissionCallback; it uses STORAGE_REQUEST_CODE so that
     * the result reaches the storage branch of onRequestPermissionsResult.
     */
    public static final class StoragePermissionCallback implements Disposable2 {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StoragePermissionCallback(@NonNull MustCheckPermissionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageDenied();
        }

        @Override
        public void release() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, StoragePermissions.getStoragePermissions(), STORAGE_REQUEST_CODE);
        }
    }

}
