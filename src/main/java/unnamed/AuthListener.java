package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/** Result of an Alipay authorisation. */
public interface AuthListener {

    void onSuccess(AlipayAuthBean info);

    void onCancel();

    void onError(String message);
}
