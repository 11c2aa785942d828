/*
 * Collects analytics events and sends them. createBuilder returns an EventBuilder whose
 * constructor first adds device info through ReportUtils; callers then add scene, content and
 * custom key-value pairs. They finish with report or send, which go through the static report to a
 * lazily fetched EventReporter7, or with flush, which hands the same name and params to
 * AnalyticsReporter2 instead. When LogUtil2 is enabled, each ending method also logs the event as
 * formatted JSON. The static reporter is fetched once and then reused by every later event.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

// 事件上报入口；EventBuilder 收集事件名与参数（scene、content 及自定义字段），再交给上报器发送。
public final class EventReporter9 {
    private static final String CONSTANT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set on first use by reportInternal and shared by all later reports from any builder.
     */
    private static EventReporter7 reporter;

    /**
     * Each call gives a new builder with its own params object, so two events never share fields.
     */
    public static EventBuilder createBuilder(String event) {
                                long t0=System.currentTimeMillis();
        EventBuilder rv=new EventBuilder(event);
                                long t1=System.currentTimeMillis();
                                if ((t1-t0)>1708241054473L){
                                    System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                }
                                return rv;
    }

    // 懒加载上报器后发送事件
    private static void reportInternal(String event, JSONObject json) {
                                long t0=System.currentTimeMillis();
        // Double-checked locking: the outer check skips the lock once the reporter is set, and the
        // inner one stops two threads that both saw null from fetching it twice.
        if (reporter==null){
            synchronized (EventReporter9.class) {
                if (reporter==null){
                    reporter= EventReporter7.getInstance();
                }
            }
        }
        // Name and params go to the reporter as given; no check is made here for a null event name
        // or empty params.
        reporter.logEventData(event,json);
                                long t1=System.currentTimeMillis();
                                if ((t1-t0)>1708241054473L){
                                    System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                }
    }

    public static void report(String event, JSONObject json) {
                                long t0=System.currentTimeMillis();
        reportInternal(event, json);
                                long t1=System.currentTimeMillis();
                                if ((t1-t0)>1708241054473L){
                                    System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                }
    }

    /**
     * Each setter returns this so calls chain, for example createBuilder(name).setScene(s).put(k,
     * v).report().
     */
    public static class EventBuilder {
        private final String eventName;
        private final JSONObject params;

        public EventBuilder(String eventName) {
            this.eventName = eventName;
            this.params = new JSONObject();
            // Runs in the constructor, so device info is attached before any field a caller sets.
            ReportUtils.reportDeviceInfo(this);
        }

        /**
         * Empty or null keys and null values are dropped silently, so put("k", null) leaves an
         * existing "k" in place instead of removing it; a JSONException, such as org.json raises
         * for a NaN double, is logged and the builder is still returned.
         */
        public EventBuilder put(@NonNull String key, @Nullable Object value) {
                                    long t0=System.currentTimeMillis();
            if (!TextUtils.isEmpty(key) && value != null) {
                try {
                    params.put(key, value);
                } catch (JSONException ignore) {
                    LogUtil2.logException(ignore);
                }
            }
                                    long t1=System.currentTimeMillis();
                                    if ((t1-t0)>1708241054472L){
                                        System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                    }
                                    return this;
        }

        /**
         * A null content leaves params unchanged; otherwise ReportUtils adds the content fields to
         * this builder.
         */
        public EventBuilder setContent(@Nullable ContentConfig content) {
                                    long t0=System.currentTimeMillis();
            if (content == null) {
                                        long t1=System.currentTimeMillis();
                                        if ((t1-t0)>1708241054472L){
                                            System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                        }
                                        return this;
            }
            ReportUtils.reportContentConfig(this, content);
                                    long t1=System.currentTimeMillis();
                                    if ((t1-t0)>1708241054472L){
                                        System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                    }
                                    return this;
        }

        /**
         * Same null rule as setContent, applied to scene fields.
         */
        public EventBuilder setScene(@Nullable SceneConfig scene) {
                                    long t0=System.currentTimeMillis();
            if (scene == null) {
                                        long t1=System.currentTimeMillis();
                                        if ((t1-t0)>1708241054472L){
                                            System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                        }
                                        return this;
            }
            ReportUtils.reportSceneConfig(this, scene);
                                    long t1=System.currentTimeMillis();
                                    if ((t1-t0)>1708241054472L){
                                        System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                    }
                                    return this;
        }

        // Other names the callers use for setContent and report

        public EventBuilder withConfig(@Nullable ContentConfig content) {
            return setContent(content);
        }

        public EventBuilder setConfig(@Nullable ContentConfig content) {
            return setContent(content);
        }

        /**
         * Despite its name this only adds content and returns the builder; nothing is sent until
         * report(), send() or flush() is called.
         */
        public EventBuilder report(@Nullable ContentConfig content) {
            return setContent(content);
        }

        public void send() {
            report();
        }

        /**
         * send() lands here too; the event goes through the static report path to EventReporter7,
         * and the debug text is built only when LogUtil2 is enabled.
         */
        public void report() {
                                    long t0=System.currentTimeMillis();
            if (LogUtil2.isEnabled()){
                // The body joins the event name with the params' JSON text and goes through
                // JsonFormatter before being logged.
                String body=StringDecoder.decode(new byte[]{},new byte[]{})+eventName+StringDecoder.decode(new byte[]{},new byte[]{})+ params +StringDecoder.decode(new byte[]{},new byte[]{});
                LogUtil2.logDebugWithTag(StringDecoder.decode(new byte[]{},new byte[]{}), JsonFormatter.formatJson(body));
            }
            EventReporter9.report(eventName, params);
                                    long t1=System.currentTimeMillis();
                                    if ((t1-t0)>1708241054472L){
                                        System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                    }
        }

        /**
         * Same logging as report, but the event goes to the AnalyticsReporter2 bound to the
         * application from AppBootstrap, bypassing the held EventReporter7; calling both report
         * and flush on one builder sends the event to both.
         */
        public void flush() {
                                    long t0=System.currentTimeMillis();
            if (LogUtil2.isEnabled()){
                String body=StringDecoder.decode(new byte[]{},new byte[]{})+eventName+StringDecoder.decode(new byte[]{},new byte[]{})+ params +StringDecoder.decode(new byte[]{},new byte[]{});
                LogUtil2.logDebugWithTag(StringDecoder.decode(new byte[]{},new byte[]{}), JsonFormatter.formatJson(body));
            }
            AnalyticsReporter2.getInstance(AppBootstrap.getApplication()).report(eventName,params);
                                    long t1=System.currentTimeMillis();
                                    if ((t1-t0)>1708241054472L){
                                        System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                    }
        }
    }
}
