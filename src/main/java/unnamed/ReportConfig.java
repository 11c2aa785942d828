/*
 * Configures and switches a CrashReporter from a boolean in the default shared preferences. init
 * stores the context and registers this object as a preference listener. When the flag is on, it
 * calls registerReporter, which hands the reporter a URI, an interaction mode and extras before
 * registering and starting it. Later changes to that flag register the reporter again or restore
 * the default handler. init must run first, since registerReporter and the listener use appContext
 * and prefs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class ReportConfig implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String APP_SUFFIX_KEY = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String URL_PREFIX = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String URL_SUFFIX = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_PREFIX = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_SUFFIX = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_MODE = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_LEVEL =  StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_SCOPE =  StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_FLAG = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String ENABLED_PREF_KEY = StringDecoder.decode(new byte[]{},new byte[]{});

    private Context appContext = null;
    public SharedPreferences prefs = null;

    /**
     * Takes the URI, mode and extras from the public overridable methods, so overriding
     * getAppSuffix, getInteractionMode or createExtras changes what the reporter gets. The
     * reporter is registered with the application context, not the context passed to init.
     */
    private void registerReporter() {
        LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+ appContext.getPackageName() +StringDecoder.decode(new byte[]{},new byte[]{}));
        CrashReporter reporter = CrashReporter.getInstance();
        reporter.setReportUri(buildReportUri());
        reporter.setInteractionMode(getInteractionMode());
        reporter.setExtras(createExtras());
        reporter.register(appContext.getApplicationContext());
        reporter.startSending();
    }

    public String getAppSuffix() {
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    public void init(Context ctx) {
        appContext = ctx;

        prefs = PreferenceManager.getDefaultSharedPreferences(appContext.getApplicationContext());
        prefs.registerOnSharedPreferenceChangeListener(this);

        boolean isEnabled;
        try {
            // A missing key means enabled; a stored value that is not a boolean makes getBoolean
            // throw, and that case counts as disabled.
            isEnabled = prefs.getBoolean(ENABLED_PREF_KEY, true);
        } catch (Exception exc) {
            isEnabled = false;
        }
        if (isEnabled) {
            registerReporter();
        } else {
            LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})
                    + appContext.getPackageName() + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    public Uri buildReportUri() {
        // The URI is the decoded prefix, then getAppSuffix(), then the decoded suffix, joined with
        // no separator added.
        return Uri.parse(StringDecoder.decode(new byte[]{},new byte[]{}) + getAppSuffix() + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public Bundle createExtras() {
        return new Bundle();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes to other keys are ignored. The flag is read again from the prefs field, not the
        // passed preferences, with the same default and exception rule as init.
        if (ENABLED_PREF_KEY.equals(key)) {
            Boolean isEnabled = false;
            try {
                isEnabled = prefs.getBoolean(ENABLED_PREF_KEY, true);
            } catch (Exception exc) {
                isEnabled = false;
            }
            if (isEnabled) {
                registerReporter();
            } else {
                CrashReporter.getInstance().restoreDefaultHandler();
            }
        }
    }

}
