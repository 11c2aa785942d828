package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How a banner renderer shows an ad's media view: 0 is the default (AdBannerController starts with it).
 */
@IntDef({0, 1, 2})
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
