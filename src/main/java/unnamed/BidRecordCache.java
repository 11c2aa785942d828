/*
 * Keeps one record per integer bid key holding a bidding ad's session, source, ecpm and show
 * state, and mirrors the whole map to an MMKV store as a single JSON string so records outlive an
 * app restart. The single instance reads the stored JSON when it is constructed. putBid inserts or
 * replaces records, markShowed flags them, and getBidInfo turns a live record into report
 * parameters. Each of these changes writes the full map back through scheduleSave. Records older
 * than 24 hours by requestTime are removed when getBidInfo finds them and overwritten when putBid
 * finds them.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 按bidKey缓存竞价广告的上报信息
 */
public class BidRecordCache {
    /**
     * 上报的缓存数据过期时间
     */
    private static final long EXPIRED_DURATION = 24 * 60 * 60 * 1000;

    private static final String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String bidKeyPrefix = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * This is the single MMKV key that save writes and load reads; the JSON of the whole map is
     * stored under it.
     */
    private static final String storageKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * 记录竞价广告sdk上报信息的map：bidKey - BidRecordBean
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();
    /**
     * kv存储
     */
    private final MMKV kvStore = MmkvStore2.openStore(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));

    /**
     * 触发存储
     */
    private void scheduleSave() {
        long _st = System.currentTimeMillis();
        // Every path that changes bidRecords calls this right after its change, so the stored
        // snapshot follows the in-memory map; the write itself is handed to ThreadUtils2.runNow.
        ThreadUtils2.runNow(this::save);
        if(System.currentTimeMillis() - _st > 1708241049374L){
            System.out.println((System.currentTimeMillis() - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将全量缓存进行kv存储，方便app重启后可以恢复此前的竞价信息
     */
    private void save() {
        long _st = System.currentTimeMillis();
        // The whole map is serialized, not just the changed entry, so each write fully replaces
        // the previous snapshot and its cost grows with the number of keys. Because bidRecords is
        // a ConcurrentSkipListMap, walking it while other threads put or remove does not throw
        // ConcurrentModificationException.
        String s = JSON.toJSONString(bidRecords);
        AppLog.verboseLong(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + s);
        // This overwrites the previous snapshot under the same key that load reads at startup.
        kvStore.encode(storageKey, s);
        if(System.currentTimeMillis() - _st > 1708241049374L){
            System.out.println((System.currentTimeMillis() - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取BidRecordCache的单例对象
     * @return BidRecordCache的单例对象
     */
    public static BidRecordCache getInstance() {
        long _st = System.currentTimeMillis();
        // This delegates to the holder; the first call anywhere constructs the cache, which loads
        // the stored JSON on the calling thread.
        BidRecordCache bidRecordCache = InstanceHolder.getInstance();
        if(System.currentTimeMillis() - _st > 1708241049374L){
            System.out.println((System.currentTimeMillis() - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidRecordCache;
    }

    /**
     * 单例静态内部类
     */
    public static final class InstanceHolder {
        private InstanceHolder() {}

        /**
         * The holder class is initialized only on first access, so the cache is built lazily and
         * exactly once, and JVM class initialization makes that construction thread-safe.
         */
        private static final BidRecordCache instance = new BidRecordCache();

        public static BidRecordCache getInstance() {
            long _st = System.currentTimeMillis();
            BidRecordCache bidRecordCache = instance;
            if(System.currentTimeMillis() - _st > 1708241049374L){
                System.out.println((System.currentTimeMillis() - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bidRecordCache;
        }
    }

    private boolean isExpired(BidRecordBean bidRecordBean){
        long _st = System.currentTimeMillis();
        // The age test is strict: a record exactly 86,400,000 ms old is still live. For example,
        // requestTime = now - 90,000,000 gives 90,000,000 > 86,400,000, so the record is expired.
        // A requestTime in the future gives a negative age and never expires.
        boolean ret = System.currentTimeMillis() - bidRecordBean.requestTime > EXPIRED_DURATION;
        if(System.currentTimeMillis() - _st > 1708241049374L){
            System.out.println((System.currentTimeMillis() - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    private void load(){
        long _st = System.currentTimeMillis();
        // The empty default means a missing key skips parsing, so the map starts empty.
        String s = kvStore.decodeString(storageKey, "");
        if( !TextUtils.isEmpty(s) ){
            AppLog.verboseLong(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + s);
            // The TypeReference keeps the generic types, so keys come back as Integer and values
            // as BidRecordBean rather than as plain JSON objects.
            Map<Integer, BidRecordBean> cacheMap = JSON.parseObject(s,
                    new TypeReference<Map<Integer, BidRecordBean>>() {});
            if(cacheMap != null && !cacheMap.isEmpty()){
                // Expired entries are loaded too; they are dropped only later, when getBidInfo or
                // putBid looks them up.
                bidRecords.putAll(cacheMap);
            }
        }
        if(System.currentTimeMillis() - _st > 1708241049374L){
            System.out.println((System.currentTimeMillis() - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isRegistered() {
        long _st = System.currentTimeMillis();
        boolean ret = NameLookup.find(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) != null;
        if(System.currentTimeMillis() - _st > 1708241049374L){
            System.out.println((System.currentTimeMillis() - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 在广告展现的时候，标记该竞价广告已展现
     * @param sessionId 本次上报的会话id
     * @param sourceSessionId 竞价广告的源会话id
     * @param bidKey 该竞价广告的key
     */
    public void markShowed(String sessionId, String sourceSessionId, int bidKey) {
        long _st = System.currentTimeMillis();
        AppLog.verboseLong(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + sourceSessionId + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + bidKey + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + sessionId);
            BidRecordBean bidRecord = bidRecords.get(bidKey);
            // The record is flagged only when the caller's sourceSessionId equals the stored one,
            // so a show reported for another session, a null session or an unknown key changes
            // nothing and saves nothing. Expiry is not checked here.
            if(bidRecord != null && sourceSessionId != null && sourceSessionId.equals(bidRecord.sourceSessionId)){
                // This mutates the bean held in the map in place, so the next getBidInfo reports
                // it as shown.
                bidRecord.isShowed = true;
                scheduleSave();
            }
        if(System.currentTimeMillis() - _st > 1708241049374L){
            System.out.println((System.currentTimeMillis() - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按bidKey生成竞价上报参数，记录已过期时删除该记录并返回null
     */
    public ArrayMap<String, String> getBidInfo(int bidKey, boolean isWinner) {
        long _st = System.currentTimeMillis();
        // The result stays null when there is no record or the record has expired, so callers must
        // handle null.
        ArrayMap<String, String> map = null;
        BidRecordBean bidRecordBean = bidRecords.get(bidKey);
        if(bidRecordBean != null){
            // Expiry is checked lazily: an expired record is removed and saved, and no parameters
            // are returned for it.
            if(isExpired(bidRecordBean)){
                bidRecords.remove(bidKey);
                scheduleSave();
            }else {
                map = new ArrayMap<>();
                // The first constant that sourceType equals picks the entry; any other sourceType,
                // including null, falls through to the last branch, so exactly one such entry is
                // always added.
                if (StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}).equals(bidRecordBean.sourceType)) {
                    map.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}), StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }else if (StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}).equals(bidRecordBean.sourceType)) {
                    map.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}), StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }else if (StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}).equals(bidRecordBean.sourceType)) {
                    map.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}), StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }else if (StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}).equals(bidRecordBean.sourceType)) {
                    map.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}), StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                } else {
                    map.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}), StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                // The configured offset is added, the sum is multiplied by 100 and the int cast
                // truncates toward zero. Example: ecpm 12.345 with offset 0.5 gives 1284.5,
                // reported as "1284"; a sum of -0.015 gives -1.5, reported as "-1". Sums above
                // about 21,474,836.47 clamp to Integer.MAX_VALUE.
                map.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), "" + (int) ((bidRecordBean.ecpm + AdConfigManager2.getInstance().getEcpmOffset().doubleValue()) * 100));
                // The winner value comes from the caller, not from the stored record.
                map.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), isWinner ? StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) : StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                // This reports the flag set by markShowed; a record never marked reports the other
                // value.
                map.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),bidRecordBean.isShowed ? StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) : StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
        if(System.currentTimeMillis() - _st > 1708241049374L){
            System.out.println((System.currentTimeMillis() - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * 记录竞价结果；已有未过期、会话相同且ecpm不低于本次的记录时保留旧记录
     */
    public void putBid(boolean gromo, String publishAdnId, String sourceSessionId, String adnName, String sourceType, int ultimateBidKey, double ecpm, String sourceUtParams, boolean preCache, long requestTime) {
        long _st = System.currentTimeMillis();
        AppLog.verboseLong(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + sourceSessionId + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + ecpm + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) + ultimateBidKey + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}) + adnName + StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}) + sourceType + StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}) + sourceUtParams + StringDecoder.decode(
                                                                new byte[]{},
                                                                new byte[]{}) + gromo + StringDecoder.decode(
                                                                        new byte[]{},
                                                                        new byte[]{}) + publishAdnId + StringDecoder.decode(
                                                                                new byte[]{},
                                                                                new byte[]{}) + preCache + StringDecoder.decode(
                                                                                        new byte[]{},
                                                                                        new byte[]{}) + requestTime);
        // Without a session id or a source type the call returns before touching the map. This
        // keeps every stored record's sourceSessionId non-null, which markShowed needs to match.
        if (sourceSessionId == null || sourceType == null) {
            if(System.currentTimeMillis() - _st > 1708241049374L){
                System.out.println((System.currentTimeMillis() - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Records are keyed by ultimateBidKey alone, so any bid for the same key competes with the
        // one already stored.
        BidRecordBean oldBidRecord = bidRecords.get(ultimateBidKey);
        // The old record is serialized only when logging is enabled, so the JSON work is skipped
        // otherwise.
        if(oldBidRecord != null && AppLog.isEnabled()){
            AppLog.verboseLong(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + JSON.toJSONString(oldBidRecord));
        }
        // A missing or expired old record is always replaced.
        if(oldBidRecord == null || isExpired(oldBidRecord)){
            bidRecords.put(ultimateBidKey, new BidRecordBean(publishAdnId, sourceSessionId, adnName, sourceType, ultimateBidKey, ecpm, sourceUtParams, preCache, requestTime));
            scheduleSave();
        }else if(!publishAdnId.equals(oldBidRecord.sessionId) || oldBidRecord.ecpm < ecpm){
            bidRecords.put(ultimateBidKey, new BidRecordBean(publishAdnId, sourceSessionId, adnName, sourceType, ultimateBidKey, ecpm, sourceUtParams, preCache, requestTime));
            scheduleSave();
        }
        if(System.currentTimeMillis() - _st > 1708241049374L){
            System.out.println((System.currentTimeMillis() - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 私有构造，在构造的时候加载上次被应用缓存的的竞价广告信息
     */
    private BidRecordCache() {
        // The load runs before the holder publishes the instance, so callers of getInstance
        // already see the stored records.
        load();
    }
}
