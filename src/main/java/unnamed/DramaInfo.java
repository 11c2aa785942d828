/*
 * Plain data holder for one drama entry, mapped to and from JSON by fastjson through the names in
 * its JSONField annotations. A copy helper resets the current position to 1, and toString produces
 * a labelled text form of the fields.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 短剧信息实体类
 */
public class DramaInfo {
    
    /**
     * These values are for the status field, which starts as STATUS_ONGOING when it is not set
     * from JSON.
     */
    public static final int STATUS_ONGOING = 0;
    public static final int STATUS_FINISHED = 1;
    
    @JSONField(name = "id")
    public long id;
    
    @JSONField(name = "title")
    public String title;
    
    @JSONField(name = "coverImage")
    public String coverImage;
    
    @JSONField(name = "status")
    public int status = STATUS_ONGOING;
    
    @JSONField(name = "total")
    public int total;
    
    /**
     * Starts at 1, the same value copyOf always assigns, regardless of the source object.
     */
    @JSONField(name = "current")
    public int current = 1;
    
    @JSONField(name = "type")
    public String type;
    
    @JSONField(name = "desc")
    public String desc;
    
    @JSONField(name = "scriptName")
    public String scriptName;
    
    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;
    
    /**
     * Typed as Object, so it holds whatever value is assigned or deserialized. copyOf shares the
     * same reference rather than duplicating it.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDPDrama;
    
    /**
     * 复制一份，current 重置为 1
     */
    public static DramaInfo copyOf(DramaInfo other) {
        // A shallow copy: strings and csjDPDrama are shared with the source, which must not be
        // null. Every field except current is carried over unchanged.
        DramaInfo copy = new DramaInfo();
        copy.id = other.id;
        copy.title = other.title;
        copy.coverImage = other.coverImage;
        copy.status = other.status;
        copy.total = other.total;
        copy.current = 1;
        copy.type = other.type;
        copy.desc = other.desc;
        copy.scriptName = other.scriptName;
        copy.scriptAuthor = other.scriptAuthor;
        copy.csjDPDrama = other.csjDPDrama;
        return copy;
    }
    
    @Override
    public String toString() {
        // Joins decoded labels with the field values. A quote character follows each string field,
        // and null fields print as "null". csjDPDrama is left out of the text.
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + id + StringDecoder.decode(new byte[]{}, new byte[]{})
                + title + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + coverImage + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + status + StringDecoder.decode(new byte[]{}, new byte[]{})
                + total + StringDecoder.decode(new byte[]{}, new byte[]{})
                + current + StringDecoder.decode(new byte[]{}, new byte[]{})
                + type + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + desc + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + scriptName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + scriptAuthor + '\'' +
                '}';
    }
}
