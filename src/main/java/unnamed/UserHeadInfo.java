/*
 * Holds data only; choosing between nickName and defaultName, or between the two avatar fields,
 * happens in callers.
 */
package unnamed;

/** The user's bound account as the account service gives it: open id and names. */
public class UserHeadInfo {
    public String openId;
    public String nickName;
    public String defaultName;
    /** The user's login token: logged in when not empty. */
    public String accessToken;
    public String avatarUrl;
    /** The avatar shown when there is no avatarUrl. */
    public String fallbackAvatarUrl;
}
