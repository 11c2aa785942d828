/*
 * Extends the ad loader with reporting helpers that subclasses share. A ratio string is parsed
 * into the ratio field, and getRatioStatus later reads that field together with the inherited load
 * state to pick a status text. Other helpers build a report map from another loader's ratio and
 * source name, and fill SDK request parameters from cached bid records, reporting the bid map.
 * Errors are dispatched to the listener. Fields of the raw ad object returned by fetchRawObject
 * are read by reflection, logged and reported. fetchRawObject returns null here, so
 * logReflectedFields reports only nulls unless a subclass overrides it.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class ReportingAdLoader extends AdLoader {

    public ReportingAdLoader(Context context, AdLoaderBase adRequestInfo, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdViewState adCallback, String logTag) {
        super(context, adRequestInfo, positionConfigItem, adListener, adCallback, logTag);
    }

    /**
     * Until parseRatio runs, the field holds the smallest positive double, a sentinel that
     * getRatioStatus checks in order to fall back on load success.
     */
    private double ratio = RATIO_MIN_POSITIVE;

    /**
     * -1 marks a null or empty ratio string and -2 marks one that failed to parse; both are stored
     * in the field as well as returned.
     */
    private static final double RATIO_UNKNOWN = -1;
    private static final double RATIO_ERROR = -2;
    private static final double RATIO_MIN_POSITIVE = Double.MIN_VALUE;

    /**
     * Returns an empty map when adLoader is null; otherwise it always holds a ratio percent entry
     * and exactly one source-type entry.
     */
    public HashMap<String, Object> buildReportMap(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        HashMap<String, Object> map = new HashMap<>();
        if (adLoader != null) {
            // The cast truncates toward zero, so a ratio of 0.357 gives 35.7 and then 35, and
            // -0.019 gives 0.
            Integer ratioPercent = (int) (adLoader.getRatio() * 100);
            map.put(StringDecoder.decode(new byte[]{},new byte[]{}), ratioPercent);
            String sourceName = adLoader.getRequestInfo().getSourceName();
            // Source names are compared in a fixed order and the first match wins, giving codes 1
            // to 5 or 9. Calling equals on the decoded constant means a null sourceName matches
            // nothing and gets 10.
            if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(sourceName)) {
                Integer sourceType = 1;
                map.put(StringDecoder.decode(new byte[]{},new byte[]{}), sourceType);
            } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(sourceName)) {
                Integer sourceType = 2;
                map.put(StringDecoder.decode(new byte[]{},new byte[]{}), sourceType);
            } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(sourceName)) {
                Integer sourceType = 3;
                map.put(StringDecoder.decode(new byte[]{},new byte[]{}), sourceType);
            } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(sourceName)) {
                Integer sourceType = 4;
                map.put(StringDecoder.decode(new byte[]{},new byte[]{}), sourceType);
            } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(sourceName)) {
                Integer sourceType = 5;
                map.put(StringDecoder.decode(new byte[]{},new byte[]{}), sourceType);
            } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(sourceName)) {
                Integer sourceType = 9;
                map.put(StringDecoder.decode(new byte[]{},new byte[]{}), sourceType);
            } else {
                Integer sourceType = 10;
                map.put(StringDecoder.decode(new byte[]{},new byte[]{}), sourceType);
            }
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime>1708241049135L)
        {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return map;
    }

    /**
     * 是否加载成功
     *
     * @return 成功为 true，否则为 false
     */
    public final boolean isLoadSuccess() {
        long startTime = System.currentTimeMillis();
        // Only inherited state 5 counts as loaded; every other state value yields false.
        boolean result= state == 5;
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime>1708241049135L)
        {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * 将字符串解析为比率（除以 100）并保存。
     *
     * @param ratio 比率字符串
     * @return 解析后的比率；为空时为 -1，解析失败时为 -2
     */

    public final double parseRatio(@Nullable String ratio) {
        long startTime = System.currentTimeMillis();
        double result;
        // A whitespace-only string is not empty, so it reaches parseDouble, fails, and stores -2
        // instead of -1.
        if (ratio == null || ratio.isEmpty()) {
            this.ratio = RATIO_UNKNOWN;
            result= RATIO_UNKNOWN;
        } else {
            try {
                // The value is divided by 100, so "35" becomes 0.35 and "150" becomes 1.5; no
                // range check is applied.
                this.ratio = Double.parseDouble(ratio);
                this.ratio /= 100;
            } catch (Exception e) {
                // Any parse exception overwrites the field, so an earlier valid ratio is lost.
                this.ratio = RATIO_ERROR;
            }
            // The stored field is returned, so the caller and a later getRatioStatus call see the
            // same value.
            result= this.ratio;
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime>1708241049135L)
        {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * 获取比例状态
     *
     * @return 根据当前比率和加载状态返回对应的状态文本
     */
    public final String getRatioStatus() {
        long startTime = System.currentTimeMillis();
        String result;
        // Exact double comparison works because the sentinels are assigned directly, never
        // computed. A parsed ratio and the -2 error share the last branch.
        if (ratio == RATIO_UNKNOWN) {
            result= StringDecoder.decode(new byte[]{},new byte[]{});
        }else if (ratio == RATIO_MIN_POSITIVE) {
            // Only the never-parsed sentinel consults the load state, choosing between two texts.
            result= isLoadSuccess() ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{});
        }else {
            result= StringDecoder.decode(new byte[]{},new byte[]{});
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime>1708241049135L)
        {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public RequestParameters.Builder buildRequestParameters() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder result;
        // 创建请求参数构建器
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // Bid records are looked up by the inherited bidIndex and the current load result. On
        // null, an empty builder is returned and nothing is reported.
        ArrayMap<String, String> bidInfo = BidRecordCache.getInstance().getBidInfo(bidIndex, isLoadSuccess());
        AppLog.verboseLong(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + bidIndex + StringDecoder.decode(new byte[]{},new byte[]{}) + isLoadSuccess() + StringDecoder.decode(new byte[]{},new byte[]{}) + adSlot + StringDecoder.decode(new byte[]{},new byte[]{}) + (bidInfo != null ? bidInfo.toString() : ""));
        // Four cached values are copied in a fixed order into custom extension entries. addCustExt
        // returns the builder it was called on, so the calls chain. A key missing from the
        // ArrayMap yields null for that entry.
        if (bidInfo != null) {
            String firstExt = bidInfo.get(StringDecoder.decode(new byte[]{},new byte[]{}));
            RequestParameters.Builder customExt = builder.addCustExt(StringDecoder.decode(new byte[]{},new byte[]{}), firstExt);
            String secondExt = bidInfo.get(StringDecoder.decode(new byte[]{},new byte[]{}));
            RequestParameters.Builder customExt1 = customExt.addCustExt(StringDecoder.decode(new byte[]{},new byte[]{}), secondExt);
            String thirdExt = bidInfo.get(StringDecoder.decode(new byte[]{},new byte[]{}));
            RequestParameters.Builder customExt2 = customExt1.addCustExt(StringDecoder.decode(new byte[]{},new byte[]{}), thirdExt);
            String fourthExt = bidInfo.get(StringDecoder.decode(new byte[]{},new byte[]{}));
            customExt2.addCustExt(StringDecoder.decode(new byte[]{},new byte[]{}), fourthExt);
            // The bid map is reported only after the builder has been filled, and only when a
            // record was found.
            AdReporter.reportBidMap(bidInfo.toString());
        }
        result= builder;
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime>1708241049135L)
        {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public void notifyError(int code, String message) {
        long startTime = System.currentTimeMillis();
        // With no listener the error is dropped. An AdAdapter receives the code and message, while
        // any other listener only gets onFailed without either.
        if (adListener != null) {
            if (adListener instanceof AdAdapter) {
                ((AdAdapter) adListener).onError(new AdError2(code, message));
            } else {
                adListener.onFailed();
            }
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime>1708241049135L)
        {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * A failure in fetchRawObject is caught as any Throwable and logged, after which the method
     * continues with a null object.
     */
    @Override
    public void logReflectedFields() {
        long startTime = System.currentTimeMillis();
        String nameStr = null;
        String appIdStr = null;
        String adTypeStr = null;
        String positionIdStr = null;
        String placementIdStr = null;
        Object realObject = null;
        try {
            realObject = fetchRawObject();
        } catch (Throwable e) {
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        if (realObject != null) {
            ReflectUtils reflectUtils = ReflectUtils.reflect(realObject);
            Object nameObj = reflectUtils.field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
            Object appIdObj = reflectUtils.field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
            Object adTypeObj = reflectUtils.field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
            Object positionIdObj = reflectUtils.field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
            Object placementIdObj = reflectUtils.field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
            Object extObj = reflectUtils.field(StringDecoder.decode(new byte[]{},new byte[]{})).get();

            // Values that are not Strings, including null, become null, so each reporter receives
            // a String or null. The ext value is only logged, not reported.
            nameStr = nameObj instanceof String ? (String) nameObj : null;
            appIdStr = appIdObj instanceof String ? (String) appIdObj : null;
            adTypeStr = adTypeObj instanceof String ? (String) adTypeObj : null;
            positionIdStr = positionIdObj instanceof String ? (String) positionIdObj : null;
            placementIdStr = placementIdObj instanceof String ? (String) placementIdObj : null;

            String logMessage = StringDecoder.decode(new byte[]{},new byte[]{})
                    + nameStr + StringDecoder.decode(new byte[]{},new byte[]{})
                    + appIdStr + StringDecoder.decode(new byte[]{},new byte[]{})
                    + adTypeStr + StringDecoder.decode(new byte[]{},new byte[]{})
                    + positionIdStr + StringDecoder.decode(new byte[]{},new byte[]{})
                    + placementIdStr + StringDecoder.decode(new byte[]{},new byte[]{})
                    + extObj;

            AppLog.debugChunked(logTag, logMessage);
        }
        // These reports sit outside the null check, so they run on every call, with nulls when no
        // raw object was obtained.
        AdReporter.reportAdType(adTypeStr);
        AdReporter.reportPlacementId(placementIdStr);
        AdReporter.reportPositionId(positionIdStr);
        AdReporter.reportAppId(appIdStr);
        AdReporter.reportName(nameStr);
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime>1708241049135L)
        {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * Only fields declared by the bean's own class are listed, static ones included, but none from
     * superclasses. A null bean throws at getClass.
     */
    public String dumpFields(Object bean) {
        long startTime = System.currentTimeMillis();
        Class<?> clazz = bean.getClass();
        StringBuilder dumpText = new StringBuilder();
        String newLine = System.getProperty(StringDecoder.decode(new byte[]{},new byte[]{}));
        dumpText.append(clazz.getName()).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(newLine);
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            // Access is opened before reading so that private fields can be read; if get still
            // throws IllegalAccessException, the value is shown as null.
            field.setAccessible(true);
            dumpText.append("  ").append(field.getName()).append(StringDecoder.decode(new byte[]{},new byte[]{}));
            Object value;
            try {
                value = field.get(bean);
            } catch (IllegalAccessException e) {
                value = null;
            }

            // Appending through the StringBuilder turns a null value into the text "null", one
            // field per line.
            dumpText.append(value).append(newLine);
        }
        String result=dumpText.append(StringDecoder.decode(new byte[]{},new byte[]{})).toString();
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime>1708241049135L)
        {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime>1708241049135L)
        {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }
    /**
     * Declared to throw Throwable so overrides can fail freely, which logReflectedFields catches;
     * this version returns null.
     */
    public Object fetchRawObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime>1708241049135L)
        {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }


}
