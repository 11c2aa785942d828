/*
 * Success carries no data; failure carries an int code and a message.
 */
package unnamed;

/** Result of a payment. */
public interface PayResultCallback {

    void onSuccess();

    void onFailure(int code, String msg);
}
