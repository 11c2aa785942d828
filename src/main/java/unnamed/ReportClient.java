/*
 * Builds JSON report bodies about the device and about single events and sends them to URLs built
 * from this requester's function name. reportDeviceInfo collects the install time, user agents,
 * optional location, debugging and SIM flags and a selected config item. It then waits for a black
 * box callback, in which sendPayload adds that value and the gathered item set and sends the
 * request. After each device report the first install time is compared with the last one kept in a
 * preferences store, and a change is both saved and logged as an analytics event. reportEvent
 * sends one event key at once and logs it the same way.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportClient extends BaseRequester {

    /**
     * Holds the last saved first-install time, loaded from storage in the constructor so that a
     * value unchanged since an earlier run is not saved or logged again.
     */
    private long lastReportTime;
    private PrefsStore storage;

    public ReportClient(Context context) {
        super(context);
        // The store is opened on the application object rather than the passed context, and the
        // last time is read back at once so saveReportTime has something to compare against.
        storage = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[0], new byte[0]));
        lastReportTime = storage.getLong(StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * keys is the item set filled by the config fetch in reportDeviceInfo; j is the first install
     * time and str2 the black box value.
     */
    private void sendPayload(JSONObject jsonObject, Set keys, String str, ResponseCallbacks.SuccessCallback successCallback, ResponseCallbacks.ErrorListener errorListener, long j, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // A null or empty black box value leaves that field out of the body.
            if (!TextUtils.isEmpty(str2)) {
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), str2);
            }
            JSONArray jSONArray = new JSONArray();
            int i = 0;
            // Items go in at increasing indexes in the set's iteration order, which a HashSet does
            // not fix; only what the fetch callback has added so far is written.
            for (Iterator it = keys.iterator(); it.hasNext(); ) {
                jSONArray.put(i, (String) it.next());
                i++;
            }
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), jSONArray);
        } catch (Exception e) {
            // A JSON failure is only printed, and the request below still goes out with whatever
            // fields were added before it.
            e.printStackTrace();
        }
        // The full body reaches the debug log only when AppBootstrap.isAgreed() is true; the
        // request itself is sent either way.
        if (AppBootstrap.isAgreed()) {
            AppLog.debugChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + jsonObject.toString());
        }
        ((JsonObjectApiRequest) JsonObjectApiRequest.newBuilder(this.mContext).setUrl(str).setBody(jsonObject).setSuccessCallback(successCallback).setErrorListener(errorListener).setMethod(1).build()).send();
        // The stored time is updated after the request has been handed to send, regardless of
        // whether that request later succeeds.
        saveReportTime(j);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049402L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    // Stores the value and logs an event only when it differs from the stored one
    private void saveReportTime(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        // An equal value skips both the write and the event. With lastReportTime 100, j = 100 does
        // nothing, while j = 200 stores 200 and logs a single event.
        if (j != this.lastReportTime) {
            this.lastReportTime = j;
            this.storage.putLong(StringDecoder.decode(new byte[0], new byte[0]), j);
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), AppBootstrap.getSettingsValue());
                // The event carries the settings value and the new time as formatted by DateUtil
                // with a null second argument.
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DateUtil.formatMillis(this.lastReportTime, null));
                EventReporter7.getInstance().logEventData(StringDecoder.decode(new byte[0], new byte[0]), jSONObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049402L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[0], new byte[0]);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049402L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return decode;
    }

    @Override
    public String getUrl(String funName) {
        long currentTimeMillis = System.currentTimeMillis();
        // Joins the value from UrlBuilder.getOaidByType(), this requester's function name and the
        // given name, with UrlBuilder adding the timestamp.
        String concatWithTimestamp = UrlBuilder.concatWithTimestamp(UrlBuilder.getOaidByType(), getFunName(), funName);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049402L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return concatWithTimestamp;
    }

    /**
     * The callbacks are wired only into the request that sendPayload sends later; an exception
     * while building the body is printed, and then no request is made.
     */
    public void reportDeviceInfo(ResponseCallbacks.SuccessCallback<JSONObject> successCallback, ResponseCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[0], new byte[0]));
        try {
            JSONObject jSONObject = new JSONObject();
            // Read once and used twice: as a body field and as the value that saveReportTime
            // compares.
            long firstInstallTime = DeviceInfo3.getFirstInstallTime(this.mContext);
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), firstInstallTime);
            String userAgent = DeviceInfo3.getUserAgent();
            String customUserAgent = DeviceInfo3.getCustomUserAgent();
            if (!TextUtils.isEmpty(userAgent)) {
                // Empty user agents are skipped; non-empty ones are URL-encoded with the
                // single-argument overload, which uses the platform default charset.
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), URLEncoder.encode(userAgent));
            }
            if (!TextUtils.isEmpty(customUserAgent)) {
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), URLEncoder.encode(customUserAgent));
            }
            // Location is read only when the settings allow it, and coordinates are added only
            // when a non-null array comes back, taking index 0 and index 1 as they are.
            if (AppBootstrap.getAppSettings().isLocationAllowed()) {
                double[] location = DeviceInfo3.getLocation(this.mContext);
                if (location != null) {
                    jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), location[0]);
                    jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), location[1]);
                }
            }
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo3.isAdbEnabled(this.mContext));
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo3.isDevModeEnabled(this.mContext));
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), NetworkUtils3.hasListedNetworkInterface());
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo3.isSimCardReady());
            String selectedItem = ConfigLoader.getInstance().getSelectedItem();
            // A non-empty selected item is wrapped in a one-element array.
            if (!TextUtils.isEmpty(selectedItem)) {
                JSONArray jSONArray = new JSONArray();
                jSONArray.put(selectedItem);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), jSONArray);
            }
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), 1);
            // The set is filled by the fetch callback whenever that callback runs; sendPayload
            // writes out whatever the set holds when the black box callback fires.
            HashSet hashSet = new HashSet();
            ConfigLoader.getInstance().fetch(this.mContext, list -> {
                long currentTimeMillis2 = System.currentTimeMillis();
                hashSet.addAll(ConfigLoader.getInstance().getValidItems());
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1708241049402L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            });
            // The payload is sent once the black box value has been delivered
            BlackBoxManager.requestBlackBox(str3 -> sendPayload(jSONObject, hashSet, url, successCallback, errorListener, firstInstallTime, str3));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049402L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void reportEvent(String eventKey) {
        long currentTimeMillis = System.currentTimeMillis();
        // The URL is built outside the try block, so an exception from getUrl leaves this method
        // instead of being printed.
        String url = getUrl(StringDecoder.decode(new byte[0], new byte[0]));
        try {
            JSONObject jSONObject = new JSONObject();
            // The body holds a true flag and the event key, and it is logged and sent at once
            // without waiting for a black box value.
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), true);
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), eventKey);
            AppLog.debugChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + eventKey);
            ((JsonObjectApiRequest) JsonObjectApiRequest.newBuilder(this.mContext).setUrl(url).setBody(jSONObject).setMethod(1).build()).send();
            // The analytics event has its own try block, so a JSON failure there is printed
            // without reaching the outer handler; by then the request has already been sent.
            JSONObject jSONObject2 = new JSONObject();
            try {
                jSONObject2.put(StringDecoder.decode(new byte[0], new byte[0]), AppBootstrap.getSettingsValue());
                jSONObject2.put(StringDecoder.decode(new byte[0], new byte[0]), eventKey);
                EventReporter7.getInstance().logEventData(StringDecoder.decode(new byte[0], new byte[0]), jSONObject2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049402L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
