/*
 * Supplies the interstitial banner view with its layout, R.layout.yg_sdk_interction_style_2, and
 * with the child views the base class asks for. Most of those views are found by id in the
 * inherited container. Each lookup is a fresh findViewById, so it gives null when the id is
 * missing from the container's hierarchy, and the casts throw ClassCastException when the view
 * found has another type. The button text view and the action view are the same R.id.btn view. The
 * logo view is always null, and the image style is fixed at 1.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 插屏广告组件实现类
 */
public class InteractionAdView2 extends AbstractBannerView {

    /**
     * The context and group go unchanged to AbstractBannerView, which owns the container field
     * that every getter below searches.
     */
    public InteractionAdView2(Context context, ViewGroup group) {
        super(context, group);
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        
        // Cast to TextView, so the R.id.des view in the layout has to be a TextView or this getter
        // throws.
        TextView textView = (TextView) container.findViewById(R.id.des);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getCoverView() {
        long startTime = System.currentTimeMillis();
        
        // The cover comes from little_icon, while getIconView uses native_interction_ad_tag, so
        // renaming either id in the layout means changing the matching getter here.
        ImageView imageView = (ImageView) container.findViewById(R.id.little_icon);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        
        // Returns the inner banner container found by id, not the outer container itself, as the
        // area for banner content.
        ViewGroup viewGroup = (ViewGroup) container.findViewById(R.id.banner_container_inner);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        
        // Shares R.id.btn with getActionView, so both getters hand out the same view object.
        TextView textView = (TextView) container.findViewById(R.id.btn);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns 1 on every call, with no lookup, so the style does not depend on the layout's
        // contents.
        return 1;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        
        // No cast here, so any view type with id btn works, but the @NonNull promise holds only
        // while the layout contains that id.
        View view = container.findViewById(R.id.btn);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        
        ImageView imageView = (ImageView) container.findViewById(R.id.native_interction_ad_tag);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        
        // Every lookup in this class relies on this layout containing the ids it searches for.
        int layoutId = R.layout.yg_sdk_interction_style_2;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        
        TextView textView = (TextView) container.findViewById(R.id.title);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        
        // Cast to TextView, so the countdown view in the layout has to be a TextView for this
        // getter to succeed.
        TextView textView = (TextView) container.findViewById(R.id.native_interction_countdown_text);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        
        // Looked up as a plain View, so the close control may be any view type as long as it
        // carries this id.
        View view = container.findViewById(R.id.naive_interction_ad_close_btn);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null, so any code that reads the logo view has to accept null.
        return null;
    }
}
