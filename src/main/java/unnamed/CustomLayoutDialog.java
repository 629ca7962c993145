/*
 * Dialog whose content is a layout inflated in the constructor, so callers can reach its views
 * through getContentView before show. Show and dismiss absorb exceptions, and onStop records that
 * the dialog has stopped.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

/**
 * EN: This class is used for custom dialog, the parent class is Dialog
 *
 */
public class CustomLayoutDialog extends Dialog {

    public View contentView;
    private int layoutId;
    private boolean stopped;

    public CustomLayoutDialog(Activity context, int layoutId) {
        this(context, R.style.customDialog, layoutId);
    }

    public CustomLayoutDialog(Activity context, int themeResId, int layoutId) {
        super(context, themeResId);
        this.layoutId = layoutId;
        // With a null parent, the layout_ attributes on the layout's root element in the XML are
        // not kept.
        contentView = LayoutInflater.from(getContext()).inflate(this.layoutId, null);
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void dismiss() {


        try {
            super.dismiss();
        } catch (Exception e) {
            //关闭弹框时的异常直接忽略
        }

    }

    public View getContentView() {
        return contentView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);


    }

    @Override
    public void onStop() {
        // The flag is never cleared, so isStopped stays true after the first stop even if the
        // dialog is shown again.
        stopped = true;
        super.onStop();
    }


    @Override
    public void show() {

        try {
            super.show();
        } catch (Exception e) {
            // A failed show is logged with its message only when pause is enabled; otherwise the
            // exception is dropped without a trace.
            if (FeatureFlags2.isPauseEnabled()) {
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{},
                        new byte[]{}), e.getMessage());
            }
        }


    }
}
