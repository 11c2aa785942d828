/*
 * Keeps the current user's session. It fetches the user record through ApiRequestClient, caches it
 * as JSON in an MMKV store, and passes the result to waiting callbacks and registered AdRequest
 * listeners. requestUserInfo is the main entry: it answers at once from memory, queues callers
 * while a request is in flight, may reuse a recent cached record before consent, and otherwise
 * issues getList, whose result goes to applyUserJson or onLoginError. Both of those paths end by
 * clearing the pending callback lists, which is how the next requestUserInfo call knows no request
 * is outstanding. login and bindAccount register through userApi.register and store the parsed
 * record directly without touching the queued callbacks or listeners. The fields userInfo,
 * bindWeixin, bindAli, ctime and lastSyncTime are shared state that these paths read or overwrite.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * One instance holds a single user's session; all state lives in instance fields and the MMKV
 * store, and nothing here synchronizes access beyond the copy-on-write lists.
 */
public class SessionClient {

    /**
     * The store name and keys are resolved once at class load through StringDecoder and reused by
     * saveCtime, loadCachedUserInfo, requestUserInfo and setLastSyncTime; the constructor and
     * saveUserInfo decode their names inline instead.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastSyncTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastLoginTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Built from the constructor's Context; every network call in this class goes through it.
     */
    private final ApiRequestClient userApi;
    /**
     * Callbacks of requestUserInfo callers waiting on the in-flight getList request. A non-empty
     * list means a request is outstanding. applyUserInfo and onLoginError empty both lists, and
     * copy-on-write lets them be iterated while callbacks run.
     */
    private final List<ResponseCallbacks.SuccessCallback<UserInfo>> successCallbacks;
    private final List<ResponseCallbacks.ErrorListener> errorCallbacks;
    /**
     * Loaded from the store in the constructor and changed only by saveCtime with a non-zero
     * value; getLastLoginTime falls back to it.
     */
    private long ctime;
    /**
     * Set only through setLastSyncTime; getLastLoginTime prefers it whenever it is positive.
     */
    private long lastSyncTime;
    /**
     * Long-lived listeners notified on every applyUserInfo and on the no-cache branch of
     * onLoginError. Entries are only added, never removed here.
     */
    private List<AdRequest> sessionListeners;
    private UserInfo userInfo;
    /**
     * Mirrors the user record's flag; while true, bindAccount returns without calling register.
     */
    private boolean bindWeixin;
    /**
     * Set when requestUserInfo answered from the cache, so a later refreshUserInfo fetches from
     * the server once and clears it.
     */
    private boolean cachedLogin = false;
    /**
     * Mirrors the user record's flag; setAliUserId can also set it to true locally.
     */
    private boolean bindAli;
    // 登录失败标志：发起请求前重置，请求失败且无缓存时置位
    private boolean loginFailed = false;

