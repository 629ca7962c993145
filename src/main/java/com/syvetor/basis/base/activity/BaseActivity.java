package com.syvetor.basis.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 应用 Activity 的基类
 */
public abstract class BaseActivity extends AppCompatActivity {
}
