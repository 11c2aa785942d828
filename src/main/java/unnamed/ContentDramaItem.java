/*
 * Mutable data object pairing one episode's id, index and length with the drama it belongs to and
 * the SDK item on screen. The two episode numbers have different bases: position starts at 0 and
 * detail.episodeNo at 1, so episode 3 has position 2.
 */
package unnamed;

import com.kwad.sdk.api.KsContentPage;

/** A Kuaishou drama episode as the app holds it: the content item in view and its drama (detail). */
public class ContentDramaItem {

    public String id;
    /** 0-based place of the episode in the drama. */
    public int position;
    /** Length of the episode, ms. */
    public long videoDuration;
    /**
     * Null until a detail is assigned, since no constructor sets it.
     */
    public TubeDetail detail;
    public KsContentPage.ContentItem contentItem;

    /** The drama an episode belongs to, and the episode's number and lock. */
    public static class TubeDetail {
        public String authorId;
        public String authorName;
        public long id;
        public String title;
        public String desc;
        public String coverImage;
        /** 1-based number of the episode. */
        public int episodeNo;
        public int total;
        public long playCount;
        public boolean isFinished;
        /** The episode is locked: an ad unlocks it. */
        public boolean showAd;
        public int freeEpisodeCount;
        public int unlockEpisodeCount;
    }
}
