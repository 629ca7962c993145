/*
 * Shows a full-width message window at the top of the screen with an OK button; the text comes
 * from a string extra of the intent. It closes on OK, or when a PermissionTipEvent is posted on
 * EventBus's default bus. It registers in onCreate and unregisters in onDestroy.
 */
package com.yao.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.yao.guang.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringDecoder;

/**
 * 系统权限弹框上方的用途说明；收到 {@link PermissionTipEvent} 后关闭
 */
public class PermissionTipActivity extends Activity {

    public static class PermissionTipEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_activity_notice);
        getWindow().setGravity(Gravity.TOP);
        // Full width, and only as tall as its content, instead of a full-screen page.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.privacy_message)).setText(
                getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        TextView ok = findViewById(R.id.privacy_positive);
        ok.setText(R.string.privacy_ok);
        ok.setOnClickListener(v -> finish());
        // 展示前已取消的提示留下的粘性事件不算数
        EventBus.getDefault().removeStickyEvent(PermissionTipEvent.class);
        // Registers after the removal, so only a sticky event posted from this point on closes the
        // page.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTipEvent(PermissionTipEvent event) {
        // Removes the sticky copy after use, so it is not redelivered to the next tip page that
        // registers.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters to match the register call in onCreate, so the bus keeps no reference to a
        // destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
