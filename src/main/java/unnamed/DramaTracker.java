/*
 * Turns drama items and screen context into analytics property objects and sends them to
 * SensorsDataAPI. Each public report method picks a status code and calls buildEventObject, which
 * starts from buildDramaProperties and adds the page, status, module, order and search fields. The
 * method then adds its own extra fields and calls trackEvent. buildDramaProperties reads the
 * DataCenter singleton on every call, so user and cache fields reflect its state at the moment of
 * the report. Every report method drops the event without a trace when a JSONException is thrown.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短剧埋点数据构造与上报工具类
 */
public class DramaTracker {

    /**
     * Sends a status-50 event from a Track50Data holder. data must be non-null, because its fields
     * are read directly and only JSONException is caught.
     */
    public static void reportTrack50(Track50Data data) {
        try {
            JSONObject track = buildEventObject(STATUS_MODULE_CANCEL,
                    lll11li.li1llI1ll(new byte[]{}, new byte[]{}), data.moduleName, data.moduleOrder, data.searchKeywords, data.dramaItem);
            track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), data.eventName);
            // An empty or null remark leaves the key out entirely rather than sending an empty
            // value.
            if (!TextUtils.isEmpty(data.remark)) {
                track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), data.remark);
            }
            // isFree and adPosition are always written, so false and 0 are sent as real values and
            // cannot be told apart from unset.
            track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), data.isFree);
            track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), data.adPosition);
            trackEvent(track);
        } catch (JSONException e) {
        }
    }

    /**
     * Same shape as reportTrack50 but with status 51 and one extra subInfo field, so a Track51Data
     * built from a Track50Data carries every field the 50 event had.
     */
    public static void reportTrack51(Track51Data data) {
        try {
            JSONObject track = buildEventObject(STATUS_MODULE_EVENT,
                    lll11li.li1llI1ll(new byte[]{}, new byte[]{}), data.moduleName, data.moduleOrder, data.searchKeywords, data.dramaItem);
            track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), data.eventName);
            // subInfo stays null unless the caller sets it, and org.json's put with a null value
            // removes the key instead of storing null.
            track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), data.subInfo);
            if (!TextUtils.isEmpty(data.remark)) {
                track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), data.remark);
            }
            track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), data.isFree);
            track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), data.adPosition);
            trackEvent(track);
        } catch (JSONException e) {
        }
    }

    /**
     * Sends only the common fields with status 3; a null item yields just the five fields
     * buildEventObject adds.
     */
    public static void reportBasic(DramaItem item, String moduleName, int order, String search) {
        try {
            trackEvent(buildEventObject(STATUS_VIEW_ACTION, lll11li.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, order, search, item));
        } catch (JSONException e) {}
    }

    public static void reportBare(DramaItem item, String moduleName, int order) {
        try {
            // Passing null for search means the search key is missing from the event, since put
            // with null removes the mapping.
            trackEvent(buildEventObject(STATUS_VIEW_BRARE, lll11li.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, order, null, item));
        } catch (JSONException e) {}
    }

    /**
     * Identical to reportBare except for status 2.
     */
    public static void reportSimple(DramaItem item, String moduleName, int order) {
        try {
            trackEvent(buildEventObject(STATUS_VIEW_SIMPLE, lll11li.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, order, null, item));
        } catch (JSONException e) {}
    }

    /**
     * Entry and leave events (57 and 58) take the same arguments and differ only in the status
     * code.
     */
    public static void reportEntry(DramaItem item, String moduleName, int order, String search) {
        try {
            trackEvent(buildEventObject(STATUS_VIEW_ENTRY, lll11li.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, order, search, item));
        } catch (JSONException e) {}
    }

    public static void reportLeave(DramaItem item, String moduleName, int order, String search) {
        try {
            trackEvent(buildEventObject(STATUS_VIEW_LEAVE, lll11li.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, order, search, item));
        } catch (JSONException e) {}
    }

    /**
     * Status 8 with no extra fields; reportEvent54 is the same call with status 54.
     */
    public static void reportAction(DramaItem item, String moduleName, int order, String search) {
        try {
            trackEvent(buildEventObject(STATUS_DATA_ACTION, lll11li.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, order, search, item));
        } catch (JSONException e) {}
    }

    public static void reportViewTime(DramaItem item, String moduleName, int order, String search, long millis) {
        try {
            JSONObject track = buildEventObject(STATUS_VIEW_TIME, lll11li.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, order, search, item);
            // millis is added after the common fields, so the duration arrives in the same event
            // as the item and user properties.
            track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), millis);
            trackEvent(track);
        } catch (JSONException e) {}
    }

    public static void reportPlayAction(DramaItem item, String moduleName, int order, String search) {
        try {
            JSONObject track = buildEventObject(STATUS_PLAY_SUCCEED, lll11li.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, order, search, item);
            // item must be non-null here: cachedEpisodeCount is read directly, and a
            // NullPointerException is not caught by the JSONException handler.
            track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), item.cachedEpisodeCount);
            trackEvent(track);
        } catch (JSONException e) {}
    }

    public static void reportQuit(DramaItem item, String moduleName, int order, String search, String reason) {
        try {
            JSONObject track = buildEventObject(STATUS_MODULE_QUIT, lll11li.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, order, search, item);
            // A null reason removes the key rather than sending null.
            track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), reason);
            trackEvent(track);
        } catch (JSONException e) {}
    }

    /**
     * Shares status 51 with reportTrack51 and reportPopupEcpm; these three differ only in which
     * extra fields follow.
     */
    public static void reportPopup(DramaItem item, String moduleName, int order, String search, String eventName, String subButton) {
        try {
            JSONObject track = buildEventObject(STATUS_MODULE_EVENT, lll11li.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, order, search, item);
            track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), eventName);
            track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), subButton);
            trackEvent(track);
        } catch (JSONException e) {}
    }

    /**
     * Uses status 50, the same code as reportTrack50 and reportPopupWithEcpm, adding only the
     * event name.
     */
    public static void reportPopupName(DramaItem item, String moduleName, int order, String search, String eventName) {
        try {
            JSONObject track = buildEventObject(STATUS_MODULE_CANCEL, lll11li.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, order, search, item);
            track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), eventName);
            trackEvent(track);
        } catch (JSONException e) {}
    }

    public static void reportDismiss(DramaItem item, String moduleName, int order, String search) {
        try {
            trackEvent(buildEventObject(STATUS_MODULE_DISMISS, lll11li.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, order, search, item));
        } catch (JSONException e) {}
    }

    /**
     * ecpm arrives here as a String and is stored as given, unlike reportAdEcpm which stores a
     * double.
     */
    public static void reportPopupEcpm(DramaItem item, String moduleName, int order, String search, String eventName, String subButton, String ecpm) {
        try {
            JSONObject track = buildEventObject(STATUS_MODULE_EVENT, lll11li.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, order, search, item);
            track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), eventName);
            track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), subButton);
            track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), ecpm);
            trackEvent(track);
        } catch (JSONException e) {}
    }

    /**
     * Status 50 with event name and a String ecpm, so it is reportPopupName plus one field.
     */
    public static void reportPopupWithEcpm(DramaItem item, String moduleName, int order, String search, String eventName, String ecpm) {
        try {
            JSONObject track = buildEventObject(STATUS_MODULE_CANCEL, lll11li.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, order, search, item);
            track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), eventName);
            track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), ecpm);
            trackEvent(track);
        } catch (JSONException e) {}
    }

    public static void reportAdEcpm(DramaItem item, String moduleName, int order, String search, double ecpm) {
        try {
            JSONObject track = buildEventObject(STATUS_VIDEO_AD_CALL, lll11li.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, order, search, item);
            // JSONObject.put throws JSONException for NaN or infinite doubles, so such an ecpm
            // silently cancels the whole event.
            track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), ecpm);
            trackEvent(track);
        } catch (JSONException e) {}
    }

    public static void reportRedpacket(DramaItem item, String moduleName, int order, String search, String eventName, String ecpm) {
        try {
            // ecpm is written before eventName; the order does not matter to JSONObject, but both
            // keys overwrite any same-named key already set.
            JSONObject track = buildEventObject(STATUS_CONTEXT_HIDDEN, lll11li.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, order, search, item);
            track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), ecpm);
            track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), eventName);
            trackEvent(track);
        } catch (JSONException e) {}
    }

    /**
     * The three methods reportEvent54, 56 and 59 send bare common-field events whose status codes
     * match their names.
     */
    public static void reportEvent54(DramaItem item, String moduleName, int order, String search) {
        try {
            trackEvent(buildEventObject(STATUS_DATA_ACTION_2, lll11li.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, order, search, item));
        } catch (JSONException e) {}
    }

    public static void reportEvent56(DramaItem item, String moduleName, int order, String search) {
        try {
            trackEvent(buildEventObject(STATUS_VIDEO_MIND_SHOW_CALL, lll11li.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, order, search, item));
        } catch (JSONException e) {}
    }

    public static void reportEvent59(DramaItem item, String moduleName, int order, String search) {
        try {
            trackEvent(buildEventObject(STATUS_VIDEO_MIND_SHOW_CALL_2, lll11li.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, order, search, item));
        } catch (JSONException e) {}
    }

    /**
     * Sends status 6 with the award fields of bean; a null bean sends only the common fields.
     */
    public static void reportTicketBalance(DramaItem item, String moduleName, int order, String search, UserInfo3 bean) {
        try {
            JSONObject track = buildEventObject(STATUS_CONTEXT_SHOW, lll11li.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, order, search, item);
            if (bean != null) {
                // -1 is treated as "no value" for each award field, so for example
                // awardMovieTicket -1 is skipped while 0 is sent.
                if (bean.awardMovieTicket != -1) {
                    track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), bean.awardMovieTicket);
                }
                // Exact double comparison works for the sentinel because -1.0 is exactly
                // representable; a NaN balance would pass this check and then make put throw.
                if (bean.awardBalance != -1.0) {
                    track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), bean.awardBalance);
                }
                if (bean.awardExp != -1L) {
                    track.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), bean.awardExp);
                }
            }
            trackEvent(track);
        } catch (JSONException e) {}
    }

    /**
     * Builds the shared event skeleton: item and user properties first, then the five context
     * fields, so these five overwrite any item property that uses the same key.
     */
    private static JSONObject buildEventObject(int statusCode, String currentPage, String moduleName, int order, String search, DramaItem item) throws JSONException {
        JSONObject event = buildDramaProperties(item);
        event.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), currentPage);
        event.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), statusCode);
        event.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), moduleName);
        event.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), order);
        // search is frequently null from reportBare and reportSimple, in which case the key is
        // removed rather than stored.
        event.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), search);
        return event;
    }

    /**
     * Collects item, user and DataCenter properties into a new object the caller owns and extends.
     */
    private static JSONObject buildDramaProperties(DramaItem item) throws JSONException {
        JSONObject properties = new JSONObject();
        // With a null item the DataCenter lookups below are skipped too, so no user fields are
        // sent.
        if (item == null) return properties;

        // The id is sent as a String, while the drama id and type are stored as their own types.
        properties.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), String.valueOf(item.getId()));
        properties.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), item.getDramaId());
        properties.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), item.getType());

        // The gzDrama type is added only when that nested object exists; otherwise its key is
        // absent.
        if (item.gzDrama != null) {
            properties.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), item.gzDrama.type);
        }

        properties.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), item.getTypeName());
        // dramaSourceType 1 and 2 each add a fixed value; any other source type adds nothing.
        if (item.dramaSourceType == 1) {
            properties.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        if (item.dramaSourceType == 2) {
            properties.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        // The companion singleton is read three times here; each getInstance call is separate, so
        // the values come from whatever instance is current at each call.
        DataCenter.Companion companion = DataCenter.Companion;
        UserProfile userProfile = companion.getInstance().getUserProfile();
        // Everything in this block, including the item's VIP, unlock and source tag fields, is
        // sent only when a user profile exists.
        if (userProfile != null) {
            properties.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), userProfile.currMovieTicket);
            if (userProfile.balanceInfo != null) {
                // The balance is passed through NumberFormatter.format before it is stored, so it
                // is sent in formatted form rather than as the raw number.
                properties.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), NumberFormatter.format(userProfile.balanceInfo.balance));
            }
            // Episode and ticket statistics are skipped together when the statistical data object
            // is null.
            if (userProfile.userStatisticalData != null) {
                properties.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), userProfile.userStatisticalData.totalViewEpisode);
                properties.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), userProfile.userStatisticalData.totalAddTicketTimes);
            }
            properties.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), userProfile.userExp);
            properties.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), userProfile.userLevel);
            properties.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), item.getVipState());
            properties.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), item.getUnlockState());

            String ticketTag = item.sourceTag;
            if (!TextUtils.isEmpty(ticketTag)) {
                properties.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), ticketTag);
            }
        }

        // Only positive episode numbers are sent; a result of 0 or below leaves the key out.
        int nextEp = companion.getInstance().findNextEpisode(item);
        if (nextEp > 0) {
            properties.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), nextEp);
        }

        // A cached count of 0 adds no key, so receivers see the key only when something is cached.
        int orderCount = companion.getInstance().getCachedCount();
        if (orderCount > 0) {
            properties.put(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), orderCount);
        }

        return properties;
    }

    /**
     * Hands the finished properties to the shared SensorsDataAPI instance under one fixed event
     * name, so the status code field is what tells the events apart.
     */
    private static void trackEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), properties);
        if (DebugFlags.isDebug()) {
            // debug builds only assemble a formatted copy of the event
            lll11li.li1llI1ll(new byte[]{}, new byte[]{});
            String content = lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * Status codes written into every event by buildEventObject; several report methods share a
     * code and differ only in their extra fields.
     */
    private static final int STATUS_MODULE_CANCEL = 50;
    private static final int STATUS_MODULE_EVENT = 51;
    private static final int STATUS_PLAY_SUCCEED = 5;
    private static final int STATUS_MODULE_QUIT = 52;
    private static final int STATUS_VIDEO_MIND_SHOW_CALL = 56;
    private static final int STATUS_VIDEO_MIND_SHOW_CALL_2 = 59;
    private static final int STATUS_VIEW_ACTION = 3;
    private static final int STATUS_VIEW_BRARE = 1;
    private static final int STATUS_VIEW_SIMPLE = 2;
    private static final int STATUS_VIEW_ENTRY = 57;
    private static final int STATUS_VIEW_LEAVE = 58;
    private static final int STATUS_DATA_ACTION = 8;
    private static final int STATUS_VIEW_TIME = 4;
    private static final int STATUS_CONTEXT_SHOW = 6;
    private static final int STATUS_CONTEXT_HIDDEN = 7;
    private static final int STATUS_VIDEO_AD_CALL = 9;
    private static final int STATUS_DATA_ACTION_2 = 54;
    private static final int STATUS_MODULE_DISMISS = 53;

    /**
     * Mutable holder for reportTrack50; fields left unset default to null, 0 or false and are sent
     * that way.
     */
    public static class Track50Data {
        public DramaItem dramaItem;
        public String moduleName;
        public int moduleOrder;
        public String searchKeywords;
        public String eventName;
        public String remark;
        public boolean isFree;
        public int adPosition;
    }

    /**
     * Adds subInfo for reportTrack51; the constructor copies all eight inherited fields, so a new
     * field in Track50Data must also be copied here.
     */
    public static class Track51Data extends Track50Data {
        public String subInfo;
        /**
         * The copy is shallow: dramaItem refers to the same object as in the source holder.
         */
        public Track51Data(Track50Data track50Data) {
            this.dramaItem = track50Data.dramaItem;
            this.moduleName = track50Data.moduleName;
            this.moduleOrder = track50Data.moduleOrder;
            this.searchKeywords = track50Data.searchKeywords;
            this.eventName = track50Data.eventName;
            this.remark = track50Data.remark;
            this.isFree = track50Data.isFree;
            this.adPosition = track50Data.adPosition;
        }
    }
}
