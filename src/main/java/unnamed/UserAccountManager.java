/*
 * Process-wide singleton that keeps user info and app config fetched through AlipayApi. It caches
 * them in fields and saves them as JSON in an MMKV store. Config requests are merged: callers
 * queue in pendingCallbacks, and the requesting flag keeps one request in flight. Each result is
 * posted through MainThreadExecutor, where the whole queue is notified and then cleared. The load
 * methods read the store back when the in-memory field is null, and the login methods forward
 * LoginManager callbacks unchanged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class UserAccountManager {
	/**
	 * volatile is needed for the double-checked locking in getInstance, so other threads never see
	 * a partly built instance.
	 */
	private static volatile UserAccountManager instance;
	private UserInfo2 userInfo;
	private AppConfig appConfig;
	/**
	 * Callers waiting for the config request in flight. Every completion path empties it: success,
	 * VolleyError, or an exception while sending.
	 */
	private List<AppConfigCallback> pendingCallbacks = new ArrayList<>();
	/**
	 * Set when a request is sent, and reset by handleConfigResponse, failPendingCallbacks or
	 * notifyPendingFailure.
	 */
	private AtomicBoolean requesting = new AtomicBoolean(false);

	/**
	 * Looked up once, when the instance is constructed.
	 */
	private final IPushService pushService = ComponentManager.Companion.getInstance().getPushService();

	private UserAccountManager() {
	}

	/**
	 * Queue handling is posted through MainThreadExecutor rather than run on the network
	 * callback's thread.
	 */
	private void dispatchError(VolleyError error) {
		MainThreadExecutor.post(() -> {
			failPendingCallbacks(error);
		});
	}

	private void dispatchSuccess(JSONObject response) {
		MainThreadExecutor.post(() -> {
			handleConfigResponse(response);
		});
	}

	/**
	 * Later getInstance calls build a new instance with empty caches and queue. References taken
	 * earlier still point to the old one.
	 */
	public static synchronized void reset() {
		if (instance != null) {
			instance = null;
		}
	}

	public static UserAccountManager getInstance() {
		if (instance == null) {
			synchronized (UserAccountManager.class) {
				if (instance == null) {
					instance = new UserAccountManager();
				}
			}
		}
		return instance;
	}

	/**
	 * The key is a prefix plus the hashCode of the source name. getUserInfo reads the same key, so
	 * the two must change together.
	 */
	private void saveUserInfo(UserInfo2 userInfo) {
		this.userInfo = userInfo;
		MMKV kv = MmkvManager.getManager().openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
		String json = JSON.toJSON(this.userInfo).toString();
		String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{}) +
				DeviceInfoHelper.getSourceName(DebugFlags.isDebug()).hashCode();
		kv.putString(userInfoKey, json);
	}

	private void initPushService() {
		SensorsTracker.noOp();
		ComponentManager.Companion.getInstance().getInitService().init();
	}

	/**
	 * If parsing yields null, an error is reported and nothing is saved. Otherwise the info is
	 * saved before onSuccess is posted, so getUserInfo inside the callback returns the new value.
	 */
	private void handleUserInfoResponse(UserInfoCallback callback, JSONObject jsonObject) {
		String msg = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		UserInfo2 userInfo = JSON.parseObject(msg, UserInfo2.class);
		if (userInfo == null) {
			if (callback != null) {
				MainThreadExecutor.post(() -> {
					callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
				});
			}
			return;
		}
		saveUserInfo(userInfo);
		if (callback != null) {
			MainThreadExecutor.post(() -> {
				callback.onSuccess(userInfo);
			});
		}
	}

	private void saveAppConfig(String accountId, AppConfig config) {
		this.appConfig = config;
		SensorsTracker.setOnceProperty(config.channel);
		MMKV kv = MmkvManager.getManager().openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
		String json = JSON.toJSON(config).toString();

		// An empty account id falls back to the source name. loadAppConfig looks up only
		// md5(sourceName), which matches entries written when accountId was empty.
		if (TextUtils.isEmpty(accountId)) {
			accountId = DeviceInfoHelper.getSourceName(DebugFlags.isDebug());
		}

		String kKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5(accountId);
		kv.putString(kKey, json);
	}

	private void failPendingCallbacks(VolleyError e) {
		// The flag is cleared before callbacks run, so the next getAppConfig sends a fresh
		// request.
		requesting.set(false);
		for (AppConfigCallback callback : pendingCallbacks) {
			if (callback != null) {
				callback.onError(e.getMessage());
			}
		}
		pendingCallbacks.clear();
	}

	private void notifyPendingFailure() {
		requesting.set(false);
		for (AppConfigCallback callback : pendingCallbacks) {
			if (callback != null) {
				callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		pendingCallbacks.clear();
	}

	private void handleConfigResponse(JSONObject jsonObject) {
		String msg = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		// The parsed config is cached in appConfig through saveAppConfig, so later requests are
		// answered without the network.
		AppConfig config = JSON.parseObject(msg, AppConfig.class);

		String accountId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
		saveAppConfig(accountId, config);

		requesting.set(false);
		for (AppConfigCallback callback : pendingCallbacks) {
			if (callback != null) {
				callback.onSuccess(config);
			}
		}
		pendingCallbacks.clear();
	}

	/**
	 * Example with no cached config: A is queued, the flag goes from false to true, and a request
	 * is sent. B arrives before the reply and is queued, but compareAndSet fails, so no second
	 * request is sent. On the reply, A and B both get onSuccess and the list is cleared. A later
	 * call from C is answered from the cache and never queued. A null callback is not queued but
	 * can still trigger a request.
	 */
	private void requestAppConfig(AppConfigCallback callback) {
		AppConfig cachedConfig = this.appConfig;
		if (cachedConfig != null) {
			if (callback != null) {
				callback.onSuccess(cachedConfig);
			}
			return;
		}

		if (callback != null) {
			pendingCallbacks.add(callback);
		}

		// Only one request at a time; later callers wait in pendingCallbacks
		if (requesting.compareAndSet(false, true)) {
			try {
				AlipayApi.getInstance().requestAppInfo(this::dispatchSuccess, this::dispatchError);
			} catch (Exception e) {
				MainThreadExecutor.post(() -> {
					notifyPendingFailure();
				});
			}
		}
	}

	/**
	 * Network errors reach onError through MainThreadExecutor. An exception thrown while sending
	 * calls onError directly on the caller's thread.
	 */
	public void fetchUserInfo(UserInfoCallback callback) {
		try {
			AlipayApi.getInstance().requestStatus(
					json -> handleUserInfoResponse(callback, json),
					error -> {
						if (callback != null) {
							MainThreadExecutor.post(() -> {
								callback.onError(error.getMessage());
							});
						}
					}
			);
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	public void setAccountId(String accountId) {
		// An empty id skips the analytics event but is still written to prefs. The event fires
		// only when the id differs from the account service's current user id.
		if (accountId == null) return;

		String currentUid = ComponentManager.Companion.getInstance().getAccountService().getUserId();

		if (!TextUtils.isEmpty(accountId) && !accountId.equals(currentUid)) {
			try {
				JSONObject props = new JSONObject();
				props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountId);
				SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), props);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		SharedPrefsManager prefs = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
		prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), accountId);
		prefs.commit2();
	}

	public UserInfo2 getUserInfo() {
		// If the stored JSON is missing or doesn't parse, the field stays null and the next call
		// reads the store again.
		if (this.userInfo == null) {
			String sourceName = DeviceInfoHelper.getSourceName(DebugFlags.isDebug());
			MMKV kv = MmkvManager.getManager().openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
			String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName.hashCode();
			String json = kv.getString(key, null);
			this.userInfo = JSON.parseObject(json, UserInfo2.class);
		}
		return this.userInfo;
	}

	public void refreshUserInfo() {
		try {
			SharedPrefsManager prefs = SharedPrefsManager.getSessionPrefs(AppHelper.getApplication());
			String pushToken = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
			// If there is no token yet, it is read once more 2000 ms later, and onConfigReady may
			// then get null.
			if (TextUtils.isEmpty(pushToken)) {
				MainThreadExecutor.postDelayed(new Runnable() {
					@Override
					public void run() {
						SharedPrefsManager p = SharedPrefsManager.getSessionPrefs(AppHelper.getApplication());
						String token = p.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
						onConfigReady(token);
					}
				}, 2000L);
			} else {
				onConfigReady(pushToken);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loginWithWechat(Context context, LoginListener callback) {
		// Each event is forwarded unchanged, so callback must be non-null or the forward throws
		// NullPointerException.
		LoginManager.getInstance().checkAndLogin(context, new LoginListener() {
			@Override
			public void onSuccess(AuthResult result) {
				callback.onSuccess(result);
			}

			@Override
			public void onCancel() {
				callback.onCancel();
			}

			@Override
			public void onError(String error) {
				callback.onError(error);
			}
		});
	}

	public void getAppConfig(AppConfigCallback callback) {
		// requestAppConfig, and so the pendingCallbacks queue, is reached only through
		// MainThreadExecutor.
		MainThreadExecutor.postTask(() -> requestAppConfig(callback), false);
	}

	public AppConfig loadAppConfig() {
		if (this.appConfig == null) {
			String sourceName = DeviceInfoHelper.getSourceName(DebugFlags.isDebug());
			MMKV kv = MmkvManager.getManager().openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
			// The current key is the prefix plus md5 of the source name.
			String kKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5(sourceName);
			String json = kv.getString(kKey, null);
			this.appConfig = JSON.parseObject(json, AppConfig.class);

			// Fall back to the hashCode-based key
			if (this.appConfig == null) {
				// A value found under the older key is only cached in memory and not rewritten
				// under the md5 key.
				String oldKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName.hashCode();
				json = kv.getString(oldKey, null);
				this.appConfig = JSON.parseObject(json, AppConfig.class);
			}
		}
		return this.appConfig;
	}

	public void onConfigReady(String pushToken) {
	}

	public void authWithAlipay(Context context, AuthListener listener) {
		// Same pass-through pattern as loginWithWechat, so listener must be non-null when an event
		// arrives.
		LoginManager.getInstance().login(context, new AuthListener() {
			@Override
			public void onSuccess(AlipayAuthBean info) {
				listener.onSuccess(info);
			}

			@Override
			public void onCancel() {
				listener.onCancel();
			}

			@Override
			public void onError(String error) {
				listener.onError(error);
			}
		});
	}
}
