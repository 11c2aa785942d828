/*
 * Extends BaseInnerBuy with sign-in that can show loading, paying an order by its info and id, and
 * opening a URL.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/** Alipay sign-in and payment, as a service of the app. */
public interface LoginBridge extends BaseInnerBuy {

    void login(Activity activity, boolean showLoading, LoginCallback2 loginCallback);

    void pay(Activity activity, String orderInfo, String orderId, PayStateListener payCallback);

    void openUrl(Context context, String url);
}
