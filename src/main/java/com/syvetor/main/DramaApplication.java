package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

import unnamed.AppBootstrap;

/** The app's start: registers the route tables, starts ARouter and the app's own start-up code. */
public class DramaApplication extends Application {

    /** ARouter's own tables and this module's (AROUTER_MODULE_NAME=app). */
    private static final String[] ROUTE_MODULES = {"arouterapi", "app"};

    @Override
    public void onCreate() {
        super.onCreate();
        AppBootstrap.init(this);
        initRouter();
    }

    /**
     * ARouter finds its generated tables by scanning dex files, which a JVM host has none of: register
     * them as the arouter-register build plugin does, then start it.
     */
    private void initRouter() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : ROUTE_MODULES) {
                for (String kind : new String[]{"Root", "Providers", "Interceptors"}) {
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
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
    }
}
