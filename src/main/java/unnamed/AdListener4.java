/*
 * Receives the result of a position config request. The success names chain from onLoad to
 * onSuccess to onConfigLoaded to onPositionConfig. The failure names chain from onError to
 * onConfigFailed to onFailure. Overriding the last method of each chain catches every entry point.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置的结果：拿到配置或失败（错误码与说明）。实现覆盖它用到的那几个。
 */
public interface AdListener4 {

    default void onSuccess(PositionConfigBean config) {
        onConfigLoaded(config);
    }

    default void onConfigLoaded(PositionConfigBean config) {
        onPositionConfig(config);
    }

    default void onLoad(PositionConfigBean config) {
        onSuccess(config);
    }

    default void onPositionConfig(PositionConfigBean config) {
    }

    default void onError(int code, String message) {
        onConfigFailed(code, message);
    }

    default void onConfigFailed(int code, String message) {
        onFailure(code, message);
    }

    default void onFailure(int code, String message) {
    }
}
