/*
 * Asks for one runtime permission through the utilcode PermissionUtils builder, and when it is
 * granted opens a debug panel for the app's ad manager with two entries: general information and a
 * button that shows SDK information. The permission name and every user-facing text come from
 * StringDecoder. The permission screen is made full-screen, and the rationale step always goes on
 * with the request. On denial, a permanent refusal also shows an alert dialog, and a toast appears
 * in every denial case.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.yao.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * 调试权限助手。
 */
public class DebugPermissionHelper {
    /**
     * 请求调试权限。
     */
    public static void requestDebugPermission(final Activity activity) {
        // The rationale callback always passes true to again, so the request goes on without the
        // app showing any explanation of its own first.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})).rationale((activity1, shouldRequest) -> {
            shouldRequest.again(true);
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                DebugModel informationModel = InformationDisplay.createDebugModel(activity);
                DebugModel debugModel = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> {
                    SdkInformationDisplay.show(activity);
                });
                // Both models are added in this order before show is called, so the information
                // entry comes before the SDK-information entry.
                AdManagerHolder.getManager(AppHelper.getApplication())
                        .addDebugModel(informationModel)
                        .addDebugModel(debugModel)
                        .show();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // Only a permanent refusal gets the alert dialog. The toast below runs on every
                // denial, so a permanent refusal shows both.
                if (!permissionsDeniedForever.isEmpty()) {
                    AppHelper.showAlertDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                ToastUtils2.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).theme(activity1 -> {
            ScreenUtils.setFullScreen(activity1);
        }).request();
    }
}
