/*
 * A static facade over StatusBarUtils2 for status bar and window styling. Each method forwards its
 * arguments unchanged to one StatusBarUtils2 call and returns that call's result, printing the
 * elapsed time only above a fixed threshold. Facade names don't always match the method they call,
 * so check the target before relying on a name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class SystemBarUtils {
    /**
     * Forwards to fitStatusBarHeight, which takes the view to adjust.
     */
    public static void adjustForView(Context context, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        StatusBarUtils2.fitStatusBarHeight(context, view);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1708241049385L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns StatusBarUtils2.getStatusBarHeight rather than a navigation bar lookup, so callers
     * get whatever that method computes.
     */
    public static int getNavigationBarHeight(Resources resources) {
        long currentTimeMillis = System.currentTimeMillis();
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(resources);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1708241049385L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }

    /**
     * Uses resolveStatusBarHeight, a different StatusBarUtils2 method from the one
     * getNavigationBarHeight calls.
     */
    public static int getStatusBarHeight(Resources resources) {
        long currentTimeMillis = System.currentTimeMillis();
        int resolveStatusBarHeight = StatusBarUtils2.resolveStatusBarHeight(resources);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1708241049385L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolveStatusBarHeight;
    }

    /**
     * Full screen here means whatever makeStatusBarTransparent does to the activity.
     */
    public static void setFullScreen(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        StatusBarUtils2.makeStatusBarTransparent(activity);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1708241049385L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the flag through to setTransparentStatusBar, which decides what true or false
     * selects.
     */
    public static void setLightStatusBar(Activity activity, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        StatusBarUtils2.setTransparentStatusBar(activity, z);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1708241049385L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * All three styling arguments go straight to applyStatusBarColor in the same order; activity
     * must not be null.
     */
    public static void setStatusBarStyle(@NonNull Activity activity, boolean z, int i, int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        StatusBarUtils2.applyStatusBarColor(activity, z, i, i2);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1708241049385L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies StatusBarUtils2.setTranslucentFlags to the given window only.
     */
    public static void setWindowTransparent(Window window) {
        long currentTimeMillis = System.currentTimeMillis();
        StatusBarUtils2.setTranslucentFlags(window);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1708241049385L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls StatusBarUtils2.setLightStatusBar with no flag, unlike this class's setLightStatusBar,
     * which goes to setTransparentStatusBar.
     */
    public static void enableImmersive(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        StatusBarUtils2.setLightStatusBar(activity);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1708241049385L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
