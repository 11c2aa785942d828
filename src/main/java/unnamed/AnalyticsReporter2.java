/*
 * Builds analytics and ad events as JSON objects and hands them on to be sent, through one
 * process-wide instance made from the application context. Most methods put a few fields into a
 * new JSONObject and call report. While the AdWhiteList module asks for deferral, report queues
 * the event in pendingEvents; otherwise it passes the event to EventRequest.sendEventAsync. A
 * later flushPending(false) replays the queue through report in order. Ad lifecycle calls skip
 * report and go straight to the EventReporter5 singleton, and pendingExtra is static state that
 * the next reportSessionStart picks up once.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter2 {
    /**
     * Static and volatile, so any thread can set it, even before an instance exists.
     * reportSessionStart attaches it to one session event and then resets it to null, so each
     * value set is sent at most once.
     */
    private static volatile String pendingExtra;
    /**
     * Created only when the first event is deferred. It keeps deferred events in call order until
     * flushPending(false) replays them and clears it.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Set only inside getInstance, under the class lock.
     */
    private static AnalyticsReporter2 instance;
    /**
     * The application context is kept, not the caller's one, so this long-lived singleton does not
     * hold on to a shorter-lived context such as an Activity.
     */
    private Context appContext;
    /**
     * Built once in the constructor. It is the sender for report's immediate path and for
     * trackUrl's request.
     */
    private EventRequest cacheStore;

    /**
     * Private, so instances come only from getInstance. context must be non-null, because
     * getApplicationContext is called on it.
     */
    private AnalyticsReporter2(Context context) {
        appContext = context.getApplicationContext();
        cacheStore = new EventRequest(appContext);
    }

    /**
     * Compares only DAY_OF_YEAR of the given millis with now, in the default time zone. The year
     * is not compared, so the same calendar position a year apart also gives true.
     */
    private boolean isSameDay(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        final Calendar instance1 = Calendar.getInstance();
        instance1.setTimeInMillis(j);
        final Calendar instance2 = Calendar.getInstance();
        boolean sameDay = instance1.get(Calendar.DAY_OF_YEAR) == instance2.get(Calendar.DAY_OF_YEAR);
        // Times the method and prints the elapsed millis only when they exceed the fixed
        // threshold. The same block closes most methods below and never changes their result.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sameDay;
    }

    /**
     * Stores the value that the next reportSessionStart adds to its payload. A null or empty value
     * means nothing is added there, because that method checks TextUtils.isEmpty.
     */
    public static void setPendingExtra(java.lang.String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AnalyticsReporter2.pendingExtra = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks str against three fixed strings in order, and the first match picks the ad network.
     * Any other value, including null, falls through to ADN.other, because equals(null) is false.
     */
    private UROIAdEnum.ADN toAdNetwork(java.lang.String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            UROIAdEnum.ADN adn = UROIAdEnum.ADN.bytedance_pangle;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049151L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adn;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            UROIAdEnum.ADN adn2 = UROIAdEnum.ADN.gdt;
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708241049151L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adn2;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            UROIAdEnum.ADN adn3 = UROIAdEnum.ADN.baidu;
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1708241049151L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adn3;
        } else {
            UROIAdEnum.ADN adn4 = UROIAdEnum.ADN.other;
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1708241049151L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adn4;
        }
    }

    /**
     * Double-checked creation: only the first caller's context builds the instance, and contexts
     * passed on later calls are ignored.
     */
    public static AnalyticsReporter2 getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AnalyticsReporter2.class) {
                try {
                    // Checked again under the lock, so two threads that both saw null create only
                    // one instance.
                    if (instance == null) {
                        instance = new AnalyticsReporter2(context);
                    }
                } catch (Throwable th) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1708241049151L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A constructor failure is rethrown and instance stays null, so the next call
                    // tries again.
                    throw th;
                }
            }
        }
        AnalyticsReporter2 analyticsReporter2 = instance;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708241049151L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return analyticsReporter2;
    }

    /**
     * Stores the payload reference, not a copy. Changes a caller makes to that JSONObject after
     * this call show up when flushPending replays it.
     */
    private void addPendingEvent(java.lang.String str, org.json.JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.pendingEvents == null) {
            this.pendingEvents = new ArrayList<>();
        }
        this.pendingEvents.add(new PendingEvent(str, jSONObject));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses str, finds or creates a nested object under a fixed key, puts str2 and str3 under two
     * fixed keys inside it, and returns the result serialised again. For input "{}" the result is
     * an object holding one nested object with the two values. Any failure, such as str being null
     * or not valid JSON, returns str unchanged.
     */
    public static java.lang.String appendExtra(java.lang.String str, java.lang.String str2, java.lang.String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            final JSONObject jSONObject = new JSONObject(str);
            JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optJSONObject also gives null when the key holds a value that is not an object, and
            // such a value is then replaced by the new empty object.
            if (optJSONObject == null) {
                optJSONObject = new JSONObject();
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject);
            }
            // With org.json, putting a null value removes that key, so a null str2 or str3 leaves
            // its key absent instead of storing null.
            optJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            optJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
            java.lang.String jSONObject2 = jSONObject.toString();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049151L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jSONObject2;
        } catch (Exception e) {
            e.printStackTrace();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708241049151L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
    }

    /**
     * Sends a fixed launch event with two constant fields to the AdWhiteList module's handleEvent.
     * It does not go through report, so the pendingEvents queue is not used here.
     */
    public void reportAppLaunch() {
        long currentTimeMillis = System.currentTimeMillis();
        final JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside the try, so the event is still handed on even if a put above failed.
        ModuleRegistry.get(AdWhiteList.class).handleEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pure delegation to EventReporter5. No JSON is built here and the deferral queue in report is
     * not used.
     */
    public void reportAdLoad(StringHolder StringHolderVar, java.lang.String str, java.lang.String str2, int i, @Nullable Map<java.lang.String, Object> map, Map<java.lang.String, Object> map2) {
        long currentTimeMillis = System.currentTimeMillis();
        EventReporter5.getInstance(this.appContext).reportDataTypeOneExtended(StringHolderVar, str, str2, i, map, map2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call builds a new loader from a new LoaderFactory and attaches it to the
     * LifecycleTracker singleton as a filter.
     */
    public void uploadCache() {
        long currentTimeMillis = System.currentTimeMillis();
        LifecycleTracker.getInstance(this.appContext).attachFilter(new LoaderFactory().createLoader());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a one-field event through report, so it is either queued or sent, depending on
     * deferral.
     */
    public void reportSingleValue(java.lang.String str) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            final JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            report(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a session event from str plus the pending extra when one is set. The same object also
     * goes to InstanceProvider.onEvent.
     */
    public void reportSessionStart(java.lang.String str) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            final JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            if (!TextUtils.isEmpty(pendingExtra)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingExtra);
                // Cleared before report runs. If report defers, the extra still travels inside the
                // queued payload, and it is not attached to a later session.
                pendingExtra = null;
            }
            report(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
            // Receives the same JSONObject instance that report may have queued, so both holders
            // share one object.
            InstanceProvider.getInstance().onEvent(this.appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to EventReporter5.reportEventTypeThree. map may be null, and it is passed through
     * unchanged.
     */
    public void reportAdRequest(java.lang.String str, java.lang.String str2, java.lang.String str3, int i, @Nullable Map<java.lang.String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        EventReporter5.getInstance(this.appContext).reportEventTypeThree(str, str2, str3, i, map);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdImpression(StringHolder StringHolderVar, java.lang.String str, java.lang.String str2, int i, @Nullable Map<java.lang.String, Object> map, Map<java.lang.String, Object> map2) {
        long currentTimeMillis = System.currentTimeMillis();
        EventReporter5.getInstance(this.appContext).reportDataTypeZeroExtended(StringHolderVar, str, str2, i, map, map2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Needs a non-empty URL and a positive timestamp; otherwise it logs a warning at the end and
     * returns. A timestamp outside today's day-of-year also only logs a warning. For example, j =
     * 0 takes the first warning path, and j taken earlier today leads to a request.
     */
    public void trackUrl(java.lang.String str, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(str) && j > 0) {
            if (!isSameDay(j)) {
                AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708241049151L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            // Uri.Builder keeps any query the URL already has and appends the two new parameters
            // after it.
            final Uri.Builder buildUpon = Uri.parse(str).buildUpon();
            buildUpon.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The current millis make each built URL differ from any earlier one, unless two calls
            // land in the same millisecond.
            buildUpon.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
            final java.lang.String string = buildUpon.build().toString();
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + string);
            // The finished URL goes to the shared EventRequest. This path never goes through
            // report, so deferral does not hold it back.
            this.cacheStore.requestConfig(string);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708241049151L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1708241049151L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a two-field event. report is outside the try, so if a put throws, the event still goes
     * out with whatever fields were set.
     */
    public void reportPair(java.lang.String str, java.lang.String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        final JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        report(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A non-static inner class, so each entry also holds a reference to the reporter. Its fields
     * are public and mutable, and flushPending reads them directly.
     */
    public class PendingEvent {
        public JSONObject payload;
        public java.lang.String name;

        public PendingEvent(java.lang.String str, JSONObject jSONObject) {
            this.name = str;
            this.payload = jSONObject;
        }
    }

    /**
     * Every JSON-based method funnels into this. The deferral flag is read on each call, replays
     * from flushPending included. payload may be null, as reportEmpty and reportMap pass.
     */
    public void report(java.lang.String str, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // While events are deferred they are queued and sent later by flushPending
        if (ModuleRegistry.get(AdWhiteList.class).shouldDeferEvents()) {
            addPendingEvent(str, jSONObject);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049151L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Reached only when deferral is off. The event goes to EventRequest on its async path, and
        // this method does not wait for it.
        this.cacheStore.sendEventAsync(str, jSONObject);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708241049151L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null payload becomes an empty object. Otherwise the caller's object itself gains or
     * overwrites the fixed key holding str before it is reported.
     */
    public void reportWithPayload(java.lang.String str, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (jSONObject == null) {
                jSONObject = new JSONObject();
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            report(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the code and four strings unchanged to EventReporter5.sendRequest.
     */
    public void reportAdError(int i, java.lang.String str, java.lang.String str2, java.lang.String str3, java.lang.String str4) {
        long currentTimeMillis = System.currentTimeMillis();
        EventReporter5.getInstance(this.appContext).sendRequest(i, str, str2, str3, str4);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing is sent when str2 is null or empty. str3 and str are added only when they are
     * non-empty. For example, (null, "x", "") sends one event with a single field.
     */
    public void reportWithExtras(java.lang.String str, java.lang.String str2, java.lang.String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(str2)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049151L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        try {
            final JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            // Optional fields are skipped instead of put as empty, so receivers see the key only
            // when a value exists.
            if (!TextUtils.isEmpty(str3)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
            }
            if (!TextUtils.isEmpty(str)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            }
            report(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708241049151L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to EventReporter5.reportDataTypeOne with a single, nullable map.
     */
    public void reportAdReward(StringHolder StringHolderVar, java.lang.String str, java.lang.String str2, int i, @Nullable Map<java.lang.String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        EventReporter5.getInstance(this.appContext).reportDataTypeOne(StringHolderVar, str, str2, i, map);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has no effect other than the shared timing block.
     */
    public void doNothing() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Converts map to a JSONObject and reports it under the caller's event name. A null map
     * reports a null payload. An exception during conversion is caught and printed, and then no
     * event is sent.
     */
    public void reportMap(java.lang.String str, Map<?, ?> map) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            report(str, map == null ? null : new JSONObject(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends an event with a fixed name and a null payload through report, so it can still be
     * queued while deferral is on.
     */
    public void reportEmpty() {
        long currentTimeMillis = System.currentTimeMillis();
        report(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a one-field event carrying str through report.
     */
    public void reportString(java.lang.String str) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            final JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            report(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to EventReporter5.reportDataTypeZero with a single, nullable map.
     */
    public void reportAdBid(StringHolder StringHolderVar, java.lang.String str, java.lang.String str2, int i, @Nullable Map<java.lang.String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        EventReporter5.getInstance(this.appContext).reportDataTypeZero(StringHolderVar, str, str2, i, map);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a string field and a long field in one event. The long is stored as a number, not as
     * text.
     */
    public void reportLong(java.lang.String str, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            final JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), j);
            report(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works only when z is false. It replays queued events through report in queue order, clears
     * the list, and then flushes LifecycleTracker. With z true, nothing happens. For example, with
     * three queued events and deferral off, this makes three sendEventAsync calls and leaves the
     * list empty.
     */
    public void flushPending(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!z) {
            if (this.pendingEvents != null) {
                for (PendingEvent pendingEvent : this.pendingEvents) {
                    // Each replay goes back through report, so the deferral flag is checked again
                    // for every event.
                    report(pendingEvent.name, pendingEvent.payload);
                }
                this.pendingEvents.clear();
            }
            LifecycleTracker.getInstance(this.appContext).flush();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds an ad detail event from the code, the holder's raw value, two strings, the user's
     * current city and an optional positive j, then adds every map entry. StringHolderVar must be
     * non-null. Only JSONException is caught, so other exceptions reach the caller.
     */
    public void reportAdDetail(int i, StringHolder StringHolderVar, java.lang.String str, java.lang.String str2, long j, Map<java.lang.String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            final JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringHolderVar.getRawValue());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            UserInfo userInfo = ModuleRegistry.get(UserService.class).getUserInfo();
            // When UserService has no user info, the city is null, and org.json put then leaves
            // that key out.
            java.lang.String currentCity = userInfo != null ? userInfo.getCurrentCity() : null;
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
            // j is added only when it is above zero, so 0 or a negative value leaves that key
            // absent.
            if (j > 0) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), j);
            }
            if (map != null) {
                // Map entries are put after the fixed fields, so a map key equal to a fixed key
                // replaces that field, and a null value removes it.
                for (Map.Entry<java.lang.String, Object> entry : map.entrySet()) {
                    jSONObject.put(entry.getKey(), entry.getValue());
                }
            }
            report(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends str plus an optional non-empty str2, both to report and to InstanceProvider.onEvent,
     * with the same object instance.
     */
    public void reportAndRecord(java.lang.String str, java.lang.String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            final JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            if (!TextUtils.isEmpty(str2)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            }
            report(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
            InstanceProvider.getInstance().onEvent(this.appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Puts the int code and two strings in every case, and the fourth string only when it is
     * non-empty, then reports under a fixed name.
     */
    public void reportWithCode(int i, java.lang.String str, java.lang.String str2, java.lang.String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            final JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            if (!TextUtils.isEmpty(str3)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
            }
            report(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same steps as reportWithPayload: a null payload becomes an empty object, and a non-null one
     * is changed in place by adding str under a fixed key.
     */
    public void reportWithObjectKey(java.lang.String str, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (jSONObject == null) {
                jSONObject = new JSONObject();
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            report(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049151L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
