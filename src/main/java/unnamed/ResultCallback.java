/*
 * Receives an operation's outcome: an AuthResult, a cancel, or an error message.
 */
package unnamed;

// Result callback interface
public interface ResultCallback {
    String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    void onSuccess(AuthResult authResult);
    void onCancel();
    void onError(String errorMessage);
}
