/* Stand-in for ByteDance content / short-drama SDK (com.bytedance.sdk.dp): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.dp;

/** One short drama. Episodes are numbered from 1; {@link #index} is the episode in view. */
public class DPDrama {
    public long id;
    public String title;
    public String coverImage;
    /** 0: still being released, 1: complete. */
    public int status;
    public int total;
    public int index = 1;
    public String type;
    public String desc;
    public String scriptName;
    public String scriptAuthor;

    DPDrama copy() {
        DPDrama d = new DPDrama();
        d.id = id;
        d.title = title;
        d.coverImage = coverImage;
        d.status = status;
        d.total = total;
        d.index = index;
        d.type = type;
        d.desc = desc;
        d.scriptName = scriptName;
        d.scriptAuthor = scriptAuthor;
        return d;
    }
}
