/* Stand-in for Tencent GDT / YLH ads SDK (com.qq.e): not the vendor's code; only the members this app calls, written from its callers. */
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.util.StandIn;

/** Entry point: init(context, appId) with a non-empty app id lets later ad requests go ahead. */
public class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();

    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
        StandIn.init(appId);
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }
}
