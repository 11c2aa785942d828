/*
 * Implements the in-app purchase service: redeeming codes, creating orders through two payment
 * routes or an external app, querying one order, listing orders and products, and reporting
 * membership state. Every server request goes through the one JsonApiClient, and each answer comes
 * back asynchronously through the caller's success and error callbacks. Membership state lives in
 * token, expireTime, checkTime and savedFingerprint. The constructor loads it from MMKV,
 * queryVipInfo refreshes it and writes it back, and it is dropped when the fingerprint built from
 * device info and app settings no longer matches. The public static accessors give PayCallback,
 * the payment listeners and the anonymous callbacks here access to those private fields. The order
 * calls send the stored userId as it is, so setUserId is expected to run before them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyImpl implements FunctionInnerBuy {
    /**
     * Single client for every request made in this class, created in the constructor from the
     * application.
     */
    private JsonApiClient innerBuyService;

    /**
     * Sent by pay, payViaApp and getOrderList; it stays null until setUserId is called, and is
     * then sent as null.
     */
    private String userId;
    /**
     * Holds the code accepted by redeemCode or the token returned by the membership query, and an
     * empty string means none. Once it is non-empty, redeemCode answers locally and no longer asks
     * the server.
     */
    private String token;
    /**
     * Membership expiry as returned by the server, where 0 means none. Any positive value makes
     * queryVipInfo answer from memory without a request.
     */
    private long expireTime;
    /**
     * Time in milliseconds of the last successful membership query. A value of 0 sends the next
     * query past the same-day shortcut, and both order paths reset it to 0 once an order response
     * arrives.
     */
    private long checkTime;
    private Application mApplication;
    /**
     * Fingerprint read once in the constructor and possibly null. When it is null or empty,
     * queryVipInfo skips the fingerprint comparison entirely.
     */
    private String savedFingerprint;

    /**
     * Store name used by saveExpireTime and clearCache; clearCache wipes every key in this store.
     */
    private static final String cacheStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String expireTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sessionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fingerprintKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Restores the cached state so that queryVipInfo can answer without a request right after
     * creation. A missing token reads as an empty string and a missing check time as 0.
     */
    public InnerBuyImpl(Application application) {
        mApplication = application;
        innerBuyService = new JsonApiClient(application);
        MMKV kv = MmkvFactory.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));

        expireTime = kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        checkTime = kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        token = kv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        savedFingerprint = kv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Concatenates one field of the device-info JSON with two app settings values. optString gives
     * an empty string when that field is missing, so the result changes only when one of the three
     * parts changes. queryVipInfo compares it with savedFingerprint to decide whether the cached
     * state still applies.
     */
    private String buildFingerprint() {
        long startTime = System.currentTimeMillis();
        String uuidString = UrlBuilder.buildDeviceInfo(mApplication).optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                + ConfigManager2.getSettingsValue()
                + ConfigManager2.getAppSettings().getSettingId();
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049600L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uuidString;
    }

    /**
     * Updates the in-memory expiry and persists it together with a freshly built fingerprint, so a
     * later comparison against the stored fingerprint matches. It is reached only through
     * updateExpireTime, leaves token and checkTime alone, and does not refresh savedFingerprint in
     * memory.
     */
    private void saveExpireTime(long expireTime) {
        long startTime = System.currentTimeMillis();
        this.expireTime = expireTime;
        MMKV kv = MmkvFactory.openStore(cacheStoreName);
        kv.encode(expireTimeKey, expireTime);
        kv.encode(fingerprintKey, buildFingerprint());
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049600L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes every key in the cache store. The fields in memory are untouched, so the caller must
     * reset them itself.
     */
    private void clearCache() {
        long startTime = System.currentTimeMillis();
        MMKV kv = MmkvFactory.openStore(cacheStoreName);
        kv.clearAll();
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049600L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the id as given, with no check; null or empty values are sent unchanged by the later
     * order calls.
     */
    @Override
    public void setUserId(String userId) {
        long startTime = System.currentTimeMillis();
        this.userId = userId;
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049600L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Redeems a code in three stages. A null or empty code fails with -1 at once, a token held
     * from before is compared locally, and the server is asked only when no token is held. Only
     * the empty-code branch checks errorCallback for null.
     */
    @Override
    public void redeemCode(String code, SuccessCallback<String> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so both end here.
        if (TextUtils.isEmpty(code)) {
            if (errorCallback != null) {
                errorCallback.onError(new ErrorInfo2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long endTime = System.currentTimeMillis();
            long consumingTime = endTime - startTime;
            if (consumingTime > 1708241049600L) {
                System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A code was already accepted before: only the same code passes
        if (!TextUtils.isEmpty(token)) {
            // The comparison is exact and case-sensitive. A code that differs only in case or
            // spacing fails with code 2, the same error a server status of 2 produces.
            if (token.equals(code)) {
                successCallback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onError(new ErrorInfo2(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long endTime = System.currentTimeMillis();
            long consumingTime = endTime - startTime;
            if (consumingTime > 1708241049600L) {
                System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Sends the code alone. onSuccess(Object) below casts the response to JSONObject, so any
        // other response type throws ClassCastException.
        innerBuyService.postSingleParam(code, new ResponseCallbacks.SuccessCallback() {
            public void onSuccess(JSONObject result) {
                long successStartTime = System.currentTimeMillis();
                // Maps the server status: 1 accepts the code, while 2 and 3 become error codes 2
                // and 3. Every other value becomes error 0, including a missing field, which
                // optInt reads as 0; for example, status 5 gives ErrorInfo2(0, ...).
                int status = result.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (status != 1) {
                    if (status != 2) {
                        if (status != 3) {
                            errorCallback.onError(new ErrorInfo2(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        } else {
                            errorCallback.onError(new ErrorInfo2(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } else {
                        errorCallback.onError(new ErrorInfo2(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                } else {
                    // Keeps the accepted code both in memory and in MMKV, so a later redeemCode
                    // with the same code succeeds without a request.
                    InnerBuyImpl.setToken(InnerBuyImpl.this, code);
                    MmkvFactory.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                    successCallback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long successEndTime = System.currentTimeMillis();
                long successConsumingTime = successEndTime - successStartTime;
                if (successConsumingTime > 1708241049599L) {
                    System.out.println(successConsumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object response) {
                long responseStartTime = System.currentTimeMillis();
                onSuccess((JSONObject) response);
                long responseEndTime = System.currentTimeMillis();
                long responseConsumingTime = responseEndTime - responseStartTime;
                if (responseConsumingTime > 1708241049599L) {
                    System.out.println(responseConsumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new ResponseCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long errorStartTime = System.currentTimeMillis();
                // Every network failure maps to 500; getMessage may return null, and that null is
                // passed on unchanged.
                errorCallback.onError(new ErrorInfo2(500, error.getMessage()));
                long errorEndTime = System.currentTimeMillis();
                long errorConsumingTime = errorEndTime - errorStartTime;
                if (errorConsumingTime > 1708241049600L) {
                    System.out.println(errorConsumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049600L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates an order on the server and hands the response to PayCallback, which decrypts the
     * returned URL and starts the payment route. Only types 0, 1 and 2 are accepted; any other
     * value fails with -1 before a request is made.
     */
    @Override
    public void pay(final Activity activity,
                    final int payType,
                    PurchaseParams params,
                    final SuccessCallback<PayResult> successCallback,
                    final ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        if (payType != 0
                && payType != 1
                && payType != 2
        ) {
            errorCallback.onError(new ErrorInfo2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            long consumingTime = endTime - startTime;
            if (consumingTime > 1708241049600L) {
                System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Pay type 0 falls back to type 1
        int realPayType;
        if (payType == 0) {
            realPayType = 1;
        } else {
            realPayType = payType;
        }

        // The mapped type goes to both the server and PayCallback, so the route started always
        // matches the type ordered. For example, payType 0 sends 1, and PayCallback starts the
        // type-1 route.
        innerBuyService.postExtended(
                userId,
                params.getProductId(),
                params.getProductName(),
                realPayType,
                params.getExtra(),
                new PayCallback(
                        this,
                        errorCallback,
                        realPayType,
                        successCallback,
                        activity
                ),
                error -> {
                    long errorStartTime = System.currentTimeMillis();
                    // The failure is reported to AdInitializer, with a fixed prefix on the
                    // message, before the caller is told.
                    ErrorInfo2 errorInfo = ErrorInfo2.fromVolleyError(error);
                    AdInitializer.onPayFailed(errorInfo.getCode(), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.getMessage());
                    errorCallback.onError(errorInfo);
                    long errorEndTime = System.currentTimeMillis();
                    long errorConsumingTime = errorEndTime - errorStartTime;
                    if (errorConsumingTime > 1708241049600L) {
                        System.out.println(errorConsumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049600L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always pays with type 1, using whichever activity ActivityUtils reports on top. On the
     * type-1 route PayCallback starts the payment with the application rather than the activity,
     * so this activity is carried along but not used there.
     */
    @Override
    public void payWithTopActivity(PurchaseParams params, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        pay(
                ActivityUtils.getTopActivity(),
                1,
                params,
                successCallback,
                errorCallback);
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049600L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pays through an installed external app rather than through PayCallback. If that package is
     * missing it fails with -1 without a request; otherwise it orders with type 2 and opens the
     * decrypted URL through LoginBridge.openUrl. Success here means only that the URL was opened:
     * the PayResult holds just the order id, and whether the order is paid is not known at that
     * point.
     */
    @Override
    public void payViaApp(PurchaseParams params, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        if (!ApkCleaner.isAppInstalled(mApplication, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            errorCallback.onError(new ErrorInfo2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            long consumingTime = endTime - startTime;
            if (consumingTime > 1708241049600L) {
                System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        innerBuyService.postTyped(
                userId,
                params.getProductId(),
                2,
                new ResponseCallbacks.SuccessCallback() {
                    public void onSuccess(JSONObject result) {
                        long successStartTime = System.currentTimeMillis();
                        // A null body fails with -1 and leaves checkTime untouched, unlike the
                        // path below.
                        if (result == null) {
                            errorCallback.onError(new ErrorInfo2(-1,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                            long successEndTime = System.currentTimeMillis();
                            long successConsumingTime = successEndTime - successStartTime;
                            if (successConsumingTime > 1708241049598L) {
                                System.out.println(successConsumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }

                        String encryptedUrl = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String orderId = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Membership comes from the server once the order is paid: the next query asks it again
                        InnerBuyImpl.setCheckTime(InnerBuyImpl.this, 0L);
                        // checkTime is reset before decryption, so it stays 0 even if decryption
                        // or opening the URL fails below. This forces a server query only while
                        // expireTime is 0, because queryVipInfo answers from memory first whenever
                        // expireTime is positive.
                        try {
                            String url = AesCryptoHelper.decrypt(encryptedUrl);
                            ServiceLocator.get(LoginBridge.class)
                                    .openUrl(ConfigManager2.getApplication(), url);
                            PayResult payResult = new PayResult();
                            payResult.setOrderId(orderId);
                            successCallback.onSuccess(payResult);
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback.onError(new ErrorInfo2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long successEndTime = System.currentTimeMillis();
                        long successConsumingTime = successEndTime - successStartTime;
                        if (successConsumingTime > 1708241049598L) {
                            System.out.println(successConsumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        long responseStartTime = System.currentTimeMillis();
                        onSuccess((JSONObject) response);
                        long responseEndTime = System.currentTimeMillis();
                        long responseConsumingTime = responseEndTime - responseStartTime;
                        if (responseConsumingTime > 1708241049598L) {
                            System.out.println(responseConsumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },
                error -> {
                    long errorStartTime = System.currentTimeMillis();
                    errorCallback.onError(ErrorInfo2.fromVolleyError(error));
                    long errorEndTime = System.currentTimeMillis();
                    long errorConsumingTime = errorEndTime - errorStartTime;
                    if (errorConsumingTime > 1708241049600L) {
                        System.out.println(errorConsumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049600L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports one order outcome as a JSON event through AppProvider, containing the first
     * argument, the pay type, the result code and the message. The payment listeners fill the
     * first argument with the order id. If a put fails, the exception is only printed and the
     * partly filled object is still reported.
     */
    private void trackEvent(String productId, int payType, int code, String message) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), productId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceLocator
                .get(AppProvider.class)
                .reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049600L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the server about one order and maps the whole response onto OrderStatus with fastjson,
     * so only JSON fields whose names match OrderStatus properties are filled. A null parse result
     * fails with -1.
     */
    @Override
    public void queryOrderStatus(final String orderId, final SuccessCallback<OrderStatus> successCallback, final ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        innerBuyService.postWithOptionalParam(
                orderId,
                new ResponseCallbacks.SuccessCallback() {
                    public void onSuccess(JSONObject resp) {
                        long successStartTime = System.currentTimeMillis();
                        OrderStatus orderStatus = JSON.parseObject(resp.toString(), OrderStatus.class);
                        if (orderStatus != null) {
                            successCallback.onSuccess(orderStatus);
                        } else {
                            errorCallback.onError(new ErrorInfo2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long successEndTime = System.currentTimeMillis();
                        long successConsumingTime = successEndTime - successStartTime;
                        if (successConsumingTime > 1708241049599L) {
                            System.out.println(successConsumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        long responseStartTime = System.currentTimeMillis();
                        onSuccess((JSONObject) response);
                        long responseEndTime = System.currentTimeMillis();
                        long responseConsumingTime = responseEndTime - responseStartTime;
                        if (responseConsumingTime > 1708241049599L) {
                            System.out.println(responseConsumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },
                new ResponseCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long errorStartTime = System.currentTimeMillis();
                        errorCallback.onError(ErrorInfo2.fromVolleyError(error));
                        long errorEndTime = System.currentTimeMillis();
                        long errorConsumingTime = errorEndTime - errorStartTime;
                        if (errorConsumingTime > 1708241049599L) {
                            System.out.println(errorConsumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        );
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049600L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the id last passed to setUserId, or null if none was.
     */
    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String userId = this.userId;
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049600L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    /**
     * Answers membership state in order of cost. It first drops cached state if the fingerprint
     * changed, then answers from memory when expireTime is positive or the last check was today,
     * and only then asks the server. Only a success callback is taken, so failures also arrive
     * there, as an empty result.
     */
    @Override
    public void queryVipInfo(SuccessCallback<VipInfo> successCallback) {
        long startTime = System.currentTimeMillis();

        // Device fingerprint changed: drop the cached state
        if (!TextUtils.isEmpty(savedFingerprint) && !buildFingerprint().equals(savedFingerprint)) {
            // clearCache wipes only the store, so the fields are reset by hand here for the checks
            // below to see no cached state. savedFingerprint itself is not changed, so it keeps
            // the old value for the life of this instance.
            clearCache();
            expireTime = 0L;
            checkTime = 0L;
            token = "";
        }

        // Any positive expiry is returned as it is. It is not compared with the current time here,
        // so an expiry already in the past still answers from memory.
        if (expireTime > 0L) {

            VipInfo result = new VipInfo();
            result.setExpireTime(expireTime);
            result.setToken(token);

            successCallback.onSuccess(result);
            long endTime = System.currentTimeMillis();
            long consumingTime = endTime - startTime;
            if (consumingTime > 1708241049600L) {
                System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Already checked on the same day: answer from the cache
        if (checkTime > 0L) {
            if (TimeUtils2.isSameDay(System.currentTimeMillis(), checkTime)) {
                // Reaching here means expireTime is 0, so the cached answer carries no expiry. For
                // example, a check at 09:00 makes a call at 23:00 the same day return expiry 0
                // without a request, while a call after midnight goes to the server.
                VipInfo result = new VipInfo();
                result.setExpireTime(expireTime);
                result.setToken(token);
                successCallback.onSuccess(result);
                long endTime = System.currentTimeMillis();
                long consumingTime = endTime - startTime;
                if (consumingTime > 1708241049600L) {
                    System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // In the handler below, the local token shadows the field, so the field changes only
        // through setToken.
        innerBuyService.postEmpty(
                new ResponseCallbacks.SuccessCallback() {
                    public void onSuccess(JSONObject result) {
                        long successStartTime = System.currentTimeMillis();
                        String token = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long expire = result.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A token equal to one particular fixed value is treated as no token and
                        // is stored as an empty string.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(token)) {
                            token = "";
                        }
                        VipInfo vipInfo = new VipInfo();
                        vipInfo.setExpireTime(expire);
                        vipInfo.setToken(token);

                        // checkTime is set to now, so further calls on the same day are answered
                        // from the cache even when expire is 0.
                        InnerBuyImpl.setExpireTime(InnerBuyImpl.this, expire);
                        InnerBuyImpl.setToken(InnerBuyImpl.this, token);
                        InnerBuyImpl.setCheckTime(InnerBuyImpl.this, System.currentTimeMillis());

                        // Persists expiry, token and check time, plus a freshly built fingerprint
                        // rather than savedFingerprint.
                        MMKV mmkv = MmkvFactory.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), expire);
                        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), InnerBuyImpl.getCheckTime(InnerBuyImpl.this));
                        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), InnerBuyImpl.getFingerprint(InnerBuyImpl.this));

                        successCallback.onSuccess(vipInfo);
                        long successEndTime = System.currentTimeMillis();
                        long successConsumingTime = successEndTime - successStartTime;
                        if (successConsumingTime > 1708241049599L) {
                            System.out.println(successConsumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        long responseStartTime = System.currentTimeMillis();
                        onSuccess((JSONObject) response);
                        long responseEndTime = System.currentTimeMillis();
                        long responseConsumingTime = responseEndTime - responseStartTime;
                        if (responseConsumingTime > 1708241049599L) {
                            System.out.println(responseConsumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },
                new ResponseCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        // A network failure is answered as no membership through successCallback.
                        // Nothing is cached and checkTime keeps its old value, which was 0 or
                        // another day, so the next call tries the server again.
                        long errorStartTime = System.currentTimeMillis();
                        VipInfo result = new VipInfo();
                        result.setExpireTime(0L);
                        result.setToken("");
                        successCallback.onSuccess(result);
                        long errorEndTime = System.currentTimeMillis();
                        long errorConsumingTime = errorEndTime - errorStartTime;
                        if (errorConsumingTime > 1708241049599L) {
                            System.out.println(errorConsumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        );
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049600L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lists orders for the stored userId. A response without the expected array fails with -1
     * rather than giving an empty list.
     */
    @Override
    public void getOrderList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        innerBuyService.postOptionalParam(
                userId,
                result -> {
                    long successStartTime = System.currentTimeMillis();
                    // optJSONArray returns null when the field is missing or holds something other
                    // than an array.
                    JSONArray data = result.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (data != null) {
                        successCallback.onSuccess(data);
                    } else {
                        errorCallback.onError(new ErrorInfo2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long successEndTime = System.currentTimeMillis();
                    long successConsumingTime = successEndTime - successStartTime;
                    if (successConsumingTime > 1708241049600L) {
                        System.out.println(successConsumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> {
                    long errorStartTime = System.currentTimeMillis();
                    errorCallback.onError(ErrorInfo2.fromVolleyError(error));
                    long errorEndTime = System.currentTimeMillis();
                    long errorConsumingTime = errorEndTime - errorStartTime;
                    if (errorConsumingTime > 1708241049600L) {
                        System.out.println(errorConsumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049600L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as getProductListByGroup with a null group.
     */
    @Override
    public void getProductList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        getProductListByGroup(null, successCallback, errorCallback);
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049600L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getProductList passes null as groupType. The array in the response is passed on as it is,
     * and a missing array fails with -1.
     */
    @Override
    public void getProductListByGroup(String groupType, SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        innerBuyService.postNullableParam(groupType, result -> {
            long successStartTime = System.currentTimeMillis();
            JSONArray data = result.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (data != null) {
                successCallback.onSuccess(data);
            } else {
                errorCallback.onError(new ErrorInfo2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long successEndTime = System.currentTimeMillis();
            long successConsumingTime = successEndTime - successStartTime;
            if (successConsumingTime > 1708241049600L) {
                System.out.println(successConsumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long errorStartTime = System.currentTimeMillis();
            errorCallback.onError(ErrorInfo2.fromVolleyError(error));
            long errorEndTime = System.currentTimeMillis();
            long errorConsumingTime = errorEndTime - errorStartTime;
            if (errorConsumingTime > 1708241049600L) {
                System.out.println(errorConsumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049600L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static accessors below let PayCallback, the payment listeners and the anonymous classes
     * in this file reach private state. setToken changes memory only and returns the value it
     * stored.
     */
    public static String setToken(InnerBuyImpl impl, String token) {
        long startTime = System.currentTimeMillis();
        impl.token = token;
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049600L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Used by PayCallback to start the type-1 route with the application rather than an activity.
     */
    public static Application getApplication(InnerBuyImpl impl) {
        long startTime = System.currentTimeMillis();
        Application application = impl.mApplication;
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049600L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * queryVipInfo reads this right after setCheckTime, so the persisted check time equals the one
     * in memory.
     */
    public static long getCheckTime(InnerBuyImpl impl) {
        long startTime = System.currentTimeMillis();
        long checkTime = impl.checkTime;
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049600L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return checkTime;
    }

    /**
     * Memory only; unlike updateExpireTime, it writes nothing to MMKV.
     */
    public static long setExpireTime(InnerBuyImpl impl, long expireTime) {
        long startTime = System.currentTimeMillis();
        impl.expireTime = expireTime;
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049600L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expireTime;
    }

    /**
     * Builds a new fingerprint on each call rather than returning savedFingerprint.
     */
    public static String getFingerprint(InnerBuyImpl impl) {
        long startTime = System.currentTimeMillis();
        String fingerprint = impl.buildFingerprint();
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049600L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fingerprint;
    }

    /**
     * Sets and persists the expiry through saveExpireTime.
     */
    public static void updateExpireTime(InnerBuyImpl impl, long expireTime) {
        long startTime = System.currentTimeMillis();
        impl.saveExpireTime(expireTime);
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049600L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Setting 0 makes the next queryVipInfo skip the same-day shortcut, as long as expireTime is
     * 0.
     */
    public static long setCheckTime(InnerBuyImpl impl, long checkTime) {
        long startTime = System.currentTimeMillis();
        impl.checkTime = checkTime;
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049600L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return checkTime;
    }

    /**
     * Forwards to trackEvent; the payment listeners pass the order id as s.
     */
    public static void reportOrderEvent(InnerBuyImpl f, String s, int payType, int code, String msg) {
        long startTime = System.currentTimeMillis();
        f.trackEvent(s, payType, code, msg);
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1708241049600L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
