/*
 * Ad loader subclass whose static methods all forward straight to EventReporter4, so this class
 * and EventReporter4 reach the same reporting code. Its instance overrides change only logging:
 * logReport writes one error line describing the load state and source, and onLoadFinished runs
 * the parent's finish step before logging the source id.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class AdEventReporter extends PlatformAdLoader {

    /**
     * Passes every argument unchanged to PlatformAdLoader; this class adds no fields of its own.
     */
    public AdEventReporter(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem adPosition, AdListener2 adListener, AdViewState state, String reportKey) {
        super(context, adLoader, adPosition, adListener, state, reportKey);
    }

    // The load controller and the device info provider send their reports through this name: EventReporter4 sends them.
    public static String label = EventReporter4.label;

    public static void applyPositionLimits(AdPositionConfig record, PositionConfigBean bean) {
        EventReporter4.applyPositionLimits(record, bean);
    }

    public static void reportFull(AdPositionConfig record) {
        EventReporter4.reportFull(record);
    }

    public static void sendJson(String eventName, org.json.JSONObject json) {
        EventReporter4.sendJson(eventName, json);
    }

    public static void reportSerialized(ReportData record) {
        EventReporter4.reportSerialized(record);
    }

    /** Reports an error record (serialised field by field) to the event reporter. */
    public static void reportError(ReportData record) {
        EventReporter4.reportSerialized(record);
    }

    @Override
    public void logReport(String str) {
        long startTime = System.currentTimeMillis();
        String source = this.sourceId;
        // Falls back to adPlatform when sourceId is null, empty, or equal to the string
        // StringDecoder returns here, so the log line always names some source.
        if (TextUtils.isEmpty(source) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
            source = adPlatform;
        }
        // The argument's value is discarded here; the line is built only from the class name,
        // loadState, stateName and the chosen source.
        str = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), AdEventReporter.class.getSimpleName(), loadState, stateName, source);
        AppLog.error(tag, str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079526L - 30210)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        // The parent's finish handling runs first, then the info log.
        super.onLoadFinished();
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079538L - 30222)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
