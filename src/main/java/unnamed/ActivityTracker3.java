/*
 * Watches activity lifecycle callbacks to detect when the app comes back after a gap and logs an
 * event for it. onActivityPaused records the current time in sessionTimer, and onActivityStarted
 * compares the time elapsed since then with sessionTimer's refresh interval. When that interval is
 * exceeded, it stores a formatted timestamp in sessionStore if none is stored, switches
 * flagStore's feature off, and sends an event to EventReporter7. The reported field is shared
 * between events, so each event tells whether an earlier one was already sent by this instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTracker3 implements Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Stays false until the first event is sent by onActivityStarted, and is true for every later
     * one.
     */
    private boolean reported = false;
    private LocalStorageHelper sessionStore = new LocalStorageHelper();
    private FeatureToggle flagStore = new FeatureToggle();
    private ExpiringValueCache sessionTimer = new ExpiringValueCache();

    // True when more time than the refresh interval has passed since the value stored on the last pause.
    private boolean isSessionExpired() {
        long executionTime = System.currentTimeMillis();
        // The current time is raised to at least a fixed floor before subtracting, and Math.abs
        // counts a stored time in the future by its distance too. For example, with stored value
        // 1000, current time 5000 and interval 3000, the gap is 4000 and 4000 > 3000 returns true,
        // while a current time of 3500 gives 2500 and returns false.
        boolean hasExpired = Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - sessionTimer.getCachedValue()) > sessionTimer.getRefreshInterval();
        AppLog.debugChunked(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + hasExpired);
        long executionDuration1708241049463 = System.currentTimeMillis() - executionTime;
        // Elapsed time is printed with a decoded suffix only when it exceeds this constant
        // threshold. The same check closes every method here.
        if (executionDuration1708241049463 > 1708241049463L) {
            System.out.println(executionDuration1708241049463 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return hasExpired;
    }

    private void ensureSessionId() {
        long executionTime = System.currentTimeMillis();
        // An existing stored value is never overwritten here, so the timestamp written on the
        // first expiry is kept across later ones.
        if (TextUtils.isEmpty(sessionStore.readValue())) {
            sessionStore.writeValue(DateUtil.formatMillis(System.currentTimeMillis(), StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        long executionDuration1708241049463 = System.currentTimeMillis() - executionTime;
        if (executionDuration1708241049463 > 1708241049463L) {
            System.out.println(executionDuration1708241049463 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Created, destroyed, resumed, save-state and stopped callbacks run only the timing check and
     * change no state.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long executionTime = System.currentTimeMillis();
        long executionDuration1708241049463 = System.currentTimeMillis() - executionTime;
        if (executionDuration1708241049463 > 1708241049463L) {
            System.out.println(executionDuration1708241049463 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long executionTime = System.currentTimeMillis();
        long executionDuration1708241049463 = System.currentTimeMillis() - executionTime;
        if (executionDuration1708241049463 > 1708241049463L) {
            System.out.println(executionDuration1708241049463 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long executionTime = System.currentTimeMillis();
        // Stamping on pause makes the gap measured in onActivityStarted run from the most recent
        // pause. A switch between activities that is shorter than the interval therefore does not
        // trigger an event.
        sessionTimer.setCachedValue(System.currentTimeMillis());
        long executionDuration1708241049463 = System.currentTimeMillis() - executionTime;
        if (executionDuration1708241049463 > 1708241049463L) {
            System.out.println(executionDuration1708241049463 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long executionTime = System.currentTimeMillis();
        long executionDuration1708241049463 = System.currentTimeMillis() - executionTime;
        if (executionDuration1708241049463 > 1708241049463L) {
            System.out.println(executionDuration1708241049463 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long executionTime = System.currentTimeMillis();
        long executionDuration1708241049463 = System.currentTimeMillis() - executionTime;
        if (executionDuration1708241049463 > 1708241049463L) {
            System.out.println(executionDuration1708241049463 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long executionTime = System.currentTimeMillis();
        try {
            if (isSessionExpired()) {
                ensureSessionId();
                if (flagStore.isFeatureEnabled()) {
                    flagStore.setFeatureEnabled(false);
                }
                JSONObject val = new JSONObject();
                // Written before the flag is set below, so the first event carries false.
                val.put(StringDecoder.decode(new byte[] {}, new byte[] {}), reported);
                // Any failure while adding the class name is swallowed, so the event is still
                // logged without that key.
                try {
                    val.put(StringDecoder.decode(new byte[] {}, new byte[] {}), activity.getClass().getName());
                } catch (Exception ignore) {
                }
                EventReporter7.getInstance().logEventData(StringDecoder.decode(new byte[] {}, new byte[] {}), val);
                reported = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long executionDuration1708241049463 = System.currentTimeMillis() - executionTime;
        if (executionDuration1708241049463 > 1708241049463L) {
            System.out.println(executionDuration1708241049463 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stopping does not stamp the time. Only onActivityPaused updates the value that the expiry
     * check reads.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        long executionTime = System.currentTimeMillis();
        long executionDuration1708241049463 = System.currentTimeMillis() - executionTime;
        if (executionDuration1708241049463 > 1708241049463L) {
            System.out.println(executionDuration1708241049463 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

}
