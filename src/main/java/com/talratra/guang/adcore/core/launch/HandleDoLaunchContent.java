/*
 * Passes a launch URL to a shared ContentJumper handler chain and returns whether it was handled,
 * timing the call along the way.
 */
package com.talratra.guang.adcore.core.launch;

import android.content.Context;

import unnamed.AbstractChainHandler;
import unnamed.ContentJumper;
import unnamed.StringDecoder;

/**
 * 将跳转内容交给处理器处理
 */
public class HandleDoLaunchContent {
    /**
     * One handler instance is created when the class loads and is reused by every launch call.
     */
    private static AbstractChainHandler launcher = new ContentJumper();

    /**
     * @param context 上下文
     * @param url     目标链接
     * @return true：处理成功，false：处理失败
     */
    public static boolean launch(Context context, String url) {
        long startTime = System.currentTimeMillis();
        boolean result = launcher.handle(context, url);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708241048858L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
