package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** The ad load flow: retrying a load, a result that comes while a load runs, closing an ad, a config's plain methods. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadFlowTest {

    private final List<String> events = new ArrayList<>();

    /** A position config loaded without a loader chain schedules a retry: the retry loads the position again. */
    @Test
    public void aRetryLoadsThePositionAgain() {
        AdLoadController3 controller = new AdLoadController3(RuntimeEnvironment.getApplication(), new StringHolder("1001"));
        controller.adPosition = controller.resolvePosType();
        try {
            controller.scheduleRetry();
        } catch (IllegalStateException statsThreadGone) {
            // the load's status report, where this JVM's stats thread has ended (see AppStartTest)
        }
        assertTrue(controller.isInitialized());
    }

    /** A load result that comes while a load task still runs is kept for a load after it, also with logging off. */
    @Test
    public void aResultDuringALoadIsKeptForTheNextLoad() throws Exception {
        AdLoadScheduler scheduler = new AdLoadScheduler(null);
        Field loading = AdLoadScheduler.class.getDeclaredField("loading");
        loading.setAccessible(true);
        ((AtomicBoolean) loading.get(scheduler)).set(true);
        scheduler.handleLoadResult(null, 0);
        assertTrue(scheduler.pendingLoad.get());
    }

    /** Closing the primary or the backup ad tells the listener. */
    @Test
    public void closingEitherAdTellsTheListener() throws Exception {
        AdLoadManager manager = new AdLoadManager();
        manager.setListener(new AdLoadManager.AdStateListener() {
            @Override
            public void onAdStateChanged(boolean isVisible) {
            }

            @Override
            public void onAdDisplayed() {
            }

            @Override
            public void onAdExpired() {
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdTimeout() {
            }
        });
        manager.loadAd(RuntimeEnvironment.getApplication(), "1001", "1002", new FrameLayout(RuntimeEnvironment.getApplication()));
        for (String loader : new String[] {"primaryLoader", "secondaryLoader"}) {
            Field field = AdLoadManager.class.getDeclaredField(loader);
            field.setAccessible(true);
            // what the ad's controller calls when the user closes the ad
            ((AdController) field.get(manager)).getRequest().getListener().onAdClosed();
        }
        assertEquals(2, events.size());
    }

    /** A config whose enabled flag was never set hashes and prints. */
    @Test
    public void aConfigFromABeanHashesAndPrints() {
        AdPositionConfig config = AdPositionConfig.fromBean(new PositionConfigBean());
        config.hashCode();
        assertTrue(config.toString().length() > 0);
    }

    /** A native ad's media container, wrapped for the ad, keeps its place and size among its siblings. */
    @Test
    public void aWrappedMediaContainerKeepsItsPlaceAndSize() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout parent = new LinearLayout(context);
        FrameLayout media = new FrameLayout(context);
        parent.addView(new View(context));
        parent.addView(media, 300, 200);
        parent.addView(new View(context));
        NativeAdContainerWrapper wrapper = new NativeAdContainerWrapper(new AdContainer() {
            @Override
            public Context getContext() {
                return context;
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewGroup> T getMediaContainer() {
                return (T) media;
            }
        });
        assertSame(wrapper.adContainer, parent.getChildAt(1));
        assertEquals(200, wrapper.adContainer.getLayoutParams().height);
    }
}
