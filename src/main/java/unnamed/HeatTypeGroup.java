/*
 * A mutable holder; getDramas returns the same list object as dramaList, which may be null.
 */
package unnamed;

import java.util.List;

/** One heat-type column of the drama home: the type from the config and its dramas. */
public class HeatTypeGroup {
    public int type;
    public String typeName;
    public List<DramaItem> dramaList;

    public List<DramaItem> getDramas() {
        return dramaList;
    }
}
