/*
 * Defers a one-time load for a wrapped Fragment until its view exists and it is user-visible. The
 * host calls onViewCreated when the view is made and onVisibilityChanged whenever the visible hint
 * changes. Only the latter calls tryLoad, so a fragment that is already visible before its view
 * exists loads on the next onVisibilityChanged call.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class LazyFragment {
    private Fragment fragment;
    /**
     * Boxed flags: setting a public one to null makes the unboxing in tryLoad throw
     * NullPointerException.
     */
    public Boolean viewCreated = false;
    private Boolean visible = false;
    public Boolean notYetLoaded = true;

    public LazyFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    private void tryLoad() {
        long now = System.currentTimeMillis();
        if (viewCreated && visible && notYetLoaded) {
            onLazyLoad();
            // Cleared only after onLazyLoad returns, so if it throws, the load is tried again on
            // the next visible call.
            notYetLoaded = false;
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241054459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void restoreVisibility() {
        long now = System.currentTimeMillis();
        if (this.fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241054459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onViewCreated() {
        long now = System.currentTimeMillis();
        viewCreated = true;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241054459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onVisibilityChanged() {
        long now = System.currentTimeMillis();
        if (this.fragment.getUserVisibleHint()) {
            visible = true;
            // onVisibleRefresh runs on every visible call once the view exists, before tryLoad, so
            // the first such call refreshes and then loads.
            if (viewCreated) {
                onVisibleRefresh();
            }
            tryLoad();
        } else {
            visible = false;
            onHidden();
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241054459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void onVisibleRefresh();

    public abstract void onHidden();

    public abstract void onLazyLoad();
}
