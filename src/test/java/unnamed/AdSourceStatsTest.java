package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The ad layer's bookkeeping: the loader chains a position builds, its request record and its show counts. */
@RunWith(RobolectricTestRunner.class)
public class AdSourceStatsTest {

    private static AdRequestFactory.LoadParams params(PositionConfigBean config) {
        Application app = RuntimeEnvironment.getApplication();
        AdRequestFactory.LoadParams params = new AdRequestFactory.LoadParams();
        params.requestKey = "scene";
        params.appContext = app;
        params.positionConfig = config;
        params.adContext = new AdLoadController3(app, new StringHolder("pos"));
        params.callback = new StringHolder("pos");
        return params;
    }

    /** Positions with no bid sources to use (none bidding, or a bidding one read from the cache) build no chain. */
    @Test
    public void positionsWithoutUsableBidSourcesBuildNoChain() {
        PositionConfigBean waterfall = new PositionConfigBean();
        waterfall.setAdConfig(new ArrayList<>());
        assertNull(AdRequestFactory.buildAds(params(waterfall)));

        PositionConfigBean cachedBidding = new PositionConfigBean();
        cachedBidding.setBidStrategyType(1);
        cachedBidding.setConfigFromCache(true);
        assertNull(AdRequestFactory.buildAds(params(cachedBidding)));
    }

    /** In test mode a result that comes without a code still finishes the request record. */
    @Test
    public void aLoadResultWithoutCodeFinishesTheRequest() {
        Application app = RuntimeEnvironment.getApplication();
        AdConfig2 before = AppBootstrap.getAppSettings();
        AppBootstrap.init(app, AdConfig2.newBuilder().setTestMode(true).build());
        try {
            AdSlotController slot = new AdSlotController("pos");
            slot.handleLoadedId("response");
            slot.onLoadResult(new AdLoadController3(app, new StringHolder("pos")), null, null);
            assertEquals(Boolean.FALSE, slot.getSlotState().getEnabled());
            assertEquals(-1, slot.getSlotState().getPriority());
        } finally {
            AppBootstrap.init(app, before);
        }
    }

    /** A show from a loader with no source is still counted for its type. */
    @Test
    public void aShowFromALoaderWithoutSourceIsCounted() {
        AdStatsCounter counter = AdStatsCounter.getInstance();
        int before = counter.getShowCount(7);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(7);
        counter.recordLoad(new AdLoader(RuntimeEnvironment.getApplication(), null, item, null, null, "slot") {
        });
        assertEquals(before + 1, counter.getShowCount(7));
    }

    /** Ecpm entries sort by ad type, and by platform then code, the newest first within one. */
    @Test
    public void ecpmEntriesSortByTypeThenPlatformAndCode() {
        EcpmData.SeriesEcpm second = new EcpmData.SeriesEcpm(), first = new EcpmData.SeriesEcpm();
        second.adType = 2;
        first.adType = 1;
        List<EcpmData.SeriesEcpm> series = new ArrayList<>(Arrays.asList(second, first));
        Collections.sort(series);
        assertEquals(Arrays.asList(first, second), series);

        List<EcpmData.AdIdEcpm> ids = new ArrayList<>();
        for (String key : new String[]{"bx", "ay", "ax"}) {
            EcpmData.AdIdEcpm entry = new EcpmData.AdIdEcpm();
            entry.adPlatform = key.substring(0, 1);
            entry.codeId = key.substring(1);
            ids.add(entry);
        }
        List<EcpmData.AdIdEcpm> expected = Arrays.asList(ids.get(2), ids.get(1), ids.get(0));
        Collections.sort(ids);
        assertEquals(expected, ids);
    }

    /** A loader of ad type 4 reports its own ecpm as the price. */
    @Test
    public void ecpmReporterGivesTheLoadersEcpm() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(4);
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), null, item, null, null, "slot") {
        };
        loader.setEcpm(12.5);
        List<String> prices = new ArrayList<>();
        new EcpmReporter().fetchEcpm(loader, prices::add);
        assertEquals(Collections.singletonList("12.5"), prices);
    }
}
