/*
 * Binds an interaction ad layout to the view slots of AbstractBannerView. Each getter looks up a
 * child of the inflated container by resource id; the logo getter returns null because this layout
 * has no such view. The constructor finds the bottom button and starts an endless pulse on it.
 * That button is the view returned as the click target, and setNativeDate writes the advertiser
 * text onto it after the base class has handled the data.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * The interaction layout is given by getLayoutId, and the base class is expected to inflate it
 * into container before the constructor body runs, since the body looks up bottom_btn right away.
 */
public class InteractionAdView extends AbstractBannerView {
    /**
     * Animated call-to-action button, used both as the click target and as the label for the
     * advertiser text.
     */
    private final TextView bottomButton;

    public InteractionAdView(Context context, ViewGroup container) {
        super(context, container);
        bottomButton = this.container.findViewById(R.id.bottom_btn);
        // Scales from 90% to 105% of the button's size in both axes, pivoting on its centre (0.5
        // relative to itself), so it grows and shrinks in place.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeats makes the button swing back and forth forever. Each half
        // takes 200 ms, so one full pulse takes 400 ms.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // Attaching the animation to the view before calling start makes it run the next time the
        // view is drawn.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long nowTime = System.currentTimeMillis();
        // Child container where the base class places the banner or image content.
        ViewGroup container = this.container.findViewById(R.id.advanced_view_container);
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049443L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public ImageView getCoverView() {
        final long nowTime = System.currentTimeMillis();
        ImageView view = this.container.findViewById(R.id.ad_icon);
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049443L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        final long nowTime = System.currentTimeMillis();
        TextView view = this.container.findViewById(R.id.sceneadsdk_default_ad_title);
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049443L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        final long nowTime = System.currentTimeMillis();
        TextView view = this.container.findViewById(R.id.ad_subtitle);
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049443L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        final long nowTime = System.currentTimeMillis();
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049443L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no logo view, so callers must accept null here.
        return null;
    }

    @Override
    public ImageView getIconView() {
        final long nowTime = System.currentTimeMillis();
        // The ad_tag view fills the icon slot.
        ImageView view = this.container.findViewById(R.id.ad_tag);
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049443L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getButtonView() {
        final long nowTime = System.currentTimeMillis();
        TextView view = this.container.findViewById(R.id.default_btn);
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049443L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getCountdownView() {
        final long nowTime = System.currentTimeMillis();
        TextView view = this.container.findViewById(R.id.native_interction_countdown_text);
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049443L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        final long nowTime = System.currentTimeMillis();
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049443L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed image style value passed back to the base class.
        return 1;
    }

    @Override
    public int getLayoutId() {
        final long nowTime = System.currentTimeMillis();
        // Layout resource that this class's lookups depend on; each id used in the getters must
        // exist in it.
        int layoutResId = R.layout.yg_sdk_interction_style_10;
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049443L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public View getCloseButton() {
        final long nowTime = System.currentTimeMillis();
        View view = this.container.findViewById(R.id.close_btn);
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049443L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getClickView() {
        final long nowTime = System.currentTimeMillis();
        // The click target is the pulsing bottom button, not the default_btn view returned by
        // getButtonView.
        TextView view = bottomButton;
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049443L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setNativeDate(AdPresenter<?> data) {
        final long nowTime = System.currentTimeMillis();
        // The base class handles the data first, so the advertiser text set below is written last
        // on this button.
        super.setNativeDate(data);
        // With null data the button keeps its current text.
        if (data != null) {
            bottomButton.setText(data.getAdvertiser());
        }
        long abc = System.currentTimeMillis() - nowTime;
        if(abc > 1708241049443L){
            System.out.println(abc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
