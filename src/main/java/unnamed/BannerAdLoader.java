/*
 * Plugs a Baidu AdView slot into the AdLoader chain, but as written it never loads an ad. loadAd
 * reports a failure with code -100 and passes control to the next loader, and isSupported always
 * returns false. attachAdView places the adView field in the shared container while keeping that
 * container hidden, and showAd later makes the container visible.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 百度 AdView 广告加载器
 */
@Deprecated
public class BannerAdLoader extends AdLoader {

    private AdView adView;
    private final AtomicBoolean shown = new AtomicBoolean(false);


    public BannerAdLoader(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem item, AdListener2 ad, AdViewState adViewState, String sessionId) {
        super(context, adLoaderBase, item, ad, adViewState, sessionId);

    }


    private void attachAdView() {
        long callTime = System.currentTimeMillis();
        // The container is hidden before the view is added, so nothing appears on screen until
        // showAd sets it back to VISIBLE.
        viewState.getContainer().setVisibility(View.GONE);
        viewState.getContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        long totalTime = System.currentTimeMillis() - callTime;
        if (totalTime > 1708241049141L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void registerLifecycle() {
        long startTimestamp = System.currentTimeMillis();
        // Passes straight through to the superclass and adds no lifecycle handling of its own.
        super.registerLifecycle();

        long ts = System.currentTimeMillis() - startTimestamp;
        if (ts > 1708241049141L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long t = System.currentTimeMillis();
        // The failure is reported before loadNext is called, so it is recorded before the next
        // loader in the chain takes over.
        reportLoadFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();

        long dur = System.currentTimeMillis() - t;
        if (dur > 1708241049141L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        viewState.getContainer().setVisibility(View.VISIBLE);
        long end = System.currentTimeMillis();


        long processTime = end - start;
        if (processTime > 1708241049141L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();

        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1708241049141L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false, whatever the device or configuration.
        return false;
    }
}
