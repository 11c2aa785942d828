/*
 * Requests one permission through PermissionUtils and, once it is granted, registers two debug
 * models with the application's config store and refreshes it. On denial it shows a toast, plus an
 * alert dialog when the denial is permanent.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * Holds a single static entry point and no state.
 */
public class PermissionDebugHelper {

    /**
     * 调试面板数据初始化
     */
    public static void requestDebugPanel(Activity context) {
        Activity activity = context;
        // When the library asks for a rationale, the request is repeated at once without showing
        // one.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity1, shouldRequest) -> {
                    //再次请求权限
                    shouldRequest.again(true);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        //初始化数据
                        DebugModel model = InformationDisplay.createModel(activity);
                        // The second model carries an action that calls SdkInformationDisplay.show
                        // for the same activity.
                        DebugModel debugModel = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> {
                            SdkInformationDisplay.show(activity);
                        });
                        // Both models are added to the store before a single refresh.
                        ConfigStoreLoader.getConfigStore(AppHelper.getApplication()).addModel(model).addModel(debugModel).refresh();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The alert appears only for permanent denial; the toast follows on every
                        // denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppHelper.showAlertDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        //请求权限被拒绝后，提示语调用
                        ToastHelper.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }
}
