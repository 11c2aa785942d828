/*
 * The constructor requires the position id and name. Channel ids and session id are optional and
 * stay null unless assigned afterwards.
 */
package unnamed;

import java.util.List;

/** Where a content page is shown (position id and name), and optionally its channels and session. */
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
