package unnamed;

import java.util.List;

/** Where a content (news) page is shown: position id and name, and its channels and session when given. */
public class ContentParams {

    public String contentPosId;
    public String contentPosName;
    public List<String> channelIds;
    public String sessionId;

    public ContentParams(String contentPosId, String contentPosName) {
        this.contentPosId = contentPosId;
        this.contentPosName = contentPosName;
    }
}
