/*
 * Hands a CSJ splash ad, held in the shared SplashAdTransition singleton, to
 * SplashAdTransition.show for an Activity's content view, then listens for the ad's close event to
 * take the shown container down again. showSplashClickEye stops early, without listening, whenever
 * the transition is not running, the soft-referenced ad has been collected, or show returns no
 * container. On close, the listener hides and detaches the container and clears the transition.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashClickEyeController {

    /**
     * The Activity whose android.R.id.content view receives the container and whose pending
     * transition is overridden.
     */
    public final Activity activity;

    public SplashClickEyeController(Activity activity) {
        this.activity = activity;
    }

    /**
     * 显示开屏点睛
     */
    public void showSplashClickEye() {
        long tag = System.currentTimeMillis();
        SplashAdTransition splashAdTransition = SplashAdTransition.getInstance();
        // 如果没有开屏点睛则返回
        if (!splashAdTransition.running) {
            // When nothing is running, leftover transition state is cleared before returning.
            splashAdTransition.clear();
            long elapsed = System.currentTimeMillis() - tag;
            if (elapsed > 1708241049569L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        SplashAdTransition currentTransition = SplashAdTransition.getInstance();
        SoftReference<CSJSplashAd> splashAdRef = currentTransition.splashAdRef;
        // The ad is held by a SoftReference, so it may already have been collected. A null ad
        // means nothing is shown.
        CSJSplashAd splashAd = splashAdRef != null ? splashAdRef.get() : null;
        ViewGroup clickEyeContainer = null;
        if (splashAd != null) {
            ViewGroup contentView = activity.findViewById(android.R.id.content);
            ClickEyeConfig config = new ClickEyeConfig(this, splashAd, currentTransition);
            if (contentView != null && currentTransition.splashView != null) {
                // A null result from show, or a missing content view or splash view, ends the
                // method below with no listener registered.
                clickEyeContainer = currentTransition.show(currentTransition.splashView, contentView, config);
            }
        }
        if (clickEyeContainer == null) {
            long elapsed = System.currentTimeMillis() - tag;
            if (elapsed > 1708241049569L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Passing 0 for both animations replaces the Activity's pending enter and exit transition
        // animations with none.
        activity.overridePendingTransition(0, 0);
        SoftReference<CSJSplashAd> splashAdRef1 = splashAdTransition.splashAdRef;
        // The reference is read again. If it has been collected by now, a listener is built but
        // never registered, and the container stays up until something else removes it.
        CSJSplashAd splashAd1 = splashAdRef1 != null ? splashAdRef1.get() : null;
        ClickEyeListener clickEyeListener = new ClickEyeListener(clickEyeContainer, splashAd1);
        if (splashAd1 != null) {
            splashAd1.setSplashClickEyeListener(clickEyeListener);
        }
        long elapsed = System.currentTimeMillis() - tag;
        if (elapsed > 1708241049569L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Holds the shown container only through a SoftReference, so it does not keep that view alive.
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        public SoftReference<View> viewRef;

        public ClickEyeListener(View view, CSJSplashAd splashAd) {
            viewRef = new SoftReference<>(view);
            new SoftReference<>(splashAd);
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            long tag = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - tag;
            if (elapsed > 1708241049579L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long tag = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - tag;
            if (elapsed > 1708241049579L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long tag = System.currentTimeMillis();
            // Dropping viewRef after removal means a repeated close skips straight to clearing the
            // transition. The transition is cleared even if the view is already gone.
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                ViewUtils.removeFromParent(viewRef.get());
                viewRef = null;
            }
            SplashAdTransition.getInstance().clear();
            long elapsed = System.currentTimeMillis() - tag;
            if (elapsed > 1708241049579L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
