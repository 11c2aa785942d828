/*
 * Builds a splash-style ad view with a countdown ring and a blurred backdrop. setNativeDate caches
 * the progress ring, close button and background image from container, sizes the ring, and insets
 * the close button by half the ring width. It then builds a three-second animator that fills the
 * ring and clicks the close button when it ends. After the superclass gets the data,
 * showSplashLayout reveals the content and posts startAnimation, which picks backdrop visibility
 * from the container's aspect ratio and starts the animator. The renderer from initStyle puts a
 * blurred copy of each banner bitmap into backgroundView, and cancelAnimator tears the countdown
 * down.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdView extends NativeAdView2 {

    /**
     * The three view fields are assigned only in setNativeDate, so they are null before it runs;
     * the peek accessors and getCloseButton return whatever is stored.
     */
    private CircleProgressView2 progressView;
    private View closeButton;
    /**
     * Null before setNativeDate and again after cancelAnimator; startAnimation checks for null
     * before starting it.
     */
    private ValueAnimator animator;
    private ImageView backgroundView;

    public SplashAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long time = System.currentTimeMillis();
        try {
            return R.layout.yg_sdk_splash_style_layout_1;
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049456L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initStyle() {
        long time = System.currentTimeMillis();
        try {
            // Subclassed so each bitmap the renderer applies also feeds the blurred backdrop.
            BannerImageRenderer render = new BannerImageRenderer(getBannerContainer()) {

                @Override
                public void applyBitmap(Bitmap bitmap, ImageView imageView) {
                    long time = System.currentTimeMillis();
                    try {
                        // The renderer's own handling runs first; the blur then reads the same
                        // source bitmap and writes into a new one, leaving the shown bitmap
                        // unchanged.
                        super.applyBitmap(bitmap, imageView);
                        Bitmap newBitmap = blurBitmap(imageView.getContext(), bitmap);
                        // blurBitmap returns null on any exception, so on failure the backdrop is
                        // hidden rather than left showing an older image.
                        if (newBitmap != null) {
                            // This reads backgroundView, which setNativeDate assigns, so a bitmap
                            // applied before setNativeDate would hit a null view here.
                            peekBackgroundView(SplashAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                            peekBackgroundView(SplashAdView.this).setImageBitmap(newBitmap);
                        } else {
                            ViewVisibilityUtils.hide(peekBackgroundView(SplashAdView.this));
                        }
                    } finally {
                        time = System.currentTimeMillis() - time;
                        if (time > 1708241049456L){
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            };
            render.setImageStyle(1);
            this.setListener(render);
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049456L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Blurs a same-sized ARGB_8888 copy of the bitmap with the RenderScript intrinsic blur, then
     * draws a solid color over it with drawColor. Any exception, including a color string
     * Color.parseColor rejects, makes the method return null instead of throwing. The RenderScript
     * context is created from the application context and destroyed in finally on every path.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        long time = System.currentTimeMillis();
        RenderScript rs = null;
        try
        {
            /*Create another bitmap that has the same properties as the original bitmap*/
            Bitmap inputBitmap = bitmap;
            // The output is always ARGB_8888, matching the four-channel 8-bit element given to the
            // blur script.
            Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            rs = RenderScript.create(context.getApplicationContext());
            /*Allocate memory for Renderscript to work with*/
            Allocation input = Allocation.createFromBitmap(rs, inputBitmap);
            Allocation output = Allocation.createFromBitmap(rs, outputBitmap);
            /*Load up an instance of the specific script that we want to use*/
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            /*Set the blur radius*/
            scriptIntrinsicBlur.setRadius(5.0F);
            scriptIntrinsicBlur.setInput(input);
            /*Start the ScriptIntrinisicBlur*/
            scriptIntrinsicBlur.forEach(output);
            /*Copy the output to the blurred bitmap*/
            output.copyTo(outputBitmap);
            // drawColor draws over the whole bitmap using the default source-over mode, so the
            // color's alpha decides how much of the blur stays visible.
            Canvas canvas = new Canvas(outputBitmap);
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return outputBitmap;
        }
        catch (Exception e)
        {
            return null;
        }
        finally
        {
            // rs stays null if createBitmap throws first, hence the check before destroy.
            if (rs != null)
            {
                rs.destroy();
            }
            time = System.currentTimeMillis() - time;
            if (time > 1708241049456L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setNativeDate(AdPresenter<?> nativeData) {
        long time = System.currentTimeMillis();
        try {
            // These lookups must come before the animator listeners and any superclass call, since
            // both reach the views through the fields set here.
            progressView = container.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
            closeButton = container.findViewById(R.id.close_btn);
            backgroundView = container.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
            //进度条
            final Context context = progressView.getContext();
            // getDimensionPixelOffset truncates the dimension to whole pixels, and this single
            // value sets both the ring stroke and the close-button inset.
            int closeWidth = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
            progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
            progressView.setProcessWidth(closeWidth);
            ViewGroup.LayoutParams params = closeButton.getLayoutParams();
            // Only margin-capable layout params get the inset; any other kind leaves the close
            // button where the layout put it.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                // Half the stroke width, truncated. For example, closeWidth 9 gives 4.5 and an
                // offset of 4 on all four sides.
                int offset = (int) (closeWidth / 2f);
                ((ViewGroup.MarginLayoutParams) params).setMargins(offset, offset, offset, offset);
                closeButton.setLayoutParams(params);
            }
            // The animated value runs from 0 to 1 and is passed straight to the ring as its fill
            // fraction.
            animator = ValueAnimator.ofFloat(0f, 1.0f);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    long time = System.currentTimeMillis();
                    try {
                        // ofFloat supplies a Float, so the cast unboxes it without loss.
                        float process = (float) animation.getAnimatedValue();
                        peekProgressView(SplashAdView.this).updateProcess(process);
                    } finally {
                        time = System.currentTimeMillis() - time;
                        if (time > 1708241049456L){
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    long time = System.currentTimeMillis();
                    try {
                    } finally {
                        time = System.currentTimeMillis() - time;
                        if (time > 1708241049456L){
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    long time = System.currentTimeMillis();
                    try {
                        // Finishing the countdown acts as a tap on the cached close button, so
                        // whatever click handling it has also runs when the three seconds end.
                        peekCloseButton(SplashAdView.this).performClick();
                    } finally {
                        time = System.currentTimeMillis() - time;
                        if (time > 1708241049456L){
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    long time = System.currentTimeMillis();
                    try {
                    } finally {
                        time = System.currentTimeMillis() - time;
                        if (time > 1708241049456L){
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    long time = System.currentTimeMillis();
                    try {
                    } finally {
                        time = System.currentTimeMillis() - time;
                        if (time > 1708241049456L){
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            // 3 seconds is 3000 ms for a full sweep of the ring.
            animator.setDuration(TimeUnit.SECONDS.toMillis(3));
            // Called after the fields are assigned, so any superclass call to getCloseButton
            // receives the cached view. The ring gets the animator and the layout is shown only
            // after the data is set.
            super.setNativeDate(nativeData);
            progressView.setAnimator(animator);
            showSplashLayout();
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049456L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The static peek accessors let the anonymous renderer and listeners reach the private fields
     * of the given instance; each returns null until setNativeDate has run on it.
     */
    public static View peekCloseButton(SplashAdView poetry) {
        long time = System.currentTimeMillis();
        try {
            return poetry.closeButton;
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049457L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static CircleProgressView2 peekProgressView(SplashAdView poetry) {
        long time = System.currentTimeMillis();
        try {
            return poetry.progressView;
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049457L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static ImageView peekBackgroundView(SplashAdView poetry) {
        long time = System.currentTimeMillis();
        try {
            return poetry.backgroundView;
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049457L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Cast to ViewGroup like the other container getter, so fl_ad_img must be a ViewGroup in the
     * splash layout.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.fl_ad_img);
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049456L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getButtonView() {
        long time = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.default_btn);
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049456L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The same view that showSplashLayout makes visible, so the clickable area and the revealed
     * layout are one view.
     */
    @NonNull
    @Override
    public View getClickView() {
        long time = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049456L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.sceneadsdk_default_ad_title);
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049456L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getDescView() {
        long time = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.ad_subtitle);
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049456L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getCoverView() {
        long time = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.ad_icon);
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049456L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the field cached in setNativeDate, not a fresh lookup, so it stays null until that
     * call and matches the view the animator clicks.
     */
    @Override
    public View getCloseButton() {
        long time = System.currentTimeMillis();
        try {
            return closeButton;
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049456L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * No logo view in this style.
     */
    @Override
    public ImageView getLogoView() {
        long time = System.currentTimeMillis();
        try {
            return null;
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049456L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getIconView() {
        long time = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.ad_tag);
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049456L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Makes the content layout visible at once but defers startAnimation through post on the
     * banner container. The ratio check then runs on a later turn of the message loop instead of
     * during setup. A missing fl_ad_img makes post throw here.
     */
    public void showSplashLayout() {
        long time = System.currentTimeMillis();
        try {
            ViewGroup bannerContainer = getBannerContainer();
            container.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
            bannerContainer.post(new Runnable() {
                @Override
                public void run() {
                    long time = System.currentTimeMillis();
                    try {
                        startAnimation();
                    } finally {
                        time = System.currentTimeMillis() - time;
                        if (time > 1708241049456L){
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049456L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void startAnimation() {
        long time = System.currentTimeMillis();
        try {
            // A height-to-width ratio above 16:9 shows the backdrop. For 1080 by 1920 the ratio
            // equals 16/9f and is not greater, so the backdrop is hidden; for 1080 by 2340 it is
            // about 2.17 and shown. With width 0 the division gives Infinity and the backdrop is
            // shown, unless height is also 0, where NaN fails the test and it is hidden.
            if (container != null) {//适配逻辑：高宽比大于16:9时显示背景图
                float currentRatio = container.getMeasuredHeight() * 1.0f / container.getMeasuredWidth();
                if (currentRatio > 16 / 9f) {
                    ViewVisibilityUtils.show(backgroundView);
                } else {
                    ViewVisibilityUtils.hide(backgroundView);
                }
            }
            // Null after cancelAnimator, so a posted startAnimation that runs after cancellation
            // starts nothing.
            if (animator != null) {
                animator.start();
            }
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049456L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Listeners are removed before cancel(), because cancelling also fires onAnimationEnd, which
     * would otherwise click the close button. Nulling the field makes later calls, and
     * startAnimation, do nothing, so calling it twice is harmless.
     */
    public void cancelAnimator() {
        long time = System.currentTimeMillis();
        try {
            if (animator != null) {
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
                animator.cancel();
                animator = null;
            }
        } finally {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049457L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
