/*
 * Builds ad and user event payloads as JSON and hands them to ReportManager, with a separate path
 * that sends events through FunRequest. The public report methods reach buildPayload, either
 * through recordEvent or directly. buildPayload fills a JSONObject from the arguments, the
 * switchBoard map, the current user's city and the screen size. reportPayload then picks a URL by
 * log type, lifts a nested object's keys to the top level and submits the result. One instance is
 * created lazily and kept in a static field, together with the application context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter5 {

    /**
     * Application context, used for screen size lookups and passed to ReportManager with every
     * payload.
     */
    private Context appContext;
    /**
     * Used only by sendRequest; the JSON reporting path never touches it.
     */
    private FunRequest sender;

    /**
     * Volatile so a thread that skips the lock still sees a fully constructed instance after the
     * double check in getInstance.
     */
    private static volatile EventReporter5 instance;

    private EventReporter5(Context context) {
        // Keeping the application context rather than the caller's means the singleton does not
        // hold on to an Activity or other short-lived context.
        this.appContext = context.getApplicationContext();
        this.sender = new FunRequest(context.getApplicationContext());
    }

    public static EventReporter5 getInstance(Context context) {
        long st = System.currentTimeMillis();
        // Double-checked locking: only the first caller's context is used, and contexts passed on
        // later calls are ignored.
        if (instance == null) {
            synchronized (EventReporter5.class) {
                if (instance == null) {
                    instance = new EventReporter5(context);
                }
            }
        }
        EventReporter5 var = instance;
        long period = System.currentTimeMillis() - st;
        if (period > 1708241049161L)
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return var;
    }

    /**
     * 广告上报
     *
     * @param adSupport   ADSupport
     * @param triggerWay  触发方式
     * @param triggerTime 触发时机
     * @param adStatus    广告状态
     * @param switchBoard 状态开关
     */
    public void reportDataTypeZero(StringHolder adSupport, String triggerWay, String triggerTime, int adStatus, Map<String, Object> switchBoard) {
        long st = System.currentTimeMillis();
        // The holder's string value is parsed into the numeric key field in buildPayload, and the
        // holder itself is passed along as adParams.
        this.recordEvent(adSupport.getValue(), triggerWay, triggerTime, adStatus, 0, adSupport, switchBoard);
        long period = System.currentTimeMillis() - st;
        if (period > 1708241049161L)
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 事件上报
     *
     * @param adSupport   ADSupport
     * @param triggerWay  触发方式
     * @param triggerTime 触发时机
     * @param adStatus    广告状态
     * @param switchBoard 状态开关
     */
    public void reportDataTypeOne(StringHolder adSupport, String triggerWay, String triggerTime, int adStatus, Map<String, Object> switchBoard) {
        long st = System.currentTimeMillis();
        this.recordEvent(adSupport.getValue(), triggerWay, triggerTime, adStatus, 1, adSupport, switchBoard);
        long period = System.currentTimeMillis() - st;
        if (period > 1708241049161L)
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 用户上报，类型 2
     *
     * @param triggerWay  触发方式
     * @param triggerTime 触发时机
     * @param adStatus    广告状态
     * @param switchBoard 状态开关
     */
    public void reportEventTypeTwo(String triggerWay, String triggerTime, String adStatus, int customAccessType, Map<String, Object> switchBoard) {
        long st = System.currentTimeMillis();
        // Arguments land one slot over in recordEvent: triggerWay fills the adSupport slot,
        // triggerTime the triggerWay slot, adStatus the triggerTime slot and customAccessType the
        // adStatus slot. For example ("7", "t", "s", 3) gives key 7, triggerWay "t", triggerTime
        // "s", adStatus 3. Log type 2 has no case in reportPayload, so this payload is built but
        // not sent.
        this.recordEvent(triggerWay, triggerTime, adStatus, customAccessType, 2, null, switchBoard);
        long period = System.currentTimeMillis() - st;
        if (period > 1708241049161L)
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 用户上报，类型 3
     *
     * @param triggerWay  触发方式
     * @param triggerTime 触发时机
     * @param adStatus    广告状态
     * @param switchBoard 状态开关
     */
    public void reportEventTypeThree(String triggerWay, String triggerTime, String adStatus, int customAccessType, Map<String, Object> switchBoard) {
        long st = System.currentTimeMillis();
        // Same slot mapping as type two, but log type 3 has a URL, so the payload is sent.
        this.recordEvent(triggerWay, triggerTime, adStatus, customAccessType, 3, null, switchBoard);
        long period = System.currentTimeMillis() - st;
        if (period > 1708241049161L)
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 用户上报，类型 4
     *
     * @param triggerWay  触发方式
     * @param triggerTime 触发时机
     * @param adStatus    广告状态
     * @param switchBoard 状态开关
     */
    public void reportEventTypeFour(String triggerWay, String triggerTime, String adStatus, int customAccessType, Map<String, Object> switchBoard) {
        long st = System.currentTimeMillis();
        // Same slot mapping as type two, sent under log type 4.
        this.recordEvent(triggerWay, triggerTime, adStatus, customAccessType, 4, null, switchBoard);
        long period = System.currentTimeMillis() - st;
        if (period > 1708241049161L)
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 上报，类型 5，触发方式使用固定值
     *
     * @param triggerWay
     * @param triggerTime
     * @param customAccessType
     * @param switchBoard
     */
    public void reportEventTypeFive(String triggerWay, String triggerTime, int customAccessType, Map<String, Object> switchBoard) {
        long st = System.currentTimeMillis();
        // triggerWay fills the adSupport slot and a fixed decoded string takes the triggerWay
        // slot. triggerTime keeps its own slot and customAccessType becomes adStatus.
        this.recordEvent(triggerWay, StringDecoder.decode(new byte[]{}, new byte[]{}), triggerTime, customAccessType, 5, null, switchBoard);
        long period = System.currentTimeMillis() - st;
        if (period > 1708241049161L)
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 组装并上报，不带额外数据
     */
    private void recordEvent(String adSupport, String triggerWay, String triggerTime, int adStatus, int logType, StringHolder adParams, Map<String, Object> switchBoard) {
        long st = System.currentTimeMillis();
        // Passing null makes buildPayload start with a fresh map, so no caller map is modified on
        // this path.
        this.buildPayload(adSupport, triggerWay, triggerTime, adStatus, logType, adParams, switchBoard, null);
        long period = System.currentTimeMillis() - st;
        if (period > 1708241049161L)
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 组装数据包
     *
     * @param adSupport    类型
     * @param triggerWay   触发方式
     * @param triggerTime  触发时间
     * @param adStatus     广告状态
     * @param logType      上报类型
     * @param adParams     广告参数
     * @param switchBoard  开关Map
     * @param prepareCache 缓存
     */
    private void buildPayload(String adSupport, String triggerWay, String triggerTime, int adStatus, int logType, StringHolder adParams, Map<String, Object> switchBoard, Map<String, Object> prepareCache) {
        long st = System.currentTimeMillis();
        JSONObject upLoadAccessData = new JSONObject();
        // Stays -1 when adSupport is null or not an integer. For example "12" gives 12, while
        // "abc" or null throws and leaves -1.
        int appKeyInt = -1;
        try {
            appKeyInt = Integer.parseInt(adSupport);
        } catch (Exception e) {
            // 非数字时保持 -1
        }
        try {
            upLoadAccessData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appKeyInt);
            upLoadAccessData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), triggerWay);
            upLoadAccessData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), logType);
            upLoadAccessData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), triggerTime);
            // Only positive statuses are sent as text: 5 becomes "5", while 0 or -1 becomes an
            // empty string.
            upLoadAccessData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adStatus > 0 ? String.valueOf(adStatus) : "");
            // TextUtils.equals accepts null, so a null triggerWay simply takes the second value.
            upLoadAccessData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.equals(triggerWay, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (switchBoard != null) {
                // Entries are copied after the fixed fields, so a key in switchBoard with the same
                // name overwrites the value set above.
                for (Map.Entry<String, Object> entry : switchBoard.entrySet()) {
                    upLoadAccessData.put(entry.getKey(), entry.getValue());
                }
            }
            if (prepareCache == null) {
                // A non-null prepareCache belongs to the caller and is modified here, because the
                // city entry is added to it.
                prepareCache = new HashMap<>();
            }
            String currentCity = null;

            // The city stays null when no user info is available.
            UserInfo userInfo = ServiceLocator.get(AppUserApi.class).getUserInfo();
            if (userInfo != null) {
                currentCity = userInfo.getCurrentCity();
            }
            prepareCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
            // The JSONObject is built from the map as it stands here, so later changes to the map
            // do not reach the payload.
            JSONObject cacheObj = new JSONObject(prepareCache);
            upLoadAccessData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheObj);
            int screenWidth = DeviceInfo.getScreenWidth(appContext);
            // Width and height are added only when positive. A lookup returning 0 leaves the key
            // out rather than sending 0.
            if (screenWidth > 0) {
                upLoadAccessData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenWidth);
            }
            int screenHeight = DeviceInfo.getScreenHeight(appContext);
            if (screenHeight > 0) {
                upLoadAccessData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenHeight);
            }
        } catch (JSONException e) {
            // A JSONException skips every field after the failing put, and the partial payload
            // still goes on to reportPayload.
            e.printStackTrace();
        }
        reportPayload(upLoadAccessData, logType);
        long period = System.currentTimeMillis() - st;
        if (period > 1708241049161L)
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 拼接上报数据及url
     *
     * @param upLoadAccessData 数据包
     * @param logType          上报类型，决定上报地址
     */
    private void reportPayload(@NonNull JSONObject upLoadAccessData, int logType) {
        long st = System.currentTimeMillis();
        String url;
        // The log type alone selects the endpoint. Types 0, 1, 3, 4 and 5 have a URL, while 2 and
        // any other value fall to an empty string.
        switch (logType) {
            case 0:
                url = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                url = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                url = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                url = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                url = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                url = "";
                break;
        }
        // An empty URL ends the call here without reporting, which is what happens to every
        // type-two payload.
        if (TextUtils.isEmpty(url)) {
            long period = System.currentTimeMillis() - st;
            if (period > 1708241049161L)
                System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 把嵌套的数据对象展开到顶层
        JSONObject json = upLoadAccessData;
        // If the payload holds a nested object under this key, that entry is removed and its keys
        // are copied to the top level.
        JSONObject data = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (data != null) {
            json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator iterator = data.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    // A copied key overwrites any top-level key with the same name.
                    json.put(key, data.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The object sent is the same instance built by buildPayload, flattened in place.
        ReportManager.getInstance().report(appContext, url, json);
        long period = System.currentTimeMillis() - st;
        if (period > 1708241049161L)
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 发送上报请求，结果写入日志
     */
    public void sendRequest(int logType, String appKey, String responseListener, String errorListener, String gameCategoryParam) {
        long st = System.currentTimeMillis();
        // This path is independent of buildPayload and reportPayload: the arguments go straight to
        // FunRequest.sendEvent, and both callbacks only write to the log.
        sender.sendEvent(logType, appKey, responseListener, errorListener, gameCategoryParam, response -> {
            long stLambda = System.currentTimeMillis();
            Logger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long lambdaPeriod = System.currentTimeMillis() - stLambda;
            if (lambdaPeriod > 1708241049161L)
                System.out.println(lambdaPeriod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }, error -> {
            long stLambda = System.currentTimeMillis();
            // The error's message is appended to a fixed prefix, so a null message is appended as
            // the text "null".
            Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            long lambdaPeriod = System.currentTimeMillis() - stLambda;
            if (lambdaPeriod > 1708241049161L)
                System.out.println(lambdaPeriod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long period = System.currentTimeMillis() - st;
        if (period > 1708241049161L)
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 广告上报扩展
     *
     * @param adSupport    ADSupport
     * @param triggerWay   触发方式
     * @param triggerTime  触发时机
     * @param adStatus     广告状态
     * @param switchBoard  状态开关
     * @param prepareCache 缓存
     */
    public void reportDataTypeOneExtended(StringHolder adSupport, String triggerWay, String triggerTime, int adStatus, Map<String, Object> switchBoard, Map<String, Object> prepareCache) {
        long st = System.currentTimeMillis();
        // Calls buildPayload directly instead of going through recordEvent so the caller's
        // prepareCache is used. That map gains the city entry and its entries end up at the top
        // level of the payload if reportPayload flattens them.
        this.buildPayload(adSupport.getValue(), triggerWay, triggerTime, adStatus, 1, adSupport, switchBoard, prepareCache);
        long period = System.currentTimeMillis() - st;
        if (period > 1708241049161L)
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 广告上报扩展
     *
     * @param adSupport    ADSupport
     * @param triggerWay   触发方式
     * @param triggerTime  触发时机
     * @param adStatus     广告状态
     * @param switchBoard  状态开关
     * @param prepareCache 缓存
     */
    public void reportDataTypeZeroExtended(StringHolder adSupport, String triggerWay, String triggerTime, int adStatus, Map<String, Object> switchBoard, Map<String, Object> prepareCache) {
        long st = System.currentTimeMillis();
        // Same as the type-one extended variant but with log type 0, which selects the first URL
        // in reportPayload.
        this.buildPayload(adSupport.getValue(), triggerWay, triggerTime, adStatus, 0, adSupport, switchBoard, prepareCache);
        long period = System.currentTimeMillis() - st;
        if (period > 1708241049161L)
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
