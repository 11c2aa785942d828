package unnamed;

import android.app.Activity;

/**
 * 宿主拿到的一个广告位的控制器（由广告服务按请求造出）：加载、预加载、展示、隐藏、刷新、销毁，
 * 以及当前的广告信息与请求参数
 */
public interface AdController {

    void init();

    void load();

    void preload();

    void refresh();

    boolean isReady();

    void prepareShow();

    void show();

    void show(Activity activity);

    void present(Activity activity);

    void attach(Activity activity);

    void hide();

    void dismiss();

    void pause();

    void resume();

    void cancel();

    void destroy();

    void onShowTimeout();

    void setListener(AdListener2 listener);

    void setAdListener(AdListener2 listener);

    AdInfo3 getAdInfo();

    AdLoaderBase getSource();

    AdRequestBuilder getRequestParams();

    AdRequestBuilder getRequestBuilder();
}
