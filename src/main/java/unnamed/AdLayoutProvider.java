/*
 * The host's layout for native ads: a layout resource, plus a binder that maps the inflated root
 * to the ad's parts.
 */
package unnamed;

import android.view.View;

/**
 * 宿主给原生广告的布局（见 {@link AdRequestBuilder#setLayoutProvider}）：布局资源，与从布局里取出广告各部件的视图
 */
public interface AdLayoutProvider {

    int getLayoutId();

    AdContainer bindViews(View root);
}
