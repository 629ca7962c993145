/*
 * Provides two debug helpers: a static lookup that maps the device source string to a decoded
 * label, and a permission request that opens the debug panel once granted. requestDebugPermission
 * configures PermissionUtils with a rationale that always asks again, grant and deny callbacks and
 * a full-screen theme, and only then calls request().
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.yao.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPermissionHelper2 {

    private Activity activity;

    public DebugPermissionHelper2(Activity activity) {
        this.activity = activity;
    }

    /**
     * Compares DeviceInfoHelper.getSource(true) against a fixed series of candidates in order and
     * returns the label paired with the first match, or an empty string when none matches.
     */
    public static String resolveNetworkType() {
        String from = DeviceInfoHelper.getSource(true);
        String result;
        // The decoded constant is the receiver of equals, so a null source simply fails this
        // comparison.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(from)) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DeviceInfo4.glVendor.equals(from)) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(from)) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(from) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        }
        return result;
    }

    public void requestDebugPermission() {
        // 创建 PermissionUtils 实例
        PermissionUtils permissionUtils = PermissionUtils.permission(
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 设置权限请求原因
        permissionUtils.rationale((permissionActivity, shouldRequest) -> {
            // 再次请求权限
            shouldRequest.again(true);
        });

        // 设置回调
        permissionUtils.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // On grant, a debug model holding the item that InformationEdit builds for this
                // activity is added to the ad manager and shown.
                AdManagerHolder.getManager(AppHelper.getApplication()).addDebugModel(
                        DebugModel.newDebugModel(AppHelper.getApplication(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .appendItem(InformationEdit.createDebugItem(activity))
                ).show();
            }

            @Override
            public void onDenied(List<String> permissionsPermanentDenied, List<String> permissionsDenied) {
                // Permanent denials also show an alert dialog; the toast below is shown on every
                // denial.
                if (!permissionsPermanentDenied.isEmpty()) {
                    AppHelper.showAlertDialog(activity,
                            StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                ToastUtils2.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        // 设置主题
        permissionUtils.theme(activity -> ScreenUtils.setFullScreen(activity));

        // 请求权限
        permissionUtils.request();
    }
}
