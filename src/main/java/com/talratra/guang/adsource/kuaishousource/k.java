/*
 * Registers the ad source entry built by newAdSourceInfo with AdSourceManager when AndroidX
 * Startup calls create, then reports success by returning true. The entry pairs KsSdkAdapter with
 * AltAdLoaderFactory under source type 30002, the same type G uses. dependencies returns an empty
 * list, so no other initializer must run first. Every method records its own elapsed time and
 * prints only when it exceeds a fixed constant, leaving return values untouched.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceEntry;
import unnamed.AdSourceManager;
import unnamed.AltAdLoaderFactory;
import unnamed.KsSdkAdapter;
import unnamed.StringDecoder;

public class k implements Initializer<Boolean> {

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // An exception from newAdSourceInfo or registerConfig escapes create rather than yielding
        // false, since nothing here catches it.
        AdSourceManager.registerConfig(newAdSourceInfo());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708241049120L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        List<? extends Class<? extends Initializer<?>>> result = Collections.emptyList();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708241049120L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The unchecked cast only retypes the empty list to the declared return type.
        return (List<Class<? extends Initializer<?>>>) result;
    }


    /**
     * 广告源的信息：广告源的类型、广告源的名称、广告源的Adapter、广告源的Loader
     */
    private AdSourceEntry newAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        AdSourceEntry info = new AdSourceEntry();
        info.sourceName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        info.adapterClass = KsSdkAdapter.class;
        info.loaderClass = AltAdLoaderFactory.class;
        info.sourceType = 30002;
        info.configKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708241049120L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }
}
