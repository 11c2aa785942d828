/*
 * Wraps a JsonPostRequest, sends it, and passes its outcome on to listeners on the main thread.
 * The helper reports back through this object's onSuccess and onError. onSuccess hands the
 * JSONObject to deliverResponse, which posts it raw to successListener; when a converter is set,
 * it also converts it and posts the typed result to resultListener. Errors go through
 * ErrorHelper.toDisplayError and are posted to each non-null error listener. The converter and
 * listeners are read only when an outcome arrives, so set them before execute or
 * ensureLoggedInAndExecute.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public final class DataRequest<T> extends ApiRequestSender implements ResponseCallbacks.SuccessCallback,
        ResponseCallbacks.ErrorCallback {

    /**
     * 请求相关的信息
     */
    private final JsonPostRequest requestHelper;

    /**
     * Taken from the inherited listener and errorListener fields once, at construction. These are
     * final, so a later change to the inherited fields is not seen here.
     */
    private final ResponseCallbacks.SuccessCallback<JSONObject> successListener;
    private final ResponseCallbacks.ErrorListener fallbackErrorListener;

    /**
     * Each of these is optional. When one is null, its part of the delivery is skipped.
     */
    private ResponseCallbacks.SuccessCallback<T> resultListener;
    private ResponseConverter<T, JSONObject> converter;
    private ResponseCallbacks.ErrorCallback errorListener2;

    /**
     * Holds the last body that requestHelper.buildSignedBody returned. A failing call leaves it
     * unchanged, so it may hold an earlier value, or null before the first success.
     */
    private String responseString;

    /**
     * Registers this object as both the success listener and the error listener of the helper, so
     * every outcome passes through onSuccess or onError here.
     */
    public DataRequest(RequestBuilder2 builder) {
        super(builder.requester);
        requestHelper = new JsonPostRequest(builder);
        successListener = listener;
        fallbackErrorListener = errorListener;

        // 注册用来解析内容的成功回调函数
        requestHelper.setSuccessListener(this);
        requestHelper.setErrorListener(this);
    }

    /**
     * The converter runs inside deliverResponse on the thread that delivers the response, not on
     * the main thread.
     */
    public DataRequest<T> setConverter(ResponseConverter<T, JSONObject> converter) {
        long startTime = System.currentTimeMillis();
        this.converter = converter;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public DataRequest<T> setResultListener(ResponseCallbacks.SuccessCallback<T> resultListener) {
        long startTime = System.currentTimeMillis();
        this.resultListener = resultListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * This only enqueues the request. The result arrives later through onSuccess or onError.
     */
    public final void execute() {
        long startTime = System.currentTimeMillis();
        requestHelper.enqueue2();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        JSONObject params = requestHelper.buildParams();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * If the AppUserApi lookup throws, this logs and returns without sending anything and without
     * telling any error listener. With a known user id it sends at once. Otherwise it fetches the
     * user info first and sends only after that succeeds. A failed fetch is routed to onError, so
     * listeners see it as a failure of this request.
     */
    public final void ensureLoggedInAndExecute() {
        long startTime = System.currentTimeMillis();
        AppUserApi userApi;
        try {
            userApi = ServiceLocator.get(AppUserApi.class);
        } catch (Exception e) {
            LogUtil2.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241054470L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        UserInfo user = userApi.getUserInfo();
        // A null user, a null id and a zero-length id all count as empty, and each leads to the
        // fetch.
        boolean emptyUserId = TextUtils.isEmpty(user == null ? null : user.getUserId());
        if (emptyUserId) {
            // 用户 ID 为空时先获取用户信息, 成功后再发送请求
            userApi.fetchUserInfo(new ResponseCallbacks.SuccessCallback() {
                // The fetched userInfo is not read; execute sends the request exactly as
                // configured.
                public void onUserInfo(UserInfo userInfo) {
                    long startTime = System.currentTimeMillis();
                    DataRequest.this.execute();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708241054470L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object response) {
                    long startTime = System.currentTimeMillis();
                    // The cast assumes fetchUserInfo delivers a UserInfo. Any other type throws a
                    // ClassCastException.
                    onUserInfo((UserInfo) response);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708241054470L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new ResponseCallbacks.ErrorCallback() {
                @Override
                public void onError(final VolleyError error) {
                    long startTime = System.currentTimeMillis();
                    DataRequest.this.onError(error);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708241054470L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            execute();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any exception from the helper is caught and printed, so it never leaves this method, even
     * when throwOnError is true. In that case the method returns the previous responseString.
     */
    @Override
    public String buildSignedBody(boolean throwOnError) {
        long startTime = System.currentTimeMillis();
        try {
            responseString = requestHelper.buildSignedBody(throwOnError);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        String result = responseString;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The raw delivery is posted before conversion starts. converter.convert runs synchronously on
     * the calling thread. If it throws, the exception leaves this method and the typed post is
     * never made, although the raw post has already been queued.
     */
    public void deliverResponse(final JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (successListener != null) {
            TimedTaskRunner.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    getSuccessListener(DataRequest.this).onResponse(response);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708241054469L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        if (converter != null) {
            // Declared final so the Runnable below can capture the converted value.
            final T o = converter.convert(response);
            if (resultListener != null) {
                TimedTaskRunner.postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        long startTime = System.currentTimeMillis();
                        // The listener is read when the Runnable runs, not when it was posted, so
                        // a listener replaced in between is the one that gets the result.
                        getResultListener(DataRequest.this).onResponse(o);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708241054470L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        // The error is converted once on the calling thread, and both listeners receive the same
        // converted error.
        final VolleyError err = ErrorHelper.toDisplayError(error);
        TimedTaskRunner.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // The fallback listener is called before errorListener2. Each is null-checked on
                // its own, so either one may be absent.
                if (getFallbackErrorListener(DataRequest.this) != null) {
                    getFallbackErrorListener(DataRequest.this).onError(err);
                }
                if (getErrorListener(DataRequest.this) != null) {
                    getErrorListener(DataRequest.this).onError(err);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241054470L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(Object response) {
        long startTime = System.currentTimeMillis();
        // The cast assumes the helper always passes a JSONObject.
        deliverResponse((JSONObject) response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void cancel() {
        long startTime = System.currentTimeMillis();
        // This delegates to the helper. Whether a posted delivery still runs after cancelling
        // depends on the helper.
        requestHelper.cancelRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The return type is DataRequest<?>, so a chain that continues after this call loses T. Call
     * it last, or after setConverter and setResultListener.
     */
    public DataRequest<?> setErrorListener(ResponseCallbacks.ErrorCallback listener) {
        long startTime = System.currentTimeMillis();
        errorListener2 = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * These static accessors let the anonymous Runnables above read the fields when they run. Each
     * returns the field's value at that moment.
     */
    public static ResponseCallbacks.SuccessCallback getSuccessListener(DataRequest dataRequest) {
        long startTime = System.currentTimeMillis();
        ResponseCallbacks.SuccessCallback callback = dataRequest.successListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static ResponseCallbacks.ErrorCallback getErrorListener(DataRequest dataRequest) {
        long startTime = System.currentTimeMillis();
        ResponseCallbacks.ErrorCallback callback = dataRequest.errorListener2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static ResponseCallbacks.SuccessCallback getResultListener(DataRequest dataRequest) {
        long startTime = System.currentTimeMillis();
        ResponseCallbacks.SuccessCallback callback = dataRequest.resultListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static ResponseCallbacks.ErrorListener getFallbackErrorListener(DataRequest dataRequest) {
        long startTime = System.currentTimeMillis();
        ResponseCallbacks.ErrorListener callback = dataRequest.fallbackErrorListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }
}
