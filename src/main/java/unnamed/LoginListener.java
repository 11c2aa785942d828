package unnamed;

/** Result of a sign-in. */
public interface LoginListener {

    void onSuccess(LoginResult result);

    void onCancel();

    void onError(String message);
}
