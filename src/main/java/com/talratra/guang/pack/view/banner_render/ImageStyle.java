package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How a banner renderer lays out the ad image: 1 is the default (AdBannerController starts with it).
 */
@IntDef({1, 2, 3})
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
