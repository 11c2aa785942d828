/*
 * Models one drama entry that fastjson reads from and writes to JSON. It wraps one of two source
 * records, gzDrama or gzKsDrama, with its viewing, unlocking and heat data and a list of Episode
 * entries. Most getters check gzDrama first, then gzKsDrama, and fall back to 0, -1 or an empty
 * string when neither is set. copy builds a separate instance whose episodes are copied one by one
 * and whose finish counts are worked out again from them. Episode sorts by episodeIndex, while
 * getEpisode and isEpisodeLocked read the list by position, so the two agree only when the indices
 * run 1, 2, 3 in order.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.drama.datacenter.DataCenter;

import java.util.ArrayList;
import java.util.List;

public class DramaItem {
    @JSONField(name = "gzKSDrama")
    public ContentDramaItem gzKsDrama;
    @JSONField(name = "gzdpDrama")
    public DramaInfo gzDrama;
    @JSONField(name = "heatNum")
    public long heatNum;
    @JSONField(name = "heatType")
    public int heatType;
    @JSONField(name = "lastViewNo")
    public int lastViewNo;
    @JSONField(name = "lastViewTime")
    public String lastViewTime;
    @JSONField(name = "episode")
    public List<Episode> episodes;
    @JSONField(name = "unLockEpisodes")
    public List<String> unlockEpisodes;
    @JSONField(name = "finishEpisodes")
    public List<String> finishEpisodes;
    @JSONField(name = "indexUnlock")
    public int indexUnlock;
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;
    @JSONField(name = "gzType")
    public int gzType;
    @JSONField(name = "isFinishedMaxNum")
    public int finishedMaxNum;
    @JSONField(name = "isFinishedNum")
    public int finishedNum;
    @JSONField(name = "receiveFinishAwardNo")
    public int receiveFinishAwardNo = -1;
    /**
     * The four fields below are left out of JSON output and are not carried over by copy, which
     * leaves them at their defaults.
     */
    @JSONField(serialize = false)
    public String sourceTag;
    @JSONField(serialize = false)
    public Integer cachedEpisodeCount;
    @JSONField(serialize = false)
    public String internalNote;
    @JSONField(serialize = false)
    public int unlockState;

    @JSONField(name = "viewOrder")
    public int viewOrder = 0;


    /**
     * Folds an int into 0..9999 by absolute value and remainder, e.g. -123456 gives 3456. For
     * Integer.MIN_VALUE, Math.abs stays negative, so the result is -3648.
     */
    public static long normalizeHeat(int num) {
        return Math.abs(num) % 10000;
    }

    /**
     * Builds a new item in which gzDrama and each Episode are copied, while gzKsDrama and the
     * unlockEpisodes and finishEpisodes lists are shared by reference with the source.
     */
    public static DramaItem copy(DramaItem item) {
        DramaItem dramaItem = new DramaItem();
        dramaItem.gzDrama = item.gzDrama == null ? null : DramaInfo.copyOf(item.gzDrama);
        // A zero heat is replaced by one derived from the hash of the drama id string, so the same
        // id always yields the same value in 0..9999.
        if (item.heatNum == 0) {
            dramaItem.heatNum = normalizeHeat(item.getDramaId().hashCode());
        } else {
            dramaItem.heatNum = item.heatNum;
        }
        dramaItem.heatType = item.heatType;
        dramaItem.lastViewNo = item.lastViewNo;
        dramaItem.lastViewTime = item.lastViewTime;
        dramaItem.unlockEpisodes = item.unlockEpisodes;
        dramaItem.finishEpisodes = item.finishEpisodes;
        dramaItem.indexUnlock = item.indexUnlock;
        dramaItem.gzType = item.gzType;
        dramaItem.receiveFinishAwardNo = item.receiveFinishAwardNo;
        // When the source has no episode list, the copy keeps null and both counts below come out
        // as 0.
        if (item.episodes != null) {
            List<Episode> episodes = new ArrayList<>();
            for (Episode episode : item.episodes) {
                episodes.add(Episode.copy(episode));
            }
            dramaItem.episodes = episodes;
        }
        // The counts are worked out from the copied episodes rather than taken from the source,
        // e.g. finished episodes 2 and 5 give finishedNum 2 and finishedMaxNum 5.
        dramaItem.finishedNum = dramaItem.getAwardedEpisodeCount();
        dramaItem.finishedMaxNum = dramaItem.getMaxAwardedEpisode();
        dramaItem.viewOrder = item.viewOrder;

        dramaItem.gzKsDrama = item.gzKsDrama;
        dramaItem.dramaSourceType = item.dramaSourceType;
        return dramaItem;
    }

    /**
     * Counts the episodes whose locked flag is false, and gives 0 when the list is null.
     */
    public int unlockedEpisodeCount() {
        int count = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (!episode.locked) {
                    //解锁
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Takes the current episode number from gzDrama, or the detail's episodeNo from gzKsDrama.
     */
    public int getAwardNo() {
        if (gzDrama != null) {
            return gzDrama.current;
        } else if (gzKsDrama != null) {
            return gzKsDrama.detail.episodeNo;
        }
        return 0;
    }

    /**
     * Returns the id of the source record, not the heatNum field. getId delegates here, and -1
     * means neither source is set.
     */
    public long getHeatNum() {
        if (gzDrama != null) {
            return gzDrama.id;
        } else if (gzKsDrama != null) {
            return gzKsDrama.detail.id;
        }
        return -1;
    }

    /** The unlock state the play screen sets (1 once unlocked there). */
    public int getUnlockState() {
        return unlockState;
    }

    /** The drama type of the list the item was put in (DataCenter.fetchItems sets heatType to the config's type). */
    public int getType() {
        return heatType;
    }

    /** The name of that type, from the backend's drama type configs ("" when none matches). */
    public String getTypeName() {
        UserProfile.ConfigInfo info = DataCenter.Companion.getInstance().getCachedInfo();
        if (info != null && info.dramaTypeConfigs != null) {
            for (UserProfile.ConfigInfo.DramaTypeConfig config : info.dramaTypeConfigs) {
                if (config.type == heatType && config.typeName != null) {
                    return config.typeName;
                }
            }
        }
        return "";
    }

    /** The user's membership state reported with the drama: 1 while a membership is in force, else 0. */
    public int getVipState() {
        DataCenter dataCenter = DataCenter.Companion.getInstance();
        return dataCenter.isMemberInForce(dataCenter.getUserProfile()) ? 1 : 0;
    }

    public long getId() {
        return getHeatNum();
    }

    public String getDramaName() {
        if (gzDrama != null && gzDrama.desc != null) {
            return gzDrama.desc;
        } else if (gzKsDrama != null && gzKsDrama.detail != null && gzKsDrama.detail.desc != null) {
            return gzKsDrama.detail.desc;
        }
        return "";
    }

    /**
     * Gives the highest episodeIndex among finished episodes, or 0 when none is finished. copy
     * stores it as finishedMaxNum.
     */
    public int getMaxAwardedEpisode() {
        int max = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.finished && episode.episodeIndex > max) {
                    max = episode.episodeIndex;
                }
            }
        }
        return max;
    }

    /**
     * Gives the highest episodeIndex among locked episodes, e.g. episode 1 unlocked and episodes 2
     * and 3 locked give 3. The result is 0 when none is locked.
     */
    public int getMaxFinishedEpisode() {
        int max = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.locked && episode.episodeIndex > max) {
                    max = episode.episodeIndex;
                }
            }
        }
        return max;
    }

    /**
     * Takes a 1-based index: with five episodes, 5 returns the element at position 4, while 0, 6
     * or a null list return null.
     */
    public Episode getEpisode(int episodeIndex) {
        if (episodes != null && (episodeIndex - 1) >= 0 && episodes.size() > episodeIndex - 1) {
            return episodes.get(episodeIndex - 1);
        }
        return null;
    }

    /**
     * For gzDrama the count is the size of the episode list; for gzKsDrama it is the detail's
     * total, whatever the list holds.
     */
    public int getEpisodeCount() {
        if (gzDrama != null) {
            return episodes == null ? 0 : episodes.size();
        } else if (gzKsDrama != null) {
            return gzKsDrama.detail.total;
        }
        return 0;
    }

    public String getDramaId() {
        if (gzDrama != null) {
            return gzDrama.title;
        } else if (gzKsDrama != null) {
            return gzKsDrama.detail.title;
        }
        return "";
    }

    /**
     * Also 1-based, but without the range check of getEpisode, so callers must pass 1..size when
     * the list is set. A null list reads as unlocked.
     */
    public boolean isEpisodeLocked(int episodeindex) {
        if (episodes != null) {
            return episodes.get(episodeindex - 1).locked;
        }
        return false;
    }

    /**
     * Checks each link for null, so a gzKsDrama without detail falls through to an empty string.
     */
    public String getDramaCover() {
        if (gzDrama != null && gzDrama.coverImage != null) {
            return gzDrama.coverImage;
        } else if (gzKsDrama != null && gzKsDrama.detail != null && gzKsDrama.detail.coverImage != null) {
            return gzKsDrama.detail.coverImage;
        }
        return "";
    }

    /**
     * Counts the finished episodes; copy stores this as finishedNum.
     */
    public int getAwardedEpisodeCount() {
        int count = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.finished) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public String toString() {
        // Appends the source record, heat, last view, unlock data and episodes between decoded
        // separator strings, and closes with a brace.
        final StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(gzDrama);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(heatNum);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(lastViewNo);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(lastViewTime).append('\'');
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(unlockEpisodes);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(indexUnlock);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(episodes);
        sb.append('}');
        return sb.toString();
    }

    /**
     * One episode's JSON entry, ordered by episodeIndex alone.
     */
    public static class Episode implements Comparable<Episode> {
        @JSONField(name = "episodeIndex")
        public Integer episodeIndex;
        @JSONField(name = "episode")
        public String episodeName;
        @JSONField(name = "isLock")
        public boolean locked;
        @JSONField(name = "isFinished")
        public boolean finished;
        /** What the "go member" button of a locked episode opens. */
        @JSONField(name = "unlockEpisodeBytesData")
        public UnlockData unlockEpisodeBytesData;

        /** The unlock data of an episode: the coin-store link of the "go member" button. */
        public static class UnlockData {
            @JSONField(name = "buyBtnUrl")
            public String buyBtnUrl;
        }

        @Override
        public int compareTo(Episode o) {
            // Unboxes both indices, so sorting needs every episodeIndex to be set.
            return this.episodeIndex.compareTo(o.episodeIndex);
        }

        /**
         * Builds an unfinished episode whose name is the index placed between two decoded strings.
         */
        public static Episode create(int episodeIndex, boolean isLock) {
            Episode episode = new Episode();
            episode.episodeIndex = episodeIndex;
            episode.episodeName = StringDecoder.decode(new byte[]{}, new byte[]{}) + episodeIndex + StringDecoder.decode(new byte[]{}, new byte[]{});
            episode.locked = isLock;
            return episode;
        }

        /**
         * Copies the index, the name and the lock and finish flags. unlockEpisodeBytesData stays
         * null in the copy.
         */
        public static Episode copy(Episode bean) {
            Episode episode = new Episode();
            episode.episodeIndex = bean.episodeIndex;
            episode.episodeName = bean.episodeName;
            episode.locked = bean.locked;
            episode.finished = bean.finished;
            return episode;
        }

        @Override
        public String toString() {
            // Prints only the index and the lock flag.
            final StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(episodeIndex);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(locked);
            sb.append('}');
            return sb.toString();
        }
    }
}
