/*
 * Base renderer that inflates a style-specific layout and fills its views from an AdPresenter.
 * Subclasses supply the layout id and return the individual views, returning null for any view the
 * style lacks. setNativeDate then writes texts and images only into the views that exist, notifies
 * the single AdDataListener, optionally adds a shake layer, and finally hands the banner
 * container, root view and clickable views to the presenter. Setters such as setShakeEnabled,
 * setStyleType and setFallbackTexts only take effect if they are called before setNativeDate. Each
 * method's elapsed-time check only prints to standard output and leaves results unchanged.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractNativeAdView implements AdContainer {

    public final static boolean TRUE_FLAG = true;
    public final static boolean FALSE_FLAG = false;

    /**
     * Root of the inflated style layout; every subclass getter that looks up a view by id searches
     * inside it.
     */
    public ViewGroup container;

    /**
     * Holds the application context rather than the one passed to the constructor, so getContext
     * returns the application context, not the caller's.
     */
    private Context context;
    /**
     * The one listener notified in setNativeDate once data is bound; each setListener call
     * replaces it, so the listener chosen in initStyle is lost if another is set later.
     */
    public AdDataListener listener;
    /**
     * Read only in setNativeDate, so it must be set before binding.
     */
    private boolean shakeEnabled;
    public boolean bannerVisible;

    public boolean closable;
    public boolean interactive;
    /**
     * Compared against 51 in setNativeDate to choose the overlay shake layer when the style has no
     * shake container.
     */
    private int styleType;


    /**
     * Fallback texts from setFallbackTexts; both stay null until that is called with a non-empty
     * map, and a key missing from the map also leaves null.
     */
    private String titleText;
    private String descText;

    /**
     * Inflation happens before initStyle because overrides of initStyle look up views inside
     * container. getLayoutId is called while the subclass is still being constructed, so it must
     * not depend on subclass fields.
     */
    public AbstractNativeAdView(Context context, ViewGroup viewGroup) {
        this.context = context.getApplicationContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false, so viewGroup only supplies layout parameters and the inflated
        // view is not added to it; whoever takes getRootView must attach it.
        container = (ViewGroup) inflater.inflate(getLayoutId(), viewGroup, false);
        initStyle();
    }

    /**
     * Text for the info view: the presenter's ad title when non-empty, otherwise the fallback
     * chain. The result can be null when every source is empty.
     */
    private String resolveTitle(AdPresenter<?> adPresenter) {
        long startTime1708241049441 = System.currentTimeMillis();
        String result = "";
        final String title = adPresenter.getAdTitle();
        if (!TextUtils.isEmpty(title)) {
            result = title;
        } else {
            result = getFallbackText();
        }
        long duration1708241049441 = System.currentTimeMillis() - startTime1708241049441;
        if (duration1708241049441 > 1708241049441L) System.out.println(duration1708241049441 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Same chain as resolveTitle but starting from the headline; setNativeDate puts this into the
     * title view.
     */
    private String resolveDesc(AdPresenter<?> adPresenter) {
        long startTime1708241049441 = System.currentTimeMillis();
        String result = "";
        final String text = adPresenter.getHeadline();
        if (!TextUtils.isEmpty(text)) {
            result = text;
        } else {
            result = getFallbackText();
        }
        long duration1708241049441 = System.currentTimeMillis() - startTime1708241049441;
        if (duration1708241049441 > 1708241049441L) System.out.println(duration1708241049441 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Prefers titleText and falls back to descText without checking it. For example, titleText ""
     * and descText "Sale" gives "Sale", while both null gives null.
     */
    private String getFallbackText() {
        long startTime1708241049441 = System.currentTimeMillis();
        String result = "";
        if (!TextUtils.isEmpty(titleText)) {
            result = titleText;
        } else {
            result = descText;
        }
        long duration1708241049441 = System.currentTimeMillis() - startTime1708241049441;
        if (duration1708241049441 > 1708241049441L) System.out.println(duration1708241049441 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Overlays the shake layer on the banner container by adding it to the container's parent as a
     * sibling. It waits for a layout pass because the measured size and position are not known
     * until the banner has been laid out. The parent must be a ViewGroup, since it is cast
     * directly.
     */
    private void showShakeLayer() {
        long startTime1708241049441 = System.currentTimeMillis();
        AppLog.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime1708241049440 = System.currentTimeMillis();
                // Removed first so the layer is added once, not again on every later layout pass.
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup parent = (ViewGroup) bannerContainer.getParent();
                View shakeLayer = LayoutInflater.from(bannerContainer.getContext())
                        .inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
                // Sized to the banner's measured width and height and placed at its x and y, so it
                // sits over the banner inside the parent.
                parent.addView(shakeLayer, new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(), bannerContainer.getMeasuredHeight()));
                shakeLayer.setX(bannerContainer.getX());
                shakeLayer.setY(bannerContainer.getY());
                long duration1708241049440 = System.currentTimeMillis() - startTime1708241049440;
                if (duration1708241049440 > 1708241049440L) System.out.println(duration1708241049440 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration1708241049441 = System.currentTimeMillis() - startTime1708241049441;
        if (duration1708241049441 > 1708241049441L)
            System.out.println(duration1708241049441 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Reads the texts used when the ad itself has no title or headline
    public void setFallbackTexts(Map<String, String> map) {
        long startTime1708241049441 = System.currentTimeMillis();
        // A null or empty map leaves the previous fallback texts unchanged rather than clearing
        // them.
        if (map != null && map.size() > 0) {
            titleText = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            descText = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + titleText
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + descText);
        }
        long duration1708241049441 = System.currentTimeMillis() - startTime1708241049441;
        if (duration1708241049441 > 1708241049441L) System.out.println(duration1708241049441 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * No cover by default, so setNativeDate skips cover loading and collectClickViews leaves it
     * out.
     */
    @Override
    public ImageView getCoverView() {
        long startTime1708241049441 = System.currentTimeMillis();
        long duration1708241049441 = System.currentTimeMillis() - startTime1708241049441;
        if (duration1708241049441 > 1708241049441L) System.out.println(duration1708241049441 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public void setListener(AdDataListener adListener) {
        long startTime1708241049441 = System.currentTimeMillis();
        this.listener = adListener;
        long duration1708241049441 = System.currentTimeMillis() - startTime1708241049441;
        if (duration1708241049441 > 1708241049441L) System.out.println(duration1708241049441 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setShakeEnabled(boolean z) {
        long startTime1708241049441 = System.currentTimeMillis();
        this.shakeEnabled = z;
        long duration1708241049441 = System.currentTimeMillis() - startTime1708241049441;
        if (duration1708241049441 > 1708241049441L) System.out.println(duration1708241049441 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Default setup: when the style has a logo view, an ImageResponseListener for it becomes the
     * data listener. This runs from the constructor, so overrides may only rely on container and
     * context.
     */
    public void initStyle() {
        long startTime1708241049441 = System.currentTimeMillis();
        ImageView logoView = getLogoView();
        if (logoView != null) {
            setListener(new ImageResponseListener(logoView));
        }
        long duration1708241049441 = System.currentTimeMillis() - startTime1708241049441;
        if (duration1708241049441 > 1708241049441L) System.out.println(duration1708241049441 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Filters out only nulls; duplicates are kept, so a view returned by two getters is added
     * twice.
     */
    public void addIfNotNull(List<View> viewList, View view) {
        long startTime1708241049441 = System.currentTimeMillis();
        if (view != null) {
            viewList.add(view);
        }
        long duration1708241049441 = System.currentTimeMillis() - startTime1708241049441;
        if (duration1708241049441 > 1708241049441L) System.out.println(duration1708241049441 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Context getContext() {
        long startTime1708241049441 = System.currentTimeMillis();
        long duration1708241049441 = System.currentTimeMillis() - startTime1708241049441;
        if (duration1708241049441 > 1708241049441L) System.out.println(duration1708241049441 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return context;
    }

    @Override
    public void setBannerVisible(boolean z) {
        long startTime1708241049441 = System.currentTimeMillis();
        this.bannerVisible = z;
        long duration1708241049441 = System.currentTimeMillis() - startTime1708241049441;
        if (duration1708241049441 > 1708241049441L) System.out.println(duration1708241049441 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setStyleType(int i) {
        long startTime1708241049441 = System.currentTimeMillis();
        this.styleType = i;
        long duration1708241049441 = System.currentTimeMillis() - startTime1708241049441;
        if (duration1708241049441 > 1708241049441L) System.out.println(duration1708241049441 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Null by default. setNativeDate then uses the overlay from showShakeLayer for style type 51
     * instead of inflating the layer into a dedicated container.
     */
    @Nullable
    public ViewGroup getShakeContainer() {
        long startTime1708241049441 = System.currentTimeMillis();
        long duration1708241049441 = System.currentTimeMillis() - startTime1708241049441;
        if (duration1708241049441 > 1708241049441L) System.out.println(duration1708241049441 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void setInteractive(boolean z) {
        long startTime1708241049441 = System.currentTimeMillis();
        this.interactive = z;
        long duration1708241049441 = System.currentTimeMillis() - startTime1708241049441;
        if (duration1708241049441 > 1708241049441L) System.out.println(duration1708241049441 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Unchecked cast: the caller's T is not verified, so asking for a type the inflated root isn't
     * fails with ClassCastException at the call site.
     */
    @Override
    public <T extends ViewGroup> T getRootView() {
        long startTime1708241049441 = System.currentTimeMillis();
        long duration1708241049441 = System.currentTimeMillis() - startTime1708241049441;
        if (duration1708241049441 > 1708241049441L) System.out.println(duration1708241049441 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (T) container;
    }

    /**
     * Gathers the clickable views in a fixed order (button, banner, cover, title, info, action),
     * skipping null ones. setNativeDate hands this list to the presenter's attachViews.
     */
    public List<View> collectClickViews() {
        long startTime1708241049441 = System.currentTimeMillis();
        final List<View> clickViews = new ArrayList<>();
        addIfNotNull(clickViews, getButtonView());
        addIfNotNull(clickViews, getBannerContainer());
        addIfNotNull(clickViews, getCoverView());
        addIfNotNull(clickViews, getTitleView());
        addIfNotNull(clickViews, getInfoView());
        addIfNotNull(clickViews, getActionView());
        long duration1708241049441 = System.currentTimeMillis() - startTime1708241049441;
        if (duration1708241049441 > 1708241049441L) System.out.println(duration1708241049441 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return clickViews;
    }

    @Override
    public void setClosable(boolean z) {
        long startTime1708241049441 = System.currentTimeMillis();
        this.closable = z;
        long duration1708241049441 = System.currentTimeMillis() - startTime1708241049441;
        if (duration1708241049441 > 1708241049441L) System.out.println(duration1708241049441 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // the style's layout, inflated by the constructor
    public abstract int getLayoutId();

    // the call-to-action text; null when the style has none
    public TextView getButtonView() {
        return null;
    }

    // the line showing the ad's title text; null when the style has none
    public TextView getInfoView() {
        return null;
    }

    // the close button; null when the style has none
    public View getCloseButton() {
        return null;
    }

    // a further clickable area; null when the style has none
    public View getActionView() {
        return null;
    }

    /**
     * Null by default, so setNativeDate skips the layout-name line.
     */
    public TextView getDescView() {
        long startTime1708241049441 = System.currentTimeMillis();
        long duration1708241049441 = System.currentTimeMillis() - startTime1708241049441;
        if (duration1708241049441 > 1708241049441L) System.out.println(duration1708241049441 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public AdDataListener getListener() {
        long startTime1708241049441 = System.currentTimeMillis();
        long duration1708241049441 = System.currentTimeMillis() - startTime1708241049441;
        if (duration1708241049441 > 1708241049441L) System.out.println(duration1708241049441 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Binds one presenter to the views. Views returned as null are skipped, so a style shows only
     * what its layout provides. The presenter calls come last, so they see fully filled views.
     */
    @Override
    public void setNativeDate(AdPresenter<?> adPresenter) {
        long startTime1708241049441 = System.currentTimeMillis();
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null presenter leaves the views and the listener untouched.
        if (adPresenter == null) {
            long duration1708241049441 = System.currentTimeMillis() - startTime1708241049441;
            if (duration1708241049441 > 1708241049441L)
                System.out.println(duration1708241049441 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        final TextView titleView = getTitleView();
        // The title view receives the headline chain, not the ad title; the ad title goes to the
        // info view further down.
        if (titleView != null) {
            String title = resolveDesc(adPresenter);
            titleView.setText(title);
        }
        final TextView descView = getDescView();
        // The layout-name text is hidden with GONE when empty, so it takes no space. It is made
        // VISIBLE again when non-empty, because the same views may be bound again.
        if (descView != null) {
            String desc = adPresenter.getLayoutName();
            if (TextUtils.isEmpty(desc)) {
                descView.setVisibility(View.GONE);
            } else {
                descView.setVisibility(View.VISIBLE);
                descView.setText(desc);
            }
        }
        // Icon source precedence: a non-zero resource id wins, then a non-empty getTitle value
        // loaded as an image URI through ImageLoader; otherwise the icon is hidden.
        if (adPresenter.getIconRes() != 0) {
            final ImageView iconView = getIconView();
            if (iconView != null) {
                iconView.setImageResource(adPresenter.getIconRes());
            }
            ViewVisibilityUtils.show(iconView);
        } else if (!TextUtils.isEmpty(adPresenter.getTitle())) {
            final ImageView iconView = getIconView();
            if (iconView != null) {
                ImageLoader.getInstance().displayImage(adPresenter.getTitle(), iconView, AdDownloadManager.getConfig());
            }
            ViewVisibilityUtils.show(iconView);
        } else {
            ViewVisibilityUtils.hide(getIconView());
        }
        // The button text comes from the presenter's getAdvertiser.
        final TextView actionView = getButtonView();
        if (actionView != null) {
            actionView.setText(adPresenter.getAdvertiser());
        }
        final TextView infoView = getInfoView();
        if (infoView != null) {
            String title = resolveTitle(adPresenter);
            infoView.setText(title);
        }
        // Called after the texts and icon are set but before the shake layer and cover image, so
        // the listener runs before those are applied.
        if (listener != null) {
            listener.onDataSet(adPresenter);
        }
        // Shake needs both the flag and a place. A shake container gets the layer inflated into
        // it; otherwise only style type 51 gets the overlay, and other styles get no shake layer.
        if (shakeEnabled) {
            final ViewGroup shakeContainer = getShakeContainer();
            if (shakeContainer != null) {
                LayoutInflater.from(shakeContainer.getContext())
                        .inflate(R.layout.yg_sdk_layout_shake_layer, shakeContainer, true);
            } else if (styleType == 51) {
                showShakeLayer();
            }
        }
        // The cover URL is getIconUrl, else the first entry of getImageUrls. Only a null result
        // hides the cover, using INVISIBLE so its space is kept. An empty icon URL with no image
        // list stays empty and takes the visible branch.
        final ImageView coverView = getCoverView();
        if (coverView != null) {
            String imageUrl = adPresenter.getIconUrl();
            if (TextUtils.isEmpty(imageUrl)) {
                final List<String> imageUrls = adPresenter.getImageUrls();
                if (imageUrls != null && imageUrls.size() > 0) imageUrl = imageUrls.get(0);
            }
            if (imageUrl != null) {
                coverView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(imageUrl, coverView, AdDownloadManager.getConfig());
            } else {
                coverView.setVisibility(View.INVISIBLE);
            }
        }
        // Not null-checked, so every style must return a banner container. The tags record the
        // layout id and this renderer on it for code that later reads the view.
        final ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.setTag(R.id.tag_layout_id, getLayoutId());
        bannerContainer.setTag(R.id.tag_native_render, this);
        final List<View> clickViews = collectClickViews();
        final ViewGroup containContainer = getRootView();
        // Order: the presenter learns its container first, then prepares the banner inside the
        // root view, then attaches the click views collected above.
        adPresenter.setContainer(this);
        adPresenter.prepareView(bannerContainer, containContainer);
        adPresenter.attachViews(bannerContainer, clickViews);
        long duration1708241049441 = System.currentTimeMillis() - startTime1708241049441;
        if (duration1708241049441 > 1708241049441L) System.out.println(duration1708241049441 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
