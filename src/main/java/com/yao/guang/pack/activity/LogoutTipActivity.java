/*
 * Shows a confirmation notice. Whenever the screen is destroyed, it resets LaunchGate: it first
 * marks the gate not launched, then releases it with true. logoutOperating stands apart as a
 * static helper that empties every SharedPreferences file of the app.
 */
package com.yao.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.yao.guang.R;

import unnamed.LaunchGate;

/**
 * 远端强制注销的提示页；确认后放行等待中的隐私流程
 */
public class LogoutTipActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 注销：清除本机保存的用户数据
     */
    public static void logoutOperating(Activity activity) {
        Context context = activity.getApplicationContext();
        // list returns null when the folder is missing or cannot be read; nothing is cleared in
        // that case.
        String[] names = new java.io.File(context.getApplicationInfo().dataDir, "shared_prefs").list();
        if (names == null) return;
        for (String name : names) {
            if (name.endsWith(".xml")) {
                // Strips the four-character ".xml" suffix to get the preferences name; for
                // example, "user.xml" becomes "user". commit writes synchronously before the next
                // file is handled.
                context.getSharedPreferences(name.substring(0, name.length() - 4), Context.MODE_PRIVATE)
                        .edit().clear().commit();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_activity_notice);
        ((TextView) findViewById(R.id.privacy_title)).setText(R.string.privacy_logout_title);
        ((TextView) findViewById(R.id.privacy_message)).setText(R.string.privacy_logout_message);
        TextView ok = findViewById(R.id.privacy_positive);
        ok.setText(R.string.privacy_ok);
        ok.setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        // Done in onDestroy, so the gate is released whether the screen is closed by OK or by
        // Back.
        LaunchGate.getInstance().setLaunched(false);
        LaunchGate.getInstance().release(true);
        super.onDestroy();
    }
}
