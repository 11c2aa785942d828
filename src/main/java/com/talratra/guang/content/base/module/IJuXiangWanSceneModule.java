/*
 * Declares how a scene SDK is started from an Activity with a SceneConfig, how a SceneListener is
 * registered and how a JuXiangWanLabel is supplied, and provides DefaultModule as a fallback. The
 * fallback does no work: each of its three methods logs the same error and returns, keeping
 * nothing it is given. Each fallback method also reads the wall clock before and after its work
 * and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.model.SceneConfig;
import com.talratra.guang.content.base.scene.integral.jxw.JuXiangWanLabel;

import unnamed.ContentComponent;
import unnamed.LogUtil2;
import unnamed.SceneListener;
import unnamed.StringDecoder;

@Keep
public interface IJuXiangWanSceneModule extends ContentComponent{
    void startSdk(Activity activity, SceneConfig config);
    void setListener(SceneListener listener);
    void setShowModule(JuXiangWanLabel showModule);

    /**
     * Fallback implementation: every call only logs an error.
     */
    @Keep
    final class DefaultModule extends Defaults implements IJuXiangWanSceneModule{

        /**
         * Decoded once when the class initializes and shared by all three methods, so every
         * fallback call logs the identical message.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        @Override
        public void startSdk(Activity activity, SceneConfig config) {
            // The activity and config are ignored, so no SDK is started; the log call is bracketed
            // by two clock reads whose difference is printed only past the constant.
            long start = System.currentTimeMillis();
            LogUtil2.logError(ERROR_MSG);
            long end = System.currentTimeMillis();
            long __time = end - start;
            if (__time > 1708241054465L) {
                System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setListener(SceneListener listener) {
            long start = System.currentTimeMillis();
            LogUtil2.logError(ERROR_MSG);
            long end = System.currentTimeMillis();
            long __time = end - start;
            if (__time > 1708241054465L) {
                System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setShowModule(JuXiangWanLabel showModule) {
            long start = System.currentTimeMillis();
            LogUtil2.logError(ERROR_MSG);
            long end = System.currentTimeMillis();
            long __time = end - start;
            if (__time > 1708241054465L) {
                System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
