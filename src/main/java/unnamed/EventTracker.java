/*
 * Builds analytics events for the stages of a startup flow and sends each one through
 * SensorsTracker.trackEvent, keeping the latest stage reached in the shared static currentStage.
 * Every event starts from createEventObject, which puts an event name, an integer stage number and
 * the cached feature flag. Helpers then append elapsed times measured from static timestamps,
 * network state and extra info. AtomicBoolean guards make the startup, end, stage 3, stage 4,
 * stage 5 and low-level reports send only while their flag is unset. reportEndEvent depends on
 * reportStartup: an end request made before startup is parked in firstLaunchPending and replayed
 * by reportStartup.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {
    // Last stage reached; the low-level reports only fire between stage 1 and their own limit
    public static float currentStage = 0F;
    /**
     * Set by recordLaunchTime, where zero means not yet recorded; addElapsedTime always subtracts
     * it from the current time.
     */
    public static long launchTimeMillis = 0;
    /**
     * Set by markSecondaryStart, which runs inside reportStartup; reportEndEvent adds the time
     * since it only when it is positive.
     */
    public static long phaseOneStartMillis = 0;
    /**
     * Set when the end event is sent; addSecondElapsed measures from it, so low-level reports
     * carry this interval only after the end event.
     */
    public static long phaseTwoStartMillis = 0;
    /**
     * Set by markPhaseOneStart from reportFlag; addElapsedTime adds a second interval only once
     * this is positive.
     */
    public static long resumeTimeMillis = 0;
    /**
     * Holds the first non-empty value given to setExtraInfo; addExtraInfo attaches it to the end
     * and low-level events.
     */
    public static String extraInfo = "";
    /**
     * Set when reportEndEvent runs before startup; reportStartup reads it, records it in the
     * startup event and then sends the deferred end event.
     */
    public static final AtomicBoolean firstLaunchPending = new AtomicBoolean(false);

    /**
     * Set by reportStartup's compareAndSet; reportEndEvent checks it to decide between sending and
     * deferring.
     */
    public static final AtomicBoolean startReported = new AtomicBoolean(false);
    public static final AtomicBoolean endReported = new AtomicBoolean(false);
    /**
     * Shared by reportLowLevelSeven and reportLowLevelEight, so whichever of them passes its stage
     * check first is the only one that sends.
     */
    public static final AtomicBoolean stageReported = new AtomicBoolean(false);

    /**
     * Shared by the three reportDetail methods, so only the first of them to be called sends a
     * stage 4 event.
     */
    public static final AtomicBoolean detailReported = new AtomicBoolean(false);
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared by reportBoolStageFour and reportBoolStageFive; the first caller wins and picks
     * sub-stage 5.1 or 5.2.
     */
    public static final AtomicBoolean stage5Reported = new AtomicBoolean(false);

    public static final AtomicBoolean stage3Reported = new AtomicBoolean(false);

    /**
     * Null means not yet loaded; isFeatureEnabled fills it lazily, and disableFeatureFlag forces
     * it to false for all later events.
     */
    public static Boolean cachedFeatureFlag = null;
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final AtomicBoolean reportedFlag = new AtomicBoolean(false);

    /**
     * Stage values are floats so sub-steps sort between whole stages, e.g. 2.11f and 2.12f fall
     * below 2.2f. The only comparisons in this class are against 1.0, 7.0 and 8.0 in the low-level
     * reports. Each idle report sets an x.y value, and its matching state report sets x.y1 for
     * true or x.y2 for false.
     */
    public static final float STAGE_1_0 = 1.0f;
    public static final float STAGE_2_0 = 2.0f;
    public static final float STAGE_2_1 = 2.1f;
    public static final float STAGE_2_11 = 2.11f;
    public static final float STAGE_2_12 = 2.12f;
    public static final float STAGE_2_2 = 2.2f;
    public static final float STAGE_2_21 = 2.21f;
    public static final float STAGE_2_22 = 2.22f;
    public static final float STAGE_2_3 = 2.3f;
    public static final float STAGE_2_31 = 2.31f;
    public static final float STAGE_2_32 = 2.32f;
    public static final float STAGE_2_4 = 2.4f;
    public static final float STAGE_2_41 = 2.41f;
    public static final float STAGE_2_42 = 2.42f;
    public static final float STAGE_2_5 = 2.5f;
    public static final float STAGE_2_51 = 2.51f;
    public static final float STAGE_2_52 = 2.52f;
    public static final float STAGE_3_0 = 3.0f;
    public static final float STAGE_4_1 = 4.1f;
    public static final float STAGE_4_2 = 4.2f;
    public static final float STAGE_4_3 = 4.3f;
    public static final float STAGE_5_1 = 5.1f;
    public static final float STAGE_5_2 = 5.2f;
    public static final float STAGE_6_0 = 6.0f;
    public static final float STAGE_7_0 = 7.0f;
    public static final float STAGE_8_0 = 8.0f;
    public static final float STAGE_9_0 = 9.0f;
    public static final float STAGE_10_0 = 10.0f;
    /**
     * compareAndSet marks startup as reported before anything else, so the replayed reportEndEvent
     * at the end passes its startup check and sends instead of deferring again.
     */
    public static void reportStartup() {
        if (startReported.compareAndSet(false, true)) {
            // Read before sending, so the startup event records whether an end request arrived
            // earlier.
            boolean isFirstLaunchPending = firstLaunchPending.get();
            JSONObject data = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
            addNetworkState(data);
            try {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isFirstLaunchPending);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            currentStage = STAGE_6_0;
            // Must run before endReporting: the replayed end event then sees phaseOneStartMillis
            // above zero and includes an interval, which is close to zero in this case.
            markSecondaryStart();
            if (isFirstLaunchPending) {
                endReporting();
            }
        }
    }

    /**
     * Only the first call while launchTimeMillis is zero records a time; later calls keep the
     * original launch timestamp.
     */
    public static void recordLaunchTime() {
        if (launchTimeMillis == 0) {
            launchTimeMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + launchTimeMillis;
        }
    }

    public static void addElapsedTime(@NonNull JSONObject data) {
        if (data == null) return;
        try {
            long currentTimeMillis = System.currentTimeMillis();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimeMillis - launchTimeMillis);
            if (resumeTimeMillis > 0) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimeMillis - resumeTimeMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The key parameter is stored as a field value, not used as a JSON key; each of the two fixed
     * fields is written only when its argument is non-empty. The idle reports pass an empty value,
     * so only the key field is added.
     */
    public static void putStringsIfPresent(@NonNull JSONObject data, @NonNull String key, String value) {
        if (data == null) return;
        try {
            if (!TextUtils.isEmpty(key)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            }
            if (!TextUtils.isEmpty(value)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each entry of detail into data and overwrites same-named fields, including those set
     * by createEventObject. Exceptions are swallowed without logging, so a failure part way
     * through leaves a partial copy.
     */
    public static void copyAllFields(JSONObject data, JSONObject detail) {
        if (data == null || detail == null) return;
        try {
            Iterator<String> keys = detail.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                data.put(key, detail.get(key));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Records resumeTimeMillis only on the first call; reportFlag calls it right after sending
     * stage 3.
     */
    public static void markPhaseOneStart() {
        if (resumeTimeMillis == 0) {
            resumeTimeMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + resumeTimeMillis;
        }
    }

    /**
     * Records phaseOneStartMillis only on the first call; reportStartup calls it after the stage 6
     * event.
     */
    public static void markSecondaryStart() {
        if (phaseOneStartMillis == 0) {
            phaseOneStartMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + phaseOneStartMillis;
        }
    }

    /**
     * Example: end event sent at 7000 and now at 7500 puts 500; before the end event nothing is
     * added.
     */
    public static void addSecondElapsed(@NonNull JSONObject data) {
        if (data == null) return;
        try {
            if (phaseTwoStartMillis > 0) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - phaseTwoStartMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addExtraInfo(@NonNull JSONObject data) {
        if (data == null) return;
        try {
            if (!TextUtils.isEmpty(extraInfo)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses one of three status values in order: the RestrictionChecker result wins over the
     * AppSettings check, and the fallback is used when both are false. AppSettings is queried on
     * every call, unlike the cached flag in isFeatureEnabled.
     */
    public static void addNetworkState(@NonNull JSONObject data) {
        if (data == null) return;
        String status;
        if (RestrictionChecker.isRiskyEnvironment(AppHelper.getApplication())) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppSettings.getInstance().isFeatureEnabled()) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads AppSettings only while the cache is null. After the first event, changes to the stored
     * value are not seen; only disableFeatureFlag can change the cached value.
     */
    public static boolean isFeatureEnabled() {
        if (cachedFeatureFlag == null) {
            cachedFeatureFlag = AppSettings.getInstance().isStoredValueSet();
        }
        return cachedFeatureFlag;
    }

    public static void disableFeatureFlag() {
        cachedFeatureFlag = Boolean.FALSE;
    }

    /**
     * The first non-empty value wins; later calls, and calls with an empty value, leave extraInfo
     * unchanged.
     */
    public static void setExtraInfo(String value) {
        if (TextUtils.isEmpty(extraInfo) && !TextUtils.isEmpty(value)) {
            extraInfo = value;
        }
    }

    /**
     * Both resumeReporting and resumeTracking route through endReporting into reportEndEvent, so
     * they also defer when startup has not been reported.
     */
    public static void resumeReporting() {
        endReporting();
    }

    private static void endReporting() {
        reportEndEvent();
    }

    /**
     * Not guarded: each call sends a stage 2 event and resets currentStage to 2.0, even after a
     * later stage.
     */
    public static void reportIdentityTwo() {
        JSONObject jsonObject = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        currentStage = STAGE_2_0;
    }

    /**
     * Not guarded, like the other idle reports: each sends a stage 50 event carrying only the key
     * field and sets a base sub-stage, here 2.1, which is later refined by reportStateEpsilon.
     */
    public static void reportIdleFirst() {
        JSONObject jsonObject = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        String value = "";
        putStringsIfPresent(jsonObject, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        currentStage = STAGE_2_1;
    }

    /**
     * Sends a stage 51 event with one of two values chosen by isTrue. Example:
     * reportStateAlpha(true) ends at 2.21 and false ends at 2.22, both under the 2.2 set by
     * reportIdleFifth.
     */
    public static void reportStateAlpha(boolean isTrue) {
        JSONObject jsonObject = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value;
        if (isTrue) {
            value = StringDecoder.decode(new byte[]{-56, -95, -72, -44, -73, -72}, new byte[]{});
        } else {
            value = StringDecoder.decode(new byte[]{-53, -70, -90, -43, -120, -86}, new byte[]{});
        }
        putStringsIfPresent(jsonObject, key, value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        if (isTrue) {
            currentStage = STAGE_2_21;
        } else {
            currentStage = STAGE_2_22;
        }
    }

    /**
     * Sets base sub-stage 2.5, which reportStateBeta refines to 2.51 or 2.52.
     */
    public static void reportIdleSecond() {
        JSONObject jsonObject = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        String value = "";
        putStringsIfPresent(jsonObject, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        currentStage = STAGE_2_5;
    }

    /**
     * Same shape as reportStateAlpha; true sets 2.51, false sets 2.52.
     */
    public static void reportStateBeta(boolean isTrue) {
        JSONObject jsonObject = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value;
        if (isTrue) {
            value = StringDecoder.decode(new byte[]{-56, -95, -72, -44, -73, -72}, new byte[]{});
        } else {
            value = StringDecoder.decode(new byte[]{-53, -70, -90, -43, -120, -86}, new byte[]{});
        }
        putStringsIfPresent(jsonObject, key, value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        if (isTrue) {
            currentStage = STAGE_2_51;
        } else {
            currentStage = STAGE_2_52;
        }
    }

    /**
     * Sets base sub-stage 2.4, which reportStateGamma refines to 2.41 or 2.42.
     */
    public static void reportIdleThird() {
        JSONObject jsonObject = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        String value = "";
        putStringsIfPresent(jsonObject, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        currentStage = STAGE_2_4;
    }

    /**
     * Same shape as reportStateAlpha; true sets 2.41, false sets 2.42.
     */
    public static void reportStateGamma(boolean isTrue) {
        JSONObject jsonObject = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value;
        if (isTrue) {
            value = StringDecoder.decode(new byte[]{-56, -95, -72, -44, -73, -72}, new byte[]{});
        } else {
            value = StringDecoder.decode(new byte[]{-53, -70, -90, -43, -120, -86}, new byte[]{});
        }
        putStringsIfPresent(jsonObject, key, value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        if (isTrue) {
            currentStage = STAGE_2_41;
        } else {
            currentStage = STAGE_2_42;
        }
    }

    /**
     * Sets base sub-stage 2.3, which reportStateDelta refines to 2.31 or 2.32.
     */
    public static void reportIdleFourth() {
        JSONObject jsonObject = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        String value = "";
        putStringsIfPresent(jsonObject, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        currentStage = STAGE_2_3;
    }

    /**
     * Same shape as reportStateAlpha; true sets 2.31, false sets 2.32.
     */
    public static void reportStateDelta(boolean isTrue) {
        JSONObject jsonObject = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value;
        if (isTrue) {
            value = StringDecoder.decode(new byte[]{-56, -95, -72, -44, -73, -72}, new byte[]{});
        } else {
            value = StringDecoder.decode(new byte[]{-53, -70, -90, -43, -120, -86}, new byte[]{});
        }
        putStringsIfPresent(jsonObject, key, value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        if (isTrue) {
            currentStage = STAGE_2_31;
        } else {
            currentStage = STAGE_2_32;
        }
    }

    /**
     * Pairs with reportIdleFirst's 2.1; true sets 2.11, false sets 2.12.
     */
    public static void reportStateEpsilon(boolean isTrue) {
        JSONObject jsonObject = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value;
        if (isTrue) {
            value = StringDecoder.decode(new byte[]{-56, -95, -72, -44, -73, -72}, new byte[]{});
        } else {
            value = StringDecoder.decode(new byte[]{-53, -70, -90, -43, -120, -86}, new byte[]{});
        }
        putStringsIfPresent(jsonObject, key, value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        if (isTrue) {
            currentStage = STAGE_2_11;
        } else {
            currentStage = STAGE_2_12;
        }
    }

    /**
     * Sets base sub-stage 2.2, which reportStateAlpha refines to 2.21 or 2.22.
     */
    public static void reportIdleFifth() {
        JSONObject jsonObject = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        String value = "";
        putStringsIfPresent(jsonObject, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        currentStage = STAGE_2_2;
    }

    /**
     * Sends a stage 5 event with elapsed times and the boolean. Because stage5Reported is shared,
     * a later reportBoolStageFive call does nothing, and the stage stays at 5.1.
     */
    public static void reportBoolStageFour(boolean isTrue) {
        if (stage5Reported.compareAndSet(false, true)) {
            JSONObject jsonObject = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            addElapsedTime(jsonObject);
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isTrue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            currentStage = STAGE_5_1;
        }
    }

    /**
     * The first of the three detail reports to run copies the caller's fields into a stage 4 event
     * and sets 4.2; the other two then do nothing.
     */
    public static void reportDetailFirst(JSONObject detailFirst) {
        if (detailReported.compareAndSet(false, true)) {
            JSONObject jsonObject = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            copyAllFields(jsonObject, detailFirst);
            addElapsedTime(jsonObject);
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            currentStage = STAGE_4_2;
        }
    }

    /**
     * Same as reportDetailFirst but ends at sub-stage 4.3.
     */
    public static void reportDetailSecond(JSONObject detailThird) {
        if (detailReported.compareAndSet(false, true)) {
            JSONObject jsonObject = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            copyAllFields(jsonObject, detailThird);
            addElapsedTime(jsonObject);
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            currentStage = STAGE_4_3;
        }
    }

    /**
     * Same as reportDetailFirst but ends at sub-stage 4.1.
     */
    public static void reportDetailThird(JSONObject detailSecond) {
        if (detailReported.compareAndSet(false, true)) {
            JSONObject jsonObject = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            copyAllFields(jsonObject, detailSecond);
            addElapsedTime(jsonObject);
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            currentStage = STAGE_4_1;
        }
    }

    /**
     * Does nothing until reportIdentity has set at least 1.0. It sends only while the stage is
     * below 7.0, which means before the end event. Because of the short-circuiting &&, a call
     * skipped by the stage check never consumes stageReported. Example: at stage 5.1 it sends; at
     * 7.0 it returns and leaves the flag for reportLowLevelEight.
     */
    public static void reportLowLevelSeven(@NonNull String message) {
        if (currentStage < STAGE_1_0) return;
        if (currentStage < STAGE_7_0 && stageReported.compareAndSet(false, true)) {
            JSONObject eventObject = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            addElapsedTime(eventObject);
            try {
                eventObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addExtraInfo(eventObject);
            addSecondElapsed(eventObject);
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObject);
        }
    }

    /**
     * Its limit is 8.0, so unlike reportLowLevelSeven it still sends at stage 7.0 after the end
     * event. The phase-two interval from addSecondElapsed is then present.
     */
    public static void reportLowLevelEight(@NonNull String message) {
        if (currentStage < STAGE_1_0) return;
        if (currentStage < STAGE_8_0 && stageReported.compareAndSet(false, true)) {
            JSONObject eventObject = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            addElapsedTime(eventObject);
            try {
                eventObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addExtraInfo(eventObject);
            addSecondElapsed(eventObject);
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObject);
        }
    }

    public static void reportBoolStageFive(boolean isTrue) {
        if (stage5Reported.compareAndSet(false, true)) {
            JSONObject jsonObject = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            addElapsedTime(jsonObject);
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isTrue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            currentStage = STAGE_5_2;
        }
    }

    public static void reportEndEvent() {
        // Until the startup event is sent, remember the request so reportStartup sends this one afterwards
        if (!startReported.get()) {
            firstLaunchPending.set(true);
            return;
        }
        if (endReported.compareAndSet(false, true)) {
            // Stamped before the event is built so later low-level reports measure their interval
            // from this moment.
            phaseTwoStartMillis = System.currentTimeMillis();
            JSONObject eventObject = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
            addNetworkState(eventObject);
            try {
                // Interval since startup; always present when the end event is sent, because
                // reportStartup sets phaseOneStartMillis before any end event can pass the startup
                // check.
                if (phaseOneStartMillis > 0) {
                    eventObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - phaseOneStartMillis);
                }
                addExtraInfo(eventObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObject);
            // Stage 7.0 blocks later reportLowLevelSeven sends but still allows
            // reportLowLevelEight.
            currentStage = STAGE_7_0;
        }
    }

    /**
     * Not guarded: each call sends a stage 1 event and sets 1.0, which is the minimum the
     * low-level reports require. Calling it again after later stages moves currentStage back to
     * 1.0.
     */
    public static void reportIdentity() {
        JSONObject jsonObject = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        currentStage = STAGE_1_0;
    }

    public static void resumeTracking() {
        endReporting();
    }

    /**
     * Every report starts here. The feature flag put here comes from the cache, so the first event
     * created fixes its value unless disableFeatureFlag runs. A JSONException is printed and the
     * partly filled object is still returned.
     */
    @NonNull
    public static JSONObject createEventObject(@NonNull String name, int stage) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stage);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isFeatureEnabled());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends the stage 3 event only once. It then starts the resume timer, so later addElapsedTime
     * calls (stage 4, 5 and low-level events) carry a second interval measured from this moment.
     */
    public static void reportFlag(boolean isTrue) {
        if (stage3Reported.compareAndSet(false, true)) {
            JSONObject jsonObject = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isTrue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            currentStage = STAGE_3_0;
            markPhaseOneStart();
        }
    }
}
