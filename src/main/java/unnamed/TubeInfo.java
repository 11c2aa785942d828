/*
 * Holds one series entry that fastjson maps from JSON, with each field bound to a named key. It
 * also offers a copy helper and a readable text form.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TubeInfo {

    @JSONField(name = "authorId")
    public String authorId;

    @JSONField(name = "authorName")
    public String authorName;

    @JSONField(name = "tubeId")
    public long tubeId;

    @JSONField(name = "tubeName")
    public String tubeName;

    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;

    @JSONField(name = "playCount")
    public long playCount;

    @JSONField(name = "coverUrl")
    public String coverUrl;

    /**
     * The JSON key isFinished is bound to the field finished.
     */
    @JSONField(name = "isFinished")
    public boolean finished;

    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;

    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;

    /**
     * Typed as Object, so it takes whatever value the JSON holds; copy does not carry it over.
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object kSTubeDetailParam;

    /**
     * Copies every field except kSTubeDetailParam, which stays null in the result. String fields
     * share references with the source. A null argument throws NullPointerException.
     */
    public static TubeInfo copy(TubeInfo tube) {
        TubeInfo copy = new TubeInfo();
        copy.authorId = tube.authorId;
        copy.authorName = tube.authorName;
        copy.tubeId = tube.tubeId;
        copy.tubeName = tube.tubeName;
        copy.totalEpisodeCount = tube.totalEpisodeCount;
        copy.playCount = tube.playCount;
        copy.coverUrl = tube.coverUrl;
        copy.finished = tube.finished;
        copy.freeEpisodeCount = tube.freeEpisodeCount;
        copy.unlockEpisodeCount = tube.unlockEpisodeCount;
        return copy;
    }

    @Override
    public String toString() {
        // Puts a label before each field and a single quote after each string field, then closes
        // with a brace; null fields print as null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + authorId + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + authorName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + playCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + finished +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + freeEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + kSTubeDetailParam +
                '}';
    }
}
