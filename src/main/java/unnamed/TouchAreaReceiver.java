/*
 * One call passes the whole list; null or empty lists are the implementer's concern.
 */
package unnamed;

import com.syvetor.drama.web.DisableTouchAreaBean;

import java.util.List;

/** A web container told the areas of the page that keep touches from the video under it. */
public interface TouchAreaReceiver {
    void setDisableTouchAreas(List<DisableTouchAreaBean> areas);
}