    /**
     * MMKV decodeLong yields 0 for an absent key, so on first run ctime and lastSyncTime start at
     * 0, which saveCtime and getLastLoginTime treat as unset.
     */
    public SessionClient(Context context) {
        this.userApi = new ApiRequestClient(context);
        this.successCallbacks = new CopyOnWriteArrayList<>();
        this.errorCallbacks = new CopyOnWriteArrayList<>();
        MMKV store = MmkvFactory.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.ctime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.lastSyncTime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.sessionListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Final step for a successful network load (isCached false) or a cache fallback (isCached
     * true). With a cached record it skips setting server time, ctime and the stored record, so
     * the cache is not written back over itself.
     */
    private void applyUserInfo(UserInfo info, boolean isCached) {
        long startTime = System.currentTimeMillis();
        this.userInfo = info;
        if (this.userInfo != null) {
            // The LoginManager2 switch is enabled only for a non-null record; onLoginError turns
            // it off when no cache exists.
            LoginManager2.getInstance().setEnabled(true);
            this.bindWeixin = this.userInfo.isBindWeixinFlag();
            this.bindAli = this.userInfo.isBindAliFlag();
            if (!isCached) {
                TimeUtils2.setServerTime(this.userInfo.getCurrentTimeStamp());
                saveCtime(this.userInfo.getCtime());
                saveUserInfo(this.userInfo);
            }
            SdkInitManager.getInstance().flushPendingDeviceId();
            // Waiting callbacks are notified only when a record was applied; with a null record
            // they are dropped by the clear below without being called.
            for (ResponseCallbacks.SuccessCallback<UserInfo> callback : this.successCallbacks) {
                if (callback != null) {
                    callback.onSuccess(this.userInfo);
                }
            }
        }

        // Clearing both lists marks the request as finished, so the next requestUserInfo without a
        // loaded user starts a new request instead of queueing.
        this.successCallbacks.clear();
        this.errorCallbacks.clear();

        // Listeners are called even when info is null, in which case they receive onSuccess(null).
        if (this.sessionListeners != null) {
            for (AdRequest listener : this.sessionListeners) {
                listener.onSuccess(this.userInfo);
            }
        }

        long endTime = System.currentTimeMillis();
        // Elapsed time is compared with a fixed constant and printed when it is exceeded; the same
        // pattern recurs in most methods below and affects only output.
        if (endTime - startTime > 1708241049471L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The device id is stamped onto the record before it is serialized, so loadCachedUserInfo can
     * later reject a record written on a different device.
     */
    private void saveUserInfo(UserInfo info) {
        long startTime = System.currentTimeMillis();
        info.setDeviceId(ConfigManager2.getDeviceId(ConfigManager2.getApplication()));
        // The JSON and a current timestamp are written inside a Runnable handed to
        // TaskRunner2.runNow. The record is captured by reference, so it is serialized in whatever
        // state it has when the task runs.
        TaskRunner2.runNow(new Runnable() {
            @Override
            public void run() {
                long taskStartTime = System.currentTimeMillis();
                MMKV store = MmkvFactory.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(info));
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long taskEndTime = System.currentTimeMillis();
                if (taskEndTime - taskStartTime > 1708241049471L) {
                    System.out.println(taskEndTime - taskStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime > 1708241049471L) {
            System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path of login: it parses, persists the record and ctime, then answers only the given
     * callback. Queued requestUserInfo callbacks and session listeners are not notified, and
     * bindAli is left unchanged.
     */
    private void parseLoginResponse(ResponseCallbacks.SuccessCallback<UserInfo> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        VLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        this.userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfo(this.userInfo);
        saveCtime(this.userInfo.getCtime());
        // bindWeixin is only ever raised here, never cleared, so a record without the flag keeps
        // the previous value.
        if (this.userInfo != null && this.userInfo.isBindWeixinFlag()) {
            this.bindWeixin = true;
        }
        if (callback != null) {
            callback.onSuccess(this.userInfo);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049471L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A timestamp of 0 means the record carried no ctime, so the previous value stays in memory
     * and in the store. For example, saveCtime(0) after the constructor loaded 1500 leaves ctime
     * at 1500.
     */
    private void saveCtime(long timestamp) {
        long startTime = System.currentTimeMillis();
        if (timestamp == 0) {
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1708241049471L) {
                System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.ctime = timestamp;
        MMKV store = MmkvFactory.openStore(storeName);
        store.encode(ctimeKey, this.ctime);
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime > 1708241049471L) {
            System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A failed network load falls back to the cached record. If one is found, it goes through
     * applyUserInfo as a success, so callers see no error. Only when no usable cache exists is the
     * failure recorded and reported.
     */
    private void onLoginError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        UserInfo cachedUserInfo = this.loadCachedUserInfo();
        if (cachedUserInfo != null) {
            this.applyUserInfo(cachedUserInfo, true);
        } else {
            // Makes later addSessionListener calls fail immediately until requestUserInfo resets
            // the flag before its next request.
            this.loginFailed = true;
            LoginManager2.getInstance().setEnabled(false);

            for (ResponseCallbacks.ErrorListener callback : this.errorCallbacks) {
                if (callback != null) {
                    callback.onError(error);
                }
            }

            if (this.sessionListeners != null) {
                for (AdRequest listener : this.sessionListeners) {
                    listener.onError(error.getMessage());
                }
            }
        }

        // Both branches end with the lists empty; in the cached branch applyUserInfo has already
        // cleared them, and clearing again changes nothing.
        this.successCallbacks.clear();
        this.errorCallbacks.clear();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049471L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path of bindAccount: the same parse-and-persist steps as parseLoginResponse, but
     * with no callback to answer and no listeners notified.
     */
    private void onBindSuccess(JSONObject response) {
        long startTime = System.currentTimeMillis();
        VLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        this.userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfo(this.userInfo);
        saveCtime(this.userInfo.getCtime());
        if (this.userInfo != null && this.userInfo.isBindWeixinFlag()) {
            this.bindWeixin = true;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049471L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path of the getList request from requestUserInfo. isCached is false, so server time,
     * ctime and the stored record are all updated before callbacks run.
     */
    private void applyUserJson(JSONObject response) {
        long startTime = System.currentTimeMillis();
        UserInfo info = JSON.parseObject(response.toString(), UserInfo.class);

        this.applyUserInfo(info, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049471L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when no JSON is stored, when the stored record belongs to another device id, or
     * when reading or parsing throws. A record with an empty device id is accepted for any device.
     */
    private UserInfo loadCachedUserInfo() {

        long startTime = System.currentTimeMillis();
        try {
            MMKV store = MmkvFactory.openStore(storeName);
            String json = store.decodeString(userInfoKey);
            if (!TextUtils.isEmpty(json)) {
                UserInfo info = JSON.parseObject(json, UserInfo.class);
                // 缓存属于其他设备时作废
                if (!TextUtils.isEmpty(info.getDeviceId())
                        && !info.getDeviceId().equals(ConfigManager2.getDeviceId(ConfigManager2.getApplication()))) {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1708241049471L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // The stored server timestamp is replaced with the local clock on each load;
                    // applyUserInfo with isCached true does not pass it to TimeUtils2.
                    info.setCurrentTimeStamp(System.currentTimeMillis());
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1708241049471L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return info;
                }

                return null;
            } else {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1708241049471L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            }
        } catch (Exception e) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049471L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Result of refreshUserInfo. It replaces the in-memory record, flags and server time, but
     * stores nothing and notifies no callbacks or listeners. A null parse result leaves the
     * current state as it was.
     */
    private void updateUserFromJson(JSONObject response) {

        long startTime = System.currentTimeMillis();
        UserInfo info = JSON.parseObject(response.toString(), UserInfo.class);

        if (info != null) {
            this.userInfo = info;
            this.bindWeixin = info.isBindWeixinFlag();
            this.bindAli = userInfo.isBindAliFlag();
            TimeUtils2.setServerTime(this.userInfo.getCurrentTimeStamp());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049471L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * There are three outcomes: immediate success when a user is loaded, immediate error when the
     * last load failed with no cache, or retention until applyUserInfo or onLoginError fires. A
     * listener added after the user is loaded is not retained, so it hears no later updates.
     */
    public void addSessionListener(AdRequest listener) {
        long startTime = System.currentTimeMillis();
        if (this.userInfo != null) {
            listener.onSuccess(this.userInfo);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049471L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        if (this.loginFailed) {
            listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1708241049471L) {
                System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        if (this.sessionListeners != null) {
            this.sessionListeners.add(listener);
        }

        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime > 1708241049471L) {
            System.out.println(endTime3 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the in-memory flag only; it reflects the last applied record or a setAliUserId call.
     */
    public boolean isBindAli() {
        long startTime = System.currentTimeMillis();
        boolean result = this.bindAli;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049471L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Stands apart from the session state. The queryData result is parsed and handed to the
     * callback without being stored, and errors are logged and forwarded only when errorCallback
     * is non-null.
     */
    public void fetchUserInfo(ResponseCallbacks.SuccessCallback<UserInfo> callback, ResponseCallbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        this.userApi.queryData(response -> {
            long endTime2 = System.currentTimeMillis();
            if (callback != null) {
                callback.onSuccess(JSON.parseObject(response.toString(), UserInfo.class));
            }
            long endTime3 = System.currentTimeMillis();
            if (endTime3 - endTime2 > 1708241049471L) {
                System.out.println(endTime3 - endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long endTime = System.currentTimeMillis();
            if (errorCallback != null) {

                VLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + error.getMessage());
                errorCallback.onError(error);
            }
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - endTime > 1708241049471L) {
                System.out.println(endTime2 - endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049471L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates only the in-memory record and flag; nothing is persisted. The call is ignored when
     * the id is empty or no user is loaded.
     */
    public void setAliUserId(String aliUserId) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(aliUserId) && this.userInfo != null) {
            this.userInfo.setAliUserId(aliUserId);
            this.userInfo.setBindAliFlag(true);
            this.bindAli = true;
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1708241049471L) {
                System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049471L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBindWeixin() {
        long startTime = System.currentTimeMillis();
        boolean result = this.bindWeixin;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049471L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Answers at once when a user is loaded. Otherwise the first caller starts a load and later
     * callers queue until that load finishes. If the first caller passes two null callbacks, the
     * lists stay empty and the next caller starts another request.
     */
    public void requestUserInfo(ResponseCallbacks.SuccessCallback<UserInfo> callback, ResponseCallbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        if (this.userInfo != null) {
            if (callback != null) {
                callback.onSuccess(this.userInfo);
            }

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049471L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // 没有用户信息：无进行中的请求时读取缓存或发起请求，否则排队等待
        if (this.successCallbacks.isEmpty() && this.errorCallbacks.isEmpty()) {
            if (callback != null) {
                this.successCallbacks.add(callback);
            }

            if (errorCallback != null) {
                this.errorCallbacks.add(errorCallback);
            }

            // Before agreement, a cached record written less than 1800000 ms (30 minutes) ago is
            // reused without a request. A last-login time of 0 makes the difference equal the
            // current time, which is far beyond that window, so the request is made.
            boolean agreed = ConfigManager2.isAgreed();
            if (!agreed) {
                UserInfo cached = this.loadCachedUserInfo();
                MMKV sharedPreferences = MmkvFactory.openStore(storeName);
                long lastLoginTime = sharedPreferences.decodeLong(lastLoginTimeKey);
                if (cached != null && System.currentTimeMillis() - lastLoginTime < 1800000L) {
                    VLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.cachedLogin = true;
                    // applyUserInfo with isCached true delivers the record to the callbacks just
                    // queued and clears them, so this return leaves no request outstanding.
                    this.applyUserInfo(cached, true);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1708241049471L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }
            }

            // 发起请求前重置登录失败标志
            this.loginFailed = false;
            // Either outcome ends in applyUserInfo or onLoginError, both of which empty the
            // callback lists that gate new requests.
            this.userApi.getList(response -> this.applyUserJson(response), error -> this.onLoginError(error));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049471L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // A load is already outstanding, so this caller is answered when it completes; no
            // second request is sent.
            if (callback != null) {
                this.successCallbacks.add(callback);
            }

            if (errorCallback != null) {
                this.errorCallbacks.add(errorCallback);
            }

            VLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049471L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Needs a loaded user. errorCallback is invoked without a null check, so callers must pass one
     * whenever no user may be loaded. Otherwise userKey is posted as a single-entry map through
     * postBatch.
     */
    public void requestWithUserKey(String userKey, ResponseCallbacks.SuccessCallback<JSONObject> callback, ResponseCallbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        if (this.userInfo == null) {
            errorCallback.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049471L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        } else {
            Map<String, String> params = new HashMap<>();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userKey);
            this.userApi.postBatch(params, callback, errorCallback);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049471L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Skipped while bindWeixin is true. Success updates the session through onBindSuccess; a
     * failure is only logged and reaches no caller.
     */
    public void bindAccount(String appUserId, String sign, String type, String phone) {
        long startTime = System.currentTimeMillis();
        if (this.bindWeixin) {
            VLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049471L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        userApi.register(appUserId, sign, type, phone,
                response -> {
                    onBindSuccess(response);
                },
                error -> {
                    long errorStartTime = System.currentTimeMillis();
                    VLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    long errorEndTime = System.currentTimeMillis();
                    if (errorEndTime - errorStartTime > 1708241049471L) {
                        System.out.println(errorEndTime - errorStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049471L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers lastSyncTime and falls back to ctime. For example, with lastSyncTime 0 and ctime
     * 1500 it returns 1500; once lastSyncTime is 2000 it returns 2000 regardless of ctime.
     */
    public long getLastLoginTime() {
        long startTime = System.currentTimeMillis();
        if (this.lastSyncTime > 0) {
            long value = this.lastSyncTime;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049471L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else {
            long value = this.ctime;
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1708241049471L) {
                System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        }
    }

    /**
     * One-shot refresh after a cached login. The flag is cleared before the request, so repeated
     * calls send at most one request per cached login. On error the cached record simply stays in
     * place.
     */
    public void refreshUserInfo() {
        long startTime = System.currentTimeMillis();
        if (this.cachedLogin) {
            this.cachedLogin = false;
            this.userApi.getList(result -> {
                this.updateUserFromJson(result);
            }, new ResponseCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long errorStartTime = System.currentTimeMillis();
                    long errorEndTime = System.currentTimeMillis();
                    if (errorEndTime - errorStartTime > 1708241049471L) {
                        System.out.println(errorEndTime - errorStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049471L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Zero is ignored, so lastSyncTime cannot be reset to 0 through this method. Any other value
     * is kept in memory and written to the store.
     */
    public void setLastSyncTime(long time) {
        long startTime = System.currentTimeMillis();
        if (time != 0L) {
            this.lastSyncTime = time;
            MMKV store = MmkvFactory.openStore(storeName);
            store.encode(lastSyncTimeKey, this.lastSyncTime);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049471L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049471L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * A null settings object fails at once through errorCallback, if one is given. A null detail
     * leaves prefix and param empty. The four values go positionally into register, the same slots
     * where bindAccount passes appUserId, sign, type and phone.
     */
    public void login(Item3 settings, ResponseCallbacks.SuccessCallback<UserInfo> callback,
                      ResponseCallbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        if (settings == null) {
            if (errorCallback != null) {
                errorCallback.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1708241049471L) {
                System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        } else {
            Item3.Settings2 detail = settings.getDetail();
            String prefix = "";
            String param = "";
            if (detail != null) {
                prefix = detail.getPrefix();
                param = detail.getValue();
            }

            this.userApi.register(param, prefix, settings.getUrl(), settings.getAuthor(),
                    response -> {
                        parseLoginResponse(callback, response);
                    },
                    error -> {
                        long errorStartTime = System.currentTimeMillis();
                        VLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        if (errorCallback != null) {
                            errorCallback.onError(error);
                        }

                        long errorEndTime = System.currentTimeMillis();
                        if (errorEndTime - errorStartTime > 1708241049471L) {
                            System.out.println(errorEndTime - errorStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
            );
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049471L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Returns the raw ctime without the lastSyncTime preference that getLastLoginTime applies; it
     * is 0 until a non-zero ctime has been saved.
     */
    public long getCtime() {
        long startTime = System.currentTimeMillis();
        long value = this.ctime;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049471L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Same contract as requestWithUserKey: a loaded user is required, errorCallback must be
     * non-null when none is loaded, and params is sent as the single entry of the posted map.
     */
    public void requestWithParam(String params, ResponseCallbacks.SuccessCallback<JSONObject> callback, ResponseCallbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        if (this.userInfo == null) {
            errorCallback.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049471L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            Map<String, String> parameters = new HashMap<>();
            parameters.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            this.userApi.postBatch(parameters, callback, errorCallback);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049471L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Null until a record has been applied or parsed by one of the load, login, bind or refresh
     * paths.
     */
    public UserInfo getUserInfo() {
        long startTime = System.currentTimeMillis();
        UserInfo result = this.userInfo;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049471L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


}
