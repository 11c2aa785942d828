/* Stand-in for ByteDance content / short-drama SDK (com.bytedance.sdk.dp): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.dp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class WidgetFactory implements IDPWidgetFactory {

    @Override
    public void requestAllDrama(int page, int pageSize, boolean option, DramaCallback callback) {
        StandIn.post(() -> {
            if (!DPSdk.isStarted()) {
                callback.onError(StandIn.ERROR_NOT_STARTED, StandIn.message(StandIn.ERROR_NOT_STARTED));
                return;
            }
            if (page < 1 || pageSize < 1) {
                callback.onError(StandIn.ERROR_BAD_REQUEST, StandIn.message(StandIn.ERROR_BAD_REQUEST));
                return;
            }
            // The drama list comes from the local DramaCatalogue, while the real SDK fetches it
            // from its server.
            List<DPDrama> list = DramaCatalogue.page(page, pageSize);
            Map<String, Object> info = new HashMap<>();
            info.put("total", DramaCatalogue.size());
            info.put("page", page);
            info.put("has_more", (long) page * pageSize < DramaCatalogue.size());
            callback.onSuccess(list, info);
        });
    }

    @Override
    public void requestDrama(List<Long> ids, DramaCallback callback) {
        StandIn.post(() -> {
            if (!DPSdk.isStarted()) {
                callback.onError(StandIn.ERROR_NOT_STARTED, StandIn.message(StandIn.ERROR_NOT_STARTED));
                return;
            }
            if (ids == null || ids.isEmpty()) {
                callback.onError(StandIn.ERROR_BAD_REQUEST, StandIn.message(StandIn.ERROR_BAD_REQUEST));
                return;
            }
            List<DPDrama> list = DramaCatalogue.byIds(ids);
            Map<String, Object> info = new HashMap<>();
            info.put("total", list.size());
            callback.onSuccess(list, info);
        });
    }

    @Override
    public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
        return DPSdk.isStarted() && params != null ? new DramaDetailWidget(params) : null;
    }

    @Override
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return DPSdk.isStarted() && params != null ? FeedWidget.draw(params) : null;
    }

    @Override
    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return DPSdk.isStarted() && params != null ? FeedWidget.news(params) : null;
    }

    @Override
    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return DPSdk.isStarted() && params != null ? FeedWidget.news(params) : null;
    }
}
