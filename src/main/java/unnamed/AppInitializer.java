/*
 * Drives app start-up as one shared object. start stores the launch request, opens the app
 * service, initialises the Sensors SDK and the component services, and registers version
 * super-properties. onResume prepares storage, Umeng pre-initialisation, network reporting and
 * lifecycle tracking. The analytics stage records the launch event, starts the component SDK with
 * the stored request, configures Umeng crash reporting, may refresh the token and sends
 * device-derived profile properties. init guards that stage with a static flag, and start also
 * runs it when a stored setting is set. start must run first, because trackStartup writes into the
 * request that start stores.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInitializer {

    /**
     * Taken from the holder, so this field and InstanceHolder.getInstance return the same object.
     * Building it reads the Application from AppHelper, so that must already be available when the
     * class is first used.
     */
    private static final AppInitializer INSTANCE = InstanceHolder.getInstance();

    /**
     * Static, and set before any work begins, so a second or re-entrant call to init returns at
     * once. start also sets it when it runs the analytics stage itself.
     */
    private static boolean initialized = false;

    private final Application application;
    /**
     * Launch request stored by start. initComponents and trackStartup both set its application
     * field to MainActivity before passing it to the SDK service, so it must be non-null by then.
     */
    private AdRequest launchConfig;

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化事件只执行一次
     */
    public void init() {
        if (initialized) return;
        initialized = true;
        // The setting is marked before initAnalytics, so it stays recorded even if a later step
        // throws.
        AppSettings.getInstance().setFlagTrue();
        initAnalytics();
        // 主动开启神策数据采集
        SensorsDataAPI.sharedInstance().enableDataCollect();
        // 使用device id作为登录ID
        SensorsDataAPI.sharedInstance().identify(AppConstants5.IDENTIFY_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoHelper.getStoredDeviceId(AppHelper.getApplication()));
    }

    public void start(AdRequest request) {
        this.launchConfig = request;
        ComponentManager.Companion.getInstance().getAppService().openApp();
        ScreenUtils2.initIfNeeded(application);
        // 初始化神策SDK
        SensorsTracker.initSensorsData(application);
        // Cache and preference clearing is passed to MainThreadExecutor instead of running inline.
        // Inside the posted block, the account cache clear goes through execute while the prefs
        // clear runs directly.
        MainThreadExecutor.post(() -> {
            MainThreadExecutor.execute(() -> ComponentManager.Companion.getInstance().getAccountService().clearCache());
            SharedPrefsManager.clearPrefsForApp();
        });
        // 初始化各个module
        initComponents();
        // 记录SDK版本号
        try {
            // SDK and app version codes are registered as super properties so later Sensors events
            // carry them. A JSONException only drops these properties, and start carries on.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getSdkService().getSDKVersionCode());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getSdkService().getAppVersionCode());
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
        } catch (JSONException exception) {
            // do nothing
        }
        // When this stored setting is true, start runs the analytics stage itself and sets the
        // static flag, so a later init call returns early.
        if (AppSettings.getInstance().getFlagDefaultFalse()) {
            initialized = true;
            initAnalytics();
        }
        // The task service is released last, after the components and the optional analytics stage
        // have started.
        releaseServices();
    }

    /**
     * 初始化各种服务，及子module
     */
    private void initComponents() {
        // preInit gets true here, while trackStartup calls it with false before start. init then
        // receives the request with MainActivity set as its application class.
        ComponentManager.Companion.getInstance().getSdkService().preInit(application, true);
        new FlagSet().enableCoreFlags();
        launchConfig.application = MainActivity.class;
        ComponentManager.Companion.getInstance().getSdkService().init(application, launchConfig);
        // 调试模式下输出设备编号
        if (DebugFlags.isDebug()) {
            ComponentManager.Companion.getInstance().getSdkService().logDeviceId(DeviceInfoHelper.getStoredDeviceId(application));
        }
        ComponentManager.Companion.getInstance().getSyncService().init(application);
    }

    private void releaseServices() {
        ComponentManager.Companion.getInstance().getTaskService().release();
    }

    public void onResume() {
        // MMKV storage is set up first, before the Umeng, network and lifecycle steps that follow.
        MmkvManager.getInstance().init();
        // 初始化UMeng
        initUmeng();
        // 初始化网络
        initNetwork();
        // 监听应用生命周期
        AppLifecycleTracker.getInstance().registerLifecycle(application);
    }

    /**
     * Delegates to the sync service; trackStartup calls this as its last step.
     */
    public void sync() {
        ComponentManager.Companion.getInstance().getSyncService().sync();
    }

    /**
     * 记录APP启动事件并进行其他初始化
     */
    private void trackStartup() {
        String from = ComponentManager.Companion.getInstance().getAccountService().getLaunchFrom();
        // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to the
        // channel id.
        if (TextUtils.isEmpty(from)) {
            // 如果是空则取渠道号
            from = ChannelHelper.getChannelId(AppHelper.getApplication());
        }
        // 统计端上启动
        try {
            // Any exception while building or sending the launch event is printed and ignored, so
            // the SDK start below still runs.
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), from);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Second SDK stage: preInit with false, then start with the same stored request, followed
        // by module init and a sync.
        ComponentManager.Companion.getInstance().getSdkService().preInit(application, false);
        launchConfig.application = MainActivity.class;
        ComponentManager.Companion.getInstance().getSdkService().start(application, launchConfig);
        ComponentManager.Companion.getInstance().getModuleService().init(AppHelper.getApplication());
        sync();
    }

    private void initNetwork() {
        // Reporting config: disabled, priority 0, up to 7 retries and a decoded app key.
        ConfigBuilder config = ConfigBuilder.create().setEnabled(false).setPriority(0)
                .setRetryCount(7).setAppKey(StringDecoder.decode(new byte[]{}, new byte[]{})).build();
        LogUtil.submit(new RequestCallback(config) {
            @Override
            public boolean shouldRetry(int code, @Nullable String body) {
                // Retry depends only on the debug flag. For any code or body it returns true in
                // debug builds and false otherwise.
                return DebugFlags.isDebug();
            }
        });
    }

    /**
     * 记录启动事件，初始化UMeng崩溃上报，并上报神策用户属性
     */
    private void initAnalytics() {
        // Startup tracking runs first, so the SDK start and sync happen before Umeng init and the
        // token check.
        trackStartup();
        initUmengCrash();
        String token = ComponentManager.Companion.getInstance().getAccountService().getToken();
        // refreshToken is called only when a token exists and isRefreshDue returns false. A null
        // or empty token skips it.
        if (!TextUtils.isEmpty(token)) {
            if (!AppSettings.getInstance().isRefreshDue()) {
                ComponentManager.Companion.getInstance().getAppService().refreshToken();
            }
        }
        ComponentManager.Companion.getInstance().getAppService().openApp();
        ComponentManager.Companion.getInstance().getStartupService().onStartup();
        String deviceIdentifier = DeviceInfoHelper.getStoredDeviceId(AppHelper.getApplication());
        SensorsDataAPI.sharedInstance().identify(AppConstants5.IDENTIFY_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceIdentifier);
        try {
            JSONObject p = new JSONObject();
            // Device-derived properties are added only for a non-empty id. For an id ending in
            // 'F', the stored char is 'f', its value comes from charChecksum('f'), and
            // parseChecksumTriplet reads the whole id.
            if (!TextUtils.isEmpty(deviceIdentifier)) {
                char last = deviceIdentifier.charAt(deviceIdentifier.length() - 1);
                last = Character.toLowerCase(last);
                int lastCharValue = ChecksumUtils.charChecksum(last);
                int checksum = ChecksumUtils.parseChecksumTriplet(deviceIdentifier);
                p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), last);
                p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastCharValue);
                p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), checksum);
            }
            // The manufacturer is always sent, even when the id is empty.
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            // 更新属性
            SensorsTracker.profileSetProperties(p, true);
        } catch (Exception e) {}
        // Exceptions from the profile step are swallowed, so the init service here runs either
        // way.
        ComponentManager.Companion.getInstance().getInitService().init(application);
    }

    /**
     * 预初始化UMeng统计
     */
    private void initUmeng() {
        // Umeng logging follows the debug flag. preInit here uses the manifest meta-data key and
        // the channel, and the full UMConfigure.init comes later in initUmengCrash.
        UMConfigure.setLogEnabled(DebugFlags.isDebug());
        String key = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channel = String.valueOf(ChannelHelper.getChannelId(application));
        UMConfigure.preInit(application, key, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initUmengCrash() {
        String channel = String.valueOf(ChannelHelper.getChannelId(AppHelper.getApplication()));
        String versionCode = Integer.toString(ApkCleaner.getVersionCode(AppHelper.getApplication(), AppHelper.getApplication().getPackageName()));
        String versionName = ApkCleaner.getVersionName(AppHelper.getApplication(), AppHelper.getApplication().getPackageName());
        String versionSeq;
        // versionSeq is assigned exactly once on each branch, which keeps it effectively final so
        // the anonymous callback below can capture it. Debug builds read it from settings; release
        // builds use the constant.
        if (DebugFlags.isDebug()) {
            versionSeq = Integer.toString(AppSettings.getInstance().getParsedIntSetting());
        } else {
            versionSeq = Integer.toString(AppConstants5.DEFAULT_VERSION_CODE);
        }
        String key = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String secret = AppConstants5.PUSH_SECRET;
        UMConfigure.init(AppHelper.getApplication(), key, channel, UMConfigure.DEVICE_TYPE_PHONE, secret);

        // UMCrash receives the name, then the sequence, then the code. The callback returns a
        // decoded prefix plus the sequence as extra crash data.
        UMCrash.setAppVersion(versionName, versionSeq, versionCode);
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + versionSeq;
            }
        });
        // The same channel, version name and sequence are also written through LogFileWriter.
        LogFileWriter.getInstance().logWithDeviceInfo(channel, versionName, versionSeq);
    }

    private AppInitializer() {
        // The Application is captured once here, while other methods call AppHelper.getApplication
        // afresh.
        application = AppHelper.getApplication();
    }

    /**
     * Its static field is created when the holder is first loaded, which happens during
     * AppInitializer's own static initialisation.
     */
    public static class InstanceHolder {

        private static final AppInitializer INSTANCE = new AppInitializer();

        private InstanceHolder() {
        }

        public static AppInitializer getInstance() {
            return INSTANCE;
        }
    }
}
