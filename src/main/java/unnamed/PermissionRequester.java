/*
 * Requests one runtime permission on behalf of a stored activity and reacts to the result. On
 * denial it shows a toast, plus an alert when any permission is denied forever. On grant it adds a
 * debug entry tied to the activity to the config store and refreshes the store. A separate static
 * helper maps the source channel name to a tag.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionRequester {

    private Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public static String resolveChannelTag() {
        // The channel is compared with four constants in order, and the first match decides the
        // tag; a value that matches none gives an empty string.
        String channel = DeviceInfoHelper.getSourceName(true);
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel) ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                AppConstants5.constantValue.equals(channel) ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel) ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
    }

    /**
     * Static accessor the anonymous callback below uses to reach the outer instance's activity.
     */
    public static Activity getActivity(PermissionRequester permissionRequester) {
        return permissionRequester.activity;
    }

    public void requestPermissions() {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {

                        // The alert appears only when some permission is permanently denied, while
                        // the toast below appears on every denial.
                        if (!deniedForever.isEmpty()) {
                            AppHelper.showAlertDialog(getActivity(PermissionRequester.this), StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastHelper.show(getActivity(PermissionRequester.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onGranted(List<String> granted) {
                        // Builds a debug model holding one item for the activity, adds it to the
                        // application's config store, then calls refresh so the change takes
                        // effect.
                        ConfigStoreLoader.getConfigStore(AppHelper.getApplication())
                                .addModel(DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.createDebugItem(getActivity(PermissionRequester.this))))
                                .refresh();
                    }
                })
                .theme(ScreenUtils::setFullScreen)//设置主题，例如：全屏主题
                .request();
    }
}
