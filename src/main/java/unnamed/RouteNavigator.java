/*
 * Navigates through ARouter, either by route string (buildFragment, navigateToRoute) or by parsing
 * a URI string (openUri, openUriWithTransition). The two URI methods ignore empty input and pass a
 * NavCallback whose onLost forwards the postcard through trackRoute to trackRouteLost. When debug
 * is off and the postcard has a Uri, trackRouteLost reports an analytics event. If starting
 * navigation throws, the exception is printed and a toast is posted through MainThreadExecutor.
 * With debug on the toast shows the exception message; otherwise it shows a fixed string.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteNavigator {

    /**
     * The result is cast to Fragment, so a route that resolves to another type throws
     * ClassCastException.
     */
    public static Fragment buildFragment(String url) {
        return (Fragment) ARouter.getInstance().build(url).navigation();
    }


    public static void openUriWithTransition(final String url, Activity activity, int enterAnim, int exitAnim) {
        DebugFlags.isEnabled();
        // Null or empty URLs return without navigating, calling back or showing a toast.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // The animations are applied when the activity is started. A URI matching no route
            // triggers onLost, not an exception.
            ARouter.getInstance().build(Uri.parse(url)).withTransition(enterAnim, exitAnim).navigation(activity, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    trackRoute(postcard);
                }
            });

        } catch (final Exception e) {
            e.printStackTrace();
            // The application context is taken here so the posted runnable refers to it rather
            // than to the Activity.
            final Context context = activity.getApplicationContext();
            if (DebugFlags.isEnabled()) {
                MainThreadExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.show(context, e.getMessage());
                    }
                });

            } else {
                MainThreadExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    private static void trackRouteLost(Postcard postcard) {
        Uri uri = postcard.getUri();
        // Postcards built from a path string carry no Uri, so this only reports lost URI
        // navigations, and never when debug is on.
        if (!DebugFlags.isEnabled() && uri != null) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A JSONException from building the properties is only printed, and the event is
                // then not sent.
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * routePath is not the destination. The route is a fixed path, and targetUrl, a true flag and
     * routePath travel to it as extras.
     */
    public static void navigateToRoute(String routePath, String targetUrl) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).
                withString(StringDecoder.decode(new byte[]{}, new byte[]{}), targetUrl).
                withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).
                withString(StringDecoder.decode(new byte[]{}, new byte[]{}), routePath).
                navigation();
    }

    /**
     * Same flow as openUriWithTransition without animations. The toasts use the given context
     * directly.
     */
    public static void openUri(final String url, final Context context) {
        DebugFlags.isEnabled();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            ARouter.getInstance().build(Uri.parse(url)).navigation(context, new NavCallback() {
                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    trackRoute(postcard);
                }

                @Override
                public void onArrival(Postcard postcard) {

                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
            if (DebugFlags.isEnabled()) {
                MainThreadExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.show(context, e.getMessage());
                    }
                });
            } else {
                MainThreadExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * Public entry used by both NavCallbacks' onLost; it only delegates to trackRouteLost.
     */
    public static void trackRoute(Postcard postcard) {
        trackRouteLost(postcard);
    }
}
