/*
 * A FrameLayout built from an Activity context that adds no behavior beyond its own distinct type.
 */
package com.talratra.guang.adcore.ad.loader.manager;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * 包在被装饰 Activity 内容外的一层（开屏等广告挂在它上面）
 */
public class ProxyAdFrameLayout extends FrameLayout {

    public ProxyAdFrameLayout(Activity activity) {
        super(activity);
    }
}
