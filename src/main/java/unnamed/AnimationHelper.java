/*
 * Static helpers for Android view animations. Some methods build and return unstarted
 * view-animation AnimationSets (fade, scale, slide) for the caller to start, while others start
 * property animators or a view animation at once on the given view. The class cannot be
 * instantiated, and it keeps interpolators that are created once in a static block and reused by
 * playSpinAnimation. makeSceneTransitionOptions instead builds an activity-transition Bundle for a
 * shared-element launch.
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

public class AnimationHelper {
    private static AccelerateInterpolator accelerateInterpolator;
    private static BounceInterpolator bounceInterpolator;
    private static OvershootInterpolator overshootInterpolator;

    static {
        bounceInterpolator = new BounceInterpolator();
        accelerateInterpolator = new AccelerateInterpolator();
        // Tension 4.0 makes the overshoot past the end value larger than the default-constructed
        // OvershootInterpolator used elsewhere in this class.
        overshootInterpolator = new OvershootInterpolator(4.0f);
    }

    public AnimationHelper() {
        // Always throws, so the class is reachable only through its static members.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns an unstarted set that fades a view in over 100 ms while growing it from 80% to full
     * size about its own centre over 150 ms, with a bounce interpolator set on the whole set. The
     * durations differ, so the fade finishes before the scale.
     */
    public static AnimationSet createFadeInBounceAnimation(Context paramContext)
    {
        AnimationSet localAnimationSet = new AnimationSet(paramContext, null);
        AlphaAnimation localAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // Pivot type 1 with 0.5 places the pivot at half the view's own width and height, which is
        // its centre.
        ScaleAnimation localScaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, 1, 0.5f, 1, 0.5f);
        localAlphaAnimation.setDuration(100L);
        localScaleAnimation.setDuration(150L);
        localAnimationSet.addAnimation(localAlphaAnimation);
        localAnimationSet.addAnimation(localScaleAnimation);
        localAnimationSet.setInterpolator(new BounceInterpolator());
        return localAnimationSet;
    }

    /**
     * Returns an unstarted 250 ms set that moves the view from one own-height below its place (Y
     * fraction 1.0 relative to itself) up to its layout position, with X fixed.
     */
    public static AnimationSet createSlideUpAnimation(Context paramContext)
    {
        AnimationSet localAnimationSet = new AnimationSet(paramContext, null);
        TranslateAnimation localTranslateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
        localTranslateAnimation.setDuration(250L);
        localAnimationSet.addAnimation(localTranslateAnimation);
        return localAnimationSet;
    }

    /**
     * Mirror of createFadeInBounceAnimation: fades from 1 to 0 over 100 ms and shrinks to 80%
     * about the centre over 150 ms, under an overshoot interpolator.
     */
    public static AnimationSet createFadeOutOvershootAnimation(Context paramContext)
    {
        AnimationSet localAnimationSet = new AnimationSet(paramContext, null);
        AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        ScaleAnimation localScaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, 1, 0.5f, 1, 0.5f);
        localAlphaAnimation.setDuration(100L);
        localScaleAnimation.setDuration(150L);
        localAnimationSet.addAnimation(localAlphaAnimation);
        localAnimationSet.addAnimation(localScaleAnimation);
        localAnimationSet.setInterpolator(new OvershootInterpolator());
        return localAnimationSet;
    }

    /**
     * Returns a set with one 3 s scale from half size to full about the centre. The bounce
     * interpolator sits on the scale itself, and fill-after keeps the full-size state once it
     * ends, while fill-before is off.
     */
    public static AnimationSet createSlowScaleAnimation(Context paramContext)
    {
        AnimationSet localAnimationSet = new AnimationSet(paramContext, null);
        new AlphaAnimation(0.0f, 1.0f);
        ScaleAnimation localScaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, 1, 0.5f, 1, 0.5f);
        localScaleAnimation.setDuration(3000L);
        localScaleAnimation.setFillAfter(true);
        localScaleAnimation.setFillBefore(false);
        localScaleAnimation.setInterpolator(new BounceInterpolator());
        localAnimationSet.addAnimation(localScaleAnimation);
        return localAnimationSet;
    }

    /**
     * Animates the view's layout height from its current height to paramInt over paramLong ms by
     * rewriting its LayoutParams on each frame. When paramAnimatorListener is non-null, it
     * receives the animator's lifecycle callbacks.
     */
    public static void animateHeight(final View view, final int paramInt, long paramLong, Animator.AnimatorListener paramAnimatorListener)
    {
        // Captured once before starting, so every frame interpolates from the same start height.
        final int i = view.getHeight();
        ValueAnimator localValueAnimator = ValueAnimator.ofInt(1, 100);
        localValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator paramAnonymousValueAnimator)
            {
                // The animator runs from 1 to 100, so f runs from 0.01 to 1.0. For example, start
                // 200, target 600 and value 50 give f 0.5 and height 200 + 0.5 * 400 = 400.
                float f = ((Integer)paramAnonymousValueAnimator.getAnimatedValue()).intValue() / 100.0F;
                IntEvaluator localIntEvaluator = new IntEvaluator();
                view.getLayoutParams().height = localIntEvaluator.evaluate(f, Integer.valueOf(i), Integer.valueOf(paramInt)).intValue();
                // Changing the LayoutParams alone does not lay the view out again; requestLayout
                // makes the new height show.
                view.requestLayout();
            }
        });
        if (paramAnimatorListener != null) {
            localValueAnimator.addListener(paramAnimatorListener);
        }
        localValueAnimator.setDuration(paramLong).start();
    }

    public static AnimationSet createSlideDownAnimation(Context paramContext)
    {
        AnimationSet localAnimationSet = new AnimationSet(paramContext, null);
        // Moves from the view's place down by its own height over 250 ms, the reverse of
        // createSlideUpAnimation.
        TranslateAnimation localTranslateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, 1.0f);
        localTranslateAnimation.setDuration(250L);
        localAnimationSet.addAnimation(localTranslateAnimation);
        return localAnimationSet;
    }

    /**
     * Builds the options Bundle for a scene-transition launch from paramActivity. A non-null
     * transitionView is shared under transitionNames; a null one gives an empty pair array, so no
     * shared element is named.
     */
    public static Bundle makeSceneTransitionOptions(Activity paramActivity, View transitionView, String transitionNames)
    {
        List localArrayList = new ArrayList();
        if (transitionView != null) {
            localArrayList.add(Pair.create(transitionView, transitionNames));
        }
        return ActivityOptionsCompat.makeSceneTransitionAnimation(paramActivity, (Pair[])localArrayList.toArray(new Pair[localArrayList.size()])).toBundle();
    }

    /**
     * Runs three 250 ms property animators on the text view. The first, from 0 to 360 with
     * acceleration, plays alone; then the other two, from 0.2 to 1.0 with the strong overshoot,
     * play together, for about 500 ms in all. Property names come from StringDecoder.
     */
    public static void playSpinAnimation(TextView paramTextView, AnimatorListenerAdapter paramAnimatorListenerAdapter)
    {
        AnimatorSet localAnimatorSet = new AnimatorSet();
        final ObjectAnimator localObjectAnimator1 = ObjectAnimator.ofFloat(paramTextView, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[] { 0.0F, 360.0F });
        localObjectAnimator1.setDuration(250L);
        localObjectAnimator1.setInterpolator(accelerateInterpolator);
        final ObjectAnimator localObjectAnimator2 = ObjectAnimator.ofFloat(paramTextView, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[] { 0.2F, 1.0F });
        localObjectAnimator2.setDuration(250L);
        localObjectAnimator2.setInterpolator(overshootInterpolator);
        ObjectAnimator localObjectAnimator3 = ObjectAnimator.ofFloat(paramTextView, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[] { 0.2F, 1.0F });
        localObjectAnimator3.setDuration(250L);
        localObjectAnimator3.setInterpolator(overshootInterpolator);
        // The caller's listener is attached only to the third animator, so its end callback fires
        // when the second phase ends, not after the first.
        localObjectAnimator3.addListener(paramAnimatorListenerAdapter);
        localAnimatorSet.play(localObjectAnimator2).with(localObjectAnimator3).after(localObjectAnimator1);
        localAnimatorSet.start();
    }

    /**
     * Shakes the view sideways with a 100 ms X translation from 0 to -5 pixels. Repeat count 3
     * gives four runs and repeat mode 2 (reverse) makes them alternate out and back, so the view
     * ends where it started after about 400 ms.
     */
    public static void shakeView(View paramView)
    {
        TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, -5.0F, 0.0F, 0.0F);
        localTranslateAnimation.setInterpolator(new OvershootInterpolator());
        localTranslateAnimation.setDuration(100L);
        localTranslateAnimation.setRepeatCount(3);
        localTranslateAnimation.setRepeatMode(2);
        paramView.startAnimation(localTranslateAnimation);
    }
}
