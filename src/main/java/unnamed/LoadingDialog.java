/*
 * Wraps a themed Dialog that can inflate an optional layout, and also owns a second, separately
 * created progress dialog kept in the dialog field. onStart and onStop toggle the stopped flag,
 * and showDialog reads it to refuse showing while stopped, creating the inner dialog on first use
 * and showing it only if not already visible. dismissDialog closes only that inner dialog, while
 * the overridden show and dismiss act on this dialog itself and log exceptions instead of throwing
 * them.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class LoadingDialog extends Dialog {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Layout inflated in onCreate; 0 or a negative value means nothing is inflated and no content
     * view is set there.
     */
    private int layoutResId;

    /**
     * Last view handed to setContentView, including the inflated layout; null until one is set.
     */
    public View contentView;

    /**
     * True between onStop and the next onStart; starts false, so showDialog works before the first
     * start.
     */
    private boolean stopped;

    /**
     * Separate progress dialog built lazily by showDialog through createDialog; null until the
     * first showDialog call made while not stopped.
     */
    public Dialog dialog;

    public Activity activity;

    public LoadingDialog(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public LoadingDialog(Context context, int layoutResId) {
        this(context, R.style.SSdkCustomDialog, layoutResId);
    }

    /**
     * The context is cast to Activity, so any other Context throws ClassCastException here; the
     * shorter constructors use the SSdkCustomDialog style, the single-argument one also passing
     * layout 0.
     */
    public LoadingDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        this.activity = (Activity) context;
        this.layoutResId = layoutResId;
    }

    /**
     * Dismisses only the inner progress dialog, not this dialog, and does nothing if showDialog
     * has never created it.
     */
    public void dismissDialog() {
        long startTime = System.currentTimeMillis();
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public View getContentView() {
        long startTime = System.currentTimeMillis();
        View view = this.contentView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public void dismiss() {
        long startTime = System.currentTimeMillis();

        try {
            // Exceptions from the platform dismiss are logged through LogUtil instead of reaching
            // the caller.
            super.dismiss();
        } catch (Exception e) {
            LogUtil.logException(logTag, e);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public Dialog createDialog() {
        long startTime = System.currentTimeMillis();
        // Builds a new dialog for the stored activity on every call; showDialog caches the result
        // so only one is made.
        AlertDialog newDialog = ProgressDialogUtils.createProgressDialog(this.activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return newDialog;
    }

    public boolean isDialogShowing() {
        long startTime = System.currentTimeMillis();
        boolean showing = this.dialog != null && this.dialog.isShowing();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return showing;
    }

    public boolean isStopped() {
        long startTime = System.currentTimeMillis();
        boolean result = this.stopped;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        if (this.layoutResId > 0) {
            // Inflated with no parent, then routed through the overridden setContentView, which
            // records it as contentView.
            this.contentView = LayoutInflater.from(this.getContext()).inflate(this.layoutResId, null);
            this.setContentView(this.contentView);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        this.stopped = false;
        super.onStart();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        this.stopped = true;
        super.onStop();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void setContentView(@NonNull View view) {
        long startTime = System.currentTimeMillis();
        // The platform call runs first and the view is recorded after, so getContentView reflects
        // views set by callers as well as the inflated layout.
        super.setContentView(view);
        this.contentView = view;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void show() {
        long startTime = System.currentTimeMillis();

        try {
            super.show();
        } catch (Exception e) {
            // Unlike dismiss, a failing show logs only the exception message, through
            // LogUtil.debugChunked.
            LogUtil.debugChunked(logTag, e.getMessage());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Repeated calls reuse the one cached dialog and skip show while it is visible, so they do not
     * stack dialogs.
     */
    public void showDialog() {
        long startTime = System.currentTimeMillis();
        if (this.stopped) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            if (this.dialog == null) {
                this.dialog = this.createDialog();
            }

            if (!this.isDialogShowing()) {
                this.dialog.show();
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
