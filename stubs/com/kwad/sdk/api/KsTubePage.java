/* Stand-in for the Kuaishou ads + tube SDK (com.kwad.sdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.kwad.sdk.api;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;
import com.kwad.sdk.api.tube.request.KSTubeResult;

import java.util.List;
import java.util.Map;

/**
 * The short-drama entry of one scene: answers drama-list requests from the stand-in's catalogue, opens a
 * play page for one drama, and gives a Fragment listing the catalogue. Requests fail through onError
 * before {@link KsAdSDK#init} succeeded or when the scene has no posId.
 */
public class KsTubePage {
    static final int ERROR_BAD_PAGE = 1005;

    final KsScene scene;
    final KSTubeParam param;
    PageInteractListener interactListener;

    KsTubePage(KsScene scene, KSTubeParam param) {
        this.scene = scene;
        this.param = param;
    }

    /** Page {@code page} (from 1) of {@code pageSize} dramas; an empty list past the last page. */
    public void requestTube(int page, int pageSize, KSTubeLoadListener listener) {
        if (listener == null || KsLoadManager.refuse(scene, listener::onError)) {
            return;
        }
        if (page < 1 || pageSize < 1) {
            KsAdSDK.post(() -> listener.onError(ERROR_BAD_PAGE, "page and pageSize start at 1"));
            return;
        }
        KsAdSDK.post(() -> {
            KSTubeResult result = new KSTubeResult();
            for (TubeCatalogue.Tube t : TubeCatalogue.page(page, pageSize)) {
                result.tubeList.add(t.toChannelData(param));
            }
            listener.onSuccess(result);
        });
    }

    /** The dramas with these ids, in the order asked; unknown ids are left out. */
    public void requestTube(List<Long> tubeIds, KSTubeLoadListener listener) {
        if (listener == null || KsLoadManager.refuse(scene, listener::onError)) {
            return;
        }
        KsAdSDK.post(() -> {
            KSTubeResult result = new KSTubeResult();
            if (tubeIds != null) {
                for (Long id : tubeIds) {
                    TubeCatalogue.Tube t = id == null ? null : TubeCatalogue.find(id);
                    if (t != null) {
                        result.tubeList.add(t.toChannelData(param));
                    }
                }
            }
            listener.onSuccess(result);
        });
    }

    /**
     * A play page for one drama. The app hands back what it got from a drama-list answer: a
     * {@link KSTubeChannelData}, or the same as a map (after a JSON round trip) holding "tubeId".
     * An unknown drama gives a page that plays nothing.
     */
    public KsContentPage loadTubeContentPage(Object tube) {
        long tubeId = 0L;
        if (tube instanceof KSTubeChannelData) {
            tubeId = ((KSTubeChannelData) tube).tubeId;
        } else if (tube instanceof Map) {
            Object id = ((Map<?, ?>) tube).get("tubeId");
            if (id instanceof Number) {
                tubeId = ((Number) id).longValue();
            }
        }
        return new KsContentPage(this, TubeCatalogue.find(tubeId));
    }

    /** Receives drama clicks on the list page and the unlock requests of locked episodes. */
    public void setPageInteractListener(PageInteractListener listener) {
        this.interactListener = listener;
    }

    /** A Fragment listing the catalogue. */
    public Fragment getFragment() {
        TubeListFragment fragment = new TubeListFragment();
        fragment.page = this;
        return fragment;
    }

    /** A drama was tapped on the list page; opens it unless the param disables that. */
    void onTubeClicked(TubeListFragment from, TubeCatalogue.Tube tube) {
        if (interactListener != null) {
            interactListener.onTubeClick(tube.toChannelData(param));
        }
        if (!param.isDisableAutoOpenPlayPage() && from.isAdded() && from.getId() != 0) {
            from.getParentFragmentManager().beginTransaction()
                    .replace(from.getId(), new KsContentPage(this, tube).getFragment())
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    boolean isServing() {
        return KsAdSDK.isInitialized() && scene != null && scene.posId > 0;
    }

    /**
     * What the app answers for this page: drama clicks (the app opens its own play page when auto-open is
     * disabled) and the unlock of a locked episode.
     */
    public interface PageInteractListener {
        void onTubeClick(KSTubeChannelData tube);

        /** False: the episode is unlocked without an ad. */
        boolean needShowAd(KsContentPage.ContentItem item);

        /** Show the unlock ad (or not) and answer through the callback. */
        void showAdIfNeeded(Activity activity, KsContentPage.ContentItem item, RewardCallback callback);

        interface RewardCallback {
            void onRewardArrived();

            void onRewardFail(int code);
        }
    }
}
