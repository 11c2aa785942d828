/*
 * Static helpers that the JavaScript side of a dsbridge bridge calls to answer page requests. They
 * cover device facts such as network type and status bar height, toasts, vibration, routing,
 * key-value storage, permission checks and file downloads. Most methods read their inputs from a
 * JSONObject using keys produced by StringDecoder.decode. They reply either by return value or
 * through a CompletionHandler, usually as JSON text. startUpgradeTask and downloadFile both build
 * a DownloadRequest and a DownloadCallback and hand them to DownloadManager2. showLoading and
 * dismissLoading share no state here; the caller keeps the returned LoadingV2Dialog and passes it
 * back.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * Js Bridge接口
 */
public final class JsBridgeApi {

    /**
     * 获取状态栏高度
     */
    public static double getScreenScale(Activity activity) {
        // Converts the status bar height from pixels to dp and rounds it, so the page gets a
        // density-independent value.
        return ScreenUtils2.pxToDpRounded(NotchUtils.getStatusBarHeight(activity));
    }

    /**
     * 获取网络状态类型
     */
    public static String getNetworkType() {
        // Fallback label, kept when the device reports a connection but the active network is null
        // or not available.
        String netType = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        // Disconnected devices skip all probing and report the literal empty string set in the
        // else branch.
        if (NetworkUtils.isConnected()) {
            // isMobileConnected inspects the TYPE_ETHERNET network, so a connected or connecting
            // wired link is labelled before Wi-Fi and cellular are checked.
            if (isMobileConnected()) {
                netType = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                );
            } else {
                NetworkInfo networkInfo = getActiveNetwork();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    // Wi-Fi is checked before cellular; any other transport type falls to the last
                    // else branch.
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        netType = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                        );
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // Cellular subtypes are grouped by generation; the group above the 3G
                        // cases holds the older 2G-era technologies such as GPRS, EDGE and GSM.
                        switch (networkInfo.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                            case TelephonyManager.NETWORK_TYPE_GSM:
                                netType = StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                                );
                                break;
                            // 3G
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                netType = StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                                );
                                break;
                            // 4G
                            case TelephonyManager.NETWORK_TYPE_LTE:
                            case TelephonyManager.NETWORK_TYPE_IWLAN:
                                netType = StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                                );
                                break;
                            // 5G
                            case TelephonyManager.NETWORK_TYPE_NR:
                                netType = StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                                );
                                break;
                            default:
                                // Subtypes not listed above are matched by name, ignoring case,
                                // against three decoded names; a match takes one label and
                                // anything else another.
                                String subtypeName = networkInfo.getSubtypeName();
                                if (subtypeName.equalsIgnoreCase(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                                ))
                                    || subtypeName.equalsIgnoreCase(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                                ))
                                    || subtypeName.equalsIgnoreCase(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                                ))) {
                                    netType = StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                    );
                                } else {
                                    netType = StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                    );
                                }
                                break;
                        }
                    } else {
                        netType = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                        );
                    }
                }
            }
        } else {
            netType = "";
        }
        // The label is wrapped in a one-key JSON object; if put fails, the error is printed and
        // the object is returned without that key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), netType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 显示toast <br>
     */
    public static void showToast(JSONObject jsetting) {
        // Null settings, or a message that is missing or empty, show nothing.
        if (jsetting == null) {
            return;
        }
        String msg = jsetting.optString(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Posted to the main thread so the bridge may call this from any thread; the application
        // context is used, so no Activity is required.
        MainThreadExecutor.post(() -> ToastHelper.makeText(AppHelper.getApplication(), msg, Toast.LENGTH_SHORT).show());
    }

    /**
     * 编码请求参数
     */
    public static String encodeParams(JSONObject jsettings) {
        String encodeString;
        try {
            // Stamps the payload with the current time in milliseconds, which changes the caller's
            // JSONObject. Its bytes are then compressed by ByteCompressor with 3 as the second
            // argument and Base64-encoded without line breaks.
            jsettings.put(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ),
                System.currentTimeMillis()
            );
            byte[] tampData = ByteCompressor.compress(jsettings.toString().getBytes(), 3);
            encodeString = new String(Base64.encode(tampData, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the uncompressed JSON text is returned instead, so callers may
            // receive either form.
            encodeString = jsettings.toString();
        }
        return encodeString;
    }

    /**
     * 取消加载框 <br>
     */
    public static void dismissLoading(LoadingV2Dialog pop) {
        // Accepts the dialog returned by showLoading, which is null when no Activity could be
        // found.
        if (pop != null) {
            pop.dismiss();
        }
    }

    /**
     * 震动手机
     */
    public static void vibrate(JSONObject jsonObject) {
        // Duration defaults to 500 ms when the key is absent or its value cannot be converted to
        // an int.
        int milliseconds = jsonObject.optInt(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), 500);
        Vibrator vibrator = (Vibrator) AppHelper.getApplication().getSystemService(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        // Devices without vibration hardware are skipped silently.
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds);
        }
    }

    /**
     * 是否能打开三方应用
     */
    public static void canOpenUri(Context context, JSONObject jsonObject, CompletionHandler handler) {
        String uri = jsonObject.optString(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        JSONObject result = new JSONObject();
        try {
            // The boolean outcome of IntentUtils2.openUri is reported under one key; the handler
            // is completed even if building the JSON fails.
            if (IntentUtils2.openUri(context, uri)) {
                result.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ), true);
            } else {
                result.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(result.toString());
    }

    /**
     * Returns true only when a ConnectivityManager exists and the TYPE_ETHERNET network reports
     * CONNECTED or CONNECTING; if the service, the network info or its state is missing, it
     * returns false.
     */
    public static boolean isMobileConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
            if (networkInfo == null) {
                return false;
            } else {
                NetworkInfo.State state = networkInfo.getState();
                if (state == null) {
                    return false;
                } else {
                    return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
                }
            }
        }
    }

    /**
     * 开启升级任务
     */
    public static void startUpgradeTask(JSONObject jsonObject) {
        // Silent defaults to false, the URL to empty and the file name to the current time in
        // milliseconds, so repeated calls without a name get distinct names.
        boolean silent = jsonObject.optBoolean(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), false);
        String url = jsonObject.optString(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), "");
        String fileName = jsonObject.optString(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), String.valueOf(System.currentTimeMillis()));
        DownloadRequest request = new DownloadRequest();
        request.setSilent(silent);
        request.setUrl(url);
        request.setFileName(fileName);
        DownloadCallback callback = DownloadCallback.create();
        callback.setCacheFileProvider(new CacheFileProvider());
        // Only non-silent downloads get a notifier; the install creator and the existence check
        // are attached either way.
        if (!silent) {
            callback.setNotifier(new DownloadNotifier());
        }
        callback.setInstallCreator(new NotificationInstallCreator());
        callback.setExistsCheck(new FileExistsCheck());

        // Returns at once; the download proceeds under DownloadManager2 and nothing is reported
        // back to the page.
        DownloadManager2.getInstance().enqueue(request, callback);
    }

    /**
     * ARouter 跳页
     */
    public static void navigateTo(JSONObject jsonObject, NavCallback callback) {
        // Null settings or an empty route do nothing.
        if (jsonObject == null) {
            return;
        }
        String route = jsonObject.optString(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        boolean callback1 = jsonObject.optBoolean(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        if (TextUtils.isEmpty(route)) {
            return;
        }
        try {
            // The route string is parsed as a Uri for ARouter. When the flag is true, navigation
            // runs with a null context and the caller's NavCallback; otherwise it runs without a
            // callback. Any exception is printed and swallowed.
            Postcard postcard = ARouter.getInstance().build(Uri.parse(route));
            if (callback1) {
                postcard.navigation(null, callback);
            } else {
                postcard.navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户User信息 <br>
     */
    public static String getUserInfoJson() {
        // Serializes with fastjson whatever user object the registered user provider returns.
        return JSON.toJSONString(ComponentManager.Companion.getInstance().getUserProvider().getUserInfo());
    }

    /**
     * 检查是否有某些权限
     */
    public static boolean hasAppPermission(JSONObject jsObj) {
        // Returns false for null settings or an empty permission name without asking the system.
        if (jsObj == null) {
            return false;
        }
        String tagPermission = jsObj.optString(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        if (TextUtils.isEmpty(tagPermission)) {
            return false;
        }
        return AppHelper.checkPermission(AppHelper.getApplication(), tagPermission);
    }

    /**
     * 清空数据
     */
    public static void clearData(Context context, CompletionHandler handler) {
        // The handler is completed with an empty JSON object only after the app provider signals
        // that clearing has finished.
        ComponentManager.Companion.getInstance().getAppProvider().clearData(context, () -> {
            handler.complete(new JSONObject().toString());
        });
    }

    /**
     * Js存储 <br>
     */
    public static boolean storeData(JSONObject jSetting) {
        // Key and value parsing happen inside MmkvJsonStore; this method and the two after it just
        // forward the bridge object.
        return MmkvJsonStore.putEntry(jSetting);
    }

    /**
     * Js获取数据
     */

    public static String getStoredData(JSONObject key) {
        return MmkvJsonStore.getEntry(key);
    }

    /**
     * js 删除存储
     */
    public static void removeStoredData(JSONObject key) {
        MmkvJsonStore.removeEntry(key);
    }

    /**
     * 扫描文件夹下是否存在匹配的有效文件
     */
    public static void findMatchingFiles(JSONObject obj, CompletionHandler callHandler) {
        // When the key holds no array, the method returns without ever completing the handler.
        JSONArray arrayList = obj.optJSONArray(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        if (arrayList != null) {
            final int size = arrayList.length();
            // The directory scan runs on a background executor, and the handler is completed from
            // that thread.
            BackgroundExecutor2.getInstance().execute(() -> {
                try {
                    JSONArray retList = new JSONArray();
                    for (int i = 0; i < size; i++) {
                        JSONObject jSetting = arrayList.getJSONObject(i);
                        String fileNameApk = jSetting.optString(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                        ), "");
                        // The plain file name falls back to the APK name, and the folder falls
                        // back to a decoded default.
                        String fileName = jSetting.optString(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                        ), fileNameApk);
                        String folder = jSetting.optString(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                        ), StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                        ));
                        File saveDirCacheFile = CacheDirStrategy.cacheDirectory(folder);
                        File[] fileArray = saveDirCacheFile.listFiles();
                        if (fileArray != null) {
                            for (File file : fileArray) {
                                // Only the first regular file whose name equals
                                // CacheDirStrategy.fileName(fileName) is considered. The request
                                // entry itself is echoed into the result if ApkCleaner accepts the
                                // file as a valid package. Scanning that folder stops after this
                                // name match whether or not the file is accepted.
                                if (file.getName().equals(CacheDirStrategy.fileName(fileName)) && !file.isDirectory()) {
                                    if (ApkCleaner.isArchivePackageValid(AppHelper.getApplication(), file.getAbsolutePath())) {
                                        retList.put(jSetting);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // Matching entries are returned as an array under one key; an empty array
                    // means none matched.
                    JSONObject jSetting = new JSONObject();
                    jSetting.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ), retList);
                    callHandler.complete(jSetting.toString());
                } catch (Exception e) {
                    // Any exception, such as an array element that is not an object, abandons the
                    // whole scan, and the handler is never completed.
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Returns null when the ConnectivityManager service is unavailable; otherwise returns the
     * active network info, which may itself be null.
     */
    public static NetworkInfo getActiveNetwork() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        if (cm == null) return null;
        return cm.getActiveNetworkInfo();
    }

    /**
     * 下载文件
     */
    public static void downloadFile(JSONObject obj, CompletionHandler callHandler) {
        String url = obj.optString(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), "");
        // The file name defaults to the URL itself, and the folder defaults to a decoded value.
        String fileName = obj.optString(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), url);
        String folder = obj.optString(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));

        // Without a URL the method returns and the handler is never completed.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        DownloadRequest request = new DownloadRequest();
        request.setSilent(false);
        request.setUrl(url);
        request.setFileName(fileName);
        DownloadCallback callback = DownloadCallback.create();
        // Unlike startUpgradeTask, the file goes to a folder-specific CacheDirStrategy and no
        // install creator is attached.
        callback.setCacheFileProvider(new CacheDirStrategy(folder));
        callback.setExistsCheck(new FileExistsCheck());

        // Each update carries a status number under one key. Start (0) and progress with byte
        // counts (1) go through setProgressData. Success (2) and failure (-1) end the call with
        // complete.
        callback.setNotifier(new DownloadListenerWrapper(new DownloadListener() {
            @Override
            public void onDownloadStart() {
                JSONObject result = new JSONObject();
                try {
                    result.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callHandler.setProgressData(result.toString());
            }

            @Override
            public void onDownloadProgress(long soFarBytes, long totalBytes) {
                JSONObject result = new JSONObject();
                // Example: 50 of 200 bytes gives 0.25, which is formatted from 25.0 followed by a
                // decoded suffix; a ratio above 1 uses a fixed decoded label instead.
                double percent = (double) soFarBytes / totalBytes;
                String percentStr = percent > 1 ?
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ) :
                    String.format(
                        StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                        ),
                        percent * 100
                    ) +
                        StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                        );
                try {
                    result.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ), soFarBytes);
                    result.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ), totalBytes);
                    result.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ), percentStr);
                    result.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callHandler.setProgressData(result.toString());
            }

            @Override
            public void onDownloadSuccess(File file) {
                JSONObject result = new JSONObject();
                try {
                    result.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callHandler.complete(result.toString());

            }

            @Override
            public void onDownloadFailed(Throwable t) {
                JSONObject result = new JSONObject();
                try {
                    result.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ), -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callHandler.complete(result.toString());
            }
        }));

        DownloadManager2.getInstance().enqueue(request, callback);
    }

    /**
     * Reuses the given dialog or builds one on the Activity behind the context, falling back to
     * the top tracked Activity; returns null if neither exists.
     */
    public static LoadingV2Dialog showLoading(Context context, LoadingV2Dialog loadingDialog, JSONObject jSetting) {
        if (loadingDialog == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                activity = ActivityTracker.getInstance().getTopActivity();
            }
            if (activity != null) {
                loadingDialog = new LoadingV2Dialog(activity);
            }
        }

        if (loadingDialog != null) {
            // Null settings keep the dialog's current image and cancelable state. Present settings
            // reset missing values to an empty image URL and not cancelable.
            if (jSetting != null) {
                String doodleImage = jSetting.optString(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ), "");
                boolean cancelable = jSetting.optBoolean(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ), false);
                loadingDialog.setImageUrl(doodleImage);
                loadingDialog.setCancelable(cancelable);
            }
            loadingDialog.show();
        }

        // Callers must keep the returned dialog to reuse it and to pass it to dismissLoading.
        return loadingDialog;
    }

}
