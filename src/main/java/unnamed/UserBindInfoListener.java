/*
 * Success carries the head info; failure carries only a message.
 */
package unnamed;

/** Answer to a request for the account's bound (social) info. */
public interface UserBindInfoListener {

    void onSuccess(UserHeadInfo userInfo);

    void onFailure(String errorMessage);
}
