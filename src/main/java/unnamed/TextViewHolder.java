/*
 * Base for BannerPresenter implementations that work through one TextView, held only weakly so
 * that the holder does not keep the view alive.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class TextViewHolder implements BannerPresenter {

    private WeakReference<TextView> viewRef;

    public TextViewHolder(TextView view) {
        if (view != null) {
            viewRef = new WeakReference<>(view);
        }
    }

    public TextView getView() {
        long startTime = System.currentTimeMillis();
        WeakReference<TextView> ref = viewRef;
        // Returns null when no view was given to the constructor or when the view has been
        // garbage-collected, so callers must check the result before using it.
        TextView view = ref == null ? null : ref.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
