/*
 * Declares an entry point that delivers one material or a list of materials through callback
 * listeners, plus click and show reporting hooks with and without a Material. Results come back
 * only through MaterialListener or MaterialsListener, each with one success path and one onError
 * path that carries a code and a message. FunctionXiaomanEntrance implements every method as an
 * empty body apart from a timing check, so it fetches nothing, reports nothing and never calls a
 * listener. The @Keep marks keep these names through code shrinking, so they can still be looked
 * up by name at runtime.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import unnamed.Material;
import unnamed.StringDecoder;

@Keep
public interface XiaomanEntrance {

    /**
     * 获取素材
     *
     * @param listener 接受素材回调
     */
    void loadMaterial(MaterialListener listener);

    /**
     * 获取素材列表
     *
     * @param listener 接受素材列表回调
     */
    void loadMaterials(MaterialsListener listener);

    /**
     * Overloads with no argument report a click or show without naming a material; the Material
     * overloads below name the one concerned.
     */
    void statClick();

    void statShow();

    void statClick(Material material);

    void statShow(Material material);

    @Keep
    interface MaterialListener {
        void onSuccess(@NonNull Material material);

        void onError(String code, String msg);
    }

    @Keep
    interface MaterialsListener {
        void onSuccess(@NonNull List<Material> material);

        void onError(String code, String msg);
    }

    @Keep
    class FunctionXiaomanEntrance implements XiaomanEntrance {

        /**
         * Returns without touching the listener, so any loading state a caller shows while waiting
         * is never cleared by this class.
         */
        @Override
        public void loadMaterial(MaterialListener listener) {
            long l = System.currentTimeMillis();
            long r = System.currentTimeMillis() - l;
            if (r > 1708241054475L) {
                System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        @Override
        public void loadMaterials(MaterialsListener listener) {
            long l = System.currentTimeMillis();
            long r = System.currentTimeMillis() - l;
            if (r > 1708241054475L) {
                System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        @Override
        public void statClick() {
            long l = System.currentTimeMillis();
            long r = System.currentTimeMillis() - l;
            if (r > 1708241054475L) {
                System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        @Override
        public void statShow() {
            long l = System.currentTimeMillis();
            long r = System.currentTimeMillis() - l;
            if (r > 1708241054475L) {
                System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        @Override
        public void statClick(Material material) {
            long l = System.currentTimeMillis();
            long r = System.currentTimeMillis() - l;
            if (r > 1708241054475L) {
                System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        @Override
        public void statShow(Material material) {
            long l = System.currentTimeMillis();
            long r = System.currentTimeMillis() - l;
            if (r > 1708241054475L) {
                System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
    }
}
