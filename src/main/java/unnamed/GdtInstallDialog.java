/*
 * Shows the ad SDK's open-or-install dialog, routes the user's choice to an AppActionHandler and
 * reports each step as an analytics event. showOpenOrInstallDialog stores the dialog call's result
 * in shared static state. The button callback later reads that value to choose INSTALL (result 1)
 * or OPEN (anything else). Button 1 goes through handleConfirmAction and reports status 0; other
 * buttons go through handleAction and report status 1. Events carry a type code and a status, with
 * -100 marking the report made right after the dialog call.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class GdtInstallDialog {

    /**
     * Starts at -100, so a dispatch before any dialog result is stored falls to the OPEN branch.
     */
    private static int lastDialogResult = -100;


    /**
     * 根据弹窗结果分发安装或打开，上报状态 1
     */
    private static void dispatchInstallOrOpenFlag(AppActionHandler handler) {
        if (lastDialogResult == 1) {
            
            handler.handleAction(GdtApkType.Type.INSTALL);

            postAppStatus(1, 1);
        } else {
            handler.handleAction(GdtApkType.Type.OPEN);
            postAppStatus(2, 1);
        }
    }

    public static void dispatchInstallOrOpen(AppActionHandler handler) {
        dispatchInstallOrOpenFlag(handler);
    }

    /**
     * 弹出打开或安装应用的对话框，并记录结果
     */
    public static void showOpenOrInstallDialog(AppActionHandler handler) {

        int result = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(
                new GDTAppDialogClickListener() {

                    @Override
                    public void onButtonClick(int which) {
                        if (which == 1) {
                            dispatchInstallOrOpenSync(handler);
                        } else {
                            dispatchInstallOrOpen(handler);
                        }
                    }
                });

        // Stored for the button callback to read; being static, a second dialog overwrites the
        // value a first dialog's callback would see.
        lastDialogResult = result;

        // Results other than 0, 1 and 2 trigger no action and no report.
        switch (result) {
            case 0:
                handler.handleAction(GdtApkType.Type.NO_APP);
                postAppStatus(0, -100);
                break;

            case 1:
                postAppStatus(1, -100);
                break;

            case 2:

                postAppStatus(2, -100);

                break;
        }
    }


    private static void postAppStatus(int type, int status) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            AnalyticsReporter reporter = AnalyticsReporter
                    .getInstance(AppBootstrap.getApplication());
            reporter.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据弹窗结果分发安装或打开，上报状态 0
     */
    private static void dispatchInstallOrOpenNoFlag(AppActionHandler handler) {
        if (lastDialogResult == 1) {
            handler.handleConfirmAction(GdtApkType.Type.INSTALL);

            postAppStatus(1, 0);

        } else {
            handler.handleConfirmAction(GdtApkType.Type.OPEN);
            postAppStatus(2, 0);
        }
    }


    public static void dispatchInstallOrOpenSync(AppActionHandler handler) {
        dispatchInstallOrOpenNoFlag(handler);
    }

}
