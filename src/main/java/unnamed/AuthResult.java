package unnamed;

/**
 * The result of a third-party authorisation: the WeChat / social sign-in's account fields, and the Alipay
 * authorisation's fields sent on to the server.
 */
public class AuthResult {

    public String openId;
    public String unionId;
    public String accessToken;
    public String refreshToken;
    public String expiresIn;
    public String scope;
    public String nickName;
    public String gender;
    public String city;
    public String province;
    public String avatarUrl;

    public String resultStatus;
    public String result;
    public String memo;
    public String resultCode;
    public String authCode;
    public String alipayOpenId;
    public String userId;
}
