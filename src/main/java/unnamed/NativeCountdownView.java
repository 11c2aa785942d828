/*
 * Fills an interstitial-style ad layout with a countdown header and a pulsing bottom button. The
 * constructor caches three views from the container and starts the button's scale animation.
 * initPresenter then attaches a CountdownListener to the countdown text view. On each tick the
 * listener writes the seconds left, and at zero or below it hides the countdown title and shows
 * the scene title image. The other getters look views up by id in the container or return null,
 * which tells the base class that this layout has no cover, info or logo view. setNativeDate puts
 * the advertiser name on the button after the base class has handled the data.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeCountdownView extends AbstractBannerView {

    /**
     * Cached once in the constructor. It is reused as the click target and for the advertiser
     * text, so it must exist in every layout this class inflates.
     */
    private TextView bottomButton;
    /**
     * Shown while the countdown runs and hidden by the listener when the count reaches zero.
     */
    private LinearLayout countdownTitle;
    /**
     * Becomes visible at the same moment the countdown title is hidden.
     */
    private ImageView sceneTitleImage;

    public NativeCountdownView(Context context, final ViewGroup container) {
        super(context, container);
        this.bottomButton = this.container.findViewById(R.id.bottom_btn);
        this.countdownTitle = this.container.findViewById(R.id.ll_countdown_title);
        this.sceneTitleImage = this.container.findViewById(R.id.scene_title_iv);
        // Scales from 90% to 100% around the view's centre. With a 200 ms duration and reverse
        // repeat, one grow takes 200 ms and one shrink another 200 ms, so a full pulse lasts 400
        // ms.
        ScaleAnimation mAlphaAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAlphaAnimation.setRepeatMode(Animation.REVERSE);
        mAlphaAnimation.setRepeatCount(Animation.INFINITE);
        mAlphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mAlphaAnimation.setDuration(200);
        // Binding the animation to the view and then starting it makes the pulse begin as soon as
        // the view is drawn. Infinite repeat keeps it running until the view is discarded.
        bottomButton.setAnimation(mAlphaAnimation);
        mAlphaAnimation.start();
    }

    /**
     * Static accessor that lets the inner listener reach the private field through an explicit
     * instance.
     */
    public static ImageView getSceneTitleImage(NativeCountdownView mDownloadButtonView) {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView sceneTitleImage = mDownloadButtonView.sceneTitleImage;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049444L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneTitleImage;
    }

    public static LinearLayout getCountdownTitle(NativeCountdownView mDownloadButtonView) {
        long currentTimeMillis = System.currentTimeMillis();
        LinearLayout countdownTitle = mDownloadButtonView.countdownTitle;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049444L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownTitle;
    }

    /**
     * Non-static inner class, so each listener is tied to the view that created it and can reach
     * its title views through NativeCountdownView.this.
     */
    public class CountdownListener extends TextViewHolder {

        public CountdownListener(TextView textView) {
            super(textView);
        }

        @Override
        public void onTick(int sec) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView view = getView();
            // If the layout has no countdown text view, the tick does nothing at all, and the
            // title swap does not happen either.
            if (view != null) {
                // A positive count, for example 5, is formatted into the text. A count of 0 or a
                // negative one triggers the swap instead, so the swap can repeat if ticks continue
                // past zero.
                if (sec > 0) {
                    view.setText(String.format(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            sec));
                } else {
                    // Countdown finished: swap the countdown title for the scene title image
                    NativeCountdownView.getCountdownTitle(NativeCountdownView.this).setVisibility(View.GONE);
                    NativeCountdownView.getSceneTitleImage(NativeCountdownView.this).setVisibility(View.VISIBLE);
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049444L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }



    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.sceneadsdk_sub_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049444L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getCoverView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049444L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no cover image.
        return null;
    }


    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = container.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049444L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looks up the same id as the cached bottomButton field, so both refer to one view.
        TextView view = container.findViewById(R.id.bottom_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049444L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049444L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed style code for this layout. Its meaning is decided by the base class.
        return 1;
    }

    @Override
    public @NonNull View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Taps are taken only on the pulsing bottom button, not on the whole container.
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049444L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049444L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // This layout must contain every id looked up in this class, or those lookups return null.
        int layoutId = R.layout.yg_sdk_interction_style_12;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049444L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initPresenter() {
        long currentTimeMillis = System.currentTimeMillis();
        // The presenter is built around whatever getCountdownView finds at call time, so the
        // container must already hold the inflated layout.
        setPresenter(new CountdownListener(getCountdownView()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049444L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getInfoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049444L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getCountdownView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049444L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049444L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049444L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(AdPresenter<?> data) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the data first. The button text is then overwritten with the
        // advertiser, and it is left unchanged when data is null.
        super.setNativeDate(data);
        if (data != null) {
            this.bottomButton.setText(data.getAdvertiser());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049444L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
