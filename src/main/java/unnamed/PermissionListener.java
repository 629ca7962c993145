/*
 * Four notifications from a permission check, one method each.
 */
package unnamed;

/**
 * 主业务权限检查结果
 */
public interface PermissionListener {
    void onRequestStart();

    void onRejected();

    void onAllowed();

    void onNoNeedRequest();
}
