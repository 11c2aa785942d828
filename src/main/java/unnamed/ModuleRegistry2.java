/*
 * Builds a registry of ContentComponent instances when the class loads, keyed by the canonical
 * name of each module's interface. Each instance is created by reflection, first from a decoded
 * class name and then from the interface name plus a decoded suffix. getModule looks an instance
 * up by its interface class, and initModules calls init on every registered instance. A module
 * that cannot be created is simply absent, so getModule then returns null.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.module.IJuXiangWanSceneModule;
import com.talratra.guang.content.base.module.IXiaomanSceneModule;

import java.util.Hashtable;
import java.util.Map;

/**
 * 内容模块注册表
 *
 */
public final class ModuleRegistry2 {

    /**
     * A Hashtable is synchronized and cannot hold null values; put replaces any earlier module
     * registered under the same key.
     */
    private static final Map<String, ContentComponent> modules = new Hashtable<>();

    static {
        // The order here is the creation order only; a failed creation leaves that interface
        // unregistered without any error.
        registerModule(AppContextHolder.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLauncher2.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IXiaomanSceneModule.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLoaderProvider.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentProvider.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLauncher.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(KsLoader.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    registerModule(IJuXiangWanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Nullable
    public static <T extends ContentComponent> T getModule(@NonNull Class<T> moduleClass) {
        // The cast is unchecked, so a mismatched instance fails with ClassCastException at the
        // caller's assignment rather than here.
        return (T) modules.get(moduleClass.getCanonicalName());
    }

    public static void initModules(Application application, ApkConfig config) {
        // Iterates in the Hashtable's own order, not the registration order, so init must not rely
        // on other modules having been initialized first; calling this twice initializes every
        // module twice.
        for (Map.Entry<String, ContentComponent> entry : modules.entrySet()) {
            ContentComponent component = entry.getValue();
            if (null != component) {
                component.init(application, config);
            }
        }
    }

    /**
     * 注册内容SDK的功能模块
     * 先按模块类名反射创建，失败时再按接口名加后缀创建
     *
     * @param interfaceName 模块所实现的接口
     * @param moduleName    实现模块的class名称
     */
    private static void registerModule(String interfaceName, String moduleName) {
        ContentComponent module = null;

        try {
            // newInstance needs an accessible no-argument constructor; any exception, including a
            // failed cast, falls through to the suffix-based attempt.
            Class className = Class.forName(moduleName);
            module = (ContentComponent) className.newInstance();


        } catch (Exception e) {

            try {
                module = (ContentComponent) Class.forName(interfaceName + StringDecoder.decode(new byte[]{}, new byte[]{})).newInstance();


            } catch (Exception ignore) {
                // 模块未找到，也不处理
            }
        }

        // 注册module
        if (module != null) {
            // Registers the module only when one of the two attempts succeeded.
            modules.put(interfaceName, module);


        }
    }

}
