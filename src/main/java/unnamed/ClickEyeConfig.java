/*
 * Callback run by a SplashAdTransition. onStart is ignored, and onEnd places the splash ad's small
 * window in the activity's root content view and then clears the transition. The controller is
 * only read, for its activity, and is never changed here.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * The splash ad's move into its small window ("click eye", see SplashClickEyeController): when the move ends
 * the ad is told to show its small window in the activity's content view, and the transition lets go of the ad.
 */
public class ClickEyeConfig implements SplashAdTransition.AnimationCallback {

    private final SplashClickEyeController controller;
    private final CSJSplashAd splashAd;
    private final SplashAdTransition transition;

    public ClickEyeConfig(SplashClickEyeController controller, CSJSplashAd splashAd, SplashAdTransition transition) {
        this.controller = controller;
        this.splashAd = splashAd;
        this.transition = transition;
    }

    @Override
    public void onStart(int duration) {
    }

    @Override
    public void onEnd() {
        // android.R.id.content is the frame holding the activity's own layout, so the small window
        // is placed inside the current page.
        ViewGroup contentView = controller.activity.findViewById(android.R.id.content);
        splashAd.showSplashClickEyeView(contentView);
        transition.clear();
    }
}
