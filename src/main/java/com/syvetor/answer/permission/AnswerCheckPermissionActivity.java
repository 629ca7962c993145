/*
 * Shows a permission statement screen, asks for storage permissions and, on some devices, phone
 * state access, then reports the result to a static callback and closes. requestPermission stores
 * the callback and starts the activity, so the callback must be set before the screen finishes.
 * The annotated methods are reached through PermissionRequester, which onRequestPermissionsResult
 * forwards the result to. A refusal stores a timestamp in the second preferences store; for 24
 * hours after it, hasDenied makes onCreate reject at once and needRequestPermission return false.
 * Each exit goes through finish, which reports a tracking stage.
 */
package com.syvetor.answer.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.answer.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.ActivityOrientationFix;
import unnamed.AppHelper;
import unnamed.AppPrefs;
import unnamed.Disposable2;
import unnamed.EventTracker3;
import unnamed.PermissionRequester;
import unnamed.SharedPrefsHelper;
import unnamed.StringDecoder;

@RuntimePermissions
public class AnswerCheckPermissionActivity extends AppCompatActivity {
    /**
     * Static, so it outlives the activity instance; a later requestPermission call replaces it and
     * nothing here clears it.
     */
    public static AnswerPermissionCallback mAnswerPermissionCallback = null;

    // True if the user denied the permissions within the last 24 hours
    private static boolean hasDenied() {
        // 86400000 ms is 24 hours. With no stored time the default 0 makes the gap huge, so the
        // result is false; a refusal stored one hour ago (gap 3600000) gives true.
        return System.currentTimeMillis() - SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L) < 86400000;
    }

    public static boolean hasPermission(Context context) {
        // When phone state access is not needed only two permissions are checked; otherwise a
        // third must also be granted.
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static boolean hasPhoneStatePermission() {
        boolean isGranted = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + isGranted;
        return isGranted;
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Phone state access is asked for only on SDK levels below 29 with a valid value in AppPrefs;
     * SDK 28 with a valid value gives false, while SDK 29 or above always gives true.
     */
    private static boolean isNotNeedImeiPermission() {
        boolean notNeeded;
        if (Build.VERSION.SDK_INT < 29 && AppPrefs.getInstance().isValidStoredValue()) {
            notNeeded = false;
        } else {
            notNeeded = true;
        }
        if (notNeeded) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        return notNeeded;
    }

    public static boolean needRequestPermission(Context context) {
        // True only when something is missing and no refusal was recorded in the last 24 hours.
        return !hasPermission(context) && !hasDenied();
    }

    public static void requestPermission(AnswerPermissionCallback answerPermissionCallback) {
        mAnswerPermissionCallback = answerPermissionCallback;
        ActivityUtils.startActivity(new Intent(AppHelper.getApplication(), AnswerCheckPermissionActivity.class));
    }

    private static void saveDenied() {
        SharedPrefsHelper openSecondPrefs = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        // The current time starts the 24-hour window that hasDenied checks.
        openSecondPrefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                System.currentTimeMillis());
        openSecondPrefs.apply();
    }

    /**
     * Finishes before notifying, so the callback runs while this screen is already closing.
     */
    public void allowAndFinish() {
        finish();
        AnswerPermissionCallback answerPermissionCallback = mAnswerPermissionCallback;
        if (answerPermissionCallback != null) {
            answerPermissionCallback.onAllowed();
        }
    }

    /**
     * Reached when all three permissions are granted, so both tracking stages report success.
     */
    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"})
    public void checkStorageNeedPermission() {
        EventTracker3.reportStage2_11_12(true);
        EventTracker3.reportStage2_21_22(true);
        allowAndFinish();
    }

    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void checkStorageNotPhoneStateNeedPermission() {
        EventTracker3.reportStage2_11_12(true);
        allowAndFinish();
    }

    /**
     * Every exit path ends here, so stage 3 is reported once per finish call; passing 0, 0 turns
     * off the closing animation.
     */
    @Override
    public void finish() {
        EventTracker3.reportStage3_0(true);
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the orientation handling applies before the window is
        // set up.
        ActivityOrientationFix.fixOrientation(this);
        super.onCreate(savedInstanceState);
        // A refusal within 24 hours closes the screen before any layout is shown and reports it as
        // a rejection.
        if (hasDenied()) {
            rejectAndFinish();
            return;
        }
        setContentView(R.layout.permission_statement);
        TextView findViewById = findViewById(R.id.title);
        if (findViewById != null) {
            findViewById.setText(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        TextView findViewById2 = findViewById(R.id.permission_storage);
        SpannableString spannableString = new SpannableString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Bolds the first 5 characters; the decoded text must be at least that long or setSpan
        // throws.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        findViewById2.setText(spannableString);
        TextView findViewById3 = findViewById(R.id.permission_phonestate);
        SpannableString spannableString2 = new SpannableString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Bolds the first 8 characters, with the same length requirement.
        spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        findViewById3.setText(spannableString2);
        // When phone state access is not needed its line is hidden and only stage 2_1 is reported;
        // otherwise both stages 2_1 and 2_2 follow the request.
        if (isNotNeedImeiPermission()) {
            findViewById3.setVisibility(View.GONE);
            PermissionRequester.requestPhoneStatePermission(this);
            EventTracker3.reportStage2_1();
            return;
        }
        PermissionRequester.requestStoragePermission(this);
        EventTracker3.reportStage2_1();
        EventTracker3.reportStage2_2();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to PermissionRequester, which picks the matching granted, denied
        // or never-ask-again method.
        PermissionRequester.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"})
    public void onStorageDenied() {
        // Only plain refusals store the timestamp; the never-ask-again handlers below skip it and
        // so do not start the 24-hour window.
        saveDenied();
        EventTracker3.reportStage2_11_12(hasStoragePermission());
        EventTracker3.reportStage2_21_22(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"})
    public void onStorageNeverAskAgain() {
        EventTracker3.reportStage2_11_12(hasStoragePermission());
        EventTracker3.reportStage2_21_22(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        EventTracker3.reportStage2_11_12(false);
        rejectAndFinish();
    }

    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateNeverAskAgain() {
        EventTracker3.reportStage2_11_12(false);
        rejectAndFinish();
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateShowRationale(final Disposable2 permissionRequest) {
        // No explanation is shown; the pending request is handled only by calling release on it.
        permissionRequest.release();
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"})
    public void onStorageShowRationale(final Disposable2 permissionRequest) {
        permissionRequest.release();
    }

    /**
     * Mirrors allowAndFinish: the screen closes first, then the stored callback, if any, hears of
     * the rejection.
     */
    public void rejectAndFinish() {
        finish();
        AnswerPermissionCallback answerPermissionCallback = mAnswerPermissionCallback;
        if (answerPermissionCallback != null) {
            answerPermissionCallback.onRejected();
        }
    }

    /**
     * allowAndFinish calls onAllowed and rejectAndFinish calls onRejected, each after finish has
     * been called.
     */
    public interface AnswerPermissionCallback {
        void onRejected();

        void onAllowed();
    }
}
