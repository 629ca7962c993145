/*
 * Opens the debug menu behind a runtime permission request. Once the permission is granted it
 * builds the debug models, registers them in order on the manager from AdManagerHolder.getManager,
 * adds an optional model from the component manager and shows the menu; on denial it shows an
 * alert and a toast instead.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.yao.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugMenuLauncher {

    public static void showDebugMenu(Activity activity) {
        // The rationale handler always continues the request by calling again(true), and the theme
        // callback makes the library's permission screen full screen.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity1, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel debugModelMain = InformationDisplay.createDebugModel(activity);
                        DebugModel debugModelCreateRoute = new DebugCreateRoute().getDebugModel(activity);
                        DebugModel debugModelCreateJump = new DebugCreateJump().getDebugModel(activity);
                        DebugModel debugModelCreateJumpAd = new DebugCreateJumpAd().getDebugModel(activity);
                        DebugModel debugModelManagerPark = InformationEdit.getDebugModel(activity);
                        // Each addDebugModel returns the manager, so the chain registers the
                        // models in exactly this order, starting with one built inline that holds
                        // a single item from InformationEdit.createDebugItem.
                        DebugModelManager adManager = AdManagerHolder.getManager(AppHelper.getApplication())
                                .addDebugModel(DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.createDebugItem(activity)))
                                .addDebugModel(debugModelCreateJumpAd)
                                .addDebugModel(debugModelMain)
                                .addDebugModel(debugModelCreateRoute)
                                .addDebugModel(debugModelCreateJump)
                                .addDebugModel(debugModelManagerPark)
                                .addDebugModel(FunctionSwitch.getDebugModel());
                        // The component may provide no model, so it is added only when non-null,
                        // and always after the fixed ones.
                        DebugModel interTestModel = ComponentManager.Companion.getInstance().getDebugComponent().getDebugModel();
                        if (interTestModel != null) {
                            adManager.addDebugModel(interTestModel);
                        }
                        adManager.show();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The dialog appears only when at least one permission was denied forever;
                        // the toast below is shown on every denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppHelper.showAlertDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtils2.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).theme(ScreenUtils::setFullScreen)
                .request();
    }

}
