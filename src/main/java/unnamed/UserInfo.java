/*
 * Keeps the server's user record in public fields, which a parser fills directly; the getters and
 * setters only read or write a field, adding no checks or conversions. Nothing here states the
 * units of ctime, currentTimeStamp and registerTime or how they relate.
 */
package unnamed;

/** The signed-in user as the server describes it (read by fastjson into the public fields). */
public class UserInfo {

    public String userId;
    public String accessToken;
    public String deviceId;
    public String currentCity;
    public long ctime;
    public long currentTimeStamp;
    public long registerTime;
    public String weixinName;
    public String weixinOpenId;
    public String weixinUnionId;
    public String headImgUrl;
    /**
     * Kept as the number the server sends; no constants here give its values meaning.
     */
    public int sex;
    public String aliUserId;
    /**
     * Boolean fields default to false, so an account stays unbound here when the response omits
     * the flag and no setter is called.
     */
    public boolean bindAliFlag;
    public boolean bindWeixinFlag;
    /** The user's key for the encrypted request payloads. */
    public String key;

    public String getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public long getCtime() {
        return ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    /**
     * Of the three times, only currentTimeStamp has a setter; ctime and registerTime change only
     * through their public fields.
     */
    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }
}
