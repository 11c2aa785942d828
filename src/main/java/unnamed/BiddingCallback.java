/*
 * Reports a bidding request's outcome: an untyped body on success, or an error message.
 */
package unnamed;

/**
 * 服务端竞价请求的结果
 */
public interface BiddingCallback {
    void onSuccess(Object body);

    void onFailure(String errorMessage);
}
