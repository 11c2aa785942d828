/*
 * Start-up parameters for the ad service, held in public fields, with session callbacks that do
 * nothing unless a subclass overrides them to receive the login result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

/**
 * 启动广告服务的请求：上下文、入口页、测试 / 调试开关、日志类别、附加参数与启动来源；
 * 也作会话的监听（登录结果）
 */
public class AdRequest {

    public Context context;
    public Class<? extends Activity> application;
    public boolean testMode;
    public boolean debugFlag;
    public FlagSet flagSet;
    public String extraParams;
    public String launchSource;

    /**
     * Empty by default; only a subclass sees the user info or the error message.
     */
    public void onSuccess(UserInfo userInfo) {
    }

    public void onError(String message) {
    }
}
