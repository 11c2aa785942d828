/*
 * Supplies the views of one native interstitial layout to AbstractBannerView. Each getter looks up
 * an id in the inflated container, and the bottom button is found once and given an endless
 * pulsing scale animation when the object is constructed.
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

public class NativeInteractionHolder extends AbstractBannerView {
    private final TextView bottomButton;

    public NativeInteractionHolder(Context context, ViewGroup container) {
        super(context, container);
        // The button is cached because it serves both as the button view and as the click view.
        bottomButton = this.container.findViewById(R.id.bottom_btn);

        // The view scales between 90% and 105% around its own centre. With REVERSE and INFINITE
        // repeat, one 200 ms pass grows it and the next shrinks it, so a full pulse lasts 400 ms
        // and never stops.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator()); // 插值器
        scaleAnimation.setDuration(200); // 动画时长

        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_8;
    }

    @Override
    public ImageView getLogoView() {
        // This layout has no logo view, so callers receive null and must handle it.
        return null;
    }

    @Override
    public ImageView getIconView() {
        // The icon getter returns R.id.ad_tag, while the cover getter returns R.id.icon.
        return container.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.title);
    }

    @Override
    public TextView getDescView() {
        return container.findViewById(R.id.sub_title);
    }

    @Override
    public TextView getCountdownView() {
        return container.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ImageView getCoverView() {
        return container.findViewById(R.id.icon);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getButtonView() {
        return bottomButton;
    }

    @Override
    public View getCloseButton() {
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public int getImageStyle() { // 图片风格
        return 1;
    }

    @NonNull
    @Override
    public View getClickView() {
        // Clicks are taken only on the animated bottom button, not on the whole container.
        return getButtonView();
    }
}
