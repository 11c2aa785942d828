/*
 * Both fields are private with setters only; token stays null and expireTime 0 until set.
 */
package unnamed;

/** The membership state handed back by a purchase query: its token and expiry time. */
public class VipInfo {

    private String token;
    private long expireTime;

    public void setToken(String token) {
        this.token = token;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
