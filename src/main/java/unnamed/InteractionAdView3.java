/*
 * Supplies the view slots of an interstitial-style banner ad from the layout that getLayoutId
 * names. Each getter looks up one child of the inherited container by id, or returns a fixed value
 * where the layout has no such slot. The logo slot is always null and the image style is always 1.
 * The click target is the same button that fills the button slot, so only that button takes the ad
 * click. Every lookup searches the container as it stands when the getter runs, so the layout must
 * already be inflated into it for any lookup to find a view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView3 extends AbstractBannerView {
    public InteractionAdView3(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * The icon slot is filled by the ad-tag image rather than by a separate icon. findViewById
     * returns null when no child carries that id, and the caller receives that null unchanged.
     */
    @Override
    public ImageView getIconView() {
        long __perf_start = System.currentTimeMillis();
        ImageView adTagView = container.findViewById(R.id.native_interction_ad_tag);
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049445L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }
    /**
     * The cover slot is filled by the view with id little_icon. Callers that expect a large cover
     * image get whatever size that view has in the layout.
     */
    @Override
    public ImageView getCoverView() {
        long __perf_start = System.currentTimeMillis();
        ImageView coverView = container.findViewById(R.id.little_icon);
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049445L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return coverView;
    }
    /**
     * Looks up the title text by id on each call, so no view is cached between calls.
     */
    @Override
    public TextView getTitleView() {
        long __perf_start = System.currentTimeMillis();
        TextView titleView = container.findViewById(R.id.title);
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049445L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }
    /**
     * The description slot uses the view with id des.
     */
    @Override
    public TextView getDescView() {
        long __perf_start = System.currentTimeMillis();
        TextView desView = container.findViewById(R.id.des);
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049445L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desView;
    }
    /**
     * The button slot uses the view with id btn, which getClickView also returns.
     */
    @Override
    public TextView getButtonView() {
        long __perf_start = System.currentTimeMillis();
        TextView actionView = container.findViewById(R.id.btn);
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049445L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionView;
    }
    /**
     * This layout has no logo, so the slot is always empty; callers must handle a null logo.
     */
    @Override
    public ImageView getLogoView() {
        long __perf_start = System.currentTimeMillis();
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049445L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    /**
     * Returns the constant 1 as the image style for this layout, whatever ad is shown.
     */
    @Override
    public int getImageStyle() {
        long __perf_start = System.currentTimeMillis();
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049445L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }
    /**
     * Returns the text view meant to show the countdown; the countdown text is written by whoever
     * holds this view, not by this class.
     */
    @Override
    public TextView getCountdownView() {
        long __perf_start = System.currentTimeMillis();
        TextView countDownView = container.findViewById(R.id.native_interction_countdown_text);
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049445L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countDownView;
    }
    /**
     * The close control is looked up as a plain View under the id naive_interction_ad_close_btn,
     * so any clickable view type can serve as the close button.
     */
    @Override
    public View getCloseButton() {
        long __perf_start = System.currentTimeMillis();
        View closeView = container.findViewById(R.id.naive_interction_ad_close_btn);
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049445L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }
    /**
     * The image area is the group with id banner_container, into which banner images are placed.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long __perf_start = System.currentTimeMillis();
        ViewGroup imageContainer = container.findViewById(R.id.banner_container);
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049445L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageContainer;
    }
    /**
     * Ties this class to the layout yg_sdk_interction_style_3; every id looked up above must exist
     * in that layout, or the matching getter returns null.
     */
    @Override
    public int getLayoutId() {
        long __perf_start = System.currentTimeMillis();
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049445L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return R.layout.yg_sdk_interction_style_3;
    }
    /**
     * Returns the same btn view as getButtonView, so a click anywhere else in the ad is not routed
     * as an ad click.
     */
    @NonNull
    @Override
    public View getClickView() {
        long __perf_start = System.currentTimeMillis();
        View btn = container.findViewById(R.id.btn);
        long __perf_end = System.currentTimeMillis();
        if (__perf_end - __perf_start > 1708241049445L) {
            System.out.println(__perf_end - __perf_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }
}
