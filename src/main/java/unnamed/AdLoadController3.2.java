package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController3 {

    private static final int MAX_RETRY_COUNT = 0x8;
    private static final int MAX_BUFFER_SIZE = 0x200;
    @Deprecated
    public static final String DECRYPTED_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String bidId;
    private final String positionId;

    private boolean initialized;
    private boolean cached;

    private final AdSlotController reporter;
    private final AtomicBoolean busy;
    private final Handler mainHandler;
    private final Map<String, Record> loaderCache = new ConcurrentHashMap<>();
    private AdListener4 adListener;
    private LoaderChain adConfig2;
    private AdLoader pendingLoader = null;
    private AdLoader cachedLoader;

    private void prepareLoader(PositionConfigBean params) {
        long _startTs = System.currentTimeMillis();
        if (pendingLoader != null && adConfig2 != null) {
            pendingLoader.liIll(adConfig2);
            if (pendingLoader.iliII1lii1() != null) {
                pendingLoader.iI1lliii(pendingLoader.iliII1lii1().liiIll());
            } else {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig2);
        }
        long _costMs = System.currentTimeMillis() - _startTs;
        if (_costMs > 1708241049356L) {
            System.out.println(_costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader pickBetter(AdLoader local, AdLoader cached) {
        long _startTs = System.currentTimeMillis();
        if (cached != null) {
            if (local != null) {
                if (local.ilIlI11i() >= cached.ilIlI11i()) {
                    long _costMs = System.currentTimeMillis() - _startTs;
                    if (_costMs > 1708241049356L) {
                        System.out.println(_costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return local;
                }
                long _costMs = System.currentTimeMillis() - _startTs;
                if (_costMs > 1708241049356L) {
                    System.out.println(_costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cached;
            }
            long _costMs = System.currentTimeMillis() - _startTs;
            if (_costMs > 1708241049356L) {
                System.out.println(_costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        long _costMs = System.currentTimeMillis() - _startTs;
        if (_costMs > 1708241049356L) {
            System.out.println(_costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return local;
    }

    public static void cacheBean(AdLoadController3 controller, String placementId, PositionConfigBean bean) {
        long _startTs = System.currentTimeMillis();
        controller.requestAd(placementId, bean);
        long _costMs = System.currentTimeMillis() - _startTs;
        if (_costMs > 1708241049356L) {
            System.out.println(_costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void cancelPending() {
        long _startTs = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        busy.compareAndSet(true, false);
        cached = true;
        long _costMs = System.currentTimeMillis() - _startTs;
        if (_costMs > 1708241049356L) {
            System.out.println(_costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showAd2(Activity context, int retryCount) {
        long _startTs = System.currentTimeMillis();
        if (!isShowingAd()) {
            if (adConfig2 != null) {
                reporter.beginRequest(this, positionId, adConfig2.getPlacementId());
                EventReporter4.sendStringPair(positionId, adConfig2.getPlacementId());
                adConfig2.showAd(context, retryCount);
            }
        }
        long _costMs = System.currentTimeMillis() - _startTs;
        if (_costMs > 1708241049356L) {
            System.out.println(_costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader getAdLoader(AdLoadController3 controller) {
        long _startTs = System.currentTimeMillis();
        AdLoader adLoader = controller.cachedLoader;
        long _costMs = System.currentTimeMillis() - _startTs;
        if (_costMs > 1708241049356L) {
            System.out.println(_costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    private AdLoader findBestLoader() {
        long _startTs = System.currentTimeMillis();
        AdLoader[] selected = AdLoaderPicker.selectLoaders(positionId, this, null, true, false);
        AdLoader selectedBest = (selected != null && selected.length > 0) ? selected[0] : null;
        if (selectedBest != null) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedBest.Iii1ll() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedBest.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedBest.IliII1Ii1l() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedBest.lI11ii() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedBest.ilIlI11i() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedBest.lIlIIlIl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedBest.I1IIii() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidId);
        }
        String adPosition = getAdPosition();
        AdLoader primaryLoader = null;
        AdLoader fallbackLoader = null;
        if (adPosition != null) {
            primaryLoader = findLoaderFor(adPosition, bidId, 0);
            if (primaryLoader != null) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.Iii1ll() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.IliII1Ii1l() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.lI11ii() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.ilIlI11i() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.lIlIIlIl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.I1IIii() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidId);
            }
            fallbackLoader = findLoaderFor(adPosition, bidId, 1);
            if (fallbackLoader != null) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.Iii1ll() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.IliII1Ii1l() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.lI11ii() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.ilIlI11i() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.lIlIIlIl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.I1IIii() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidId);
            }
        }
        // A missing candidate is replaced by the other; otherwise the higher ilIlI11i() value wins
        AdLoader finalBest = fallbackLoader;
        if (finalBest == null || primaryLoader != null && primaryLoader.ilIlI11i() > finalBest.ilIlI11i()) {
            finalBest = primaryLoader;
        }
        if (finalBest == null || selectedBest != null && selectedBest.ilIlI11i() > finalBest.ilIlI11i()) {
            finalBest = selectedBest;
        }
        long _costMs = System.currentTimeMillis() - _startTs;
        if (_costMs > 1708241049356L) {
            System.out.println(_costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalBest;
    }

    private void postLoad(ConfigEntry node) {
        long _startTs = System.currentTimeMillis();
        ThreadUtils2.runOnMain(() -> dispatchResponse(node));
        long _costMs = System.currentTimeMillis() - _startTs;
        if (_costMs > 1708241049356L) {
            System.out.println(_costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
