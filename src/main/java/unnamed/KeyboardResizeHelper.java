/*
 * Keeps the activity's first content child sized to the part of the window the soft keyboard
 * leaves visible. The constructor takes the android.R.id.content FrameLayout, its first child and
 * that child's layout params, and registers a global layout listener on the child. Each layout
 * pass goes through onLayoutChanged to adjustContentHeight, which reads computeVisibleHeight and
 * rewrites the child's height only when the visible height has changed. lastVisibleHeight is the
 * state carried between passes. Once detachLayoutListener unregisters the listener, no further
 * resizing happens.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Resizes the activity's content view when the soft keyboard overlaps it,
 * by setting its height to the visible height of the window.
 */
public class KeyboardResizeHelper {

    /**
     * Visible height from the previous pass. It starts at 0, so the first pass with a nonzero
     * visible height always resizes.
     */
    private int lastVisibleHeight;
    private final FrameLayout contentContainer;
    private View contentChild;
    /**
     * Params of contentChild, changed in place and applied by requestLayout.
     */
    private FrameLayout.LayoutParams contentLayoutParams;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public KeyboardResizeHelper(final Activity activity) {
        // The activity's content view must already be set, because getChildAt(0) returns null when
        // the container has no child, and registering the listener below would then fail.
        this.contentContainer = (FrameLayout) activity.findViewById(android.R.id.content);
        this.contentChild = contentContainer.getChildAt(0);
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long currentTimeMillis = System.currentTimeMillis();
                // Goes through the static entry point, which calls this helper's
                // adjustContentHeight.
                KeyboardResizeHelper.onLayoutChanged(KeyboardResizeHelper.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049382L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        this.contentChild.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        this.contentLayoutParams = (FrameLayout.LayoutParams) this.contentChild.getLayoutParams();
    }

    /**
     * Function to resize the content container.
     */
    private void adjustContentHeight() {
        long currentTimeMillis = System.currentTimeMillis();
        int computeVisibleHeight = computeVisibleHeight();
        // Skips the work when the visible height is unchanged, since requestLayout starts another
        // layout pass that runs this check again.
        if (computeVisibleHeight != lastVisibleHeight) {
            int measuredHeight = contentContainer.getMeasuredHeight();
            // Treats the keyboard as open when it hides more than a quarter of the container. For
            // example, with measured 2000 and visible 1200, 800 is hidden and 800 > 500, so the
            // child shrinks. With visible 1900 only 100 is hidden, so the full 2000 is kept.
            if (measuredHeight - computeVisibleHeight > (measuredHeight / 4)) {
                // On API 19 and up the two measuredHeight terms cancel, leaving the visible height
                // plus the status bar height.
                if (Build.VERSION.SDK_INT >= 19) {
                    //noinspection SuspiciousNameCombination
                    this.contentLayoutParams.height = (measuredHeight - measuredHeight
                            + computeVisibleHeight + StatusBarUtils2.resolveStatusBarHeight(contentContainer.getResources()));
                } else {
                    // Simplifies to the visible height alone.
                    this.contentLayoutParams.height = measuredHeight - (measuredHeight - computeVisibleHeight);
                }
            } else {
                // Restores the full container height once the keyboard hides no more than a
                // quarter of it.
                this.contentLayoutParams.height = measuredHeight;
            }
            this.contentChild.requestLayout();
            this.lastVisibleHeight = computeVisibleHeight;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Function to compute the visible height of the window.
     *
     * @return - computed height
     */
    private int computeVisibleHeight() {
        long currentTimeMillis = System.currentTimeMillis();
        Rect rect = new Rect();
        this.contentChild.getWindowVisibleDisplayFrame(rect);
        // Height in pixels of the window area left visible by system windows such as the soft
        // keyboard.
        int i = rect.bottom - rect.top;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Called on each global layout to resize the content of the given helper.
     */
    public static void onLayoutChanged(KeyboardResizeHelper helper) {
        long currentTimeMillis = System.currentTimeMillis();
        helper.adjustContentHeight();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Function to free the resources.
     */
    public void detachLayoutListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // The listener is set to null after removal, so a second call does nothing.
        if (!(this.layoutListener == null || this.contentChild == null)) {
            this.contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            this.layoutListener = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
