/*
 * Fills the view slots that AbstractBannerView asks for in a native ad. getLayoutId names the
 * layout, and the getters look up the countdown text, close button, tag image, subtitle, inner
 * container and bottom button inside the container. The constructor finds the bottom button once,
 * keeps it in bottomButton and starts an endless pulsing scale animation on it. getActionView and
 * setNativeDate reuse that field, while getButtonView looks the same id up again. setNativeDate
 * lets the parent bind the ad first and then puts the advertiser text on the button. The title,
 * logo and cover slots return null, and each overridden method times itself against a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionAdView2 extends AbstractBannerView {
    /**
     * Found once in the constructor and shared by the animation, getActionView and setNativeDate.
     * The layout must contain bottom_btn, because the constructor dereferences this field right
     * away.
     */
    private final TextView bottomButton;

    public NativeInteractionAdView2(@NonNull Context context, @NonNull ViewGroup viewGroup) {
        // The parent constructor must set container, since the lookup on the next line reads it as
        // soon as super returns.
        super(context, viewGroup);
        this.bottomButton = container.findViewById(R.id.bottom_btn);
        // Pulsing scale animation on the action button
        ScaleAnimation createAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, 1, 0.5f, 1, 0.5f);
        // Repeat mode 2 is Animation.REVERSE and a count of -1 is Animation.INFINITE, so the scale
        // swings from 0.9 to 1.0 and back without end. Pivot type 1 is RELATIVE_TO_SELF at 0.5,
        // which scales around the button's centre.
        createAnimation.setRepeatMode(2);
        createAnimation.setRepeatCount(-1);
        createAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each half-swing takes 200 ms, so one full grow-and-shrink cycle lasts 400 ms.
        createAnimation.setDuration(200L);
        // The animation is attached to the button and started. Because it repeats forever, it runs
        // until it is cleared from the view.
        this.bottomButton.setAnimation(createAnimation);
        createAnimation.start();
    }

    @NonNull
    @Override
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the cached button, so only the button, not the whole ad, is the action target.
        View view = this.bottomButton;
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1708241049443L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad_tag image fills the icon slot.
        ImageView imageView = container.findViewById(R.id.ad_tag);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241049443L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.layout.yg_sdk_interction_style_11;
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1708241049443L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1708241049443L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getCountdownView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The countdown text is looked up on each call rather than cached; it is null if the
        // layout lacks that id.
        TextView textView = container.findViewById(R.id.native_interction_countdown_text);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241049443L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = container.findViewById(R.id.close_btn);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241049443L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1708241049443L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The subtitle view fills the description slot.
        TextView textView = container.findViewById(R.id.sceneadsdk_sub_title);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241049443L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getCoverView() {
        long currentTimeMillis = System.currentTimeMillis();
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1708241049443L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Banner content goes into the inner advanced_view_container rather than the outer
        // container itself.
        ViewGroup viewGroup = container.findViewById(R.id.advanced_view_container);
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1708241049443L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looks up bottom_btn again instead of reusing bottomButton. Because it searches the same
        // container for the same id, it yields the same view.
        TextView textView = container.findViewById(R.id.bottom_btn);
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1708241049443L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1708241049443L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Returns the fixed style value 1 for every ad.
        return 1;
    }

    @Override
    public void setNativeDate(AdPresenter<?> adPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent binds the ad first. Setting the text afterwards replaces any text the parent
        // may have put on the same button.
        super.setNativeDate(adPresenter);
        // With a null presenter the parent is still called, and the button keeps its current text.
        if (adPresenter != null) {
            this.bottomButton.setText(adPresenter.getAdvertiser());
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241049443L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
