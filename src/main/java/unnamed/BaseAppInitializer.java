/*
 * Holds the Application for subclasses and runs the shared start-up sequence in a fixed order:
 * both tables are registered before the module registry is initialised with the Application. A
 * subclass that extends init must call super.init(), as @CallSuper marks.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.CallSuper;

/**
 * The base of the app's start-up initializers: holds the Application and, in {@link #init()}, registers the app's
 * module tables (ClassAliasRegistry, ClassMapping: tables nothing else calls, as a build plugin would inject them)
 * and makes the registered modules (ModuleRegistry), each handed the Application.
 */
public abstract class BaseAppInitializer {

    protected final Application context;

    public BaseAppInitializer(Application context) {
        this.context = context;
    }

    @CallSuper
    public void init() {
        ClassAliasRegistry.registerAll();
        ClassMapping.registerAll();
        ModuleRegistry.init(context);
    }
}
