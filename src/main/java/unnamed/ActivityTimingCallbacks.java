/*
 * Measures how long an AppActivity stays alive and reports that time as an event. When an
 * AppActivity is created, the current time is stored under the AppActivity class name. When one is
 * destroyed, that time is read back and the elapsed milliseconds are put into an event built
 * through EventReporter9 with the shared config. setConfig has to run before a destroy for that
 * report to carry a config; the other lifecycle callbacks record nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

public final class ActivityTimingCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every instance of these callbacks and every report they send share one config;
     * only onActivityDestroyed reads it.
     */
    private static ContentConfig config;

    /**
     * Keyed by class name, not by activity instance, so it holds at most one start time. A second
     * AppActivity created before the first is destroyed overwrites it, and nothing removes the
     * entry on destroy.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();

    /**
     * Replaces the config used by any later destroy report; reports already sent are unaffected.
     */
    public static void setConfig(ContentConfig config) {
        long startTime = System.currentTimeMillis();
        ActivityTimingCallbacks.config = config;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // instanceof also matches subclasses of AppActivity, and all of them write to the same
        // single key.
        if (activity instanceof AppActivity) {
            activityStartTimes.put(AppActivity.class.getName(), System.currentTimeMillis());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity instanceof AppActivity) {
            // 上报 AppActivity 从创建到销毁的时长
            Long epoch = activityStartTimes.get(AppActivity.class.getName());
            // With no stored start time the Long is null, and unboxing it in the subtraction would
            // throw, so 0 is used instead.
            epoch = epoch == null ? 0L : epoch;
            // For example, a start stored at 5000 ms and a destroy at 12500 ms give a duration of
            // 7500 ms.
            long duration = System.currentTimeMillis() - epoch;
            // One event is built, filled and sent for each destroyed AppActivity; config is
            // whatever setConfig last stored, or null if it was never called.
            EventReporter9.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withConfig(config)
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration)
                    .report();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
