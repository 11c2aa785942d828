package unnamed;

import android.app.Application;

import androidx.annotation.CallSuper;

/**
 * The base of the app's start-up initializers: holds the Application and, in {@link #init()}, makes the app's
 * registered modules (ModuleRegistry), each handed the Application.
 */
public abstract class BaseAppInitializer {

    protected final Application context;

    public BaseAppInitializer(Application context) {
        this.context = context;
    }

    @CallSuper
    public void init() {
        ClassAliasRegistry.registerAll();
        ModuleRegistry.init(context);
    }
}
