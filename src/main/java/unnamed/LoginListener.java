package unnamed;

/** Result of a sign-in: the authorisation's result (AuthCallback), under the name UserAccountManager uses. */
public interface LoginListener extends AuthCallback {
}
