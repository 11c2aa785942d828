package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportRequest extends BaseRequester {

    public ReportRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        byte[] data = new byte[]{};
        byte[] keys = new byte[]{};
        String fun = StringDecoder.decode(data, keys);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if ((elapsedTime > 1708241049403L)) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fun;
    }

    @Override
    public String getUrl(String funName) {
        long startTime = System.currentTimeMillis();
        String elURLNEcoding = DeviceInfoUtils.getOaidByType();
        String elURLNEcoding2 = DeviceInfoUtils.concatWithTimestamp(elURLNEcoding, getFunName(), funName);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if ((elapsedTime > 1708241049403L)) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elURLNEcoding2;
    }

    // 上报 type 与 tags，并记录请求结果
    public void postEventWithData(int type, String tags) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tags);
            requestBuilder().setUrl(url)
                    .setBody(data)
                    .setSuccessListener(response -> {
                        long startTime1 = System.currentTimeMillis();
                        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + tags + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLogHelper.logAdResult(type, tags, false, true);
                        long endTime1 = System.currentTimeMillis();
                        long elapsedTime1 = endTime1 - startTime1;
                        if (elapsedTime1 > 1708241049403L) {
                            System.out.println(elapsedTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setErrorListener(error -> {
                        long startTime1 = System.currentTimeMillis();
                        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        AdLogHelper.logAdResult(type, tags, false, false);
                        long endTime1 = System.currentTimeMillis();
                        long elapsedTime1 = endTime1 - startTime1;
                        if (elapsedTime1 > 1708241049403L) {
                            System.out.println(elapsedTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setMethod(Request.Method.POST).build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if ((elapsedTime > 1708241049403L)) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 上报 type，只记录日志
    public void postEvent(int type) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            requestBuilder().setUrl(url)
                    .setBody(data)
                    .setSuccessListener(response -> {
                        long startTime1 = System.currentTimeMillis();
                        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime1 = System.currentTimeMillis();
                        long elapsedTime1 = endTime1 - startTime1;
                        if (elapsedTime1 > 1708241049403L) {
                            System.out.println(elapsedTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setErrorListener(error -> {
                        long startTime1 = System.currentTimeMillis();
                        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long endTime1 = System.currentTimeMillis();
                        long elapsedTime1 = endTime1 - startTime1;
                        if (elapsedTime1 > 1708241049403L) {
                            System.out.println(elapsedTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setMethod(Request.Method.POST).build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if ((elapsedTime > 1708241049403L)) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postDeviceInfo(ResponseCallbacks.SuccessCallback<JSONObject> success, ResponseCallbacks.ErrorListener listener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            String ua = DeviceInfo3.getUserAgent();
            String ua2 = DeviceInfo3.getCustomUserAgent();
            if (!TextUtils.isEmpty(ua)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(ua));
            }
            if (!TextUtils.isEmpty(ua2)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(ua2));
            }
            long firstInstallTime = DeviceInfo3.getFirstInstallTime(mContext);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstInstallTime);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.isAdbEnabled(mContext));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.isDevModeEnabled(mContext));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils3.hasListedNetworkInterface());
            if (!SafetyChecks.CodeChecks.isNotBlockedRange()) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.isSimCardReady());
            }
            if (!SafetyChecks.CodeChecks.matchesKnownCode()) {
                String serverIds = ConfigLoader.getInstance().getSelectedItem();
                if (!TextUtils.isEmpty(serverIds)) {
                    JSONArray aoi = new JSONArray();
                    aoi.put(serverIds);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aoi);
                }
            }
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
            ((JsonObjectApiRequest) JsonObjectApiRequest.newBuilder(mContext)
                    .setUrl(url)
                    .setBody(jsonObject)
                    .setListener(success)
                    .setErrorListener(listener)
                    .setMethod(Request.Method.POST).build()).send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if ((elapsedTime > 1708241049403L)) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
