/*
 * Takes a reason and a context; the callback is @Nullable, so sign-in can be asked for without a
 * result.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/** WeChat sign-in. */
public interface WeixinLoginProvider {

    void loginWeixin(String loginReason, Context context, @Nullable LoginCallback callback);
}
