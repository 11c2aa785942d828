/*
 * Keeps a JSON list of AdInfo3 records in one MMKV store, newest first. addRecord hands the work
 * to a background executor, which loads the current list, prepends the record and writes the whole
 * list back under one key. A missing store makes saving do nothing and loading return null.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class RecordCache {

    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String itemsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static void saveItems(List<AdInfo3> items) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeId);
        if (mmkv == null) {
            return;
        }
        // The whole list is serialized with fastjson and replaces the previous value under the
        // key.
        mmkv.encode(itemsKey, JSON.toJSONString(items));
    }

    /**
     * The holder's static field is created when the holder class is first used, which happens on
     * the first getInstance call.
     */
    public static class SingletonHolder {
        // 使用静态内部类保证线程安全和懒加载
        private static final RecordCache INSTANCE = new RecordCache();

        private SingletonHolder() {
        }

        public static RecordCache getInstance() {
                    return INSTANCE;
        }
    }

    // 私有化构造函数
    private RecordCache() {
        // 初始化存储实例
        MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static RecordCache getInstance() {
        return SingletonHolder.getInstance();
    }

    private static List<AdInfo3> loadItems() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeId);
        if (mmkv == null) {
            return null;
        }
        try {
            // The empty default stands for a missing key. A parse error is swallowed and gives
            // null, so addItem starts a new list and the next save overwrites the unreadable data.
            String string = mmkv.decodeString(itemsKey, "");
            if (!TextUtils.isEmpty(string)) {
                return JSON.parseArray(string, AdInfo3.class);
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    private static void addItem(AdInfo3 i) {
        List<AdInfo3> items = loadItems();
        if (items == null) {
            items = new ArrayList<>();
        }
        // Inserting at index 0 keeps the most recent record first.
        items.add(0, i);
        saveItems(items);
    }

    public void addRecord(AdInfo3 i) {
        // Returns before the record is stored, because the load, prepend and save all run on the
        // executor.
        BackgroundExecutor2.getInstance().execute(() -> {
            addItem(i);
        });
    }

}
