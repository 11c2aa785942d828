/*
 * Requests a runtime permission named by a decoded string and, once it is granted, builds the
 * debug menu from several DebugModel sources and registers them with the manager from
 * ConfigStoreLoader. If the request is denied, it shows a toast. A permanent denial also shows an
 * alert dialog. The rationale step always requests again, and the permission screen is shown
 * full-screen.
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
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugMenuLauncher {
    public static void showDebugMenu(Activity activity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity1, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onDenied(List<String> permanentDenied, List<String> denied) {
                        // A permanently denied permission cannot be requested again, so an alert
                        // is added on top of the toast shown for every denial.
                        if (!permanentDenied.isEmpty()) {
                            AppHelper.showAlertDialog(activity, StringDecoder.decode(new byte[]{},
                                    new byte[]{}), false);
                        }
                        ToastHelper.showToast(activity, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                    @Override
                    public void onGranted(List<String> granted) {
                        DebugModel displayModel = InformationDisplay.createDebugModel(activity);
                        DebugModel routeModel = new DebugCreateRoute().getDebugModel(activity);
                        DebugModel jumpModel = new DebugCreateJump().createDebugModel(activity);
                        DebugModel jumpAdModel = new DebugCreateJumpAd().createDebugModel(activity);
                        DebugModel editModel = InformationEdit.createDebugModel(activity);
                        // addModel returns the manager, so the calls chain. Models are added in
                        // call order: first a new model holding the edit item, then jump-ad,
                        // display, route, jump, edit and function-switch.
                        DebugModelManager debugModelManager = ConfigStoreLoader.getConfigStore(AppHelper.getApplication()).addModel(DebugModel.newDebugModel(AppHelper.getApplication(),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .appendItem(InformationEdit.createEditItem(activity))).addModel(jumpAdModel).addModel(displayModel).addModel(routeModel).addModel(jumpModel).addModel(editModel).addModel(FunctionSwitch.createDebugModel());

                        DebugModel componentModel = ComponentManager.Companion.getInstance().getProvider().getDebugModel();
                        // The component provider may supply no model, in which case nothing is
                        // added for it.
                        if (componentModel != null) {
                            debugModelManager.addModel(componentModel);
                        }
                        // refresh runs only after every model, including the optional component
                        // model, has been added.
                        debugModelManager.refresh();
                    }
                }).theme(ScreenUtils::setFullScreen).request();
    }
}
