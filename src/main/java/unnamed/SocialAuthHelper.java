/*
 * Wraps the Umeng share SDK's WeChat calls, revoking authorization and fetching the user's
 * profile, and turns UMAuthListener events into the app's ResultCallback. Both methods are static
 * and keep no state. Apart from onStart, which is ignored, each listener event calls at most one
 * of onSuccess, onError or onCancel. A null callback is allowed, and events are then dropped.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class SocialAuthHelper {

    /**
     * 删除微信授权
     */
    public static void removeWeixinAuth(Activity activity, ResultCallback callback) {
        // Gets the SDK object for this activity; the same activity is also passed to deleteOauth,
        // which needs it to reach WeChat.
        UMShareAPI mShareAPI = UMShareAPI.get(activity);
        SHARE_MEDIA share_type = SHARE_MEDIA.WEIXIN;
        mShareAPI.deleteOauth(activity, share_type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (callback != null) {
                    // Success carries no payload; the action code and the data map the SDK returns
                    // are ignored.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (callback != null) {
                    // The throwable and action code are dropped, so the caller gets only a fixed
                    // decoded message and cannot tell one failure from another.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * 获取微信用户信息
     *
     * @param activity 上下文
     * @param callback 回调
     */
    public static void fetchWeixinUserInfo(Activity activity, ResultCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The result is built only when someone is listening, which avoids the map lookups
                // otherwise.
                if (callback != null) {
                    AuthResult result = new AuthResult();
                    // Each field is looked up in the SDK's map under its own decoded key; under
                    // the Map contract, an absent key leaves that field null rather than failing.
                    result.openId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.unionId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.accessToken = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.refreshToken = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.expiresIn = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.scope = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.nickName = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.gender = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.city = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.province = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.avatarUrl = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // All fields are plain strings taken as given, with expiresIn and gender left
                    // unparsed.
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // Builds the message from a decoded prefix, the action code, a decoded
                    // separator and the throwable's message. It falls back to an empty string when
                    // the throwable is null, so building the message cannot throw.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{})
                            + i + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (throwable != null ? throwable.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    // Cancellation is reported separately from errors, so callers can tell a user
                    // backing out from a failure.
                    callback.onCancel();
                }
            }
        });
    }
}
