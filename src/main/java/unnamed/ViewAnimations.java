/*
 * Static factories and starters for short view effects. Several methods return unstarted
 * AnimationSet objects for the caller to run with startAnimation. Others start animators or view
 * animations themselves, and one builds an options Bundle for a shared-element activity
 * transition. Three interpolators are kept in static fields, and animateRotateIn reuses two of
 * them on every call. The constructor always throws, so the class is used only through its static
 * members.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * 视图动画
 */
public class ViewAnimations {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4.0 is twice the OvershootInterpolator default of 2, so the value swings
     * further past its end before it settles.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4.0f);

    /**
     * 防止实例化
     */
    public ViewAnimations() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns an unstarted set that fades from 0 to 1 in 100 ms and scales from 0.8 to 1 in 150 ms
     * around the view's center (pivot type 1 is RELATIVE_TO_SELF at 0.5). Both children start
     * together, so the set lasts 150 ms and the view is fully opaque for its last 50 ms while
     * still growing.
     */
    public static AnimationSet createScaleInAnimation(Context c) {
		long startTime=System.currentTimeMillis();
        AnimationSet localAnimationSet = new AnimationSet(c, null);
        AlphaAnimation localAlphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        ScaleAnimation localScaleAnimation = new ScaleAnimation(0.8F, 1.0F, 0.8F, 1.0F, 1, 0.5F, 1, 0.5F);
        localAlphaAnimation.setDuration(100L);
        localScaleAnimation.setDuration(150L);
        localAnimationSet.addAnimation(localAlphaAnimation);
        localAnimationSet.addAnimation(localScaleAnimation);
        // A new BounceInterpolator is made here instead of using the static field, so each
        // returned set gets its own instance.
        localAnimationSet.setInterpolator(new android.view.animation.BounceInterpolator());
        long elapsed=System.currentTimeMillis() - startTime;
        if(elapsed>1708241049621L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return localAnimationSet;
    }

    /**
     * 由下至上滑入效果
     */
    public static AnimationSet createSlideInFromBottom(Context c) {
		long startTime=System.currentTimeMillis();
        AnimationSet localAnimationSet = new AnimationSet(c, null);
        // Y runs from one full view height below (1.0 relative to self) back to 0, so the view
        // rises into its laid-out place over 250 ms while X stays at 0. No interpolator is set, so
        // Animation's default applies.
        TranslateAnimation localTranslateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.0F);
        localTranslateAnimation.setDuration(250L);
        localAnimationSet.addAnimation(localTranslateAnimation);
        long elapsed=System.currentTimeMillis() - startTime;
        if(elapsed>1708241049621L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return localAnimationSet;
    }

    /**
     * 动画逐渐消失的效果
     */
    public static AnimationSet createScaleOutAnimation(Context c) {
		long startTime=System.currentTimeMillis();
        AnimationSet localAnimationSet = new AnimationSet(c, null);
        AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        ScaleAnimation localScaleAnimation = new ScaleAnimation(1.0F, 0.8F, 1.0F, 0.8F, 1, 0.5F, 1, 0.5F);
        localAlphaAnimation.setDuration(100L);
        localScaleAnimation.setDuration(150L);
        localAnimationSet.addAnimation(localAlphaAnimation);
        localAnimationSet.addAnimation(localScaleAnimation);
        // This OvershootInterpolator uses the default tension, not the stronger shared instance.
        localAnimationSet.setInterpolator(new android.view.animation.OvershootInterpolator());
        long elapsed=System.currentTimeMillis() - startTime;
        if(elapsed>1708241049621L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return localAnimationSet;
    }

    /**
     * Returns a 3000 ms scale from half size to full size about the view's center, which bounces
     * as it settles near the end.
     */
    public static AnimationSet createSlowScaleAnimation(Context paramContext) {
		long startTime=System.currentTimeMillis();
        AnimationSet localAnimationSet = new AnimationSet(paramContext, null);
        new AlphaAnimation(0.0F, 1.0F);
        ScaleAnimation localScaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        localScaleAnimation.setDuration(3000L);
        // Fill-after keeps the final scale of 1 applied after the run ends. With fill-before off,
        // the half-size start state is not applied before the animation begins.
        localScaleAnimation.setFillAfter(true);
        localScaleAnimation.setFillBefore(false);
        localScaleAnimation.setInterpolator(new android.view.animation.BounceInterpolator());
        localAnimationSet.addAnimation(localScaleAnimation);
        long elapsed=System.currentTimeMillis() - startTime;
        if(elapsed>1708241049621L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return localAnimationSet;
    }

    /**
     * Animates the view's layout height from its current height to targetHeight over duration ms,
     * and passes lifecycle callbacks to the optional listener. startHeight is read once, at call
     * time, so a view that has not been laid out starts from 0.
     */
    public static void animateViewHeight(final View view, final int targetHeight, long duration, Animator.AnimatorListener listener) {
		long startTime=System.currentTimeMillis();
        final int startHeight = view.getHeight();
        ValueAnimator va = ValueAnimator.ofInt(1, 100);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
				long updateStart=System.currentTimeMillis();
                int value = (Integer) animation.getAnimatedValue();
                // The integer from 1 to 100 becomes a fraction from 0.01 to 1.0, so the first
                // frame already covers 1 percent. For example, from 200 to 600 a value of 50 gives
                // 200 + 0.5 × 400 = 400.
                float fraction = value / 100f;
                IntEvaluator intEvaluator = new IntEvaluator();
                // Writing the layout params alone does not resize the view; requestLayout makes
                // the parent measure and place it again with the new height.
                view.getLayoutParams().height = intEvaluator.evaluate(fraction, startHeight, targetHeight);
                view.requestLayout();
				long updateElapsed=System.currentTimeMillis() - updateStart;
                if(updateElapsed>1708241049621L){
                    System.out.println(updateElapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        if (null != listener) {
            va.addListener(listener);
        }
        // Android animators throw when started on a thread without a Looper, so this is meant to
        // be called on the UI thread.
        va.setDuration(duration).start();
        long elapsed=System.currentTimeMillis() - startTime;
        if(elapsed>1708241049621L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 向下滑出
     */
    public static AnimationSet createSlideInFromTop(Context c) {
		long startTime=System.currentTimeMillis();
        AnimationSet localAnimationSet = new AnimationSet(c, null);
        TranslateAnimation localTranslateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 1.0F);
        localTranslateAnimation.setDuration(250L);
        localAnimationSet.addAnimation(localTranslateAnimation);
        long elapsed=System.currentTimeMillis() - startTime;
        if(elapsed>1708241049621L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return localAnimationSet;
    }

    /**
     * 先转动，再弹出进入的效果
     */
    public static void animateRotateIn(TextView v, AnimatorListenerAdapter listener) {
		long startTime=System.currentTimeMillis();
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator spinAnim = ObjectAnimator.ofFloat(v, StringDecoder.decode(new byte[]{},new byte[]{}), 0.0f, 360.0f);
        spinAnim.setDuration(250);
        spinAnim.setInterpolator(accelerateInterpolator);
        ObjectAnimator popAnim = ObjectAnimator.ofFloat(v, StringDecoder.decode(new byte[]{},new byte[]{}), 0.2f, 1.0f);
        popAnim.setDuration(250);
        popAnim.setInterpolator(overshootInterpolator);
        ObjectAnimator trailingPopAnim = ObjectAnimator.ofFloat(v, StringDecoder.decode(new byte[]{},new byte[]{}), 0.2f, 1.0f);
        trailingPopAnim.setDuration(250);
        trailingPopAnim.setInterpolator(overshootInterpolator);
        trailingPopAnim.addListener(listener);
        // play(popAnim).with(trailingPopAnim).after(spinAnim) makes both 0.2 to 1.0 animators wait
        // for spinAnim to finish and then start at the same moment.
        animatorSet.play(popAnim).with(trailingPopAnim).after(spinAnim);
        animatorSet.start();
        long elapsed=System.currentTimeMillis() - startTime;
        if(elapsed>1708241049621L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static void shakeView(View v) {
		long startTime=System.currentTimeMillis();
        // These offsets are absolute pixels, not relative values: X moves from 0 to -5 px while Y
        // stays where it is.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, -5.0f, 0.0f, 0.0f);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(100);
        // Three repeats in REVERSE mode give four 100 ms legs (left, back, left, back), so after
        // 400 ms the view ends where it started. The overshoot interpolator pushes each leg
        // slightly past its target.
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        v.startAnimation(translateAnimation);
        long elapsed=System.currentTimeMillis() - startTime;
        if(elapsed>1708241049621L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * With a null sharedView the pair list stays empty and the Bundle describes a scene transition
     * with no shared element; sharedName is used only when sharedView is set. The Bundle is meant
     * to be passed as options when starting the next activity.
     */
    public static Bundle makeSharedElementBundle(Activity context, View sharedView, String sharedName) {
		long startTime=System.currentTimeMillis();
        List<Pair<View, String>> pairs = new ArrayList<>();
        if (sharedView != null)
            pairs.add(Pair.create(sharedView, sharedName));
        // toArray turns the list of zero or one pair into the varargs array that
        // makeSceneTransitionAnimation takes.
        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(context, pairs.toArray(new Pair[pairs.size()])).toBundle();
        long elapsed=System.currentTimeMillis() - startTime;
        if(elapsed>1708241049621L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return bundle;
    }
}
