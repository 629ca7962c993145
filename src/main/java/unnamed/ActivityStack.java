/*
 * A process-wide singleton that keeps a stack of activities, which callers push and remove, plus a
 * current activity set separately through setCurrentActivity. It answers questions about the top
 * two entries: the top activity, and the screen URL or title of the top entry and of the entry
 * below it. URLs come only from entries implementing ScreenAutoTracker, and titles only from
 * BaseActivity entries; anything else yields the empty string. clear() sets the stack to null,
 * every reader null-checks it, and push creates a new one when needed.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.base.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import java.util.Stack;

public class ActivityStack {
    /**
     * Created eagerly at class load, so the null check in getInstance is only a fallback, and that
     * check is not synchronized.
     */
    private static ActivityStack instance = new ActivityStack();
    private static final String EMPTY_TITLE = "";
    private ActivityListener listener;
    /**
     * Independent of the stack: push and remove never change it, and only setCurrentActivity
     * writes it.
     */
    private Activity currentActivity;
    private Stack<Activity> activityStack;

    public static ActivityStack getInstance() {
        if (ActivityStack.instance == null) {
            ActivityStack.instance = new ActivityStack();
        }
        return ActivityStack.instance;
    }

    {
        // The instance initializer runs before the constructor body, so every instance starts with
        // an empty stack rather than null.
        this.activityStack = new Stack<Activity>();
    }

    private ActivityStack() {
    }

    public void setListener(final ActivityListener listener) {
        this.listener = listener;
    }

    public Activity getCurrentActivity() {
        return this.currentActivity;
    }

    public Activity getTopActivity() {
        // Returns null when the stack is null (after clear()) or empty.
        if (this.activityStack != null && !this.activityStack.empty() && this.activityStack.size() > 0) {
            return this.activityStack.peek();
        }
        return null;
    }

    public String getPreviousScreenUrl() {
        if (this.activityStack != null && !this.activityStack.empty() && this.activityStack.size() > 1) {
            // size() - 2 is the entry just under the top: with A, B, C pushed in that order, this
            // is B.
            final Activity previous = this.activityStack.get(this.activityStack.size() - 2);
            if (previous instanceof ScreenAutoTracker) {
                return ((ScreenAutoTracker) previous).getScreenUrl();
            }
        }
        return ActivityStack.EMPTY_TITLE;
    }

    public void setCurrentActivity(final Activity currentActivity) {
        // A null argument is ignored and fires no callback; any non-null value, even the same
        // activity again, replaces the field and fires onChanged.
        if (currentActivity != null) {
            this.currentActivity = currentActivity;
            if (this.listener != null) {
                this.listener.onChanged();
            }
        }
    }

    public void clear() {
        // Drops the stack instead of emptying it; the next push creates a new one.
        this.activityStack = null;
    }

    public String getCurrentScreenUrl() {
        // Needs at least two entries, so with a single activity on the stack this returns the
        // empty string even though peek() would succeed.
        if (this.activityStack != null && !this.activityStack.empty() && this.activityStack.size() > 1) {
            final Activity activity = this.activityStack.peek();
            if (activity instanceof ScreenAutoTracker) {
                return ((ScreenAutoTracker) activity).getScreenUrl();
            }
        }
        return ActivityStack.EMPTY_TITLE;
    }

    public void push(final Activity activity) {
        if (activity != null) {
            if (this.activityStack == null) {
                this.activityStack = new Stack<Activity>();
            }
            // There is no duplicate check, so pushing the same activity twice stores it twice.
            this.activityStack.push(activity);
        }
    }

    public String getPreviousTitle() {
        if (this.activityStack != null && !this.activityStack.empty() && this.activityStack.size() > 1) {
            final Activity activity = this.activityStack.get(this.activityStack.size() - 2);
            // Only BaseActivity subclasses with a non-null title count.
            if (activity instanceof BaseActivity && activity.getTitle() != null) {
                return (String) activity.getTitle();
            }
        }
        return ActivityStack.EMPTY_TITLE;
    }

    public void remove(final Activity activity) {
        if (activity != null && this.activityStack != null) {
            // Stack.remove(Object) deletes the first equal entry from anywhere in the stack, not
            // just the top; with a duplicate, only the lower copy goes.
            this.activityStack.remove(activity);
        }
    }

    public String getCurrentTitle() {
        if (this.activityStack != null && !this.activityStack.empty() && this.activityStack.size() > 1) {
            final Activity activity = this.activityStack.peek();
            if (activity instanceof BaseActivity && activity.getTitle() != null) {
                return (String) activity.getTitle();
            }
        }
        return ActivityStack.EMPTY_TITLE;
    }

    /**
     * Fired by setCurrentActivity; only one listener is held, and setListener replaces the
     * previous one.
     */
    public interface ActivityListener {
        void onChanged();
    }
}
