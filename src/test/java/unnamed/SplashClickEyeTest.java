/*
 * Sets up the splash-ad transition singleton by hand: a 400×800 splash view in an activity's
 * content, a 100×200 target and a fake splash ad. It then asks the click-eye controller to show
 * the small window. The listener is registered at once, but the ad is told to show its small
 * window, inside the content view, only after the move has had a second of looper time. By then
 * the transition must have dropped its ad and its view.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.SoftReference;
import java.time.Duration;
import java.util.Map;

/** The splash ad moves into its small window; when the move ends the ad shows its small window and the transition lets go. */
@RunWith(RobolectricTestRunner.class)
public class SplashClickEyeTest {

    @Test
    public void splashAdShowsItsSmallWindowWhenTheMoveEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View splashView = new FrameLayout(activity);
        content.addView(splashView, new FrameLayout.LayoutParams(400, 800));
        // Lets the view addition settle before the move starts.
        shadowOf(Looper.getMainLooper()).idle();
        FakeSplashAd ad = new FakeSplashAd();
        SplashAdTransition transition = SplashAdTransition.getInstance();
        transition.targetWidth = 100;
        transition.targetHeight = 200;
        transition.splashView = splashView;
        transition.splashAdRef = new SoftReference<>(ad);
        // running is set directly, together with the other fields, as if a transition were already
        // under way.
        transition.running = true;

        new SplashClickEyeController(activity).showSplashClickEye();

        assertNotNull(ad.clickEyeListener);
        // Right after the call the ad has only its listener, because showing the small window
        // waits for the move to end.
        assertNull(ad.clickEyeContainer);
        // One second of looper time is enough for the move to finish and its end to be handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(content, ad.clickEyeContainer);
        assertNull(transition.splashAdRef);
        assertNull(transition.splashView);
    }

    /**
     * Records only the click-eye listener and the container the small window is shown in; every
     * other method is an empty stub.
     */
    private static class FakeSplashAd implements CSJSplashAd {
        SplashClickEyeListener clickEyeListener;
        ViewGroup clickEyeContainer;

        @Override public int getInteractionType() { return 0; }
        @Override public Map<String, Object> getMediaExtraInfo() { return null; }
        @Override public int[] getSplashClickEyeSizeToDp() { return null; }
        @Override public View getSplashView() { return null; }
        @Override public void setDownloadListener(TTAppDownloadListener listener) { }
        @Override public void setSplashAdListener(SplashAdListener listener) { }
        @Override public void setSplashClickEyeListener(SplashClickEyeListener listener) { clickEyeListener = listener; }
        @Override public void showSplashView(ViewGroup container) { }
        @Override public void showSplashClickEyeView(ViewGroup container) { clickEyeContainer = container; }
    }
}
