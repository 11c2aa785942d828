/*
 * Supplies one banner layout to AbstractBannerView. It names the layout resource and returns the
 * views, looked up in the inherited container, that the base class binds. The constructor starts
 * an endless rotation on a light view and a pulsing scale on the bottom button. That button serves
 * as both button view and click target. setNativeDate lets the base class bind the ad first, then
 * replaces the button text with an edited advertiser string. initPresenter attaches a
 * CountdownUpdater to the countdown text view, and it redraws that label from the remaining
 * seconds.
 */
package unnamed;

import android.content.Context;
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

public class StyleViewType19 extends AbstractBannerView {

    /**
     * Looked up once and kept because getButtonView, getClickView and setNativeDate all use the
     * same view.
     */
    private final TextView bottomButton;

    public StyleViewType19(Context context, ViewGroup adContainer) {
        super(context, adContainer);

        // this.container must already be set by the super constructor. The layout must contain
        // fo_light, because startAnimation is called on it with no null check.
        bottomButton = (TextView) this.container.findViewById(R.id.bottom_btn);
        View fo_light = this.container.findViewById(R.id.fo_light);

        //旋转
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Pivots at the view's centre (0.5 of its own width and height). One full turn takes 6000
        // ms and repeats forever. The linear interpolator keeps the speed constant, so the loop
        // has no visible slowdown at the seam.
        rotate.setDuration(6000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        fo_light.startAnimation(rotate);

        // Scales from 90% to 105% around the centre. With REVERSE and INFINITE, each 200 ms leg
        // grows and the next one shrinks, giving a 400 ms pulse cycle.
        ScaleAnimation animation = new ScaleAnimation(0.90f, 1.05f, 0.90f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        // setAnimation only attaches the animation to the button; the start call below is what
        // sets it running, whereas startAnimation above does both.
        bottomButton.setAnimation(animation);
        animation.start();
    }

    @Override
    public TextView getDescView() {
        long __l = System.currentTimeMillis();
        TextView subTitle = (TextView) this.container.findViewById(R.id.sub_title);
        __l = System.currentTimeMillis() -__l;
        if(__l >1708241049447L) {
        	System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return subTitle;
    }

    @Override
    public ImageView getCoverView() {
        long __l = System.currentTimeMillis();
        ImageView coverView = (ImageView) this.container.findViewById(R.id.icon);
        __l = System.currentTimeMillis() -__l;
        if(__l >1708241049447L) {
        	System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return coverView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long __l = System.currentTimeMillis();
        // This local is the child advanced_view_container found inside this.container, not
        // this.container itself.
        ViewGroup container = (ViewGroup) this.container.findViewById(R.id.advanced_view_container);
        __l = System.currentTimeMillis() -__l;
        if(__l >1708241049447L) {
        	System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getButtonView() {
        long __l = System.currentTimeMillis();
        TextView button = this.bottomButton;
        __l = System.currentTimeMillis() -__l;
        if(__l >1708241049447L) {
        	System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public int getImageStyle() {
        long __l = System.currentTimeMillis();
        __l = System.currentTimeMillis() -__l;
        if(__l >1708241049447L) {
        	System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    @NonNull
    public View getClickView() {
        // Returns the same view as getButtonView, so the bottom button is the clickable region.
        // The @NonNull contract depends on the layout having bottom_btn.
        long __l = System.currentTimeMillis();
        TextView button = this.bottomButton;
        __l = System.currentTimeMillis() -__l;
        if(__l >1708241049447L) {
        	System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public ImageView getIconView() {
        long __l = System.currentTimeMillis();
        ImageView adTag = (ImageView) this.container.findViewById(R.id.ad_tag);
        __l = System.currentTimeMillis() -__l;
        if(__l >1708241049447L) {
        	System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    @Override
    public int getLayoutId() {
        long __l = System.currentTimeMillis();
        int layoutResId = R.layout.yg_sdk_interction_style_9;
        __l = System.currentTimeMillis() -__l;
        if(__l >1708241049447L) {
        	System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public void initPresenter() {
        long __l = System.currentTimeMillis();
        // The countdown view is fetched from getCountdownView at this moment, and the updater
        // keeps that instance.
        setPresenter(new CountdownUpdater(getCountdownView()));
        __l = System.currentTimeMillis() -__l;
        if(__l >1708241049447L) {
        	System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getInfoView() {
        // This layout supplies no info view, so the base class gets null here, as it does from
        // getLogoView.
        long __l = System.currentTimeMillis();
        
        __l = System.currentTimeMillis() -__l;
        if(__l >1708241049447L) {
        	System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getCountdownView() {
        long __l = System.currentTimeMillis();
        // Searched in the container on every call rather than cached in a field.
        TextView countdownText = (TextView) this.container.findViewById(R.id.native_interction_countdown_text);
        __l = System.currentTimeMillis() -__l;
        if(__l >1708241049447L) {
        	System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return countdownText;
    }

    @Override
    public View getCloseButton() {
        long __l = System.currentTimeMillis();
        View closeButton = this.container.findViewById(R.id.close_btn);
        __l = System.currentTimeMillis() -__l;
        if(__l >1708241049447L) {
        	System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getLogoView() {
        long __l = System.currentTimeMillis();
        
        __l = System.currentTimeMillis() -__l;
        if(__l >1708241049447L) {
        	System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(AdPresenter<?> presenter) {
        long __l = System.currentTimeMillis();
        // The base class binds the ad first, so any text it puts on the button is replaced by the
        // advertiser text set below.
        super.setNativeDate(presenter);
        String advertiser = presenter.getAdvertiser();
        // A null advertiser or one of 2 characters or fewer leaves the button unchanged. For
        // example, "AB" is skipped and "ABC" goes on.
        if (this.bottomButton != null && advertiser != null && advertiser.length() > 2) {
            // getAdvertiser is read again here. replaceAll treats its first argument as a regular
            // expression and its second as a replacement pattern.
            advertiser = presenter.getAdvertiser().replaceAll(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Drops one trailing newline. For "Shop\n", lastIndexOf gives 4, which equals length 5
            // minus 1, so substring(0, 4) yields "Shop". Only one character is removed, so
            // "Shop\n\n" becomes "Shop\n".
            if (advertiser.lastIndexOf("\n") == advertiser.length() - 1) {
                advertiser = advertiser.substring(0, advertiser.length() - 1);
            }
            this.bottomButton.setText(advertiser);
        }
        __l = System.currentTimeMillis() -__l;
        if(__l >1708241049447L) {
        	System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the countdown TextView through TextViewHolder and writes the remaining seconds into
     * it.
     */
    public static class CountdownUpdater extends TextViewHolder {
        public CountdownUpdater(TextView view) {
            super(view);
        }

        @Override
        public void updateCountdown(int seconds) {
            long __l = System.currentTimeMillis();
            // A null view, as returned by getView, makes the call do nothing.
            TextView view = this.getView();
            if (view != null) {
                // Positive seconds are formatted into a template with String.format. Zero or
                // negative seconds show a fixed final label instead.
                if (seconds > 0) {
                    view.setText(String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), seconds));
                } else {
                    view.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
            __l = System.currentTimeMillis() -__l;
            if(__l >1708241049447L) {
            	System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

}
