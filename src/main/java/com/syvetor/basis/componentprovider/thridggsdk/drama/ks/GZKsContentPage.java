/*
 * Declares the contracts between the drama content pages and their caller. A loaded page hands out
 * its Fragment for the caller to show, and the caller's listeners hear each episode's page life
 * cycle, its playback state and progress, whether a locked episode needs an ad and how the reward
 * ended, and taps on a drama in the full list. Nothing is stored here; every callback gets the
 * ContentDramaItem or TubeInfo it is about.
 */
package com.syvetor.basis.componentprovider.thridggsdk.drama.ks;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import unnamed.ContentDramaItem;
import unnamed.TubeInfo;

/**
 * 快手短剧页面：内容页（播放一部短剧）与短剧全页，以及调用方给的监听
 */
public interface GZKsContentPage {

    /**
     * 加载出的页面，调用方展示其 Fragment
     */
    interface ContentPage {
        Fragment getFragment();
    }

    /**
     * 每一集进入 / 恢复 / 暂停 / 离开
     */
    interface PageListener {
        void onPageEnter(ContentDramaItem item);

        void onPageResume(ContentDramaItem item);

        void onPagePause(ContentDramaItem item);

        void onPageLeave(ContentDramaItem item);
    }

    /**
     * 每一集的播放状态
     */
    interface VideoListener {
        void onVideoPlayStart(ContentDramaItem item);

        void onVideoPlayPaused(ContentDramaItem item);

        void onVideoPlayResume(ContentDramaItem item);

        void onVideoPlayCompleted(ContentDramaItem item);

        void onVideoPlayProgress(ContentDramaItem item, int curProgress, int duration);

        /**
         * The only callback with a default empty body, so implementers may leave it out; the two
         * ints are the player's error codes as passed in.
         */
        default void onVideoPlayError(ContentDramaItem item, int what, int extra) {
        }
    }

    /**
     * 加锁的集：是否要看广告解锁，看完后回调
     */
    interface InteractListener {
        boolean needShowAd(ContentDramaItem item);

        void showAdIfNeeded(Activity activity, ContentDramaItem item, RewardCallback callback);

        interface RewardCallback {
            void onRewardArrived();

            void onRewardFail(int code);
        }
    }

    /**
     * 短剧全页上点了一部短剧
     */
    interface PageInteractListener {
        void onTubeClick(TubeInfo tube);
    }
}
