/* Stand-in for Baidu Mobads SDK (com.baidu.mobads.sdk.api): not the vendor's code; only the members this app calls, written from its callers. */
package com.baidu.mobads.sdk.api;

import java.util.List;

/** One item of a content feed (an article, a video or an ad). */
public interface IBasicCPUData {
    String getType();

    String getTitle();

    String getAuthor();

    String getHotWord();

    String getLabel();

    String getImage();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getThumbUrl();

    String getVUrl();

    String getUpdateTime();

    int getCommentCounts();

    int getPlayCounts();

    /** Video length in seconds. */
    int getDuration();

    double getScore();

    boolean isNeedDownloadApp();

    String getAppPackageName();

    String getAppVersion();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    String getAppPublisher();

    String getBrandName();
}
