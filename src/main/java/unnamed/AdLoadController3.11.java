package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController3 {
  private static final int FLAG_256 = 256;
  private static final int FLAG_512 = 512;
  private static final int FLAG_8 = 8;
  private static final int FLAG_1 = 1;
  private static final int FLAG_16 = 16;
  private static final int FLAG_2048 = 2048;
  private static final int FLAG_4 = 4;
  private static final int FLAG_1024 = 1024;
  private static final int FLAG_128 = 128;
  private static final int FLAG_2 = 2;
  private static final int FLAG_64 = 64;
  private static final int FLAG_32 = 32;

  @Deprecated
  public static final String DECRYPTED_LABEL = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static long DEFAULT_TIMEOUT_MS = 5000L;

  private long lastUpdateTime;

  private boolean cached;

  public String adPosition;

  private long requestStartTime;

  private AdLoaderBase adConfig2;

  private String bidId;

  private AdLoader cachedLoader;

  private String vAdPosId;

  private AdConfigStore adCache;

  private String adPositionTypeName;

  private long startTime;

  private int adPositionType;

  private List<AdListener> listeners = new CopyOnWriteArrayList<>();

  private final AtomicBoolean loading = new AtomicBoolean();

  private Context context;

  private final String positionId;

  private final String adUnitId;

  public static class LogListener implements AdLoadListener {

    private final String tag;
    private final AdLoadController3 controller;

    LogListener(String tag, AdLoadController3 controller) {
      this.tag = tag;
      this.controller = controller;
    }

    @Override
    public void onLoad(PositionConfigBean bean) {
      long currentTimeMillis = System.currentTimeMillis();
      if (controller == null || controller.isDestroyed()) {
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049354L) {
          System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return;
      } else {
        if (AdLoadController3.getCallback(controller) != null) {
          AdLoadController3.getCallback(controller).onLoad(bean);
        }
      }

      AdLoadController3.setPositionKey(controller, bean.getVAdPosId());
      AdLoadController3.setAdPositionType(controller, bean.getAdPositionType());
      AdLoadController3.setAdUnitKey(controller, bean.getAdPositionTypeName());
      AdLoadController3.getDispatcher(controller).dispatch(bean, tag);
      if (controller.isPreloaded() || controller.isBackgroundLoaded()) {
        controller.adPosition = String.valueOf(bean.getAdPositionType());
      } else {
        controller.adPosition = controller.resolvePosType();
      }

      if (bean.isAutoStrategy() || bean.isBidStrategy()) {
        Logger2.info(AdEventReporter.label, controller.getSlotId() + StringDecoder.decode(new byte[] {}, new byte[] {}));
        ConfigManager.getInstance().markAdDisabled();
      }

      if (controller.isInitialized()) {
        if (!TextUtils.isEmpty(AdLoadController3.getAdPosition(controller))) {
          boolean enqueued = AdWaitQueue.getInstance().enqueue(AdLoadController3.getAdPosition(controller), controller);
          if (enqueued) {
            Logger2.verboseLong(AdLoadController3.getAdUnitId(controller), StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getPositionId(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getAdPosition(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708241049354L) {
              System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
          } else {
            Logger2.verboseLong(AdLoadController3.getAdUnitId(controller), StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getPositionId(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getAdPosition(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}));
          }
        }
        AdLoader loaderByKey = AdLoadController3.buildLoaderFor(controller, bean);
        if (loaderByKey != null) {
          AdLoadController3.launchAdRequest(controller, bean, loaderByKey, tag);
          long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
          if (currentTimeMillis4 > 1708241049354L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[] {}, new byte[] {}));
          }
          return;
        }
      }
      if (controller.isBidPending() && AdLoadController3.getAdLoader(controller) != null) {
        AdLoadController3.startLoad(controller, bean, AdLoadController3.getAdLoader(controller));
        Logger2.verboseLong(AdLoadController3.getAdUnitId(controller), AdLoadController3.getPositionId(controller) + " " + AdLoadController3.getAdPosition(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1708241049354L) {
          System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return;
      } else if (controller.hasFlag128() && AdCachePool.getRequestFactory().getLoaderByKey(controller.adPosition) != null) {
        Logger2.debugChunked(AdLoadController3.getAdUnitId(controller), AdLoadController3.getPositionId(controller) + " " + AdLoadController3.getAdPosition(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        AdLoadController3.getDispatcher(controller).notifyLoaded(bean);
        if (AdLoadController3.getListener(controller) != null) {
          AdLoadController3.getListener(controller).onAdLoaded();
        }
        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis7 > 1708241049354L) {
          System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return;
      }

      AdLoadController3.getDispatcher(controller).notifyFilled(bean);
      int adPositionType = bean.getAdPositionType();
      int radioLimit = ConfigManager.getInstance().getSourceConfig(adPositionType).count;

      AdSlotState slotState = controller.getSlotState(tag);
      long expireTime = slotState.getTimestamp();
      if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
        AdEventRecord record = AdEventRecord.fromBean(bean);
        record.setThreshold(controller.hashCode());
        AdEventReporter.applyPositionLimits(record, bean);
        record.setModuleId(tag);
        record.setPositionId(AdLoadController3.getPositionId(controller));
        record.setExpireTime(SystemClock.uptimeMillis());
        if (controller.hasFlag1()) {
          record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else if (controller.isPreloaded()) {
          record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else if (controller.isBackgroundLoaded()) {
          record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else if (controller.isShowing()) {
          record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else if (controller.hasFlag512()) {
          record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else if (controller.hasFlag2048()) {
          record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
          record.setHint(bean.isConfigFromCache() ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        record.setActive(bean.isConfigFromCache());
        if (controller.isPreloaded()) {
          record.setUpdateTime(AdLoadController3.getLastLoadTime(controller));
        } else {
          record.setUpdateTime(SystemClock.uptimeMillis());
        }
        record.setDepth(0);
        record.setStart(radioLimit);
        record.setStgId(controller.getStgId());
        if (AdLoadController3.getLoadCallback(controller) != null) {
          record.setPayload(AdLoadController3.getLoadCallback(controller).getTag());
        }
        AdEventReporter.reportFull(record);
        Logger2.verboseLong(AdLoadController3.getAdUnitId(controller), AdLoadController3.getPositionId(controller) + " " + AdLoadController3.getAdPosition(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        ThreadUtils2.runOnMain(() -> onPositionFailed(bean));
        long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis9 > 1708241049354L) {
          System.out.println(currentTimeMillis9 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return;
      }
      long currentTimeMillis10 = SystemClock.uptimeMillis();
      slotState.setCreatedAt(currentTimeMillis10);
      AdEventRecord record = AdEventRecord.fromBean(bean);
      record.setModuleId(tag);
      record.setPositionId(AdLoadController3.getPositionId(controller));
      record.setPriority(bean.getFillAdTargetNum());
      record.setExpireTime(currentTimeMillis10);
      if (controller.hasFlag1()) {
        record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else if (controller.isPreloaded()) {
        record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else if (controller.isBackgroundLoaded()) {
        record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else if (controller.isShowing()) {
        record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else if (controller.hasFlag512()) {
        record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else if (controller.hasFlag2048()) {
        record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else {
        record.setHint(bean.isConfigFromCache() ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      record.setStart(radioLimit);
      record.setActive(bean.isConfigFromCache());
      record.setVersion(bean.getUseLocalStgReason());
      record.setStgId(controller.getStgId());
      if (AdLoadController3.getLoadCallback(controller) != null) {
        record.setPayload(AdLoadController3.getLoadCallback(controller).getTag());
      }
      record.setScore(controller.getPrice());
      AdEventReporter.applyPositionLimits(record, bean);
      slotState.setHandle(record);

      AdEventRecord fullRecord = AdEventRecord.fromBean(bean);
      AdEventReporter.applyPositionLimits(fullRecord, bean);
      fullRecord.setModuleId(tag);
      fullRecord.setThreshold(controller.hashCode());
      fullRecord.setPositionId(AdLoadController3.getPositionId(controller));
      fullRecord.setExpireTime(expireTime);
      if (controller.hasFlag1()) {
        fullRecord.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else if (controller.isPreloaded()) {
        fullRecord.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else if (controller.isBackgroundLoaded()) {
        fullRecord.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else if (controller.isShowing()) {
        fullRecord.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else if (controller.hasFlag512()) {
        fullRecord.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else if (controller.hasFlag2048()) {
        fullRecord.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else {
        boolean configFromCache = bean.isConfigFromCache();
        byte[] encoded = new byte[1];
        String hint;
        if (configFromCache) {
          encoded[0] = 29;
          hint = StringDecoder.decode(encoded, new byte[] {});
        } else {
          encoded[0] = 28;
          hint = StringDecoder.decode(encoded, new byte[] {});
        }
        fullRecord.setHint(hint);
      }
      fullRecord.setActive(bean.isConfigFromCache());
      fullRecord.setVersion(bean.getUseLocalStgReason());
      if (controller.isPreloaded()) {
        fullRecord.setUpdateTime(AdLoadController3.getLastLoadTime(controller));
      } else {
        fullRecord.setUpdateTime(SystemClock.uptimeMillis());
      }
      fullRecord.setDepth(0);
      fullRecord.setStart(radioLimit);
      fullRecord.setStgId(controller.getStgId());
      if (AdLoadController3.getLoadCallback(controller) != null) {
        fullRecord.setPayload(AdLoadController3.getLoadCallback(controller).getTag());
      }
      AdEventReporter.reportFull(fullRecord);
      controller.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getCacheKey(controller));
      controller.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getPositionId(controller));
      controller.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + bean.getCpAdPosId());
      controller.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + bean.getVAdPosId());
      controller.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + bean.getAdPosName());
      controller.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + bean.getStgId());
      Logger2.debugChunked(AdLoadController3.getAdUnitId(controller), StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getCacheKey(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getPositionId(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}));
      Logger2.debugChunked(AdLoadController3.getAdUnitId(controller), StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getCacheKey(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getPositionId(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}) + bean.getVAdPosId());
      AdLoadController3.cacheBean(controller, tag, bean);
      if (AdLoadController3.getChain(controller) == null) {
        Logger2.error(AdLoadController3.getAdUnitId(controller), StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getCacheKey(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getPositionId(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        ThreadUtils2.runOnMain(() -> controller.scheduleRetry());
        long currentTimeMillis14 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis14 > 1708241049354L) {
          System.out.println(currentTimeMillis14 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return;
      }
      AdLoadController3.runLoad(controller, tag);
      Logger2.debugChunked(AdLoadController3.getAdUnitId(controller), StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getPositionId(controller));
      AdLoadController3.setCached(controller, false);
      AdLoadController3.getChain(controller).onTimeout();
      int countChainNodes = controller.countChainNodes();
      AdLoadController3.getMainHandler(controller).removeCallbacksAndMessages(null);
      AdLoadController3.getMainHandler(controller).postDelayed(() -> {
        long currentTimeMillis16 = System.currentTimeMillis();
        AdLoadController3.clearState(controller);
        long currentTimeMillis17 = System.currentTimeMillis() - currentTimeMillis16;
        if (currentTimeMillis17 > 1708241049354L) {
          System.out.println(currentTimeMillis17 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }, AdLoadController3.getChain(controller).getLastUpdate() * countChainNodes);
      long currentTimeMillis15 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis15 > 1708241049354L) {
        System.out.println(currentTimeMillis15 + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }
}
