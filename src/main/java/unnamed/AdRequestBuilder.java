/*
 * Mutable holder the host fills before asking for a position controller. Every id setter, whatever
 * its name, writes the single positionId field, so the last call wins and every id getter returns
 * that value. In the same way, the three container setters all replace one container. Nothing is
 * validated: a null id, container, listener or layout provider is stored as given.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

/**
 * 宿主向广告层要一个广告位控制器（AdController）时带的参数：上下文 / 页面、广告位 id、
 * 放广告的容器、标签、是否启用与监听。广告位 id 在各调用处有不同的名字（unitId、adCode、key、position、
 * placementId、adId），都是同一个值。
 */
public class AdRequestBuilder {

    private Context context;
    private Activity activity;
    private String positionId;
    private String tag;
    private ViewGroup container;
    private boolean enabled;
    private boolean finished;
    private AdListener5 adListener;
    private AdLayoutProvider layoutProvider;

    public Context getContext() {
        // An explicit context wins; with none set, the activity stands in, and with neither the
        // result is null. Example: after only setActivity(a) this returns a, and after
        // setApplication(app) it returns app.
        return context != null ? context : activity;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setApplication(Application application) {
        // The application is stored as the context, so it takes precedence over the activity
        // fallback in getContext.
        setContext(application);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getUnitId() {
        return positionId;
    }

    public void setAdUnitId(String adUnitId) {
        // Example: setAdUnitId("x") followed by setKey("y") leaves "y" for getUnitId, getAdCode
        // and every other id getter.
        setPositionId(adUnitId);
    }

    public String getAdCode() {
        return positionId;
    }

    public void setAdCode(String adCode) {
        setPositionId(adCode);
    }

    public String getKey() {
        return positionId;
    }

    public void setKey(String key) {
        setPositionId(key);
    }

    public String getPosition() {
        return positionId;
    }

    public void setPosition(String position) {
        setPositionId(position);
    }

    public void setPlacementId(String placementId) {
        setPositionId(placementId);
    }

    public String getAdId() {
        return positionId;
    }

    public void setAdId(String adId) {
        setPositionId(adId);
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getViewGroup() {
        return container;
    }

    public void setAdContainer(ViewGroup container) {
        // setAdContainer and setBannerContainer both go through setContainer, so a banner
        // container replaces any ad container set earlier.
        setContainer(container);
    }

    public void setBannerContainer(ViewGroup container) {
        setContainer(container);
    }

    public boolean isEnabled() {
        // False until setEnabled(true) is called.
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getFinished() {
        return finished;
    }

    public AdListener5 getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener5 adListener) {
        this.adListener = adListener;
    }

    public AdListener5 getListener() {
        // Returns the same listener as getAdListener.
        return adListener;
    }

    /** 原生广告视图的布局（没有时由广告源自己出视图） */
    public AdLayoutProvider getLayoutProvider() {
        return layoutProvider;
    }

    public void setLayoutProvider(AdLayoutProvider layoutProvider) {
        this.layoutProvider = layoutProvider;
    }
}
