/*
 * Builds and shows toasts with custom views: plain text, audit text, up to three styled lines, and
 * HTML text at the center or top. The show methods share one static slot, currentToast. Each
 * cancels the toast held there, creates a fresh toast from the application context, stores it,
 * swaps in a custom view and shows it, all inside a runnable handed to
 * ThreadUtils4.postMainMaybeRun. makeToast and makeToastWithText only build a toast and leave
 * showing it and setting currentToast to the caller, who can register it with setCurrentToast.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.syvetor.basis.R;

public class ToastUtils2 {
    /**
     * Holds the last toast started by a show method or registered through setCurrentToast, and is
     * null until one of these runs. It is replaced but never cleared, so after cancelCurrentToast
     * it still points at the cancelled toast.
     */
    private static Toast currentToast;

    public static View getAuditToastView(Context context, CharSequence text) {
        return createAuditToastView(context, text);
    }

    private static View createAuditToastView(Context context, CharSequence text) {
        // With a null parent, the layout root's layout_ attributes are ignored, and the same holds
        // for every view builder in this class.
        View view = LayoutInflater.from(context).inflate(R.layout.audit_toast_image_view, null);
        TextView cText = view.findViewById(R.id.text);
        cText.setText(text);
        return view;
    }

    public static Toast makeToast(Context context, @StringRes int resId, int duration) {
        return makeToastWithText(context, context.getResources().getText(resId), duration);
    }

    public static Toast getCurrentToast() {
        return currentToast;
    }

    public static Toast makeToastWithText(Context context, CharSequence text, int duration) {
        if (text == null) {
            // A null text becomes empty, so both Toast.makeText and the custom view receive a
            // non-null value.
            text = "";
        }
        Toast toast = Toast.makeText(context, text, duration);
        // ToastCompat.hookToast is applied only on API level 25 (Android 7.1.1), and every other
        // version uses the toast unchanged. Each show method repeats this check.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastCompat.hookToast(toast);
        }
        // The custom view replaces the default one, so what is displayed is the text set on that
        // view, not the text passed to makeText.
        toast.setView(createCommonToastView(context, text));
        return toast;
    }

    private static View createBigTextView(Context context, CharSequence text1, CharSequence text2, CharSequence text3, String textColor1, String textColor2, String textColor3, int textSize1, int textSize2, int textSize3) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.big_text_toast_view, null);
        TextView textView1 = rootView.findViewById(R.id.text1);
        TextView textView2 = rootView.findViewById(R.id.text2);
        TextView textView3 = rootView.findViewById(R.id.text3);
        // All three lines follow the same rule. An empty or null text hides its TextView with
        // GONE, and its color and size are never read. Otherwise the color string goes through
        // Color.parseColor, which throws IllegalArgumentException for an unknown color, and the
        // size is applied in sp. Example: text1 "Done", color1 "#FF0000" and size1 18 show red
        // 18sp text, while text2 "" leaves line two hidden even if color2 is null.
        if (TextUtils.isEmpty(text1)) {
            textView1.setVisibility(View.GONE);
        } else {
            textView1.setTextColor(Color.parseColor(textColor1));
            textView1.setTextSize(textSize1);
            textView1.setText(text1);
            textView1.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(text2)) {
            textView2.setVisibility(View.GONE);
        } else {
            textView2.setTextColor(Color.parseColor(textColor2));
            textView2.setTextSize(textSize2);
            textView2.setText(text2);
            textView2.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(text3)) {
            textView3.setVisibility(View.GONE);
        } else {
            textView3.setTextColor(Color.parseColor(textColor3));
            textView3.setTextSize(textSize3);
            textView3.setText(text3);
            textView3.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    /**
     * 带时长
     */
    public static void showToastWithDuration(final Context context, final String text, final boolean isLong) {
        // Null or empty text returns before anything is posted, so any toast already showing is
        // left alone.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ThreadUtils4.postMainMaybeRun(new Runnable() {
            @Override
            public void run() {
                cancelCurrentToast();
                // isLong picks LENGTH_LONG, otherwise LENGTH_SHORT. The empty text given to
                // makeText is never shown because setView supplies the content.
                Toast toast = Toast.makeText(context.getApplicationContext(), "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                // The previous toast is cancelled before this one takes the shared slot, so the
                // next show call cancels this one.
                currentToast = toast;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastCompat.hookToast(toast);
                }
                toast.setView(getCommonToastView(context, text));
                toast.show();
            }
        }, false);
    }

    public static void showToast(final Context context, final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ThreadUtils4.postMainMaybeRun(new Runnable() {
            @Override
            public void run() {
                cancelCurrentToast();
                // Unlike showToastWithDuration, this always uses LENGTH_LONG.
                Toast toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
                currentToast = toast;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastCompat.hookToast(toast);
                }
                toast.setView(getCommonToastView(context, text));
                toast.show();
            }
        }, false);
    }

    /**
     * Has no empty-text check: if all three texts are empty, a centered toast with every line
     * hidden is still shown.
     */
    public static void showBigTextToast(final Context context, final String extra1, final String extra2, final String extra3, final String color1, final String color2, final String color3, final int size1, final int size2, final int size3) {
        ThreadUtils4.postMainMaybeRun(() -> {
            cancelCurrentToast();
            Toast toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastCompat.hookToast(toast);
            }
            currentToast = toast;
            toast.setView(createBigTextView(context, extra1, extra2, extra3, color1, color2, color3, size1, size2, size3));
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }, false);
    }

    public static void showAuditToast(final Context context, final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ThreadUtils4.postMainMaybeRun(new Runnable() {
            @Override
            public void run() {
                cancelCurrentToast();
                Toast toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
                currentToast = toast;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastCompat.hookToast(toast);
                }
                // The audit view is built like the common view but from its own layout resource,
                // and the text is set as given, without HTML parsing.
                toast.setView(getAuditToastView(context, text));
                toast.show();
            }
        }, false);
    }

    private static View createCommonToastView(Context context, CharSequence text) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_toast_image_view, null);
        TextView cText = view.findViewById(R.id.text);
        cText.setText(text);
        return view;
    }

    public static View getCommonToastView(Context context, CharSequence text) {
        return createCommonToastView(context, text);
    }

    public static void cancelCurrentToast() {
        if (currentToast != null) {
            // Only cancels and leaves the reference in place. A toast built by makeToastWithText
            // is affected only if it was registered with setCurrentToast.
            currentToast.cancel();
        }
    }

    public static Toast setCurrentToast(Toast toast) {
        currentToast = toast;
        // Returns its argument, so registering a toast can be chained with the call that builds
        // it.
        return toast;
    }

    private static View createHtmlToastView2(Context context, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.big_text_toast_view2, null);
        TextView cText = view.findViewById(R.id.text1);
        if (TextUtils.isEmpty(text)) {
            cText.setVisibility(View.GONE);
        } else {
            // Html.fromHtml turns the markup into styled text, while an empty or null string hides
            // the line instead.
            cText.setText(Html.fromHtml(text));
            cText.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public static void showHtmlToastCenter(Context context, String text) {
        ThreadUtils4.postMainMaybeRun(() -> {
            cancelCurrentToast();
            Toast toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastCompat.hookToast(toast);
            }
            currentToast = toast;
            // The centered variant uses big_text_toast_view3, and showHtmlToastTop uses
            // big_text_toast_view2 with top gravity. Neither skips empty text, so a toast with a
            // hidden line is still shown.
            toast.setView(createHtmlToastView3(context, text));
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }, false);
    }

    public static void showHtmlToastTop(Context context, String text) {
        ThreadUtils4.postMainMaybeRun(() -> {
            cancelCurrentToast();
            Toast toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastCompat.hookToast(toast);
            }
            currentToast = toast;
            toast.setView(createHtmlToastView2(context, text));
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.show();
        }, false);
    }

    private static View createHtmlToastView3(Context context, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.big_text_toast_view3, null);
        TextView cText = view.findViewById(R.id.text1);
        if (TextUtils.isEmpty(text)) {
            cText.setVisibility(View.GONE);
        } else {
            cText.setText(Html.fromHtml(text));
            cText.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
