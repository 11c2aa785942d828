package unnamed;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter4 {

    public static void buildFullReport(AdPositionConfig config, long startTime, long endTime, long fetchDuration) {
        long ts = System.currentTimeMillis();
        JSONObject properties = new JSONObject();
        try {
            fillCommonFields(config, properties);
            addOptionalFields(properties, config, true);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSubject());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getName2());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSubtitle2());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getLocation());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSource());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getTitle4());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getLabel2());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getTag());

            int retryCount = config.getRetryCount();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), retryCount);
            if (retryCount == 0) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            } else {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getBaseDuration());
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getRatio());
            }
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getItemCount());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSubtitle3());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getModeName());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getLimit3());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getLastSeenMillis());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startTime);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), endTime);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fetchDuration);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSortOrder());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.isDirty());
            if (!TextUtils.isEmpty(config.getHost())) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getHost());
            }
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getReference());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getBody());
            if (config.getEcpmFloor() != -1) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getEcpmFloor());
            }
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getNickname());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getResponse());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getCategory2());
            if(config.getThreshold2() != -1) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getThreshold2());
            }
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSummary2());
            if (config.getCreatedMillis() > 0) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getCreatedMillis());
            }
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getFillCount());

            if (!TextUtils.isEmpty(config.getAdSourceName())) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAdSourceName());
            }

            if(config.getTags() != null && config.getTags().size() > 0)
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getTags());

            if(config.getTags2() != null && config.getTags2().size() > 0) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getTags2());
            }
            if(!TextUtils.isEmpty(config.getNotes())) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getNotes());
            }

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getCapacity());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getFinished());
            if (!TextUtils.isEmpty(config.getDescription3())) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getDescription3());
            }
            if(!TextUtils.isEmpty(config.getCode())) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getCode());
            }

            if(config.getEnabled() != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getEnabled());
            }

            if(config.getPrice() != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPrice());
            }
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPriority2());
            if(config.getEnabled() != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getEnabled());
            }
            putOptionalFields(properties, config);
            addExtras(properties, config);
            getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1708241049341L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void buildStatusReport(AdPositionConfig config, int state) {
        long ts = System.currentTimeMillis();
        if (config == null) {
            long duration = System.currentTimeMillis() - ts;
            if (duration > 1708241049342L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            fillEventFields(config, properties);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getOffset());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getCreated());

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getElapsedTime());

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
            addExtras(properties, config);
            getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1708241049342L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void buildBasicReport(AdPositionConfig config) {
        long ts = System.currentTimeMillis();
        if (config == null) {
            long duration = System.currentTimeMillis() - ts;
            if (duration > 1708241049342L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            fillEventFields(config, properties);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getItemCount());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSubtitle3());

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getOffset());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getCreated());

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getElapsedTime2());

            if(config.getNeedRefresh() != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getNeedRefresh());
            }

            addExtras(properties, config);
            getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1708241049342L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
