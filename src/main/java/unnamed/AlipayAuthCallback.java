/*
 * The bean arrives on success, no data on cancel, and a text message on error.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/** Result of the Alipay authorisation step: the authorisation, or why there is none. */
public interface AlipayAuthCallback {

    void onSuccess(AlipayAuthBean bean);

    void onCancel();

    void onError(String message);
}
