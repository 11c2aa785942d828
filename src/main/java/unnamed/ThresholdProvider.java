/*
 * Keeps one JSON string in a named MMKV store from MmkvManager and parses it into an AdStatsBean
 * with fastjson.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ThresholdProvider {

    private static final String MMKV_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String THRESHOLD_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static AdStatsBean getAdStats() {

        AdStatsBean bean = null;
        String json = loadJson();
        try {
            bean = JSON.parseObject(json, AdStatsBean.class);
        }catch (Exception e){
            // Parse failures return null instead of throwing.
            return null;
        }
        return bean;
    }

    public static void saveData(String json){
        MMKV mmkv = MmkvManager.getInstance().getMmkv(MMKV_NAME);
        // If the store is unavailable, the value is silently not saved.
        if (mmkv!=null) {
            mmkv.encode(THRESHOLD_KEY,json);
        }
    }

    public static String loadJson(){
        MMKV mmkv = MmkvManager.getInstance().getMmkv(MMKV_NAME);
        if (mmkv!=null) {
            // A missing key yields an empty string, as does a missing store below.
            return mmkv.decodeString(THRESHOLD_KEY,"");
        }
        return "";
    }
}
