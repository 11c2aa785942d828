/*
 * Holds one of two kinds of result. A social sign-in's account fields are set directly on the
 * public fields after the no-argument constructor. An SDK authorisation result is parsed by the
 * map constructor, which fills the three top-level fields first and then splits result into the
 * four pair fields. The four getters only return stored fields.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result of a third-party authorisation: the WeChat / social sign-in's account fields, and the Alipay
 * authorisation's fields sent on to the server.
 */
public class AuthResult {

    public AuthResult() {
    }

    /**
     * The Alipay SDK's authorisation result: resultStatus, result and memo from its map, and from result (key=value
     * pairs joined by '&', the values in quotes when removeBrackets) the auth code, result code, open id and user id.
     */
    public AuthResult(Map<String, String> raw, boolean removeBrackets) {
        // A null map leaves every field null.
        if (raw == null) {
            return;
        }
        for (Map.Entry<String, String> entry : raw.entrySet()) {
            String key = entry.getKey();
            // Each entry's key is compared with the decoded key names in turn, and the first match
            // wins. So one entry sets at most one field, and keys that match nothing are ignored.
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                result = entry.getValue();
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                memo = entry.getValue();
            }
        }
        // With no result text, the four pair fields stay null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            // eq <= 0 skips pairs with no '=' and pairs with an empty key, such as "=x".
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            // Only the first '=' splits the pair, so "a=b=c" gives key a and value "b=c".
            String value = pair.substring(eq + 1);
            // Quotes are stripped only when removeBrackets is set and the value both starts and
            // ends with one: "\"xyz\"" becomes xyz, while a lone quote of length 1 is kept as is.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // A repeated key overwrites the earlier value, so the last pair in result wins.
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                authCode = value;
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                resultCode = value;
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                alipayOpenId = value;
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                userId = value;
            }
        }
    }

    /** The authorisation's status (resultStatus), compared with the success status. */
    public String getClientId() {
        return resultStatus;
    }

    /** The Alipay open id, sent first of the pair the account is bound with. */
    public String getHost() {
        return alipayOpenId;
    }

    /** The Alipay user id, sent second of the pair the account is bound with. */
    public String getPort() {
        return userId;
    }

    /** The SDK's message (memo), shown when the authorisation failed. */
    public String getToken() {
        return memo;
    }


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
