/*
 * Plain data holder with only public fields and no methods. It also inherits RequestConfig's
 * fields, so one object carries both the response and a request configuration. userConfig nests a
 * second, separate RequestConfig.
 */
package unnamed;

import java.util.List;

/**
 * The app configuration and sign-in state the server returns (read by fastjson into the public fields, and cached as
 * JSON): the response's code and message, the sign-in and logout state, the user's request configuration, and the
 * detail settings. The request configuration's own fields (label, enabled, priority...) are RequestConfig's.
 */
public class ConfigResponse extends RequestConfig {

    public int code;
    public String message;
    public String type;
    public String data;

    public String accessToken;
    /**
     * A primitive long, so an absent value reads as 0 rather than null.
     */
    public long expiresIn;
    public boolean autoLogin;
    public boolean loggedIn;
    public boolean verified;

    public boolean logout;
    public boolean keepConsent;
    /**
     * A boxed Long, so it stays null unless set, while the primitive fields default to 0 or false.
     */
    public Long expireTime;
    public boolean unusable;
    public String unusableMessage;
    public String unusableDetail;

    public List<String> sceneIds;
    public RequestConfig userConfig;

    public boolean detailEnabled;
    public boolean featureEnabled;
    public boolean optionEnabled;
    public boolean extraEnabled;
    public String primaryText;
    public String secondaryText;
    public String descriptionText;
    public String extraName;
    public String extraText;
    public String extraValue;
    public String extraInfo;
    public String extraData;
    public long timeValue;
    public List<String> itemList;
}
