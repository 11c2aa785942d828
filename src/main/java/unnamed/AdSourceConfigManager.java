/*
 * Holds one shared map from position ID to ad source ID config, filled from AdConfigCache. init
 * creates the singleton if it is absent and replaces its map with the cache's map. reload and
 * clear both go through init, and clear first empties the current map. getInstance throws
 * IllegalStateException until init has run, and the lookup methods treat a null map as empty.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告源ID配置管理器
 */
public class AdSourceConfigManager {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created lazily by init and never set back to null, so once created it survives clear and
     * reload.
     */
    private static AdSourceConfigManager instance;
    /**
     * Replaced, not merged, on each init, so entries that are absent from the cache disappear.
     */
    private Map<String, AdSourceIDConfig> configs = new HashMap<>();

    private AdSourceConfigManager() {

    }

    @Deprecated
    public static void init(Context context) {
            long startTime = System.currentTimeMillis();
            if (instance == null) {
                instance = new AdSourceConfigManager();
            }
            // The context argument is never read, which is why reload can pass null.
            instance.configs = AdConfigCache.getAdSourceIdConfigMap();
            Logger2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.configs.toString());
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1708241049278L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 清空当前配置并重新加载
     */
    public static void clear() {
            long startTime = System.currentTimeMillis();
            // Reading the field into a local lets clear skip emptying when init has never run;
            // reload then creates the instance anyway.
            AdSourceConfigManager currentInstance = instance;
            if (currentInstance != null) {
                // Empties the map that earlier getConfigs callers may still hold, before init
                // swaps in the cache's map.
                currentInstance.configs.clear();
            }
            reload();
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1708241049278L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    public static void reload() {
            long startTime = System.currentTimeMillis();
            // Reload is just init without a context.
            init(null);
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1708241049278L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    public static AdSourceConfigManager getInstance() {
            long startTime = System.currentTimeMillis();
            // Callers must run init, reload or clear first, or this throws.
            if (instance == null) {
                IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed>1708241049278L){
                    System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            long elapsedTotal = System.currentTimeMillis() - startTime;
            if(elapsedTotal>1708241049278L){
                System.out.println(elapsedTotal+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
    }

    public Map<String, AdSourceIDConfig> getConfigs() {
            long startTime = System.currentTimeMillis();
            // Returns the live map, not a copy, so changes a caller makes to it affect later
            // getConfig lookups.
            Map<String, AdSourceIDConfig> adSourceIDConfigs = configs;
            if (adSourceIDConfigs== null) {
                // A new empty map is returned on each call here, so writes to it are lost.
                Map<String, AdSourceIDConfig> emptyConfigs = new HashMap<>();
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed>1708241049278L){
                    System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return emptyConfigs;
            }
            long elapsedTotal = System.currentTimeMillis() - startTime;
            if(elapsedTotal>1708241049278L){
                System.out.println(elapsedTotal+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adSourceIDConfigs;
    }

    public AdSourceIDConfig getConfig(String positionId) {
            long startTime = System.currentTimeMillis();
            Map<String, AdSourceIDConfig> adSourceIDConfigs = configs;
            if(adSourceIDConfigs == null){
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed>1708241049278L){
                    System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Unknown IDs and IDs mapped to null both return null, so a null result cannot tell
            // them apart.
            if(!adSourceIDConfigs.containsKey(positionId)){
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed>1708241049278L){
                    System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Reads the field again rather than the local; both point to the same map unless init
            // replaced it between the two reads.
            AdSourceIDConfig positionConfig = configs.get(positionId);
            long elapsedTotal = System.currentTimeMillis() - startTime;
            if(elapsedTotal>1708241049278L){
                System.out.println(elapsedTotal+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionConfig;
    }
}
