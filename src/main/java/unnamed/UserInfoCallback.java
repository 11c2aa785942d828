/*
 * On success a UserInfo2 is passed; on error only a message.
 */
package unnamed;

/** Result of loading the user info. */
public interface UserInfoCallback {

    void onSuccess(UserInfo2 userInfo);

    void onError(String message);
}
