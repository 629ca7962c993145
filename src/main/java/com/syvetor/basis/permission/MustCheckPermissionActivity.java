/*
 * Abstract base with eight callbacks in two parallel sets, one for storage with phone state and
 * one for storage alone: a check, a rationale carrying the pending request, denial, and
 * never-ask-again.
 */
package com.syvetor.basis.permission;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.Disposable2;

/**
 * 必须检查存储（和电话状态）权限的页面：StoragePermissions 按申请结果回调这些方法
 */
public abstract class MustCheckPermissionActivity extends AppCompatActivity {

    public abstract void checkStorageNeedPermission();

    public abstract void checkStorageNotPhoneStateNeedPermission();

    public abstract void onStorageShowRationale(Disposable2 request);

    public abstract void onStorageNotPhoneStateShowRationale(Disposable2 request);

    public abstract void onStorageDenied();

    public abstract void onStorageNeverAskAgain();

    public abstract void onStorageNotPhoneStateDenied();

    public abstract void onStorageNotPhoneStateNeverAskAgain();
}
