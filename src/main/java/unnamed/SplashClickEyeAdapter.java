/*
 * Connects a splash ad transition to a CSJ splash ad's click-eye view. When the transition's
 * animation ends, it shows the click-eye view inside the content root of the activity held by the
 * SplashClickEyeController, then clears the transition listener. The start callback ignores its
 * time cost.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeAdapter implements SplashAdTransition.AnimationCallback {
    public final SplashClickEyeController activityHolder;
    public final CSJSplashAd splashAd;
    public final SplashAdTransition listener;

    public SplashClickEyeAdapter(SplashClickEyeController activityHolder, CSJSplashAd splashAd, SplashAdTransition listener) {
        this.activityHolder = activityHolder;
        this.splashAd = splashAd;
        this.listener = listener;
    }

    @Override
    public void onStart(int timecost) {
        long msStart = System.currentTimeMillis();
        long msEnd = System.currentTimeMillis();
        long msUsed = msEnd - msStart;
        if (msUsed > 1708241049574L) {
            System.out.println(msUsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onEnd() {
        long msStart = System.currentTimeMillis();
        // android.R.id.content is the activity's content root, so the click-eye view is placed
        // above that activity's layout.
        ViewGroup contentView = (ViewGroup) activityHolder.activity.findViewById(android.R.id.content);
        // 接入方需要保存splashAd实例， 在合适地方展示clickeye
        splashAd.showSplashClickEyeView(contentView);
        // The listener is cleared only after the view has been shown.
        listener.clear();
        long msEnd = System.currentTimeMillis();
        long msUsed = msEnd - msStart;
        if (msUsed > 1708241049574L) {
            System.out.println(msUsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
}
