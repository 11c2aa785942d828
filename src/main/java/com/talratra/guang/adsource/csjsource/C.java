/*
 * Registers an ad source entry built inline in create, with TtAdManager as adapter,
 * AdLoaderFactory as loader and source type 30001, then returns true to AndroidX Startup.
 * dependencies returns an empty list, so nothing has to initialize first. Both methods time
 * themselves and print only past a fixed elapsed-time constant.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderFactory;
import unnamed.AdSourceEntry;
import unnamed.AdSourceManager;
import unnamed.StringDecoder;
import unnamed.TtAdManager;

public class C implements Initializer<Boolean> {

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        AdSourceEntry info = new AdSourceEntry();
        info.sourceName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        info.adapterClass = TtAdManager.class;
        info.loaderClass = AdLoaderFactory.class;
        info.sourceType = 30001;
        info.configKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // All fields are filled before registerConfig is called.
        AdSourceManager.registerConfig(info);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708241049542L) {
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
        if (elapsedTime > 1708241049542L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The unchecked cast only retypes the empty list to the declared return type.
        return (List<Class<? extends Initializer<?>>>) result;
    }
}
