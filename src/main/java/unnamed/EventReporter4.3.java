package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter4 {

    public static void sendEvent(AdEventRecord record) {
        long startTime = System.currentTimeMillis();
        if (record == null) {
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708241049342L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = new JSONObject();

        try {
            fillEventFields(record, json);

            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getItemCount());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getSubtitle3());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getOffset());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getCreated());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getLoadedAgeMillis());
            if (record.getApproved() != null) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getApproved());
            }
            addExtras(json, record);
            getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049342L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendStringPair(String key, String value) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getReporter().saveRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049342L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendCodeMessage(int code, String message) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException ignored) {

        }
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049342L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendInfo(RequestRecord record) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getKey());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getBody());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getOwner());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getReporter().saveRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049342L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendJson(String eventName, JSONObject json) {
        long startTime = System.currentTimeMillis();
        getReporter().saveRecord(eventName, json);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049342L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void fillEventFields(AdEventRecord record, JSONObject json) {
        long startTime = System.currentTimeMillis();
        fillCommonFields(record, json);
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getSubject());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getName2());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getHint());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getLabel3());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getSubtitle2());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getLocation());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getSource());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getTitle4());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getLabel2());

            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getTag());

            // -1 means the value is not set
            long value = record.getLastSeenMillis();
            if (value != -1L) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
            if (!TextUtils.isEmpty(record.getAlias())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getAlias());
            }
            if (!TextUtils.isEmpty(record.getName3())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getName3());
            }
            if (!TextUtils.isEmpty(record.getName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getName());
            }

            if (!TextUtils.isEmpty(record.getAuthor())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getAuthor());
            }

            if (!TextUtils.isEmpty(record.getContentId())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getContentId());
            }

            if (!TextUtils.isEmpty(record.getExtraInfo())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getExtraInfo());
            }

            if (!TextUtils.isEmpty(record.getModuleName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getModuleName());
            }

            if (!TextUtils.isEmpty(record.getLabel())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getLabel());
            }

            if (!TextUtils.isEmpty(record.getUrl())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getUrl());
            }
            if (record.getAmount() != null) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getAmount());
            }

            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getBaseDuration());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getRatio());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getIndex());

            final String group = record.getGroup();
            if (!TextUtils.isEmpty(group)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), group);
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getSummary());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getOwner2());

            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getModeName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getLimit3());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getThreshold());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getRank());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.isEnabled());

            if (!TextUtils.isEmpty(record.getCacheKey())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getCacheKey());

            }
            if (!TextUtils.isEmpty(record.getToken2())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getRetryCount2());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getToken2());
            }

            if (!TextUtils.isEmpty(record.getToken())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getMode());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getToken());
            }

            final boolean isFloorPriceEnabled = ConfigManager.isEnabledByConfig();

            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.isActive());

            if (isFloorPriceEnabled) {
                Double price = ConfigManager.getPriceFloor();
                if (price != null) {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), price.doubleValue());
                }
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getFinished());
            if (!TextUtils.isEmpty(record.getDescription3())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getDescription3());
            }

            if (!TextUtils.isEmpty(record.getCode())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getCode());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049342L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
