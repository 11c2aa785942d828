/*
 * Measures how long one activity lives after a click is recorded. report stores the config in
 * static fields and arms a flag. The next onActivityCreated disarms that flag and remembers the
 * activity and the time. When that same activity is destroyed, an event carrying the config and
 * the elapsed milliseconds is sent. The flag and config are static and shared by every instance,
 * while the tracked activity and start time belong to the registered callback object.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * Reports how long the page opened by a news click stays open (the ByteDance content SDK's twin of
 * ActivityTimingCallbacks): report(config) is told of the click, the next activity created is the detail page.
 */
public final class ClickReporter implements Application.ActivityLifecycleCallbacks {

    private static ContentConfig config;
    private static boolean clicked;

    private Activity detail;
    private long openedAt;

    public static void report(ContentConfig config) {
        ClickReporter.config = config;
        clicked = true;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Only the first activity created after a click is tracked; later ones are ignored until
        // report is called again.
        if (clicked) {
            clicked = false;
            detail = activity;
            openedAt = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity == detail) {
            detail = null;
            EventReporter9.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setContent(config)
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - openedAt)
                    .report();
        }
    }
}
