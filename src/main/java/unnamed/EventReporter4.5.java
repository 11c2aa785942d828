package unnamed;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter4 {

    private static void fillCommonFields(AdPositionConfig adConfig, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getSourceName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getPositionId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getChannel());

            String customName = adConfig.getCustomName();
            if (TextUtils.isEmpty(customName)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getPositionId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getAdCode());
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), customName);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getAdSourceId());
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getAdCode());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getAdStyle());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getPositionConfigId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getAttempts());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getLimit2());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigManager2.getInstance().getVersionTag());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppSettings().getSdkVersion());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getSlotName());
            if (!TextUtils.isEmpty(adConfig.getLegacyCode())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getLegacyCode());
            }
            if (!TextUtils.isEmpty(adConfig.getPositionName())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getPositionName());
            }
            AppUserApi userService = ModuleRegistry.get(AppUserApi.class);
            if (userService != null) {
                UserInfo user = userService.getUserInfo();
                if (user != null) {
                    String currentIp = user.getCurrentIp();
                    String currentCity2 = user.getCurrentCity();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentIp);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity2);
                }
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getWeight());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1708241049342L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportBaseInfo(AdPositionConfig adConfig) {
        long startTime = System.currentTimeMillis();
        if (adConfig == null) {
            long endTime = System.currentTimeMillis();
            long timeSpent = endTime - startTime;
            if (timeSpent > 1708241049342L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        fillEventFields(adConfig, jsonObject);
        addExtras(jsonObject, adConfig);
        getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1708241049342L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDetail(AdPositionConfig adConfig) {
        long startTime = System.currentTimeMillis();
        if (adConfig == null) {
            long endTime = System.currentTimeMillis();
            long timeSpent = endTime - startTime;
            if (timeSpent > 1708241049342L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillEventFields(adConfig, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getItemCount());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getSubtitle3());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getOffset());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getCreated());
            if (adConfig.getSubtitle4() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getSubtitle4());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getCacheAgeMillis());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.isClosed());
            if (adConfig.getApproved() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getApproved());
            }
            addExtras(jsonObject, adConfig);
            getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1708241049342L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyPositionLimits(AdPositionConfig adConfig, PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(positionConfig.getLimitStg())) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getLimitStg());
            adConfig.setNote2(positionConfig.getLimitStg());
            adConfig.setRetryCount(7);
        } else {
            adConfig.setRetryCount(0);
        }

        if (positionConfig.getLimitAdId() != null && positionConfig.getLimitAdId().size() > 0) {
            if (AppBootstrap.isAgreed()) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(positionConfig.getLimitAdId()));
            }
            adConfig.setPredictCrowdIds(positionConfig.getLimitAdId());
        }

        if (positionConfig.getLimitPlatform() != null && positionConfig.getLimitPlatform().size() > 0) {
            if (AppBootstrap.isAgreed()) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(positionConfig.getLimitPlatform()));
            }
            adConfig.setTags(positionConfig.getLimitPlatform());
        }

        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1708241049342L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void putOptionalFields(JSONObject jsonObject, AdPositionConfig ad) throws JSONException {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(ad.getAdSourceName())) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAdSourceName());
        }
        if (ad.getTags() != null && ad.getTags().size() > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getTags());
        }
        if (ad.getTags2() != null && ad.getTags2().size() > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getTags2());
        }
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1708241049341L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportSerialized(ReportData reportData) {
        long startTime = System.currentTimeMillis();
        String jsonString = JSON.toJSONString(reportData, new AnnotatedFieldFilter(reportData.getClass()), new SerializerFeature[0]);
        try {
            JSONObject json = new JSONObject(jsonString);
            getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1708241049341L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDeviceInfo(AdPositionConfig adConfig) {
        long startTime = System.currentTimeMillis();
        if (adConfig == null) {
            long endTime = System.currentTimeMillis();
            long timeSpent = endTime - startTime;
            if (timeSpent > 1708241049342L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = new JSONObject();
        fillEventFields(adConfig, json);
        addExtras(json, adConfig);
        getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1708241049342L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
