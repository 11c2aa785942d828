/*
 * Declares how a scene fragment and an entrance object are obtained for a scene id, with
 * DefaultModule as a fallback. The fallback logs one error per call and hands back freshly
 * constructed placeholder instances, so callers receive a non-null object instead of having to
 * handle a missing module. Each fallback method prints its elapsed time only when it exceeds a
 * fixed constant.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.scene.xiaoman.XiaomanEntrance;
import com.talratra.guang.content.base.scene.xiaoman.XiaomanFragment;

import unnamed.ContentComponent;
import unnamed.LogUtil2;
import unnamed.StringDecoder;

@Keep
public interface IXiaomanSceneModule extends ContentComponent{

    XiaomanFragment loadFragment(Activity activity, String sceneId, String fragmentTag, String adId);

    XiaomanEntrance loadEntrance(String sceneId);

    /**
     * Fallback implementation: logs an error and returns placeholder objects.
     */
    @Keep
    final class DefaultModule extends Defaults implements IXiaomanSceneModule{

        /**
         * Decoded once at class initialization and reused by both fallback methods.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        @Override
        public XiaomanFragment loadFragment(Activity activity, String sceneId, String fragmentTag, String adId) {
            long start = System.currentTimeMillis();
            LogUtil2.logError(ERROR_MSG);
            // A new SimpleXiaomanFragment is created on each call, so two calls never return the
            // same instance.
            XiaomanFragment.SimpleXiaomanFragment functionXiaomanFragment = new XiaomanFragment.SimpleXiaomanFragment();
            long end = System.currentTimeMillis();
            long __time = end - start;
            if (__time > 1708241054466L) {
                System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return functionXiaomanFragment;
        }

        @Override
        public XiaomanEntrance loadEntrance(String sceneId) {
            long start = System.currentTimeMillis();
            LogUtil2.logError(ERROR_MSG);
            // A new FunctionXiaomanEntrance per call; the sceneId argument is not passed to it.
            XiaomanEntrance.FunctionXiaomanEntrance functionXiaomanEntrance = new XiaomanEntrance.FunctionXiaomanEntrance();
            long end = System.currentTimeMillis();
            long __time = end - start;
            if (__time > 1708241054466L) {
                System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return functionXiaomanEntrance;
        }
    }
}
