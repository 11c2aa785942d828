/*
 * Plugs the Baidu content source into the content module framework under code 3001. It makes
 * BaiduInfoContentProvider loaders either on request (createLoader) or by handing one, with its
 * channel list, to the settings' listener (loadInfo). nativeInit registers activity timing
 * callbacks only once, then loads a module with a minimum version and returns whether it is ready.
 * loadInfo does nothing until checkInit passes.
 */
package com.talratra.guang.content.baidu;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTimingCallbacks;
import unnamed.ApkConfig;
import unnamed.BaiduInfoContentProvider;
import unnamed.BaseInitializer;
import unnamed.ContentLoader;
import unnamed.ContentLoaderProvider;
import unnamed.ModuleLoader;
import unnamed.ObjectFactory;
import unnamed.ContentSettings;
import unnamed.StringDecoder;
import unnamed.LoadListener;

public final class BaiduModule extends BaseInitializer implements ContentLoaderProvider {

    /**
     * Public constant decoded once, when the class is initialized.
     */
    public static final String moduleKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * True until the first nativeInit, so lifecycle callbacks are registered only once per
     * instance even if init runs several times.
     */
    private boolean callbacksPending = true;

    @Override
    public String codeName() {
        long time = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l2 = System.currentTimeMillis() - time;
        if (l2 > 1708241054492L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public ContentLoader createLoader(Context context, ContentSettings requestFactory, ContentConfig adConfig) {
        long time = System.currentTimeMillis();
        BaiduInfoContentProvider provider = new BaiduInfoContentProvider(
                context,
                requestFactory,
                adConfig
        );
        long l2 = System.currentTimeMillis() - time;
        if (l2 > 1708241054492L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return provider;
    }

    @Override
    public int getCode() {
        long time = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - time;
        if (l2 > 1708241054492L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 3001;
    }

    @Override
    public void loadInfo(Context context, ContentSettings requestFactory, ContentConfig adConfig) {
        long time = System.currentTimeMillis();
        if (!checkInit()) {
            long l2 = System.currentTimeMillis() - time;
            if (l2 > 1708241054492L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LoadListener formatter = requestFactory.getLoadListener();
        if (formatter == null) {
            long l2 = System.currentTimeMillis() - time;
            if (l2 > 1708241054492L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<String> list = adConfig.channelIds;
        if (list == null) {
            // With no configured channels, the listener gets a one-item list holding "1090";
            // otherwise it gets the config's own list object.
            list = new ArrayList<>();
            list.add(String.valueOf(1090));
        }
        BaiduInfoContentProvider provider = new BaiduInfoContentProvider(context, requestFactory, adConfig);

        // The listener is called on the caller's thread before loadInfo returns.
        formatter.onLoaded(provider, list);

        long l2 = System.currentTimeMillis() - time;
        if (l2 > 1708241054492L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean nativeInit(Application application, ApkConfig code) {
        long time = System.currentTimeMillis();
        if (callbacksPending) {
            callbacksPending = false;
            application.registerActivityLifecycleCallbacks(new ActivityTimingCallbacks());
        }
        // The loader is set up with a minimum version of 30000 and a source before load is called.
        ModuleLoader loader = ObjectFactory.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMinVersion(30000)
                .setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loader.load(application);
        boolean result = loader.isReady();
        long l2 = System.currentTimeMillis() - time;
        if (l2 > 1708241054492L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
