/*
 * Read-only view of one content item: its kind and type, text fields, image lists, video and
 * comment counts, app download details and a long score. onClick and onImpression are handed the
 * view that displays the item, so the item receives the exact view the user saw or tapped.
 */
package unnamed;

import android.view.View;

import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * 内容源（百度 CPU 资讯）的一条内容：文字、图片、视频或广告，见 {@link BaiduCpuContent}
 */
public interface ContentInfo2 {

    InfoType getInfoType();

    ContentType getType();

    String getTitle();

    String getAuthor();

    String getHotWord();

    String getLabel();

    String getImage();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getThumbUrl();

    String getUpdateTime();

    int getCommentCount();

    int getPlayCounts();

    int getVideoDuration();

    boolean isNeedDownloadApp();

    String getAppPackageName();

    String getAppVersion();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    String getAppPublisher();

    String getBrandName();

    void onClick(View view);

    void onImpression(View view);

    long getScore();
}
