package unnamed;

/** Result of the Alipay authorisation step when it does not succeed. */
public interface AlipayAuthCallback {

    void onCancel();

    void onError(String message);
}
