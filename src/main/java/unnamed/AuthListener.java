package unnamed;

/** Result of an Alipay authorisation (the Alipay auth callback under the name UserAccountManager uses). */
public interface AuthListener extends AlipayAuthCallback {
}
