/*
 * A process-wide singleton: lifecycle code adds and removes activities and marks the resumed one,
 * and getTopActivity reads them. Every public method locks the instance, so calls from different
 * threads see one consistent list. Weak references let finished activities be collected even if
 * removeActivity is never called for them.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Keeps the app's tracked activities (weakly) and the one last resumed, for callers that need a top activity. */
public class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * Kept in the order they were added, newest last. Each activity appears at most once, compared
     * by identity.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private WeakReference<Activity> topActivity;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && indexOf(activity) < 0) {
            activities.add(new WeakReference<>(activity));
        }
    }

    public synchronized void removeActivity(Activity activity) {
        // Also drops entries whose activity has been collected, so the list shrinks even for
        // activities that were never removed.
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a == activity) {
                it.remove();
            }
        }
        // Clears the top only when it is the activity being removed.
        if (topActivity != null && topActivity.get() == activity) {
            topActivity = null;
        }
    }

    public synchronized void setTopActivity(Activity activity) {
        topActivity = activity == null ? null : new WeakReference<>(activity);
    }

    /** The activity last resumed, else the last tracked one still alive; null when none. */
    public synchronized Activity getTopActivity() {
        Activity top = topActivity == null ? null : topActivity.get();
        if (top != null && !top.isFinishing()) {
            return top;
        }
        // Scans newest first, skipping collected and finishing activities.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a != null && !a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    private int indexOf(Activity activity) {
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i).get() == activity) {
                return i;
            }
        }
        return -1;
    }
}
