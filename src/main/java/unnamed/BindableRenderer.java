/*
 * Abstract AdPresenter that passes its config and optional listener straight to the parent and
 * overrides onViewAttached with a body that does nothing but time itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BindableRenderer<T> extends AdPresenter<T> {

    public BindableRenderer(T config, @Nullable AdListener listener) {
        super(config, listener);
    }

    @Override
    public void onViewAttached(@NonNull ViewGroup viewGroup, @NonNull View nativeViewContainer) {
        final long start = System.currentTimeMillis();
        try {
        } finally {
            final long cost = System.currentTimeMillis() - start;
            // Elapsed milliseconds are printed only when they exceed this constant.
            if (cost > 1708241049277L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
