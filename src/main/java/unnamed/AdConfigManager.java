package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告配置管理器
 *
 */
public class AdConfigManager {

    private  static final AdConfigManager instance = InstanceHolder.getInstance();

    public static class InstanceHolder {
        private static final AdConfigManager instance = new AdConfigManager();

        private InstanceHolder() {
        }

        public static AdConfigManager getInstance() {
            return instance;
        }
    }

    private AdConfig2 cachedConfig;

    public static AdConfigManager getInstance() {
        return instance;
    }

    public AdConfig2 getAdManager(@NonNull AdRequest request) {
        if (cachedConfig == null) {
            AdConfig2.Builder builder = AdConfig2.newBuilder();
            int idType;
            if (!DeviceInfoHelper.isNoStoredId()) {
                idType = DeviceInfoHelper.isNoDeviceId() ? 2 : 1;
            } else {
                idType = 0;
            }

            cachedConfig = builder
                    .context(request.context)
                    .deviceIdType(idType)
                    .productId(AppConstants5.PRODUCT_ID)
                    .productKey(AppConstants5.PRODUCT_KEY)
                    .appId(AppConstants5.APP_ID)
                    .mediaId(AppConstants5.APP_ID)
                    .runMode(StringDecoder.decode(new byte[0], new byte[0]))
                    .appDirName(AppConstants5.APP_DIR_NAME)
                    .channel(ChannelHelper.getChannelId(AppHelper.getApplication()))
                    .buildFlavor(AppConstants5.BUILD_FLAVOR)
                    .versionCode(AppConstants5.VERSION_CODE) // versionCode

                    .applicationId(AppConstants5.APPLICATION_ID)
                    .appName(AppHelper.getApplication().getResources().getString(R.string.app_name))
                    .tokenProvider(() -> {
                        return ComponentManager.Companion.getInstance().getUserProvider().getToken();
                    })  // 直接传provider形式获取
                    .partnerAppId(AppConstants5.PARTNER_APP_ID)
                    .partnerAppKey(AppConstants5.PARTNER_APP_KEY)
                    .partnerAppSecret(AppConstants5.PARTNER_APP_SECRET)
                    .platformAppId(AppConstants5.PLATFORM_APP_ID)
                    .platformAppKey(AppConstants5.PLATFORM_APP_KEY)
                    .platformAppSecret(AppConstants5.PLATFORM_APP_SECRET)
                    .serverHost(AppConstants5.SERVER_HOST)
                    .serverPath(AppConstants5.SERVER_PATH)
                    .manifestChannel(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[0], new byte[0])))
                    .versionName(AppConstants5.VERSION_NAME)
                    .bizCode(StringDecoder.decode(new byte[0], new byte[0]))
                    .extraParams(request.extraParams)
                    .debug(DebugFlags.isDebug())
                    .autoStart(true)
                    .dispatcherClass(ComponentEventDispatcher.class)
                    .allowedChannel(EnvironmentChecks.isAllowedChannel())
                    .rootState(EnvironmentChecks.isRooted() ? 1 : 0)
                    .riskLevel(0)
                    .candidateNames(EnvironmentChecks.getCandidateNames())
                    .checkWorker(new CheckWorker())
                    .launchSource(request.launchSource)
                    .variant(RestrictionChecker.resolveVariant(AppHelper.getApplication()))
                    .altVariant(RestrictionChecker.resolveAltVariant())
                    .logConfigs(buildLogTags(request.logFlags))
                    .build();
        }
        return cachedConfig;
    }

    private LogConfigE[] buildLogTags(FlagSet flags) {
        if (flags == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }
        List<LogConfigE> tags = new ArrayList<>();
        if (flags.getFlagOne()) tags.add(LogConfigE.USER_TAG);
        if (flags.getFlagTwo()) tags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        if (flags.getFlagThree()) tags.add(LogConfigE.AD_STATIST_LOG);
        if (flags.getFlagFour()) tags.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        if (flags.isFlagFive()) tags.add(LogConfigE.AD_LOAD);
        if (flags.getFlagSix()) tags.add(LogConfigE.HIGH_ECPM);
        if (flags.getFlagSeven()) tags.add(LogConfigE.NET_REQUEST);
        if (flags.getFlagEight()) tags.add(LogConfigE.INNER_SENSORS_DATA);
        if (flags.getFlagNine()) tags.add(LogConfigE.WIND_CONTROL);
        if (flags.getFlagTen()) tags.add(LogConfigE.BEHAVIOR);
        if (flags.getFlagEleven()) tags.add(LogConfigE.AD_SOURCE);
        if (flags.getFlagTwelve()) tags.add(LogConfigE.PUSH);
        if (flags.getFlagThirteen()) tags.add(LogConfigE.AD_LOADER_INTERCEPT);
        return tags.toArray(new LogConfigE[0]);
    }

    private AdConfigManager() {
    }
}
