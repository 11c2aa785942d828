/*
 * Success carries nothing; failure gives an int code and a message.
 */
package unnamed;

/** Result of launching a payment. */
public interface PayStateListener {

    void onSuccess();

    void onFailure(int code, String msg);
}
