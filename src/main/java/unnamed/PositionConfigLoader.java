/*
 * Fetches ad-position configuration through AdConfigClient and delivers it to the listener held by
 * a ScoreRecord. requestConfig sends successful responses to loadConfig and failures to
 * handleLoadError. Both paths end in dispatchConfig, which rejects empty data, fills in a missing
 * ip and copies position-level fields onto every item before calling the listener. After a
 * successful dispatch, loadConfig stores the config in AdConfigCache in one of two ways, depending
 * on checkStrategy. The other public loaders fetch product-to-position mappings, high-eCPM pool
 * configs and preload settings, parse the JSON with fastjson and report to a BidCallback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean.PositionConfigItem;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PositionConfigLoader {
    private final static String tag = StringCipher.decode(new byte[]{}, new byte[]{});

    @NonNull
    private final Context context;

    @NonNull
    private final AdConfigClient client;

    @NonNull
    private final AdPoolConfigLoader statsReporter;

    private PositionConfigLoader(@NonNull final Context context) {
        // The application context is kept because the singleton outlives any single screen, so it
        // must not hold a shorter-lived context.
        this.context = context.getApplicationContext();
        // Every network request in this class goes through this one client, built on the same
        // application context.
        this.client = new AdConfigClient(this.context);
        this.statsReporter = new AdPoolConfigLoader();
    }

    /**
     * Picks which config to dispatch. The server result is used unless it asks for the previous
     * strategy (isUsePreStg) and AdConfigCache already holds a config for this tag; in that case
     * the cached one is used instead. A null server result falls through to dispatchConfig, which
     * reports error -1.
     */
    private void loadConfig(@NonNull final ScoreRecord scoreRecord, @Nullable final PositionConfigBean cachedConfig) {
        // The tag is registered before anything else, so it is recorded even when the response
        // turns out to be null or empty.
        AdConfigCache.addPositionId(scoreRecord.getTag());
        final PositionConfigBean adPositionConfigWrapper;
        if (cachedConfig != null) {
            // The config arrived from the server, so it is flagged as not coming from the local
            // cache.
            cachedConfig.setLocalCacheConfig(false);
            if (cachedConfig.isUsePreStg()) {
                AppLog.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + scoreRecord.getTag());
                final PositionConfigBean cachedPositionConfig = AdConfigCache.getCachedPositionConfig(scoreRecord.getTag());
                if (cachedPositionConfig != null) {
                    if (AppBootstrap.isAgreed()) {
                        AppLog.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(cachedPositionConfig));
                    }
                    // The reason is set only on the substituted cached object, so the dispatched
                    // config shows why it is not the fresh one.
                    cachedPositionConfig.setUseLocalStgReason(StringCipher.decode(new byte[]{}, new byte[]{}));
                    adPositionConfigWrapper = cachedPositionConfig;
                } else {
                    adPositionConfigWrapper = cachedConfig;
                }
            } else {
                adPositionConfigWrapper = cachedConfig;
            }
        } else {
            adPositionConfigWrapper = null;
        }
        dispatchConfig(scoreRecord, new AdListener4() {
            @Override
            public void onSuccess(final PositionConfigBean data) {
                if (data != null) {
                    // Decides how the dispatched config is stored, which may be the substituted
                    // cached one. For example, a bid strategy whose record has no scores fails
                    // checkStrategy, so it goes to cachePositionConfig rather than
                    // savePositionConfig. The record's listener is called in both cases.
                    if (isStrategyAllowed(PositionConfigLoader.this, scoreRecord, data)) {
                        AppLog.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + scoreRecord.getTag() + StringCipher.decode(new byte[]{}, new byte[]{}));
                        AdConfigCache.savePositionConfig(scoreRecord.getTag(), data);
                    } else {
                        AdConfigCache.cachePositionConfig(scoreRecord.getTag(), data);
                    }
                }
                if (scoreRecord.getConfigListener() != null) {
                    scoreRecord.getConfigListener().onSuccess(data);
                }
            }

            @Override
            public void onError(final int errorCode, final String errorMessage) {
                if (scoreRecord.getConfigListener() != null) {
                    scoreRecord.getConfigListener().onError(errorCode, errorMessage);
                }
            }
        }, adPositionConfigWrapper != null ? adPositionConfigWrapper : cachedConfig);
    }

    /**
     * Normalizes high-eCPM pool entries, which carry pool ids instead of position ids. The pool id
     * becomes both the cp and v position id, and the pool name becomes the position name. These
     * setters must run before propagateItemFields, because that method reads those fields from the
     * same object. Items get a null scene and the pool id as their tag; a null list is ignored.
     */
    private void fillPositionIds(@Nullable final List<? extends PositionConfigBean> items) {
        if (items != null) {
            for (final PositionConfigBean item : items) {
                item.setCpAdPosId(item.getAdPoolId());
                item.setVAdPosId(item.getAdPoolId());
                item.setAdPosName(item.getAdPoolName());
                propagateItemFields(null, item.getAdPoolId(), item, item.getAdConfig());
                propagateItemFields(null, item.getAdPoolId(), item, item.getBidConfigs());
            }
        }
    }

    /**
     * A null parse result is still passed to onSuccess. Each of the four pool lists is normalized
     * separately, and fillPositionIds skips any list that is null.
     */
    private void parseHighEcpmConfig(@NonNull final BidCallback<HighEcpmPositionConfigBean> listener, @NonNull final JSONObject response) {
        final HighEcpmPositionConfigBean config = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (config != null) {
            fillPositionIds(config.poolConfigs);
            fillPositionIds(config.errorPoolConfigs);
            fillPositionIds(config.bottomAdPoolConfigs);
            fillPositionIds(config.errorBottomAdPoolConfigs);
        }
        listener.onSuccess(config);
    }

    /**
     * Common last step for server data and cache-fallback data alike.
     */
    private void dispatchConfig(@NonNull final ScoreRecord scoreRecord, @Nullable final AdListener4 listener, @Nullable final PositionConfigBean data) {
        // Algorithm strategies trigger a stats load even when there is no listener or the data is
        // empty.
        if (data != null && data.isAlgStrategy()) {
            AdStatsStore.getInstance().requestLoad();
        }
        if (listener == null) {
            return;
        }
        // Null or empty data ends here with code -1, so listeners never receive an empty config
        // through onSuccess.
        if (data == null || data.isEmpty()) {
            listener.onError(-1, StringCipher.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The ip is filled in before propagation, because propagateItemFields copies getIp onto
        // every item.
        if (TextUtils.isEmpty(data.getIp())) {
            data.setIp(AdConfigManager2.getInstance().getAdSourceTag());
        }

        // Items in both the plain ad list and the bid list get the record's label as scene and its
        // tag as position id.
        propagateItemFields(scoreRecord.getLabel(), scoreRecord.getTag(), data, data.getAdConfig());
        propagateItemFields(scoreRecord.getLabel(), scoreRecord.getTag(), data, data.getBidConfigs());

        listener.onSuccess(data);
    }

    /**
     * A strategy is active unless it asks for the previous strategy, or it is a bid strategy and
     * the record has null or zero scores. For example, a bid strategy with an empty score list
     * returns false, while a non-bid strategy with the same list returns true. The debug logging
     * runs only for inactive results and never changes the outcome.
     */
    private boolean checkStrategy(@NonNull final ScoreRecord scoreRecord, @NonNull final PositionConfigBean data) {
        final boolean isBid = data.isBidStrategy();
        final boolean isScoreEmpty = isBid && (scoreRecord.getScores() == null || scoreRecord.getScores().size() == 0);
        final boolean isUserPreStg = data.isUsePreStg();
        final boolean isActive = !isUserPreStg && !isScoreEmpty;
        if (AppLog.isEnabled() && !isActive) {
            if (isUserPreStg) {
                AppLog.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + scoreRecord.getTag() + StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (isScoreEmpty) {
                AppLog.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + scoreRecord.getTag() + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
        return isActive;
    }

    /**
     * Overwrites twenty fields on each item with values from the parent config. Note that
     * showLimit is stored as the item's max show count. A null list is left untouched.
     */
    private void propagateItemFields(@Nullable final String scene, @Nullable final String tag, @NonNull final PositionConfigBean config, @Nullable final ArrayList<PositionConfigItem> items) {
        if (items == null) {
            return;
        }
        for (final PositionConfigItem item : items) {
            item.setVAdPosId(config.getVAdPosId());
            item.setVadPosName(config.getVadPosName());
            item.setAdProductID(scene);
            item.setAdPositionID(tag);
            item.setStgId(config.getStgId());
            item.setStgName(config.getStgName());
            item.setCrowdId(config.getCrowdId());
            item.setModuleId(config.getModuleId());
            item.setModuleName(config.getModuleName());
            item.setCpAdPosId(config.getCpAdPosId());
            item.setAdPosName(config.getAdPosName());
            item.setAdPositionType(config.getAdPositionType());
            item.setAdPositionTypeName(config.getAdPositionTypeName());
            item.setMaxShowCount(config.getShowLimit());
            item.setEcpmLimit(config.getEcpmLimit());
            item.setMuted(config.getMuted());
            item.setIp(config.getIp());
            item.setAutoStrategyId(config.getAutoStrategyId());
            item.setAutoStrategyType(config.getAutoStrategyType());
            item.setBidStrategyType(config.getBidStrategyType());
        }
    }

    /**
     * Falls back to the cached config only when the record has no scores. A record with scores
     * just logs a warning and receives the mapped error.
     */
    private void handleLoadError(@NonNull final ScoreRecord scoreRecord, @NonNull final VolleyError error) {
        final PositionConfigBean cachedConfig;
        if (!scoreRecord.hasScores()) {
            cachedConfig = AdConfigCache.getCachedPositionConfig(scoreRecord.getTag());
            AppLog.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        } else {
            cachedConfig = null;
            AppLog.warn(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + error);
        }
        if (cachedConfig != null) {
            // The cached config is flagged as local, and its reason holds the mapped error code
            // and message joined by a separator.
            cachedConfig.setLocalCacheConfig(true);
            final Pair<Integer, String> errPair = toErrorPair(error);
            cachedConfig.setUseLocalStgReason(errPair.first + StringCipher.decode(new byte[]{}, new byte[]{}) + errPair.second);
            // The record's listener is passed straight to dispatchConfig, so this fallback skips
            // the save or cache step that loadConfig performs.
            dispatchConfig(scoreRecord, scoreRecord.getConfigListener(), cachedConfig);
            return;
        }
        final Pair<Integer, String> errPair = toErrorPair(error);
        if (scoreRecord.getConfigListener() != null) {
            scoreRecord.getConfigListener().onError(errPair.first, errPair.second);
        }
    }

    @NonNull
    private Pair<Integer, String> toErrorPair(@NonNull final VolleyError error) {
        int errCode = -1;
        String errMsg = error.getClass().getSimpleName() + StringCipher.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        if (error instanceof YGServerError) {
            final YGServerError serverError = (YGServerError) error;
            errMsg = StringCipher.decode(new byte[]{}, new byte[]{}) + errMsg;
            errCode = serverError.getErrorCode();
        } else if (error instanceof ParseError) {
            StringBuilder sb = new StringBuilder();
            for (StackTraceElement element : error.getStackTrace()) {
                sb.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                sb.append(element.toString());
            }
            errMsg += sb.toString();
            errCode = -500;
        } else if (error instanceof TimeoutError) {
            errCode = 500;
            errMsg = StringCipher.decode(new byte[]{}, new byte[]{});
        }
        return new Pair<>(errCode, errMsg);
    }

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object.
     */
    private static volatile PositionConfigLoader instance;

    @NonNull
    public static PositionConfigLoader getInstance(@NonNull final Context context) {
        // Only the first caller's context is used; later calls return the existing instance and
        // ignore their argument.
        if (instance == null) {
            synchronized (PositionConfigLoader.class) {
                if (instance == null) {
                    instance = new PositionConfigLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * A static bridge lets the anonymous listener in loadConfig call the private checkStrategy.
     */
    public static boolean isStrategyAllowed(PositionConfigLoader loader, ScoreRecord scoreRecord, PositionConfigBean data) {
        return loader.checkStrategy(scoreRecord, data);
    }

    /**
     * 请求广告位配置，失败时按情况回退到本地缓存
     */
    public void requestConfig(@NonNull final ScoreRecord scoreRecord) {
        // The final outcome always reaches the listener stored on scoreRecord, not a return value.
        this.client.requestAdConfig(scoreRecord,
                data -> loadConfig(scoreRecord, data),
                error -> handleLoadError(scoreRecord, error)
        );
    }

    /**
     * 加载产品id到位置id的映射数据
     *
     * @param listener 响应
     */
    public void loadProdMappings(final @NonNull BidCallback<List<AdProdID2PosAdIDBean>> listener) {
        this.client.sendHeartbeat(data -> {
                    // A response without the expected array, or any network failure, is reported
                    // as onError(null).
                    JSONArray jsonArray = data.optJSONArray(StringCipher.decode(new byte[]{}, new byte[]{}));
                    if (jsonArray == null) {
                        listener.onError(null);
                    } else {
                        listener.onSuccess(JSON.parseArray(jsonArray.toString(), AdProdID2PosAdIDBean.class));
                    }
                }, error -> listener.onError(null)
        );
    }

    /**
     * 加载高价广告位配置
     *
     * @param listener 响应
     */
    public void loadHighEcpmConfig(final @NonNull BidCallback<HighEcpmPositionConfigBean> listener) {
        // Network errors are forwarded using only the error's message, which may be null.
        this.client.sendOperationCount(data -> parseHighEcpmConfig(listener, data),
                error -> listener.onError(error.getMessage()));

    }

    /**
     * 加载预加载配置
     *
     * @param listener 响应
     */
    public void loadPreLoadConfig(final @NonNull BidCallback<PreLoadBean> listener) {
        this.client.sendPing(data -> {
                    // If fastjson returns null, the listener gets an error instead of a null
                    // success.
                    PreLoadBean preLoadBean = JSON.parseObject(data.toString(), PreLoadBean.class);
                    if (preLoadBean != null) {
                        listener.onSuccess(preLoadBean);
                    } else {
                        listener.onError(StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }, error -> listener.onError(error.getMessage()));
    }

}
