/*
 * Registers one ad source entry with AdSourceManager during AndroidX Startup initialization.
 * create builds the entry through buildAdSourceInfo, passes it to AdSourceManager.registerConfig
 * and returns true. dependencies reports none, so no other initializer has to run first. Each
 * method times itself and prints only when the elapsed milliseconds exceed a fixed constant, which
 * leaves the results unchanged.
 */
package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderCreator;
import unnamed.AdSdkInitializer;
import unnamed.AdSourceEntry;
import unnamed.AdSourceManager;
import unnamed.StringDecoder;

public class B implements Initializer<Boolean> {

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // Registration finishes before create returns true, so the entry is in place once this
        // initializer completes.
        AdSourceManager.registerConfig(buildAdSourceInfo());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708241049137L) {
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
        if (elapsedTime > 1708241049137L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The unchecked cast only retypes the empty list to match the interface signature.
        return (List<Class<? extends Initializer<?>>>) result;
    }


    /**
     * 广告源的信息：广告源的类型、广告源的名称、广告源的Adapter、广告源的Loader
     */
    private AdSourceEntry buildAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        AdSourceEntry info = new AdSourceEntry();
        info.sourceName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        info.adapterClass = AdSdkInitializer.class;
        info.loaderClass = AdLoaderCreator.class;
        // C also uses source type 30001, pairing it with different adapter and loader classes.
        info.sourceType = 30001;
        info.configKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708241049137L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }
}
