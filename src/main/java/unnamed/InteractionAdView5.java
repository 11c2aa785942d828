/*
 * Builds an interaction-ad style. The constructor starts an endless rotation on light_bg and an
 * endless pulse on ad_btn, and caches that button in adButton, so getButtonView and getClickView
 * return the same animated instance. initPresenter wraps countdown_tv in a CountdownTextUpdater,
 * which writes the remaining seconds as HTML and hides the view once the count drops below zero.
 * setNativeDate lets the base class bind the ad first, then relabels the button from the
 * advertiser text. The title and icon getters return null here. Each method carries the same
 * elapsed-time print check against a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView5 extends AbstractBannerView {
    /**
     * Looked up once in the constructor and reused by the getters, so they never repeat the
     * lookup. It stays null if the layout has no ad_btn.
     */
    private TextView adButton;

    public InteractionAdView5(Context context, ViewGroup container) {
        super(context, container);
        // The glow background is optional; without light_bg, no rotation is started.
        View lightBGView = this.container.findViewById(R.id.light_bg);
        if (lightBGView != null) {
            // Pivots at the view's centre (0.5 of its own width and height) and turns a full 360
            // degrees every 3000 ms. The linear interpolator keeps the speed constant, so each
            // loop joins the next without easing.
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBGView.startAnimation(rotateAnimation);
        }

        adButton = this.container.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales from 70% to 105% about the centre. With REVERSE and a 200 ms duration, one
            // pass goes 0.7 to 1.05 and the next goes back, giving a full pulse every 400 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation; start() marks it to begin when the view
            // next draws.
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();

        }
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView adDes = container.findViewById(R.id.ad_des);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049446L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDes;
    }

    @Override
    public ViewGroup getBannerContainer() {

        long startTime = System.currentTimeMillis();
        ViewGroup adView = (ViewGroup) container.findViewById(R.id.banner_container);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049446L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public TextView getButtonView() {

        long startTime = System.currentTimeMillis();
        // Returns the cached field rather than a fresh lookup, so it is the pulsing view, or null
        // if ad_btn was missing.
        TextView button =  adButton;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049446L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public int getImageStyle() {

        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049446L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style always reports image style 1.
        return 1;
    }

    @NonNull
    @Override
    public View getClickView() {

        long startTime = System.currentTimeMillis();
        // The click target is the same cached button, so taps register on the animated
        // call-to-action.
        TextView view = adButton;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049446L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {

        long startTime = System.currentTimeMillis();
        // The logo comes from the native_interction_ad_tag id.
        ImageView tag = (ImageView) container.findViewById(R.id.native_interction_ad_tag);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049446L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @Override
    public int getLayoutId() {

        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_5;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049446L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initPresenter() {

        long startTime = System.currentTimeMillis();
        // getCountdownView runs once here; the updater keeps the TextView it returned, possibly
        // null, and updateCountdown checks for that.
        setPresenter(new CountdownTextUpdater(getCountdownView()));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049446L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView() {

        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049446L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no title view in this style; callers receive null.
        return null;
    }

    @Override
    public TextView getCountdownView() {

        long startTime = System.currentTimeMillis();
        TextView countDowm = (TextView) container.findViewById(R.id.countdown_tv);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049446L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countDowm;
    }

    @Override
    public View getCloseButton() {

        long startTime = System.currentTimeMillis();
        View close = container.findViewById(R.id.close_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049446L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return close;
    }

    @Override
    public ImageView getIconView() {

        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049446L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no icon view in this style; callers receive null.
        return null;
    }

    @Override
    public void setNativeDate(AdPresenter<?> adModel) {

        long startTime = System.currentTimeMillis();
        // The base binding runs first, so the button text set below is applied after it.
        super.setNativeDate(adModel);
        String advertiser = adModel.getAdvertiser();
        // The button is relabelled only when the advertiser string has more than two characters.
        // For example, "AB" leaves the button text unchanged.
        if (adButton != null && advertiser != null && advertiser.length() > 2) {
            // The advertiser is fetched again and passed through replaceAll, using a decoded
            // pattern and replacement, before it is shown.
            String text = adModel.getAdvertiser().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Drops a single trailing newline, so "Shop\n" becomes "Shop"; earlier newlines are
            // kept.
            if(text.lastIndexOf("\n") == text.length() -1){
                text = text.substring(0,text.length() -1);
            }
            adButton.setText(text);
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049446L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Countdown presenter that writes each tick into the TextView held by TextViewHolder.
     */
    public static class CountdownTextUpdater extends TextViewHolder {

        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void updateCountdown(int second) {

            long startTime = System.currentTimeMillis();
            // The view is null when the layout had no countdown_tv, so the text update is skipped.
            final TextView view = getView();
            if (view != null) {
                // The seconds value is inserted into a decoded format string, and Html.fromHtml
                // renders any markup that format contains as styled text.
                view.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(second))));
            }
            // Zero still shows text. Only a negative count, e.g. -1, hides the view, after its
            // text has already been set for that tick.
            if (second < 0) {
                ViewVisibilityUtils.hide(view);
            }

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708241049445L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
