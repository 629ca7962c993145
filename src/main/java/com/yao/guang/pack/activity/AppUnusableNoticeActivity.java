/*
 * Shows a notice whose only way out is leaving the app's task. start clears the existing task, and
 * both the button and Back call finishAffinity.
 */
package com.yao.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.yao.guang.R;

/**
 * 远端熔断后，应用不可用的提示页；只能退出
 */
public class AppUnusableNoticeActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        // CLEAR_TASK, used together with NEW_TASK, removes every activity already in the task.
        // NEW_TASK also lets a Context that is not an Activity start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_activity_notice);
        ((TextView) findViewById(R.id.privacy_title)).setText(R.string.privacy_unusable_title);
        ((TextView) findViewById(R.id.privacy_message)).setText(R.string.privacy_unusable_message);
        TextView exit = findViewById(R.id.privacy_positive);
        exit.setText(R.string.privacy_exit);
        exit.setOnClickListener(v -> finishAffinity());
    }

    @Override
    public void onBackPressed() {
        // Back is overridden so it finishes this activity and those below it that share its
        // affinity, instead of revealing a screen underneath.
        finishAffinity();
    }
}
