/*
 * Reports four kinds of search-related analytics events through the Sensors Analytics SDK. Each
 * public method first gets a fresh property object from buildBaseProperties, holding whatever user
 * profile fields are present. It then adds a numeric type value (1 to 4) and its own fields, and
 * hands the object to trackEvent. All four share one event name, so the numeric type property is
 * what tells them apart.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索埋点工具类
 * 
 * 所有埋点数据通过神策分析 SDK 上报，并附带用户基础信息。
 */
public class SearchTracker {

    /**
     * 发送搜索查询埋点数据
     * 
     * @param searchKeywords 搜索关键词
     * @param searchSource 搜索来源
     */
    public static void trackSearchQuery(String searchKeywords, String searchSource) {
        // Type value 3. A null keyword or source omits that field, since org.json's put with a
        // null value removes the key rather than storing null.
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            
            // A JSONException thrown by any put above skips this call, so that event is dropped
            // without any report.
            trackEvent(properties);
            
        } catch (JSONException e) {
        }
    }

    /**
     * 发送搜索结果埋点数据
     * 
     * @param searchKeywords 搜索关键词
     * @param searchSource 搜索来源
     * @param searchResultNum 搜索结果数量
     */
    public static void trackSearchResults(String searchKeywords, String searchSource, int searchResultNum) {
        // Same layout as trackSearchQuery with type value 4, plus the result count stored as an
        // int.
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchResultNum);
            
            
            trackEvent(properties);
            
        } catch (JSONException e) {
        }
    }
    
    /** The home page's search entry was tapped (DramaHomeFragmentB names it trackPlayback). */
    public static void trackPlayback() {
        // Pure delegation, so this sends the type value 1 event.
        reportSearchEntry();
    }

    /**
     * 发送埋点数据（类型值 1）：首页搜索入口被点击
     */
    public static void reportSearchEntry() {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            trackEvent(properties);
            
        } catch (JSONException e) {
        }
    }
    
    /**
     * 构建基础参数
     */
    private static JSONObject buildBaseProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        
        // The profile is read from DataCenter on every call, so each event reflects the user's
        // state at that moment.
        UserProfile userProfile = DataCenter.Companion.getInstance().getUserProfile();
        
        // With no profile loaded, the returned object is empty and the event carries only its own
        // fields.
        if (userProfile != null) {
            int movieTicket = userProfile.currMovieTicket;
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicket);
            
            UserProfile.BalanceInfo balanceInfo = userProfile.balanceInfo;
            // Balance is added only when balanceInfo exists; the ticket count above is added
            // regardless.
            if (balanceInfo != null) {
                double balance = balanceInfo.balance;
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), balance);
            }
            
            if (userProfile.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfile.userStatisticalData.dataTime);
            }
        }
        
        return properties;
    }
    
    /**
     * 发送埋点数据（类型值 2）
     */
    public static void trackPlayEvent() {
        // Built like reportSearchEntry but with type value 2.
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            trackEvent(properties);
        } catch (JSONException e) {
        }
    }
    
    /**
     * 上报事件到神策分析平台
     */
    private static void trackEvent(final JSONObject properties) {
        // The event name comes from the same decode call for every event type.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        
        // The event has already been sent before this check, so the debug branch cannot change
        // what is reported.
        if (DebugFlags.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
            
        }
    }
}
