package unnamed;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter4 {

    public static String label = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static void reportEvent(AdEventRecord record, RequestRecord request, int count, String result) {
        long start = System.currentTimeMillis();
        if (record == null) {
            // 安全检查，避免空指针
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708241049342L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillEventFields(record, json);
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), count);
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);
            if (!TextUtils.isEmpty(record.getIdentifier2())) {
                json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), record.getIdentifier2());
            }
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), record.getComment());
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), record.getOffset2());
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), record.getOffset());
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), record.getCreated());
            if (record.getSubtitle4() != null) {
                json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), record.getSubtitle4());
            }
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), record.getRemaining());
            if (record.getLimit() != -1.0) {
                json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), record.getLimit());
            }
            long delay = record.getDelayMillis();
            if (delay > 0L) {
                json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), delay);
            }
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), record.isDirty());
            if (!TextUtils.isEmpty(record.getHost())) {
                json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), record.getHost());
            }
            if (request != null) {
                if (!TextUtils.isEmpty(request.getBody())) {
                    json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), request.getBody());
                }
                if (request.getEnabled() != null) {
                    json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), request.getEnabled());
                }
            }
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), record.getOrder());
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), record.getBatchSize());
            if (record.getNeedRefresh() != null) {
                json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), record.getNeedRefresh());
            }
            if (record.getConfigFromCache() != null) {
                json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), record.getConfigFromCache());
            }
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceIdUtils.isAdbEnabled(ConfigManager2.getApplication()));
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceIdUtils.isDevModeEnabled(ConfigManager2.getApplication()));
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppInfo.getInfo());
            if (record.getPrice() != null) {
                json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), record.getPrice());
            }
            addExtras(json, record);
            addOptionalFields(json, record, true);
            if (count == 200) {
                getReporter().sendRecord(StringDecoder.decode(new byte[] {}, new byte[] {}), json);
            } else {
                getReporter().sendRecord(StringDecoder.decode(new byte[] {}, new byte[] {}), json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708241049342L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void reportEventAsync(AdEventRecord record, int code, String reason) {
        long start = System.currentTimeMillis();
        ThreadUtils2.runNow(() -> {
            long t = System.currentTimeMillis();
            reportError(record, code, reason);
            long d = System.currentTimeMillis() - t;
            if (d > 1708241049342L) {
                System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708241049341L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void saveRecord(String eventName, JSONObject data) {
        long start = System.currentTimeMillis();
        try {
            JSONObject values = writeLogEntry(eventName, data);
            AnalyticsReporter.getInstance(ConfigManager2.getApplication()).report(eventName, values);
        } catch (JSONException ignored) {
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708241049342L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void sendRecord(String tag, JSONObject data) {
        long start = System.currentTimeMillis();
        try {
            JSONObject values = writeLogEntry(tag, data);
            AnalyticsReporter.getInstance(ConfigManager2.getApplication()).report(tag, values);
            if (tag.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) || tag.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                ReportManager.getInstance().report(ConfigManager2.getApplication(), tag, values);
            }
        } catch (JSONException ignored) {
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708241049342L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private EventReporter4() {
    }

    public static class InstanceHolder {
        private static final EventReporter4 instance = new EventReporter4(null);

        private InstanceHolder() {
        }

        public static EventReporter4 getInstance() {
            long start = System.currentTimeMillis();
            EventReporter4 result = instance;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708241049341L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
    }
}
