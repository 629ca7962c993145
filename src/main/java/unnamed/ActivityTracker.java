/*
 * Watches the app's activity lifecycle and reports a session-start event when an activity starts
 * after the session has been idle for too long. onActivityPaused stamps the current time into
 * sessionClock, and onActivityStarted asks isSessionExpired whether too much time has passed since
 * that stamp. On expiry it records a first-run time if none is stored, clears the sessionState
 * flag, sends the event through EventTracker2 and marks that a session has already started. All
 * other callbacks only time themselves.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks activity lifecycle events. Reports a session start event when an activity starts
 * after the session has expired.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * False until the first expiry event is sent by this instance, so the first event carries
     * false and every later one carries true.
     */
    private boolean sessionStarted = false;
    private StorageHelper storage = new StorageHelper();
    private FlagPreference sessionState = new FlagPreference();
    /**
     * Holds the time of the last pause; its interval is the idle gap that ends a session.
     */
    private ExpiringValue sessionClock = new ExpiringValue();

    private boolean isSessionExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        // The current time is clamped below by a fixed constant before the comparison. Because of
        // Math.abs, a stamp in the future also counts. Example: a stamp 10000 ms before now with
        // an interval of 5000 gives 10000 > 5000, so expired.
        boolean expired = Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - this.sessionClock.getValue()) > this.sessionClock.getInterval();
        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + expired);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The body's duration is printed only when it exceeds this fixed threshold; every method
        // in this class repeats the same pattern.
        if (elapsed > 1711010429934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    private void initInstallTime() {
        long currentTimeMillis = System.currentTimeMillis();
        // Writes the formatted current time only when nothing is stored yet, so a value stored
        // earlier is kept across later expiries.
        if (TextUtils.isEmpty(this.storage.getStoredValue())) {
            this.storage.putStoredValue(DateUtils3.formatMillis(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // This stamp is the only place sessionClock changes here, so expiry measures the time
        // since the last pause.
        this.sessionClock.setValue(System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // An activity start with no expiry sends nothing.
            if (isSessionExpired()) {
                initInstallTime();
                if (this.sessionState.getFlag()) {
                    this.sessionState.setFlag(false);
                }
                JSONObject event = new JSONObject();
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.sessionStarted);
                try {
                    // A failure while adding the class name is swallowed, so the event is still
                    // sent without it.
                    event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception ignored) {
                }
                EventTracker2.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
                this.sessionStarted = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
