package unnamed;
import android.text.TextUtils;
import com.blankj.utilcode.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter4 {

    public static String label = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void reportRequest(RequestRecord requestRecord) {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            int type = requestRecord.getIndex();
            boolean success = requestRecord.getStatus() == 2;
            addCoreFields(requestRecord, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getDuration());
            if (!success) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getVisible());
            }
            if (!success && (type == 2 || type == 4)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.formatCode(requestRecord.getRank()));
                if (!TextUtils.isEmpty(requestRecord.getDetail())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getDetail());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getScale());
                if (!TextUtils.isEmpty(requestRecord.getNote())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getNote());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getCount());
            }
            if (!TextUtils.isEmpty(requestRecord.getSource())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getSource());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getReporter().sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708241049342L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportError(AdPositionConfig configBean, int errorCode, String errorMessage) {
        long start = System.currentTimeMillis();

        if (configBean == null) {
            long end = System.currentTimeMillis() - start;
            if (end > 1708241049341L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Not reportable: the event is only written to the local log.
        if (!configBean.isReportable()) {
            if (AppBootstrap.isAgreed()) {
                try {
                    JSONObject json = new JSONObject();
                    fillEventFields(configBean, json);
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configBean.getOffset());
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configBean.getCreated());
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configBean.getRemainingMillis2());
                    if (configBean.getDurationMillis() > 0L) {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configBean.getDurationMillis());
                    }
                    if (configBean.getRemainingMillis() > 0L) {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configBean.getRemainingMillis());
                    }
                    JSONObject jsonWrapper = new JSONObject();
                    jsonWrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    jsonWrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
                    AppLog.debugChunked(label, JsonUtils.formatJson(jsonWrapper.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            long end = System.currentTimeMillis() - start;
            if (end > 1708241049341L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (configBean.getTag().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || configBean.getTag().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(configBean.getModeName())) {
                AppLog.info(label, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if (!matchesErrorMessage(errorCode, errorMessage)) {
                    if (AppBootstrap.isAgreed()) {
                        try {
                            JSONObject json = new JSONObject();
                            fillEventFields(configBean, json);
                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configBean.getOffset());
                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configBean.getCreated());
                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configBean.getRemainingMillis2());
                            if (configBean.getDurationMillis() > 0L) {
                                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configBean.getDurationMillis());
                            }
                            if (configBean.getRemainingMillis() > 0L) {
                                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configBean.getRemainingMillis());
                            }
                            JSONObject jsonWrapper = new JSONObject();
                            jsonWrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            jsonWrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
                            AppLog.debugChunked(label, JsonUtils.formatJson(jsonWrapper.toString()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    long end = System.currentTimeMillis() - start;
                    if (end > 1708241049341L) {
                        System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        JSONObject jsonObject = new JSONObject();
        try {
            fillEventFields(configBean, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configBean.getOffset());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configBean.getCreated());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configBean.getRemainingMillis2());
            if (configBean.getDurationMillis() > 0L) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configBean.getDurationMillis());
            }
            if (configBean.getRemainingMillis() > 0L) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configBean.getRemainingMillis());
            }
            if (configBean.getPrice() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configBean.getPrice());
            }
            if (!TextUtils.isEmpty(configBean.getDescription2())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configBean.getDescription2());
            }
            addOptionalFields(jsonObject, configBean, false);
            addExtras(jsonObject, configBean);
            getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708241049342L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportStatus(AdPositionConfig adPositionConfig) {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getPositionKey());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getPositionLabel());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigManager2.getInstance().getVersionTag());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppSettings().getVariant());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addExtras(json, adPositionConfig);
        getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708241049341L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
