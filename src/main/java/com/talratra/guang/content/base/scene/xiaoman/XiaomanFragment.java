/*
 * Defines a scene that hosts an androidx Fragment and takes an ExtraFunction, a LoadingView
 * through LoadingAware, back-press handling and a destroy hook. SimpleXiaomanFragment stores
 * nothing: its setters ignore their arguments, backPressed gives false on every path, and
 * getNativeFragment builds a new empty Fragment on each call. A host can therefore use it where a
 * scene is required, but it shows no content and never drives the loading view.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import unnamed.ExtraFunction;
import unnamed.LoadingAware;
import unnamed.LoadingView;
import unnamed.StringDecoder;

public interface XiaomanFragment extends LoadingAware {

    void setExtraFunction(ExtraFunction extraFunction);

    /**
     * In SimpleXiaomanFragment this returns false on both paths, so a host keeps its own back
     * handling.
     */
    boolean backPressed();

    void destroy();

    Fragment getNativeFragment();

    @Keep
    class SimpleXiaomanFragment implements XiaomanFragment {

        @Override
        public void setExtraFunction(ExtraFunction extraFunction) {
            long l = System.currentTimeMillis();
            long r = System.currentTimeMillis() - l;
            if (r > 1708241054475L) {
                System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        @Override
        public void setLoading(LoadingView loadingView) {
            long l = System.currentTimeMillis();
            long r = System.currentTimeMillis() - l;
            if (r > 1708241054475L) {
                System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        @Override
        public boolean backPressed() {
            long l = System.currentTimeMillis();
            long r = System.currentTimeMillis() - l;
            if (r > 1708241054475L) {
                System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            return false;
        }

        @Override
        public void destroy() {
            long l = System.currentTimeMillis();
            long r = System.currentTimeMillis() - l;
            if (r > 1708241054475L) {
                System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        /**
         * Creates a fresh Fragment on each call, so two calls give two distinct instances and a
         * host must keep the one it added rather than call this again to find it.
         */
        @Override
        public Fragment getNativeFragment() {
            long l = System.currentTimeMillis();
            Fragment fragment = new Fragment();
            long r = System.currentTimeMillis() - l;
            if (r > 1708241054475L) {
                System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return fragment;
            }
            return fragment;
        }
    }
}
