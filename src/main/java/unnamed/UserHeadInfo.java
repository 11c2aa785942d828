package unnamed;

/** The user's bound account as the account service gives it: open id and names. */
public class UserHeadInfo {
    public String openId;
    public String nickName;
    public String defaultName;
}
