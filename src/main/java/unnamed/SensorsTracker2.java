/*
 * Builds property objects for analytics events and sends them through SensorsDataAPI.track. Each
 * public track method starts from buildEventProperties, which always adds a daily count and, when
 * a goods config is given, price and merchant fields. It then adds an integer code, a second
 * field, optional popup or supplier fields and the page entry, in that order, before calling
 * sendEvent. A JSONException from any put is swallowed, which drops that event without notice.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker2 {

    /**
     * Decoded once, when the class is initialized, and shared by every putPageEntry call.
     */
    public static final String pageEntryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void trackPopupButtonClick(String activityPageEntry, String popName, String popButton) {
        try {
            // A null goods config means only the daily count comes from buildEventProperties.
            JSONObject object = buildEventProperties(null);
            // Each track method puts its own integer under this key: 1, 2, 3, 4, 51, 53, 54 or 55.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 54);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            // The page entry goes in after the event fields and before sending, in every track
            // method.
            putPageEntry(object, activityPageEntry);
            sendEvent(object);
        } catch (JSONException e1) {
        }
    }

    /**
     * Same shape as the popup events, but with code 55 and no popup fields.
     */
    public static void trackPageEventFiftyFive(String activityPageEntry) {
        try {
            JSONObject object = buildEventProperties(null);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 55);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(object, activityPageEntry);
            sendEvent(object);
        } catch (JSONException e1) {
        }
    }

    /**
     * Goods event with code 2. A null goodConfig still sends an event carrying only the daily
     * count, code and page entry.
     */
    public static void trackGoodEventTwo(String activityPageEntry, UserProfile.MemberInfo.MemberGoods goodConfig) {
        try {
            JSONObject object = buildEventProperties(goodConfig);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(object, activityPageEntry);
            sendEvent(object);
        } catch (JSONException e1) {
        }
    }

    /**
     * Added only when the detail is non-empty. Only trackGoodEventFour calls this, and only after
     * the page entry.
     */
    private static void putSupplierDetail(JSONObject properties, String supplierReturnDetail) throws JSONException {
        if (properties != null && !TextUtils.isEmpty(supplierReturnDetail)) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), supplierReturnDetail);
        }
    }

    public static void trackGoodEventThree(String activityPageEntry, UserProfile.MemberInfo.MemberGoods goodConfig) {
        try {
            JSONObject object = buildEventProperties(goodConfig);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(object, activityPageEntry);
            sendEvent(object);
        } catch (JSONException e1) {
        }
    }

    /**
     * Page event with code 1, built without goods fields.
     */
    public static void trackPageEventOne(String activityPageEntry) {
        try {
            JSONObject object = buildEventProperties(null);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(object, activityPageEntry);
            sendEvent(object);
        } catch (JSONException e1) {
        }
    }

    /**
     * Never returns null. Numeric string fields are parsed as BigDecimal so their exact decimal
     * text is kept. Text that fails to parse, such as "abc", is logged and its key is left out
     * instead of failing the event.
     */
    public static JSONObject buildEventProperties(UserProfile.MemberInfo.MemberGoods goodConfig) throws JSONException {
        BigDecimal decimal;
        JSONObject object = new JSONObject();
        if (goodConfig != null) {
            if (!TextUtils.isEmpty(goodConfig.firstPrice)) {
                try {
                    decimal = new BigDecimal(goodConfig.firstPrice);
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), decimal);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            double firstMoney = 0.0d;
            // When firstPeriodType is 2, price is divided by 24 and rounded half-up to two places:
            // 100 becomes 4.17, from 4.1666. If the conversion throws, firstMoney stays 0.0 and is
            // still put.
            if (goodConfig.firstPeriodType == 2) {
                try {
                    firstMoney = new BigDecimal(goodConfig.price).divide(new BigDecimal(24), 2, RoundingMode.HALF_UP).doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                firstMoney = goodConfig.price;
            }
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstMoney);
            if (!TextUtils.isEmpty(goodConfig.unitPrice)) {
                try {
                    decimal = new BigDecimal(goodConfig.unitPrice);
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), decimal);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(goodConfig.timeliness)) {
                try {
                    decimal = new BigDecimal(goodConfig.timeliness);
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), decimal);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Pay times come from the DataCenter singleton and are added only on goods events
            // where member info exists.
            UserProfile.MemberInfo.UserMemberInfo userMemberInfo = DataCenter.Companion.getInstance().getMemberInfo();
            if (userMemberInfo != null) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userMemberInfo.payTimes);
            }
            // Put unconditionally. In org.json, putting a null value removes the key, so a null
            // name leaves it absent.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodConfig.commodityName);
            if (!TextUtils.isEmpty(goodConfig.mchid)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodConfig.mchid);
            }
            if (!TextUtils.isEmpty(goodConfig.merchantSubjectName)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodConfig.merchantSubjectName);
            }
        }
        // Added to every event, with or without goods, so every tracked event carries it.
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSessionStore.INSTANCE.getDailyCount());
        return object;
    }

    /**
     * Popup event with code 53 and the popup name, but no button field.
     */
    public static void trackPopupShown(String activityPageEntry, String popName) {
        try {
            JSONObject object = buildEventProperties(null);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 53);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            putPageEntry(object, activityPageEntry);
            sendEvent(object);
        } catch (JSONException e1) {
        }
    }

    private static void sendEvent(final JSONObject properties) {
        // The event goes out here. Everything after this point runs only in debug builds.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String debugText = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * Page event with code 51, built without goods fields.
     */
    public static void trackPageEventFiftyOne(String activityPageEntry) {
        try {
            JSONObject object = buildEventProperties(null);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(object, activityPageEntry);
            sendEvent(object);
        } catch (JSONException e1) {
        }
    }

    private static void putPageEntry(JSONObject properties, String activityPageEntry) throws JSONException {
        // A null or empty entry is skipped, so such events carry no page key at all.
        if (properties != null && !TextUtils.isEmpty(activityPageEntry)) {
            properties.put(pageEntryKey, activityPageEntry);
        }
    }

    /**
     * The only event that carries the supplier detail, which is added after the page entry.
     */
    public static void trackGoodEventFour(String activityPageEntry, UserProfile.MemberInfo.MemberGoods goodConfig, String supplierReturnDetail) {
        try {
            JSONObject object = buildEventProperties(goodConfig);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(object, activityPageEntry);
            putSupplierDetail(object, supplierReturnDetail);
            sendEvent(object);
        } catch (JSONException e1) {
        }
    }
}
