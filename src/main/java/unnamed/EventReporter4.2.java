package unnamed;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报工具类。
 * 将各类事件字段组装为JSON，交给上报器发送或保存。
 */
public class EventReporter4 {

    public static void sendCodedRecord(AdPositionConfig adSubject, int code) {
        long anchor = System.currentTimeMillis();
        if (adSubject == null) {
            AppLog.warn(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - anchor;
            if (elapsed > 1708241049342L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AppLog.debugChunked(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adSubject.getName2()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject json = new JSONObject();
        try {
            fillEventFields(adSubject, json);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSubject.getOffset());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSubject.getCreated());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSubject.getRemainingMillis2());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(code));
            addExtras(json, adSubject);
            getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1708241049342L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void sendFlaggedRecord(AdPositionConfig adSubject, boolean flag, int code) {
        long anchor = System.currentTimeMillis();
        if (adSubject == null) {
            long elapsed = System.currentTimeMillis() - anchor;
            if (elapsed > 1708241049342L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    flag ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(code));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSubject.getSubject());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSubject.getName2());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSubject.getBaseDuration());

            if (!TextUtils.isEmpty(adSubject.getPrimaryName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSubject.getPrimaryName());
            } else if (!TextUtils.isEmpty(adSubject.getSecondaryName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSubject.getSecondaryName());
            } else {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addExtras(json, adSubject);

        getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1708241049342L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void sendStringRecord(String level, String prefix, String operation, String message) {
        long anchor = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), prefix);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), operation);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getReporter().saveRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1708241049342L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getSessionId() {
        long anchor = System.currentTimeMillis();
        String id = IdGenerator.generateUniqueId();
        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1708241049341L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id;
    }

    public static void sendBasicRecord(AdPositionConfig adSubject) {
        long anchor = System.currentTimeMillis();
        if (adSubject == null) {
            long elapsed = System.currentTimeMillis() - anchor;
            if (elapsed > 1708241049342L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        JSONObject json = new JSONObject();
        fillEventFields(adSubject, json);
        addExtras(json, adSubject);

        getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1708241049342L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void sendDetailedRecord(RequestRecord request) {
        long anchor = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            addCoreFields(request, json);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), request.getLocked());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), request.getMode());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), request.getPrefix());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), request.getLevel());

            long timeout = request.getTimeout();
            if (timeout > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeout);
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), request.getElapsed());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), request.getAttempts());

            int resultCode = request.getOffset();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), request.formatCode(resultCode));

            int requestCode = request.getResultCode();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    requestCode > 0 ? requestCode : -1);

            AppLog.debugChunked(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.debugChunked(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + timeout
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getElapsed()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getAttempts()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestCode
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.debugChunked(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        getReporter().saveRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1708241049342L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
