/* Stand-in for Baidu Mobads SDK (com.baidu.mobads.sdk.api): not the vendor's code; only the members this app calls, written from its callers. */
package com.baidu.mobads.sdk.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's content item (not an SDK class): an article of type "news" without material
 * (empty texts, no images, no video, counts 0).
 */
final class StandInCPUData implements IBasicCPUData {
    static final String TYPE_NEWS = "news";

    @Override
    public String getType() {
        return TYPE_NEWS;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getAuthor() {
        return "";
    }

    @Override
    public String getHotWord() {
        return "";
    }

    @Override
    public String getLabel() {
        return "";
    }

    @Override
    public String getImage() {
        return "";
    }

    @Override
    public List<String> getImageUrls() {
        return new ArrayList<>();
    }

    @Override
    public List<String> getSmallImageUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getThumbUrl() {
        return "";
    }

    @Override
    public String getVUrl() {
        return "";
    }

    @Override
    public String getUpdateTime() {
        return "";
    }

    @Override
    public int getCommentCounts() {
        return 0;
    }

    @Override
    public int getPlayCounts() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public double getScore() {
        return 0;
    }

    @Override
    public boolean isNeedDownloadApp() {
        return false;
    }

    @Override
    public String getAppPackageName() {
        return "";
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public String getAppPermissionUrl() {
        return "";
    }

    @Override
    public String getAppPrivacyUrl() {
        return "";
    }

    @Override
    public String getAppPublisher() {
        return "";
    }

    @Override
    public String getBrandName() {
        return "";
    }
}
