package unnamed;

import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.util.TimeUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

/**
 * This class provides merge utilities for JSONObject.
 */
public class JsonMerger {

    /**
     * Copys all keys from source to dest if the keys are missing in the
     * dest JSONObject.
     * <p>
     * 把 source 中的所有不存在于 dest 中的 key 复制到 dest 里。
     */
    public static void copyMissingKeys(final JSONObject source, JSONObject dest) {
        try {
            Iterator<String> sourceKeys = source.keys();
            while (sourceKeys.hasNext()) {
                String sourceKey = sourceKeys.next();
                //dest 中没有 source 中的 key
                if (!dest.has(sourceKey)) {
                    //根据 key 获取 value
                    final Object value = source.get(sourceKey);
                    if (value instanceof Date && !StringDecoder.decode(new byte[]{},
                            new byte[]{}).equals(sourceKey)) {
                        dest.put(sourceKey, TimeUtils.formatDate((Date) value, Locale.CHINA));
                    } else {
                        //value 添加到 dest 中
                        dest.put(sourceKey, value);
                    }
                }
            }
        } catch (Exception e) {
            SALog.printStackTrace(e);
        }
    }

}
