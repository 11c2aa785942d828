/*
 * Builds analytics events for ad-position and request records as org.json objects and hands them
 * to one shared reporter instance. Most public static entry points fill a JSONObject through
 * fillEventFields (which first runs fillCommonFields) or addCoreFields, add their own fields, fold
 * in the config's extra JSON through addExtras, and call sendRecord or saveRecord on the instance
 * from getReporter. Both of those pass through writeLogEntry, which copies the device and app map
 * built once at construction, adds network type, city and a timestamp, merges the event in, logs
 * it when AppBootstrap.isAgreed() is true, and forwards it to AnalyticsReporter. The first
 * getReporter call constructs the instance, so AppBootstrap.getApplication() must already return
 * the application by then. JSONExceptions are caught and printed or ignored, so in several methods
 * a failed put still leaves a partial object that gets sent.
 */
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
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import java.util.Collections;

/**
 * 事件上报工具类。
 * 将各类事件字段组装为JSON，交给上报器发送或保存。
 */
public class EventReporter4 {
    /**
     * Holds the instance that getReporter returns. Under Java class-initialization rules the
     * static field is created the first time getInstance reads it, not when EventReporter4 itself
     * loads. That first access therefore runs buildDeviceInfo, which reads the package manager,
     * display and settings through AppBootstrap. Any report made before the application is
     * registered there fails at that point.
     */
    public static class InstanceHolder {
        /**
         * Built through the public token constructor. That constructor only delegates to the
         * private no-argument constructor, so passing null is accepted and the token plays no
         * part. Construction runs the baseInfo field initializer, which fills the device map used
         * by every later writeLogEntry call.
         */
        private static final EventReporter4 instance = new EventReporter4(null);

        private InstanceHolder() {
        }

        public static EventReporter4 getInstance() {
            // Reads the static instance and times the read. Most methods in this class repeat the
            // same wrapper: take currentTimeMillis at entry, subtract it at each exit, and print
            // the difference only when it exceeds the fixed long threshold. The wrapper never
            // changes a return value or the control flow.
            long start4=System.currentTimeMillis();EventReporter4 reporter= instance;         long time4=System.currentTimeMillis()-start4;         if(time4>1708241049341L){System.out.println(  time4 + StringDecoder.decode(new byte[]{}, new byte[]{})  );}return reporter;
        }
    } public EventReporter4(PrivateConstructorToken token) {this();}



