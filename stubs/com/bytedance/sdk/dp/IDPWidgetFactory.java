/* Stand-in for ByteDance content / short-drama SDK (com.bytedance.sdk.dp): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

/**
 * Drama requests answer on the main thread after the call returns; before {@link DPSdk#start}
 * succeeded they fail through {@link DramaCallback#onError}, and the create methods return null.
 */
public interface IDPWidgetFactory {

    interface DramaCallback {
        void onSuccess(List<DPDrama> dramas, Map<String, Object> info);

        void onError(int code, String msg);
    }

    /**
     * Page {@code page} (from 1) of the catalogue, {@code pageSize} per page; past the end the list is
     * empty. {@code option} changes nothing here.
     */
    void requestAllDrama(int page, int pageSize, boolean option, DramaCallback callback);

    /** The dramas with these ids, in the order asked; unknown ids are left out. */
    void requestDrama(List<Long> ids, DramaCallback callback);

    IDPWidget createDramaDetail(DPWidgetDramaDetailParams params);

    IDPWidget createDraw(DPWidgetDrawParams params);

    IDPWidget createNewsTabs(DPWidgetNewsParams params);

    IDPWidget createNewsOneTab(DPWidgetNewsParams params);
}
