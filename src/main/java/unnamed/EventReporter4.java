package unnamed;

import android.content.Context;
import android.text.TextUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.talratra.guang.base.beans.UserInfo;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter4 {
    public static class InstanceHolder {
        private static final EventReporter4 instance = new EventReporter4(null);

        private InstanceHolder() {
        }

        public static EventReporter4 getInstance() {
            long start4=System.currentTimeMillis();EventReporter4 reporter= instance;         long time4=System.currentTimeMillis()-start4;         if(time4>1708241049341L){System.out.println(  time4 + StringDecoder.decode(new byte[]{}, new byte[]{})  );}return reporter;
        }
    } public EventReporter4(PrivateConstructorToken token) {this();}



    public static void report(AdPositionConfig config) {
        long start4=System.currentTimeMillis();        if (config == null) {
            
                    long time4=System.currentTimeMillis()-start4;                     if(time4>1708241049342L){System.out.println(  time4 + StringDecoder.decode(new byte[]{}, new byte[]{})  );}return;
        }

        JSONObject record = new JSONObject();
        try {
            fillEventFields(config, record);
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getItemCount());
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSubtitle3());
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getOffset());
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getCreated());
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getElapsedMillis());
            EventReporter4.addExtras(record, config);
            EventReporter4.getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        
                    long time4=System.currentTimeMillis()-start4;                     if(time4>1708241049342L){System.out.println(  time4 + StringDecoder.decode(new byte[]{}, new byte[]{})  );}return;
    }

    public static void reportSimple(AdPositionConfig config) {
        long start4=System.currentTimeMillis();        if (config == null) {
            
                    long time4=System.currentTimeMillis()-start4;                     if(time4>1708241049342L){System.out.println(  time4 + StringDecoder.decode(new byte[]{}, new byte[]{})  );}return;
        }

        JSONObject record = new JSONObject();
        EventReporter4.fillEventFields(config, record);
        EventReporter4.addExtras(record, config);
        EventReporter4.getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
        
                    long time4=System.currentTimeMillis()-start4;                     if(time4>1708241049342L){System.out.println(  time4 + StringDecoder.decode(new byte[]{}, new byte[]{})  );}return;
    }

    private static EventReporter4 getReporter() {
        long start4=System.currentTimeMillis();        EventReporter4 reporter= EventReporter4.InstanceHolder.getInstance();         long time4=System.currentTimeMillis()-start4;         if(time4>1708241049341L){System.out.println(  time4 + StringDecoder.decode(new byte[]{}, new byte[]{})  );}return reporter;
    }

    private static void addExtras(JSONObject target, AdPositionConfig config) {
        long start4=System.currentTimeMillis();        if (config.getExtraJson() != null) {
            DeviceReportUtils.mergeJson(config.getExtraJson(), target);
        }
        long time4=System.currentTimeMillis()-start4;         if(time4>1708241049341L){System.out.println(  time4 + StringDecoder.decode(new byte[]{}, new byte[]{})  );}
    }

    private static boolean matchesErrorMessage(int errorCode, String reason) {
        long start4=System.currentTimeMillis();        if (errorMessages.containsKey(errorCode)) {
            String expected = errorMessages.get(errorCode);
            if (TextUtils.isEmpty(expected)) {
                
        long time4=System.currentTimeMillis()-start4;        if(time4>1708241049341L){System.out.println(  time4 + StringDecoder.decode(new byte[]{}, new byte[]{})  );}return true;
            }
            if (expected != null) {
                if (!expected.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    boolean matches = expected.equals(reason);
                    
        long time41=System.currentTimeMillis()-start4;        if(time41>1708241049341L){System.out.println(  time41 + StringDecoder.decode(new byte[]{}, new byte[]{})  );}return matches;
                }
                String[] parts = expected.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (String part : parts) {
                    if (!part.equals(reason)) continue;
                    
        long time42=System.currentTimeMillis()-start4;        if(time42>1708241049341L){System.out.println(  time42 + StringDecoder.decode(new byte[]{}, new byte[]{})  );}return true;
                }
            }
        }
        
        long time43=System.currentTimeMillis()-start4;        if(time43>1708241049341L){System.out.println(  time43 + StringDecoder.decode(new byte[]{}, new byte[]{})  );}return false;
    }

    private JSONObject writeLogEntry(String event, JSONObject record) throws JSONException {
        long start4=System.currentTimeMillis();        JSONObject enriched = new JSONObject(unnamed.EventReporter4.this.baseInfo);
        Context context = AppBootstrap.getApplication();
        String networkType = NetworkTypeHelper.getNetworkTypeName(context);
        enriched.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
        UserService user = ModuleRegistry.get(UserService.class);
        UserInfo userInfo = user.getUserInfo();
        String city = userInfo != null ? userInfo.getCurrentCity() : null;
        enriched.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
        enriched.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp.toString());
        DeviceReportUtils.mergeJson(record, enriched);
        enriched.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
        enriched.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
        enriched.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        if (AppBootstrap.isAgreed()) {
            JSONObject logEntry = new JSONObject();
            if (event.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                logEntry.put(event, record);
            } else {
                logEntry.put(event, enriched);
            }
            AppLog.debugChunked(label, JsonUtils.formatJson(logEntry.toString()));
        }
        
        long time4=System.currentTimeMillis()-start4;        if(time4>1708241049342L){System.out.println(  time4 + StringDecoder.decode(new byte[]{}, new byte[]{})  );}return enriched;
    }

    public static void reportFull(AdPositionConfig config) {
        long start4=System.currentTimeMillis();        JSONObject record = new JSONObject();
        try {
            EventReporter4.fillCommonFields(config, record);
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getTag());
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSubtitle2());
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getLocation());
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSource());
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getTitle4());
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getLabel2());
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getShowLimit());
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getTitle3());
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getOffset());
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getCreated());
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getRemainingMillis2());
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getReportValue());
            EventReporter4.putOptionalFields(record, config);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        EventReporter4.addExtras(record, config);
        EventReporter4.getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
        
                    long time4=System.currentTimeMillis()-start4;                     if(time4>1708241049341L){System.out.println(  time4 + StringDecoder.decode(new byte[]{}, new byte[]{})  );}return;
    }

    public static String label=StringDecoder.decode(new byte[]{}, new byte[]{});

    private final Map<String, Object> baseInfo = buildDeviceInfo();
    private static final Map<Integer, String> errorMessages = new HashMap<Integer, String>();

    static {
        errorMessages.put(310001, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(40021, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(40006, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(40004, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(40003, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(20001, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(6000, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(5004, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(200, "");
    }

}