    /**
     * Sends the fields from fillEventFields plus item count, a subtitle, offset, created value and
     * elapsed millis. A null config returns at once without sending. sendRecord sits inside the
     * try, so a JSONException from any put skips the send entirely instead of sending a partial
     * record.
     */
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
            // The extras are merged only after every fixed field has been written, so the config's
            // extra JSON is applied to the finished record just before sending.
            EventReporter4.addExtras(record, config);
            EventReporter4.getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        
                    long time4=System.currentTimeMillis()-start4;                     if(time4>1708241049342L){System.out.println(  time4 + StringDecoder.decode(new byte[]{}, new byte[]{})  );}return;
    }

    /**
     * This variant needs no try block because neither fillEventFields nor addExtras declares
     * JSONException; fillEventFields catches its own. The record therefore holds only the common
     * and event-level fields plus any extras. A null config returns without sending.
     */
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

    /**
     * Every send and save in the class goes through the instance from InstanceHolder, so all
     * events share one baseInfo map. The instance is built on the first call to this method.
     */
    private static EventReporter4 getReporter() {
        long start4=System.currentTimeMillis();        EventReporter4 reporter= EventReporter4.InstanceHolder.getInstance();         long time4=System.currentTimeMillis()-start4;         if(time4>1708241049341L){System.out.println(  time4 + StringDecoder.decode(new byte[]{}, new byte[]{})  );}return reporter;
    }

    /**
     * Requires a non-null config because getExtraJson is called on it directly. A null extra
     * object is skipped. Otherwise DeviceReportUtils.mergeJson folds the extra JSON into target,
     * following the same source-then-target argument order that writeLogEntry uses.
     */
    private static void addExtras(JSONObject target, AdPositionConfig config) {
        long start4=System.currentTimeMillis();        if (config.getExtraJson() != null) {
            DeviceReportUtils.mergeJson(config.getExtraJson(), target);
        }
        long time4=System.currentTimeMillis()-start4;         if(time4>1708241049341L){System.out.println(  time4 + StringDecoder.decode(new byte[]{}, new byte[]{})  );}
    }

    /**
     * Decides whether an error reason is one of the texts registered for a code in errorMessages.
     * A code with no entry returns false. An entry that is empty returns true for any reason. An
     * entry without the separator needs an exact equals. An entry with the separator is split and
     * matches when any one part equals the reason. For example, an entry "A<sep>B" with reason "B"
     * returns true, while reason "A<sep>B" returns false.
     */
    private static boolean matchesErrorMessage(int errorCode, String reason) {
        long start4=System.currentTimeMillis();        if (errorMessages.containsKey(errorCode)) {
            String expected = errorMessages.get(errorCode);
            // TextUtils.isEmpty is true for both null and "". Code 200 is registered as "", so any
            // reason, including null, counts as a match for that code.
            if (TextUtils.isEmpty(expected)) {
                
        long time4=System.currentTimeMillis()-start4;        if(time4>1708241049341L){System.out.println(  time4 + StringDecoder.decode(new byte[]{}, new byte[]{})  );}return true;
            }
            if (expected != null) {
                // String.split treats its argument as a regular expression. If the separator text
                // ever contains regex metacharacters, the split points change.
                if (!expected.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    boolean matches = expected.equals(reason);
                    
        long time41=System.currentTimeMillis()-start4;        if(time41>1708241049341L){System.out.println(  time41 + StringDecoder.decode(new byte[]{}, new byte[]{})  );}return matches;
                }
                String[] parts = expected.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (String part : parts) {
                    // The comparison is exact and case-sensitive with no trimming, so a part with
                    // a stray space will not match.
                    if (!part.equals(reason)) continue;
                    
        long time42=System.currentTimeMillis()-start4;        if(time42>1708241049341L){System.out.println(  time42 + StringDecoder.decode(new byte[]{}, new byte[]{})  );}return true;
                }
            }
        }
        
        // Reached for unregistered codes and for registered texts with no matching part. A false
        // result makes reportError write the event only to the local log for the two special tags.
        long time43=System.currentTimeMillis()-start4;        if(time43>1708241049341L){System.out.println(  time43 + StringDecoder.decode(new byte[]{}, new byte[]{})  );}return false;
    }

    /**
     * Turns a caller's event fields into the object that is actually reported. It starts from the
     * device map, adds network type, the user's current city and a timestamp, merges the event
     * fields in, then writes the last three values. It returns the enriched object whether or not
     * consent is given; consent only decides whether the event is also printed to the debug log.
     */
    private JSONObject writeLogEntry(String event, JSONObject record) throws JSONException {
        // new JSONObject(Map) copies the entries of the unmodifiable baseInfo map. Each event
        // therefore starts from the same device fields, and nothing added here leaks into the next
        // event.
        long start4=System.currentTimeMillis();        JSONObject enriched = new JSONObject(unnamed.EventReporter4.this.baseInfo);
        Context context = AppBootstrap.getApplication();
        String networkType = NetworkTypeHelper.getNetworkTypeName(context);
        enriched.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
        // Unlike fillCommonFields, this lookup is not null-checked, so a UserService must be
        // registered in ModuleRegistry. The user info itself may be null, in which case city is
        // null.
        UserService user = ModuleRegistry.get(UserService.class);
        UserInfo userInfo = user.getUserInfo();
        String city = userInfo != null ? userInfo.getCurrentCity() : null;
        // On Android, JSONObject.put with a null value removes the key instead of storing null, so
        // events without user info simply lack the city field.
        enriched.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
        // Timestamp.toString renders the current time in the JDBC escape form yyyy-mm-dd
        // hh:mm:ss.fffffffff, in the default time zone.
        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
        enriched.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp.toString());
        // The event fields are merged after the base, network, city and timestamp fields, and the
        // three puts below run after the merge. Because JSONObject.put replaces an existing key,
        // those later values win over any same-named value left by the merge.
        DeviceReportUtils.mergeJson(record, enriched);
        // Stores a boolean telling whether the network type name equals one fixed name. The raw
        // network type is stored again under a second key on the next line.
        enriched.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
        enriched.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
        enriched.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        // Without consent from AppBootstrap.isAgreed() nothing is logged, but the enriched object
        // is still returned and reported by the callers. When an event name starts with the fixed
        // prefix, the log shows the caller's raw fields instead of the enriched copy.
        if (AppBootstrap.isAgreed()) {
            JSONObject logEntry = new JSONObject();
            if (event.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                logEntry.put(event, record);
            } else {
                logEntry.put(event, enriched);
            }
            // JsonUtils.formatJson pretty-prints the entry, and AppLog.debugChunked writes it
            // under the class-wide label, presumably in pieces so long events are not cut off.
            AppLog.debugChunked(label, JsonUtils.formatJson(logEntry.toString()));
        }
        
        long time4=System.currentTimeMillis()-start4;        if(time4>1708241049342L){System.out.println(  time4 + StringDecoder.decode(new byte[]{}, new byte[]{})  );}return enriched;
    }

    /**
     * Builds the event from fillCommonFields plus a fixed list of getters and putOptionalFields.
     * It skips the event-level fields that fillEventFields adds. There is no null check, so config
     * must be non-null. The try covers only the puts, so addExtras and sendRecord still run after
     * a JSONException, sending whatever was filled up to that point.
     */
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
            // Adds the ad source name and the two tag lists, but only when they are non-empty.
            EventReporter4.putOptionalFields(record, config);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        EventReporter4.addExtras(record, config);
        EventReporter4.getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
        
                    long time4=System.currentTimeMillis()-start4;                     if(time4>1708241049341L){System.out.println(  time4 + StringDecoder.decode(new byte[]{}, new byte[]{})  );}return;
    }

    /**
     * Shared log tag passed to AppLog.debugChunked and AppLog.info by writeLogEntry and
     * reportError.
     */
    public static String label=StringDecoder.decode(new byte[]{}, new byte[]{});

    // Device and app info shared by reports.
    private final Map<String, Object> baseInfo = buildDeviceInfo();
    /**
     * Maps integer error codes to the reason text or texts treated as known for that code. It is
     * filled once in the static block below and read only by matchesErrorMessage.
     */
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
        // Code 200 is mapped to the empty string, which matchesErrorMessage treats as matching
        // every reason.
        errorMessages.put(200, "");
    }


    /**
     * Sends fillEventFields plus offset, created value, remaining millis and the code as a string.
     * A null subject is logged as a warning and nothing is sent. The code is stored through
     * String.valueOf, so 40004 becomes "40004" rather than a JSON number.
     */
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

        // Writes a debug line naming the subject via getName2 before the event is built. This
        // happens even if building the event later fails.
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
            // The send is inside the try, so any JSONException from the puts above cancels the
            // whole event.
            getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1708241049342L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a compact event without calling fillEventFields. It holds one of two fixed values
     * chosen by flag, the code as a string, the subject, its name, its base duration and a display
     * name. A null subject returns without sending. addExtras and sendRecord run outside the try,
     * so a partly filled object is still sent.
     */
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

            // Picks the first non-empty name in the order primary, secondary, otherwise "". The
            // key is always written. For example, an empty primary and a secondary "x" store "x".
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

    /**
     * Stores four caller strings and goes through saveRecord, so the ReportManager forwarding that
     * sendRecord does is never reached. A null argument removes that key through JSONObject.put
     * instead of storing null, and a failed put still leaves a partial object that is saved.
     */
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

    /**
     * Returns a fresh IdGenerator.generateUniqueId() on every call. Nothing is cached here, so two
     * calls do not share an id.
     */
    public static String getSessionId() {
        long anchor = System.currentTimeMillis();
        String id = IdGenerator.generateUniqueId();
        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1708241049341L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id;
    }

    /**
     * Sends only the fillEventFields output plus extras. A null subject returns without sending.
     */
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

    /**
     * Reports a request through addCoreFields plus lock, mode, prefix, level, timing, attempts and
     * two codes. The request must be non-null. saveRecord sits outside the try, so a JSONException
     * still saves a partial event, and the debug lines are skipped once a put fails.
     */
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
            // A timeout of zero or below is left out of the event, but the debug summary below
            // still prints the raw value.
            if (timeout > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeout);
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), request.getElapsed());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), request.getAttempts());

            int resultCode = request.getOffset();
            // The result code comes from getOffset and is written in the form returned by
            // request.formatCode, not as the raw int.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), request.formatCode(resultCode));

            int requestCode = request.getPriority();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    requestCode > 0 ? requestCode : -1);

            AppLog.debugChunked(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This debug line repeats timeout, elapsed time, attempts, the raw result code and the
            // normalised request code, giving a readable copy of what the event carries.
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

    /**
     * Like report, but it adds the loaded-age millis and, when present, the approved value instead
     * of elapsed millis. A null record returns without sending, and a JSONException cancels the
     * send.
     */
    public static void sendEvent(AdPositionConfig record) {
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
            // getApproved may be null; that case is skipped so the key is absent rather than
            // written.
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

    /**
     * Saves a single key/value pair through saveRecord, without any ad or request fields and
     * without extras.
     */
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

    /**
     * Unlike most methods, sendJson is called inside the try and the exception is swallowed
     * without printing. If either put fails, nothing is sent and nothing is logged.
     */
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

    /**
     * Uses the same first three request fields that addCoreFields writes (key, body, owner) and
     * saves them. There is no null check, so record must be non-null.
     */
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

    /**
     * Public path to saveRecord with a caller-chosen event name. It never reaches the
     * ReportManager branch of sendRecord.
     */
    public static void sendJson(String eventName, JSONObject json) {
        long startTime = System.currentTimeMillis();
        getReporter().saveRecord(eventName, json);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049342L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the fields shared by most event types to json: first the common fields, then subject,
     * names, titles, labels, sources, timing, ranking and flags. Optional values are added only
     * when present, with empty-string, null and -1 checks. It catches its own JSONException, so
     * callers never see one. A failed put stops the remaining fields but keeps those already
     * written.
     */
    private static void fillEventFields(AdPositionConfig record, JSONObject json) {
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
            // Zero and other values still count as set; only exactly -1 is omitted.
            if (value != -1L) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
            // Each isEmpty check below skips both null and "" values, so those keys are absent
            // rather than empty.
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
            // getAmount returns an object type; null leaves the key out.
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
            // The second retry count is reported only together with the second token, so both keys
            // appear or neither does.
            if (!TextUtils.isEmpty(record.getToken2())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getRetryCount2());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getToken2());
            }

            // The mode is likewise tied to the token: it is reported only when getToken is
            // non-empty.
            if (!TextUtils.isEmpty(record.getToken())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getMode());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getToken());
            }

            // The config flag is read once per event. The floor price is added only when the flag
            // is true and ConfigManager.getPriceFloor() is non-null. For example, flag true with
            // price 1.5 adds 1.5, while flag false omits the key even if a price is set.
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
            // Printing instead of rethrowing is what lets callers such as reportSimple and
            // sendBasicRecord call this without a try block.
            e.printStackTrace();
        }

        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049342L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

	/**
	 * Lazily created single instance
	 */
	public static class Holder {
		/**
		 * A second holder whose instance is separate from InstanceHolder's. Creating it constructs
		 * another EventReporter4 and runs buildDeviceInfo again. getReporter reads InstanceHolder,
		 * so events sent by this class go through that other instance.
		 */
		private static final EventReporter4 INSTANCE = new EventReporter4(null);

		private Holder() {}

		public static EventReporter4 getInstance() {
			long l_calc = System.currentTimeMillis();
			EventReporter4 instance = INSTANCE;
			l_calc = System.currentTimeMillis() - l_calc;
			if (l_calc > 1708241049341L) {
				System.out.println(l_calc + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return instance;
		}
	}

	/**
	 * Does not report anything for the record
	 * @param record
	 */
	public static void ignoreEvent(AdPositionConfig record) {
		// Reads nothing from the record and sends nothing; only the timing wrapper runs. A null
		// record is therefore harmless.
		long l_calc = System.currentTimeMillis();
		l_calc = System.currentTimeMillis() - l_calc;
		if (l_calc > 1708241049341L) {
			System.out.println(l_calc + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 上报行为数据
	 * @param record
	 */
	public static void reportEvent(AdPositionConfig record) {
		// Uses fillCommonFields rather than fillEventFields, so the event-level fields are absent.
		// It adds subtitle, location, show limit, title, URL, timing, display name, priority, root
		// path and the optional source and tags. There is no null check. addExtras and the send
		// run outside the try, so a partial event is still sent after a JSONException.
		long l_calc = System.currentTimeMillis();

		JSONObject event = new JSONObject();
		try {
			fillCommonFields(record, event);

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getSubtitle2());
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getLocation());

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getShowLimit());
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getTitle3());
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getTitle3());

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getUrl2());

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getOffset());

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getCreated());

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getRemainingMillis2());
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getDisplayName());
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getPriority3());

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getRootPath());

			putOptionalFields(event, record);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		addExtras(event, record);
		EventReporter4.getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), event);

		l_calc = System.currentTimeMillis() - l_calc;
		if (l_calc > 1708241049341L) {
			System.out.println(l_calc + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 添加 Request Record 中的信息
	 * @param requestRecord
	 * @param object
	 * @throws JSONException
	 */
	private static void addCoreFields(RequestRecord requestRecord, JSONObject object) throws JSONException {
		// Writes the request fields shared by sendDetailedRecord and reportRequest. It declares
		// JSONException, so a failed put propagates to the caller, which catches it after the
		// fields written so far.
		long l_calc = System.currentTimeMillis();
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getKey());
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getBody());
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getOwner());
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getLabel());
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getLimit());
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getTitle());
		//summary与url 如果不为空 则使用此组
		if (TextUtils.isEmpty(requestRecord.getSummary())) {
			// The fallback reuses key and label, so those two values appear twice in the event:
			// once under their own keys and once in place of summary and url.
			object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getKey());
			object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getLabel());
		} else {
			object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getSummary());
			object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getUrl());
		}
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getText());
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getAddress());
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getRoute());
		// The status written here is the same value reportRequest compares with 2 to decide
		// success.
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getStatus());

		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getWeight());
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getRate());

		l_calc = System.currentTimeMillis() - l_calc;
		if (l_calc > 1708241049342L) {
			System.out.println(l_calc + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 添加 AdPositionConfig 中的可选上报信息
	 * @param object
	 * @param record
	 * @param hasDepth
	 * @throws JSONException
	 */
	private static void addOptionalFields(JSONObject object, AdPositionConfig record, boolean hasDepth) throws JSONException {
		// Adds error and reward details shared by buildFullReport, the three-argument reportError
		// and the four-argument reportEvent. The hasDepth argument decides whether the page count
		// is included; buildFullReport and reportEvent pass true, and reportError passes false.
		long l_calc = System.currentTimeMillis();
		if (!TextUtils.isEmpty(record.getErrorMessage())) {
			object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getErrorMessage());
		}

		//奖励金额大于等于0 上报， 小于0则不上报
		if (record.getScore() >= 0.0) {
			// A NaN score fails the comparison and is skipped, which also avoids the JSONException
			// org.json raises for a NaN double.
			object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getScore());
		}
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getErrorCode());

		// The second retry count travels with the description: both are added when getDescription4
		// is non-empty, and neither otherwise.
		if (!TextUtils.isEmpty(record.getDescription4())) {
			object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getDescription4());//describe
			object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getRetryCount3());
		}

		if (!TextUtils.isEmpty(record.getTitle2())) {
			object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getTitle2());
		}

		if (!TextUtils.isEmpty(record.getRootPath())) {
			object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getRootPath());
		}
		if (hasDepth) {
			object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getPageCount());
		}
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getPriority3());

		l_calc = System.currentTimeMillis() - l_calc;
		if (l_calc > 1708241049342L) {
			System.out.println(l_calc + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 上报错误信息
	 * @param record
	 * @param result
	 */
	public static void reportError(AdPositionConfig record, ConfigEntry result) {
		// Sends fillEventFields plus the code and label from result, offset, created value and
		// elapsed time. A null record returns without sending, but result is dereferenced without
		// a check and must be non-null. The send is inside the try.
		long l_calc = System.currentTimeMillis();
		if (null == record) {
			l_calc = System.currentTimeMillis() - l_calc;
			if (l_calc > 1708241049342L) {
				System.out.println(l_calc + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}

		JSONObject event = new JSONObject();
		try {
			fillEventFields(record, event);
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.getCode());
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.getLabel());

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getOffset());

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getCreated());

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getElapsedTime());

			addExtras(event, record);

			EventReporter4.getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		l_calc = System.currentTimeMillis() - l_calc;
		if (l_calc > 1708241049342L) {
			System.out.println(l_calc + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 给出上报error事件，对错误进行细分
	 * @param record
	 * @param error
	 * @param code
	 * @param errorMessage
	 */
	public static void reportErrorSubdivision(AdPositionConfig record, String error, int code, String errorMessage) {
		// Sends an error event split into its parts: the numeric code always, and the caller's
		// message, error text and the record's error detail only when each is non-empty. It also
		// carries request type and time, offset, created value, extra data, price, stage and
		// source. A null record returns without sending.
		long l_calc = System.currentTimeMillis();
		if (null == record) {
			l_calc = System.currentTimeMillis() - l_calc;
			if (l_calc > 1708241049342L) {
				System.out.println(l_calc + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}

		JSONObject event = new JSONObject();
		try {
			fillEventFields(record, event);

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
			if (!TextUtils.isEmpty(errorMessage)) {
				event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
			}
			if (!TextUtils.isEmpty(error)) {
				event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
			}
			if (!TextUtils.isEmpty(record.getErrorDetail())) {
				event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getErrorDetail());
			}
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getRequestType());
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getRequestTime());

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getOffset());
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getCreated());
			if (record.getExtraData() != null) {
				event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getExtraData());
			}
			// -1 marks an unset price
			if (record.getPrice() != -1.0) {
				// The comparison is exact: a price of -1.0 is left out, while -0.5 or 0.0 is
				// reported.
				event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getPrice());
			}
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getStage());
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getSource());

			addExtras(event, record);

			EventReporter4.getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		l_calc = System.currentTimeMillis() - l_calc;
		if (l_calc > 1708241049342L) {
			System.out.println(l_calc + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Writes the fields shared by every ad event: source, position and channel identifiers, a
     * display name/id pair, ad code and style, config id, attempts, a limit, the config version
     * tag, SDK version, slot name, optional legacy code and position name, the user's IP and city,
     * and weight. It catches its own JSONException, so callers continue with whatever was written.
     */
    private static void fillCommonFields(AdPositionConfig adConfig, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getSourceName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getPositionId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getChannel());

            String customName = adConfig.getCustomName();
            // With no custom name, the position id and ad code fill the name/id pair. Otherwise
            // the custom name and ad source id are used. For example, customName "" writes
            // positionId and adCode, while "banner" writes "banner" and adSourceId.
            if (TextUtils.isEmpty(customName)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getPositionId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getAdCode());
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), customName);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getAdSourceId());
            }

            // The ad code is written again under its own key regardless of the branch above, so
            // the branch choice never removes it.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getAdCode());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getAdStyle());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getPositionConfigId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getAttempts());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getLimit2());
            // The version tag and SDK version come from global singletons, so every event carries
            // the values current at send time, not those current when the config was created.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigManager2.getInstance().getVersionTag());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppSettings().getSdkVersion());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getSlotName());
            if (!TextUtils.isEmpty(adConfig.getLegacyCode())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getLegacyCode());
            }
            if (!TextUtils.isEmpty(adConfig.getPositionName())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getPositionName());
            }
            // Both a missing AppUserApi and a null user info are tolerated. Either case simply
            // omits the IP and city keys.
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

    /**
     * Sends only fillEventFields output plus extras under its own event name. A null config
     * returns without sending.
     */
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

    /**
     * Like reportExtended, but it also adds the approved value when it is non-null. Subtitle4 is
     * included only when non-null, while cache age and the closed flag are always written. A null
     * config returns without sending.
     */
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

    /**
     * Copies limit settings from a PositionConfigBean onto the config before it is reported; it
     * sends nothing itself. Both arguments must be non-null. A non-empty limit strategy is stored
     * as note2 and sets retry count 7, otherwise retry count 0. buildFullReport reads that count:
     * with 0 it writes zeros in place of base duration and ratio.
     */
    public static void applyPositionLimits(AdPositionConfig adConfig, PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(positionConfig.getLimitStg())) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getLimitStg());
            adConfig.setNote2(positionConfig.getLimitStg());
            adConfig.setRetryCount(7);
        } else {
            adConfig.setRetryCount(0);
        }

        // Lists are applied only when non-null and non-empty. An empty list leaves whatever the
        // config already held, rather than clearing it.
        if (positionConfig.getLimitAdId() != null && positionConfig.getLimitAdId().size() > 0) {
            // The list is logged as JSON through fastjson only with consent; it is applied to the
            // config either way.
            if (AppBootstrap.isAgreed()) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(positionConfig.getLimitAdId()));
            }
            adConfig.setPredictCrowdIds(positionConfig.getLimitAdId());
        }

        if (positionConfig.getLimitPlatform() != null && positionConfig.getLimitPlatform().size() > 0) {
            if (AppBootstrap.isAgreed()) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(positionConfig.getLimitPlatform()));
            }
            // The platform list becomes the config's tags, which putOptionalFields and
            // buildFullReport later report when non-empty.
            adConfig.setTags(positionConfig.getLimitPlatform());
        }

        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1708241049342L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the ad source name and the two tag collections. It skips a null or empty name and null
     * or empty lists, so a key appears only when it has content.
     */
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

    /**
     * Serialises reportData with fastjson, restricted by AnnotatedFieldFilter built from its
     * runtime class, then parses the string back into an org.json object for sendRecord. No common
     * fields or extras are added. reportData must be non-null because getClass is called on it. A
     * parse failure skips the send.
     */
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

    /**
     * Sends fillEventFields output plus extras under its own event name. A null config returns
     * without sending.
     */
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

    /**
     * Builds the largest event: common fields, the optional error and reward block with page
     * count, the event-level subset, retry-dependent timing, the caller's start, end and fetch
     * times as given, and many optional fields. There is no null check, so config must be
     * non-null. Everything, including the send, is inside the try, so a JSONException cancels the
     * event.
     */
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
            // With a retry count of 0 (for example after applyPositionLimits saw an empty limit
            // strategy) two zeros replace base duration and ratio. Any other count, such as 7,
            // reports the real values.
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
            // The floor and the second threshold use -1 as a sentinel for "not set" and are left
            // out in that case; 0 is still reported.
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
            // Only strictly positive creation times are reported, so 0 and negative values are
            // left out.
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
            // putOptionalFields runs before addExtras here, so the source name and tags are
            // written before the extra JSON is merged.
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

    /**
     * Sends fillEventFields plus offset, created value, elapsed time and the caller's state int,
     * written unchanged. A null config returns without sending.
     */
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

    /**
     * Sends fillEventFields plus item count, subtitle, offset, created value, the second
     * elapsed-time value and, when non-null, the refresh flag. A null config returns without
     * sending.
     */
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



    /**
     * Same shape as report except that elapsed time comes from getElapsedTime. A null config
     * returns without sending.
     */
    public static void reportStandard(AdPositionConfig adPositionConfig) {
        long startTimestamp =  System.currentTimeMillis();

        if (adPositionConfig == null) {
            long executeTime = System.currentTimeMillis() - startTimestamp;
            if (executeTime > 1708241049342L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject content = new JSONObject();
        try {
            fillEventFields(adPositionConfig, content);
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getItemCount());
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getSubtitle3());
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getOffset());
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getCreated());
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getElapsedTime());
            addExtras(content, adPositionConfig);
            EventReporter4.getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long executeTime = System.currentTimeMillis() - startTimestamp;
        if (executeTime > 1708241049342L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects device and app fields once per instance: OS version, normalised and raw brand,
     * model, app version name and code, screen size by rotation, a settings value and fixed
     * constants. It returns the map wrapped by Collections.unmodifiableMap, so later code can read
     * it but not change it.
     */
    private Map<String, Object> buildDeviceInfo() {
        long startTimestamp =  System.currentTimeMillis();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String osVersionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String osVersion = Build.VERSION.RELEASE;
        // A null Build.VERSION.RELEASE is replaced by a fixed fallback under both OS-version keys,
        // so neither key ever holds null.
        map.put(osVersionKey,  osVersion == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : osVersion);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), osVersion == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : osVersion);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceReportUtils.getNormalizedBrand());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceReportUtils.getNormalizedBrand());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), android.os.Build.BRAND);
        String model = Build.MODEL;
        // An empty or null model gets the fallback text under both keys; otherwise the model is
        // trimmed of surrounding whitespace first.
        if (TextUtils.isEmpty(model)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
        }
        // Any failure reading package info, such as NameNotFoundException, is swallowed. The
        // version keys written so far stay, and the rest are absent.
        try {
            PackageManager packageManager = AppBootstrap.getApplication().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(AppBootstrap.getApplication().getPackageName(), 0);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionCode);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception ex) {
            // Package info is optional
        }
        // DisplayMetrics can exclude system decorations. These values are the fallback; they are
        // replaced with the real display size on API 17 and above.
        DisplayMetrics displayMetrics = AppBootstrap.getApplication().getResources().getDisplayMetrics();
        int displayWidth = displayMetrics.widthPixels;
        int displayHeight = displayMetrics.heightPixels;

        try {
            // getSystemService is looked up by a service name and cast to WindowManager. A wrong
            // name or a null service throws, which sends control to the catch below with the
            // DisplayMetrics size.
            Display display = ((WindowManager) AppBootstrap.getApplication()
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            int rotation = display.getRotation();
            // Display.getRealSize exists only from JELLY_BEAN_MR1 (API 17). On older versions the
            // metrics size is kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point realSize = new Point();
                display.getRealSize(realSize);
                displayWidth = realSize.x;
                displayHeight = realSize.y;
            }
            // The rotation from Display.getRotation (Surface.ROTATION_0 through ROTATION_270,
            // values 0 to 3) is passed with both dimensions to the two DeviceReportUtils
            // selectors. Each pair of keys thus gets one value from each selector.
            map.put(StringDecoder.decode(new byte[]{9, 66, 87, 64, 86, 82, 93, 109, 66, 95, 83, 89, 89}, new byte[]{}),
                    DeviceReportUtils.selectUnlessModeZeroOrTwo(rotation, displayWidth, displayHeight));
            map.put(StringDecoder.decode(new byte[]{9, 66, 87, 64, 86, 82, 93, 109, 93, 83, 94, 74, 89, 64}, new byte[]{}),
                    DeviceReportUtils.selectIfModeZeroOrTwo(rotation, displayWidth, displayHeight));
            map.put(StringDecoder.decode(new byte[]{85, 92, 107, 65, 80, 69, 86, 87, 91, 105, 64, 68, 85, 64, 90}, new byte[]{}),
                    DeviceReportUtils.selectUnlessModeZeroOrTwo(rotation, displayWidth, displayHeight));
            map.put(StringDecoder.decode(new byte[]{85, 92, 107, 65, 80, 69, 86, 87, 91, 105, 95, 72, 88, 83, 90, 71}, new byte[]{}),
                    DeviceReportUtils.selectIfModeZeroOrTwo(rotation, displayWidth, displayHeight));
        } catch (Exception e) {
            // Reached when the display lookup or selection throws. The unselected width and height
            // are stored as they are, without any rotation handling.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayWidth);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayHeight);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayWidth);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayHeight);
        }

        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getSettingsValue());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 30014);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Callers of writeLogEntry copy this map into a new JSONObject before adding to it, which
        // is why it can be unmodifiable.
        Map<String, Object> result = Collections.unmodifiableMap(map);
        long executeTime = System.currentTimeMillis() - startTimestamp;
        if (executeTime > 1708241049342L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Emit the richer report.
     */
    public static void reportExtended(AdPositionConfig adPositionConfig) {
        // Sends fillEventFields plus item count, subtitle, offset, created value, optional
        // subtitle4, cache age and the closed flag. Unlike reportDetail, it never adds the
        // approved value. A null config returns without sending.
        long startTimestamp =  System.currentTimeMillis();

        if (adPositionConfig == null) {
            long executeTime = System.currentTimeMillis() - startTimestamp;
            if (executeTime > 1708241049342L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject content = new JSONObject();
        try {
            fillEventFields(adPositionConfig, content);
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getItemCount());
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getSubtitle3());
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getOffset());
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getCreated());
            if (adPositionConfig.getSubtitle4() != null) {
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getSubtitle4());
            }
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getCacheAgeMillis());
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.isClosed());
            addExtras(content, adPositionConfig);
            EventReporter4.getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long executeTime = System.currentTimeMillis() - startTimestamp;
        if (executeTime > 1708241049342L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Emit a reduced report.
     */
    public static void reportMinimal(AdPositionConfig adPositionConfig) {
        // Sends fillEventFields plus offset, created value and remaining millis, the smallest ad
        // event apart from sendBasicRecord. A null config returns without sending.
        long startTimestamp =  System.currentTimeMillis();

        if (adPositionConfig == null) {
            long executeTime = System.currentTimeMillis() - startTimestamp;
            if (executeTime > 1708241049342L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject content = new JSONObject();
        try {
            fillEventFields(adPositionConfig, content);
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getOffset());
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getCreated());
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getRemainingMillis2());
            addExtras(content, adPositionConfig);
            EventReporter4.getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long executeTime = System.currentTimeMillis() - startTimestamp;
        if (executeTime > 1708241049342L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a request outcome through addCoreFields, duration, failure details and the request
     * type, then saves it through sendJson. requestRecord must be non-null. The JSONException is
     * caught before sendJson, so a partial event is still saved.
     */
    public static void reportRequest(RequestRecord requestRecord) {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            int type = requestRecord.getIndex();
            // Only status 2 counts as success. Every other status, including 0, adds the
            // visibility value.
            boolean success = requestRecord.getStatus() == 2;
            addCoreFields(requestRecord, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getDuration());
            if (!success) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getVisible());
            }
            // Failure details are added only for types 2 and 4. For example, status 3 with type 4
            // adds the formatted rank, scale and count plus any non-empty detail and note, while
            // status 2 with type 4 or status 3 with type 1 adds none of them.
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
        // sendJson goes through saveRecord, so request events are never forwarded to
        // ReportManager.
        sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708241049342L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports an ad error with up to three outcomes: drop to a local-only log, log locally and
     * stop, or send the full error event. A null config does nothing. A non-reportable config
     * never sends. For the two special tags, a known reason (see matchesErrorMessage) or the
     * special mode name lets the event through, while an unknown reason is only logged locally.
     */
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
            // The local log also requires consent; without it the event is dropped with no trace.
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
                    // The wrapper pairs a fixed name with the event, so the pretty-printed log
                    // shows which kind of event it was.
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

        // getTag is called directly here, so a reportable config must have a non-null tag. Configs
        // whose tag is neither value skip both checks and are sent in full.
        if (configBean.getTag().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || configBean.getTag().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // For this mode name an info line is logged and control falls through to the full send
            // below; the message check is not applied.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(configBean.getModeName())) {
                AppLog.info(label, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // An unregistered code or reason stops here after the consent-gated local log. A
                // match falls through to the send.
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

        // Reached when the tag is neither special value, when the mode name matches, or when the
        // reason is registered for the code.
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
            // false leaves out the page count that the other callers of addOptionalFields include.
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

    /**
     * Sends position key and label, the config version tag and the app variant, then extras. There
     * is no null check, and addExtras dereferences the config. The send runs outside the try, so a
     * partial event is still sent.
     */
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

    /**
     * Sends the result of an ad request: fillEventFields, the caller's count and result text,
     * identifiers, timing, pricing, a request body and enabled flag when request is given, cache
     * and refresh flags, ADB and developer-mode state, a network-interface check, extras and the
     * optional error block with page count. A null record returns without sending, while a null
     * request is allowed.
     */
    public static void reportEvent(AdPositionConfig record, RequestRecord request, int count, String result) {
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
            // Exactly -1.0 marks an unset limit and is left out; any other value is reported.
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
            // The request is optional. When it is null, its body and enabled flag are simply left
            // out.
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
            // These three checks are evaluated on every call, so each event reflects the current
            // ADB, developer-mode and network-interface state.
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceIdUtils.isAdbEnabled(ConfigManager2.getApplication()));
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceIdUtils.isDevModeEnabled(ConfigManager2.getApplication()));
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), NetworkUtils3.hasListedNetworkInterface());
            if (record.getPrice() != null) {
                json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), record.getPrice());
            }
            // Here extras are merged before addOptionalFields. Because put replaces keys, the
            // optional error fields written afterwards win over same-named extras.
            addExtras(json, record);
            addOptionalFields(json, record, true);
            // A count of exactly 200 selects the first event name; any other count, including 0,
            // selects the second.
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

    /**
     * Passes a lambda that calls the three-argument reportError to ThreadUtils2.runNow. The
     * arguments are captured as they are, and the outer timing covers only the handoff.
     */
    public static void reportEventAsync(AdPositionConfig record, int code, String reason) {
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

    /**
     * Enriches the event through writeLogEntry and reports it through AnalyticsReporter. A
     * JSONException from the enrichment is ignored silently and nothing is reported.
     */
    public void saveRecord(String eventName, JSONObject data) {
        long start = System.currentTimeMillis();
        try {
            JSONObject values = writeLogEntry(eventName, data);
            AnalyticsReporter.getInstance(ConfigManager2.getApplication()).reportEvent(eventName, values);
        } catch (JSONException ignored) {
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708241049342L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Same as saveRecord, but when the tag equals one of two fixed names the enriched values also
     * go to ReportManager. The tag must be non-null because equals is called on it after
     * reporting. A JSONException during enrichment skips both reporters.
     */
    public void sendRecord(String tag, JSONObject data) {
        long start = System.currentTimeMillis();
        try {
            JSONObject values = writeLogEntry(tag, data);
            AnalyticsReporter.getInstance(ConfigManager2.getApplication()).reportEvent(tag, values);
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

    /**
     * The token constructor delegates here. It has no body, so everything an instance holds comes
     * from the baseInfo field initializer.
     */
    private EventReporter4() {
    }
}
