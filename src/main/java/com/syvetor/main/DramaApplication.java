/*
 * Start-up runs in a fixed order. AppBootstrap comes first, then the route tables and ARouter,
 * then the app initializers, so routing is ready before any of the app's start-up code runs.
 */
package com.syvetor.main;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

import com.syvetor.basis.componentprovider.ComponentManager;

import unnamed.AppBootstrap;
import unnamed.AppInitializer;
import unnamed.AppInitializer2;

/** The app's start: registers the route tables, starts ARouter and the app's own start-up (AppInitializer). */
public class DramaApplication extends Application {

    private static final String TAG = "DramaApplication";

    /** ARouter's own tables and this module's (AROUTER_MODULE_NAME=app). */
    private static final String[] ROUTE_MODULES = {"arouterapi", "app"};

    @Override
    public void onCreate() {
        super.onCreate();
        AppBootstrap.init(this);
        initRouter();
        startApp();
    }

    /**
     * The app's own start-up: the early initializer (key-value storage) makes the modules and the launch config
     * (handed to the host provider), then the start-up runs with that config.
     */
    private void startApp() {
        // This must run before the provider's launch config is read on the next lines.
        new AppInitializer2(this).init();
        AppInitializer initializer = AppInitializer.getInstance();
        try {
            initializer.start(ComponentManager.Companion.getInstance().getProvider().getLaunchConfig());
        } catch (RuntimeException e) {
            // the start-up asks for system services by hidden (empty) names; here they answer null
            Log.w(TAG, "start-up stopped at a hidden name", e);
        }
        // onResume runs even when start stopped with an exception, because the catch only logs.
        initializer.onResume();
    }

    /**
     * ARouter finds its generated tables by scanning dex files, which a JVM host has none of: register
     * them as the arouter-register build plugin does, then start it.
     */
    private void initRouter() {
        try {
            // register is not public, so it is looked up and opened by reflection. Invoking it
            // with a null target works because it is static.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : ROUTE_MODULES) {
                for (String kind : new String[]{"Root", "Providers", "Interceptors"}) {
                    // Two modules times three kinds give six names, such as ARouter$$Root$$app.
                    // Any name without a class is skipped.
                    String table = "com.alibaba.android.arouter.routes.ARouter$$" + kind + "$$" + module;
                    try {
                        Class.forName(table);
                    } catch (ClassNotFoundException absent) {
                        continue;
                    }
                    register.invoke(null, table);
                }
            }
        } catch (ReflectiveOperationException e) {
            // Any reflection failure stops start-up here instead of leaving ARouter without
            // tables.
            throw new IllegalStateException(e);
        }
        // ARouter.init runs only after every table that was found has been registered.
        ARouter.init(this);
    }
}
