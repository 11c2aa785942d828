/*
 * Declares the ARouter provider through which the host reaches the third-party content SDKs: news
 * pages, a Draw video stream and two drama sources. The sub-interfaces are separate contracts.
 * getDramaService casts this object to DramaService, so it works only when the implementing class
 * also implements DramaService; otherwise the cast throws ClassCastException. Results come back
 * through Kotlin function callbacks, not return values, and pages are delivered as Fragments or,
 * for one drama source, as GZKsContentPage objects.
 */
package com.syvetor.basis.componentprovider.thridggsdk;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ContentParams;
import unnamed.DramaDetailDpWidget;
import unnamed.DramaDetailListener;
import unnamed.DramaInfo;
import unnamed.DrawListener;
import unnamed.NewsRequest;
import unnamed.TubeInfo;

/**
 * 三方内容 SDK 服务（ARouter provider "/thridAd/provider/thridAdSdk"）：资讯、Draw 视频流、快手短剧、穿山甲短剧
 */
public interface IThirdGGSdkService extends IProvider {

    String getSourceName();

    String getChannelName();

    int getVersionCode();

    void registerComponent();

    void initPangle(Context ctx);

    default DramaService getDramaService() {
        return (DramaService) this;
    }

    /**
     * 资讯
     */
    interface NewsService {
        void openContentPage(Context context, ContentParams params, Function1<Fragment, Unit> callback);

        /**
         * This overload takes a tab id and passes back the page alone; the later overload adds a
         * channel, a refresh flag and a type, and also passes back a refresh task.
         */
        void loadNewsFragment(Context context, String tabId, ContentParams params, Function1<Fragment, Unit> callback);

        /** Loads the news tabs of the request's category; the callback gets them as "title" + separator + "channel" strings. */
        void loadNewsTabs(Context context, NewsRequest request, Function1<List, Unit> callback);

        /**
         * Loads one news channel's page at the content position; the callback gets the page and a task
         * that refreshes it.
         */
        void loadNewsFragment(Context context, String contentPosId, String channel, boolean needRefresh, int type,
                              Function2<Fragment, Runnable, Unit> callback);

        void configureContentFragment(Fragment fragment, boolean type, int count);
    }

    /**
     * Draw 视频流
     */
    interface DrawService {
        void buildDrawWidget(Context context, boolean enableRefresh, int progressBarStyle, DrawListener listener,
                             Function2<Fragment, DrawListener.Widget, Unit> callback);
    }

    /**
     * 快手短剧
     */
    interface DramaKSService {
        void queryNewsInfo(Context context, long startId, long endId, Function1<TubeInfo, Unit> callback);

        void queryFeedList(Context context, long startId, Function1<List<TubeInfo>, Unit> callback);

        void queryNewsByPage(Context context, long startId, int count, int total, Function1<List<TubeInfo>, Unit> callback);

        void queryDramaByIds(Context context, long startId, List<Long> idList, Function1<List<TubeInfo>, Unit> callback);

        void preload(Context context, long startId);

        /**
         * loadTubeContentPage builds a page for a known TubeInfo, while createContentPage builds
         * one from an id with the given free and unlock counts.
         */
        GZKsContentPage.ContentPage loadTubeContentPage(TubeInfo tube, GZKsContentPage.PageListener pageListener,
                                                        GZKsContentPage.VideoListener videoListener,
                                                        GZKsContentPage.InteractListener interactListener);

        GZKsContentPage.ContentPage createContentPage(Context context, long contentId, int freeCount, int unlockCount,
                                                      GZKsContentPage.PageInteractListener listener);

        /**
         * pause, resume and destroy take no page argument, so the implementation itself keeps
         * track of which page they act on; the host drives them from its own lifecycle.
         */
        void pauseContentPage();

        void resumeContentPage();

        void destroyContentPage();
    }

    /**
     * 穿山甲短剧
     */
    interface DramaService {
        void queryDramaList(Context context, Function1<List<DramaInfo>, Unit> callback);

        /**
         * page and count select a slice of the list, and the result arrives through callback.
         */
        void queryDramaByPage(Context context, int page, int count, Function1<List<DramaInfo>, Unit> callback);

        void queryListByIds(Context context, List<Long> idList, Function1<List<DramaInfo>, Unit> callback);

        void queryDramaInfo(Context context, long videoId, Function1<DramaInfo, Unit> callback);

        /**
         * setPersonalRec and getPersonRec form a setter-getter pair for the personal
         * recommendation switch.
         */
        void setPersonalRec(boolean isAllow);

        boolean getPersonRec();

        /**
         * The widget is handed to callback rather than returned; bottomOffset and
         * scriptTipsTopMargin are layout values, and menuListener receives the menu clicks.
         */
        void createDramaDetailWidget(Context context, DramaInfo dramaInfo, int bottomOffset, int scriptTipsTopMargin,
                                     View.OnClickListener menuListener, DramaDetailListener listener,
                                     Function1<DramaDetailDpWidget, Unit> callback);
    }
}
