package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * A loader bids only where its position bids; one that does not bid loads from the SDK, and a failed bid ends the load.
 * A loss is priced in cents, a group keeps the dearer loaded ad, and loaded info reaches the request's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class BiddingLoadTest {

    private final List<String> events = new ArrayList<>();

    private final AdListener2 listener = new AdListener2() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String msg) {
            events.add("failed");
        }
    };

    private static PositionConfigBean.PositionConfigItem item(int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("1001");
        item.setAdType(adType);
        return item;
    }

    private void load(AdLoader loader) {
        loader.prepareLoad();
        for (int i = 0; i < 50 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    public void aCsjLoaderThatDoesNotBidLoadsFromTheSdk() {
        TTAdSdk.init(RuntimeEnvironment.getApplication(), new TTAdConfig.Builder().appId("5001").build());
        TTAdSdk.start(null);
        load(new RewardVideoAd2(RuntimeEnvironment.getApplication(), new TtAdManager(), item(23), listener, null, "slot"));
        assertEquals(Collections.singletonList("loaded"), events);
    }

    /** Kuaishou loaders bid for their code's scene; here no bid is answered (no host set), and the load fails. */
    @Test
    public void aKuaishouBidThatGetsNoAnswerEndsTheLoad() {
        KsAdSDK.init(RuntimeEnvironment.getApplication(), new SdkConfig.Builder().appId("6001").build());
        load(AdLoaderFactory6.createLoader(RuntimeEnvironment.getApplication(), new KsSdkAdapter(), item(2), listener, null, "slot"));
        assertEquals(Collections.singletonList("failed"), events);
    }

    /** A loss is reported in cents of the winner's price (plus the config's step, 1 by default). */
    @Test
    public void aLossPriceKeepsTheCentsOfTheWinnersPrice() {
        AbstractBiddingLoader loader = new RewardVideoAd2(RuntimeEnvironment.getApplication(), new TtAdManager(), item(23), listener, null, "slot");
        assertEquals(1334, loader.computeLossPrice(12.34));
    }

    /** Loaded info without a config entry reaches the request's listener with no name and code 0. */
    @Test
    public void loadedInfoWithoutAnEntryReachesTheListener() {
        List<Item> infos = new ArrayList<>();
        AdRequestBuilder request = new AdRequestBuilder();
        request.setContext(RuntimeEnvironment.getApplication());
        request.setAdListener(new AdListener5() {
            @Override
            public void onAdLoadedInfo(Item item) {
                infos.add(item);
            }
        });
        new AdContainerWrapper.AdCallbackAdapter(request, new AdContainerWrapper(request)).onAdLoadedInfo(null);
        assertEquals(1, infos.size());
        assertEquals(0, infos.get(0).getCode());
    }

    /** Of two ads that load while the group's first loader is still loading, the group keeps the dearer one. */
    @Test
    public void aGroupKeepsTheDearerOfTwoLoadedAds() {
        AppSettings2 settings = new AppSettings2();
        settings.setLoader(new AdLoadController3(RuntimeEnvironment.getApplication(), new StringHolder("pos")));
        settings.setSize(5);
        AdSourceAdapter group = new AdSourceAdapter(settings);
        group.fallbackShown = true;
        group.head = new AdLoader(RuntimeEnvironment.getApplication(), new TtAdManager(), item(23), listener, null, "slot") {
        };
        AdLoader cheap = loaded(1.0);
        AdLoader dear = loaded(5.0);

        group.handleLoadedAd(cheap);
        group.handleLoadedAd(dear);

        assertSame(dear, group.currentLoader);
    }

    private AdLoader loaded(double ecpm) {
        AdLoader loader = new RewardVideoAd2(RuntimeEnvironment.getApplication(), new TtAdManager(), item(23), listener, null, "slot");
        loader.setEcpm(ecpm);
        loader.loadSuccess = true;
        return loader;
    }

    /** An endpoint config whose map has no extras entry builds, with no host, port, path or query. */
    @Test
    public void anEndpointConfigWithoutExtrasBuilds() {
        EndpointConfig config = new EndpointConfig(Collections.singletonMap("id", "7"), true);
        assertEquals(null, config.getHost());
    }

    /** With no config batch for a position the zone is a default one without a rule, and it still describes itself. */
    @Test
    public void aDefaultZoneDescribesItsOffset() {
        assertTrue(RegionLookup.getZone(1, "slot", 1, 2.5, "").describe().contains("2.5"));
    }

    /** Cached loaders of one price made at the same time order one way round, bids and default loaders alike. */
    @Test
    public void equalLoadersMadeTogetherOrderOneWay() {
        AdLoader bid1 = loaded(2.0);
        AdLoader bid2 = loaded(2.0);
        bid1.configItem.setBidStrategyType(1);
        bid2.configItem.setBidStrategyType(1);
        for (AdLoader[] pair : new AdLoader[][] {{bid1, bid2}, {loaded(2.0), loaded(2.0)}}) {
            LoaderEntry a = LoaderEntry.create(pair[0], 1);
            LoaderEntry b = LoaderEntry.create(pair[1], 1);
            assertEquals(-Integer.signum(a.compareTo(b)), Integer.signum(b.compareTo(a)));
        }
    }

    /** A refresh that takes a dearer loader another position cached keeps the loader it replaces usable, to be reused. */
    @Test
    public void aRefreshKeepsTheLoaderItReplacesUsable() throws Exception {
        AdLoadController3 controller = new AdLoadController3(RuntimeEnvironment.getApplication(), new StringHolder("pos"));
        AdLoadController3.setPositionKey(controller, "vpos");
        Field flags = AdLoadController3.class.getDeclaredField("stateFlags");
        flags.setAccessible(true);
        flags.setInt(controller, 1);
        AppSettings2 settings = new AppSettings2();
        settings.setLoader(controller);
        AdLoaderManager3 chain = new AdLoaderManager3(settings);
        AdLoader replaced = loaded(1.0);
        chain.appendLoader(replaced);
        AdLoader cached = loaded(5.0);
        cached.setPriority(1);
        cached.bindContext(new AdLoadController3(RuntimeEnvironment.getApplication(), new StringHolder("other")), "other");
        AdCachePool.getSessionRegistry().loaderSets.put("vpos", new ConcurrentSkipListSet<>(Collections.singleton(LoaderEntry.createNow(cached))));

        assertTrue(chain.refreshLoader(replaced));
        AdCachePool.getSessionRegistry().loaderSets.remove("vpos");
        assertTrue(replaced.isValid());
    }

    /** A reward the SDK marks invalid (CSJ's, Baidu's) reaches a plain listener as an error. */
    @Test
    public void anInvalidRewardReachesAPlainListenerAsAnError() throws Exception {
        AdListener2 plain = new AdListener2() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onError(ConfigEntry entry) {
                events.add("error");
            }
        };
        TTAdSdk.init(RuntimeEnvironment.getApplication(), new TTAdConfig.Builder().appId("5001").build());
        TTAdSdk.start(null);
        RewardAdController ad = new RewardAdController(RuntimeEnvironment.getApplication(), new TtAdManager(), item(25), plain, null, "slot");
        load(ad);
        ad.rewardListener.onRewardArrived(false, 0, new Bundle());

        AdConfig2 before = AppBootstrap.getAppSettings();
        AppBootstrap.init(RuntimeEnvironment.getApplication(), AdConfig2.newBuilder().build());
        try {
            RewardVideoAdapter baidu = new RewardVideoAdapter(RuntimeEnvironment.getApplication(), new TtAdManager(), item(6), plain, null, "slot");
            baidu.loadAd();
            Field sdkAd = RewardVideoAdapter.class.getDeclaredField("rewardVideoAd");
            Field sdkListener = RewardVideoAd.class.getDeclaredField("listener");
            sdkAd.setAccessible(true);
            sdkListener.setAccessible(true);
            ((RewardVideoAd.RewardVideoAdListener) sdkListener.get(sdkAd.get(baidu))).onRewardVerify(false);
        } finally {
            AppBootstrap.init(RuntimeEnvironment.getApplication(), before);
        }
        assertEquals(Arrays.asList("loaded", "error", "error"), events);
    }
}
