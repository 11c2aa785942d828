/*
 * Same shape as UserBindInfoListener, but its failure callback is named onError.
 */
package unnamed;

/** Told the user's head info once loaded, or the error. */
public interface UserInfoListener {

    void onSuccess(UserHeadInfo info);

    void onError(String message);
}
