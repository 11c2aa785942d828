/*
 * Keeps two static maps: module classes registered under a name, and the instances built from
 * them. register fills the class map; init, given the Application, builds an instance of each
 * registered class with its no-argument constructor, passes it the Application and stores it under
 * the same key. get looks an instance up by the requested class's canonical name and otherwise
 * falls back to any stored instance of that type. Until init has built instances, get returns null
 * for every class.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * 模块注册表
 */
public class ModuleRegistry {
    private static final Map<String, Class<?>> classRegistry = new HashMap<>();
    private static final Map<String, BaseInnerBuy> instanceRegistry = new HashMap<>();

    /**
     * 创建所有模块的实例并传递[Application]对象，已创建过则直接返回
     */
    public static void init(Application application) {
        long startTime = System.currentTimeMillis();
        // Any stored instance means init already ran, so a later call keeps the existing modules,
        // does not pass the new Application to them, and ignores classes registered since.
        if (!instanceRegistry.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049650L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (Map.Entry<String, Class<?>> entry : classRegistry.entrySet()) {
            String key = entry.getKey();
            Class<?> moduleClass = entry.getValue();
            BaseInnerBuy module = null;
            try {
                // Class.newInstance needs an accessible no-argument constructor; a class that
                // cannot be built, or whose instance is not a BaseInnerBuy, is logged and skipped,
                // so its key gets no instance.
                module = (BaseInnerBuy) moduleClass.newInstance();
            } catch (Exception e) {
                AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + moduleClass + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (module != null) {
                module.setApplication(application);
                instanceRegistry.put(key, module);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册模块[clazz]，键为其规范类名
     */
    public static void register(String canonicalName, Class<?> clazz) {
        long startTime = System.currentTimeMillis();
        // Registering the same name again replaces the earlier class; only classes registered
        // before the first init call ever get an instance.
        classRegistry.put(canonicalName, clazz);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取[_class]模块的实例，若为空返回空值 (a module of that type when none is registered under its name)
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> _class) {
        long startTime = System.currentTimeMillis();
        BaseInnerBuy module = instanceRegistry.get(_class.getCanonicalName());
        // a module registered under a type of its own answers for that type's super-types too (AdWhiteList is an AppProvider)
        for (BaseInnerBuy registered : instanceRegistry.values()) {
            // The fallback takes the first matching value in HashMap iteration order, so when
            // several stored modules are instances of _class, which one is returned is not fixed.
            if (module == null && _class.isInstance(registered)) {
                module = registered;
            }
        }
        T result = module == null ? null : (T) module;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** Same as {@link #get(Class)}. */
    @Nullable
    public static <T> T getImplementation(Class<T> _class) {
        return get(_class);
    }

    /** A content module (see {@link ModuleRegistry2}). */
    @Nullable
    public static <T extends ContentComponent> T getModule(Class<T> moduleClass) {
        return ModuleRegistry2.getModule(moduleClass);
    }
}
