/*
 * Inflates the host's native-ad layout into a parent container and returns the ad parts the
 * provider binds from it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 按宿主的布局（{@link AdLayoutProvider}）在父容器里造出原生广告视图
 */
public class AdViewCreator {

    private final Context context;
    private final ViewGroup parent;
    private final AdLayoutProvider provider;

    public AdViewCreator(Context context, ViewGroup parent, AdLayoutProvider provider) {
        this.context = context;
        this.parent = parent;
        this.provider = provider;
    }

    public AdContainer create() {
        // Inflated against the parent with attachToRoot false, so the root gets the parent's
        // layout parameters without being added yet.
        View root = LayoutInflater.from(context).inflate(provider.getLayoutId(), parent, false);
        // Whatever the parent showed before is removed, so each create() replaces the previous ad
        // view instead of stacking a new one on top.
        parent.removeAllViews();
        parent.addView(root);
        // Binding runs after the root is attached, on the view now inside the parent.
        return provider.bindViews(root);
    }
}
