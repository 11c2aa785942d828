/*
 * Reports withdrawal-activity events through SensorsDataAPI. Each public method builds a common
 * property object with a state label, a numeric state value and user figures taken from
 * DataCenter, adds its own fields, and sends it through trackEvent. JSONException is caught and
 * ignored, so building properties does not throw it to callers.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现事件追踪工具类。
 */
public class WithdrawalTracker {

  /**
   * 以状态值 1 上报事件。
   */
  public static void trackOpen() {
    try {
      trackEvent(buildProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{})));
    } catch (JSONException ignored) {}
  }

  /**
   * 以状态值 4 上报提现门槛相关事件。
   *
   * @param thresholdOrder  门槛订单数
   * @param thresholdMoney  门槛金额
   * @param withdrawalOrder 提现订单数
   */
  public static void trackWithdrawal(int thresholdOrder, double thresholdMoney, int withdrawalOrder) {
    try {
      // State value 4; the three threshold figures are added on top of the common properties.
      JSONObject properties = buildProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
      properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdOrder);
      properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdMoney);
      properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), withdrawalOrder);
      trackEvent(properties);
    } catch (JSONException ignored) {}
  }

  /**
   * 构建通用事件属性。
   */
  private static JSONObject buildProperties(int activityStateValue, String activityState) throws JSONException {
    JSONObject properties = new JSONObject();
    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);

    DataCenter.Companion companion = DataCenter.Companion;
    // Profile figures are optional: each one is added only when its containing objects are
    // non-null, so an event may lack totalViewEpisode or withdrawMoney.
    UserProfile profile = companion.getInstance().getUserProfile();
    if (profile != null) {
      if (profile.userStatisticalData != null) {
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), profile.userStatisticalData.totalViewEpisode);
      }
      if (profile.balanceInfo != null && profile.balanceInfo.userWithdrawInfo != null) {
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), profile.balanceInfo.userWithdrawInfo.withdrawMoney);
      }
    }

    int cachedCount = companion.getInstance().getCachedCount();
    // The cached count is added only when it is positive; zero or a negative value leaves the
    // property out.
    if (cachedCount > 0) {
      properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedCount);
    }
    return properties;
  }

  /**
   * 执行事件上报；调试模式下拼接格式化后的属性文本。
   */
  private static void trackEvent(JSONObject properties) {
    // The event is sent under one fixed event name before any debug-only handling.
    SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
    if (DebugFlags.isDebug()) {
      StringDecoder.decode(new byte[]{}, new byte[]{});
      String message = StringDecoder.decode(new byte[]{}, new byte[]{});
      message += JsonUtils.formatJson(properties.toString());
    }
  }

}
