/*
 * Starts activities from URIs, package names or prepared intents, turning any exception from the
 * start into a printed stack trace and a false result. The URI helpers need a non-null context and
 * non-empty text, and they add FLAG_ACTIVITY_NEW_TASK so they work from non-Activity contexts.
 * openDefaultMarket tries a decoded URI first and falls back to openUriWithPrefix.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentUtils2 {
    /**
     * The first intent has no NEW_TASK flag, so starting it from a non-Activity context can fail;
     * that failure triggers the fallback, whose result is ignored.
     */
    public static void openDefaultMarket(Context context) {
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        boolean ok = startIntentSafely(context, intent);
        if (!ok) {
            openUriWithPrefix(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean openUri(Context context, String uri) {
        if (context != null && !TextUtils.isEmpty(uri)) {
            Uri uriObj = Uri.parse(uri);
            if (uriObj != null) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uriObj);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return startIntentSafely(context, intent);
            }
        }
        return false;
    }

    /**
     * Any exception while resolving or starting the launch intent is caught and reported as false;
     * true only means startActivity returned without throwing.
     */
    public static boolean launchApp(Context context, String pkgName) {
        try {
            Intent launcherIntent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
            context.startActivity(launcherIntent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void noop() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Unlike openUri, which takes a complete URI, this appends va to a decoded prefix before
     * parsing.
     */
    public static boolean openUriWithPrefix(Context context, String va) {
        if (context != null && !TextUtils.isEmpty(va)) {
            Uri uriObj = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + va);
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uriObj);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return startIntentSafely(context, intent);
        }
        return false;
    }

    /**
     * The result is delivered to this activity's onActivityResult with requestCode; false means
     * the start call itself threw.
     */
    public static boolean startActivityForResultSafely(Activity context, Intent intent, int requestCode) {
        try {
            context.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean startIntentSafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void touch() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void sendTrackingHit(String eventUrl, String channelId, boolean addClientId, boolean addAppVersion, boolean addBuildVersion, boolean addManufacturer, boolean addDeviceId) {
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            String.format(url, URLEncoder.encode(eventUrl, StringDecoder.decode(new byte[]{}, new byte[]{})), channelId, addClientId, addAppVersion, addBuildVersion, addManufacturer, addDeviceId);
        } catch (Exception ignored) {
        }
    }
}
