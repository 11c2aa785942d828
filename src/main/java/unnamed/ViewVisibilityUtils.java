/*
 * Null-tolerant helpers that detach a view from its parent or switch it between VISIBLE and GONE,
 * each timing itself and printing the elapsed time when it passes a fixed constant.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewVisibilityUtils {

    /**
     * 从父控件移除
     *
     * @param target 目标视图
     */
    public static void removeFromParent(View target) {
        long startTime = System.currentTimeMillis();
        // Does nothing for a null view or one with no parent; otherwise the parent is cast to
        // ViewGroup to remove the view.
        if (target != null && target.getParent() != null) {
            ((ViewGroup) target.getParent()).removeView(target);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 显示
     *
     * @param target 目标视图
     */
    public static void show(View target) {
        long startTime = System.currentTimeMillis();
        // setVisibility is called only when the state actually changes.
        if (target != null && target.getVisibility() != View.VISIBLE) {
            target.setVisibility(View.VISIBLE);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 隐藏
     *
     * @param target 目标视图
     */
    public static void hide(View target) {
        long startTime = System.currentTimeMillis();
        // Uses GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
        if (target != null && target.getVisibility() != View.GONE) {
            target.setVisibility(View.GONE);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
