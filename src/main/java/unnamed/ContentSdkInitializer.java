/*
 * Runs the content SDK's one-time startup, and only in the app's main process. A static flag
 * guards it; it checks that bootstrap and the ad module meet requirements, then registers modules
 * with the given config, sets logging from that config, installs a default ad callback and
 * refreshes the network controller. The flag and the stored callback are static state that
 * getAdCallback reads later, so initContentSdk must run before getAdCallback hands out the
 * installed callback. Each method except the constructor wraps its work in a timer that prints the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * 内容SDK初始化工具
 */
public final class ContentSdkInitializer {

    /**
     * Never reset once set, so only the first main-process call does any setup work.
     */
    private static boolean initialized = false;

    /**
     * Stays null until initContentSdk completes its main-process path; getAdCallback falls back
     * when it is null.
     */
    private static AdCallback2 adCallback = null;

    private ContentSdkInitializer() {
        // Throws on any instantiation, since the class exposes only static members.
        throw new RuntimeException(ContentSdkInitializer.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 内容SDK初始化
     */
    public static void initContentSdk(Application application, ApkConfig apkConfig) {
        final long startTime = System.currentTimeMillis();
        // A repeat call logs an error and returns without touching modules, logging or the
        // callback.
        if (initialized) {
            LogUtil2.logErrorOnly(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long l = System.currentTimeMillis() - startTime;
            if (l > 1708241048876L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A non-main process logs and returns with the flag still false, so a later call from the
        // main process can still initialize.
        if (!AppBootstrap.isMainProcess(application)) {
            LogUtil2.logErrorOnly(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long l = System.currentTimeMillis() - startTime;
            if (l > 1708241048876L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before checkSdkRequirements, so if that check throws, the flag stays true and later
        // calls return early instead of retrying.
        initialized = true;
        // Runs before LogUtil2.setEnabled below, so the check sees the logging state from before
        // this call.
        checkSdkRequirements();
        ModuleRegistry2.initModules(application, apkConfig);
        // A null config turns logging off instead of throwing.
        LogUtil2.setEnabled(apkConfig != null && apkConfig.isEnabled());
        // From here on getAdCallback returns this one shared instance instead of a new timing
        // callback on each call.
        adCallback = new DefaultAdShower();
        ContentNetworkController.update(application);
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241048876L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void checkSdkRequirements() {
        final long startTime = System.currentTimeMillis();
        // With logging disabled, every requirement check is skipped and the method returns
        // quietly.
        if (!LogUtil2.isEnabled()) {
            final long l = System.currentTimeMillis() - startTime;
            if (l > 1708241048876L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Throws if bootstrap has neither started nor finished initializing.
        if (!AppBootstrap.isInitializing() && !AppBootstrap.isInitialized()) {
            final RuntimeException runtimeException = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long l = System.currentTimeMillis() - startTime;
            if (l > 1708241048876L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw runtimeException;
        }
        // Needs the registry to hold an AdWhiteList, because a null result would throw
        // NullPointerException on the next line.
        AdWhiteList adWhiteList = ModuleRegistry.get(AdWhiteList.class);
        // A reported version of 30000 throws after logging, while 30001 or higher passes.
        if (adWhiteList.getSDKVersionCode() < 30001) {
            LogUtil2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final RuntimeException runtimeException1 = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long l = System.currentTimeMillis() - startTime;
            if (l > 1708241048876L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw runtimeException1;
        }
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241048876L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public static String getSdkName() {
        final long startTime = System.currentTimeMillis();
        final String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241048876L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getSdkVersionCode() {
        final long startTime = System.currentTimeMillis();
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241048876L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns the fixed code 3001, whether or not initialization has happened.
        return 3001;
    }

    @NonNull
    public static AdCallback2 getAdCallback() {
        final long startTime = System.currentTimeMillis();
        // Never returns null: before initialization it logs and returns a new TimingAdCallback on
        // every call, so those callers share no callback state.
        if (adCallback == null) {
            LogUtil2.logErrorOnly(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final AdCallback2.TimingAdCallback result = new AdCallback2.TimingAdCallback();
            final long l = System.currentTimeMillis() - startTime;
            if (l > 1708241048876L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        final AdCallback2 result = adCallback;
        final long l = System.currentTimeMillis() - startTime;
        if (l > 1708241048876L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
