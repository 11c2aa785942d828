/*
 * Every int getter forwards to getDimensionPixelSize and both float getters to
 * Resources.getDimension, so all of them read the Application's current resources and density. The
 * many int names return the same value for the same id.
 */
package unnamed;

import android.content.res.Resources;

/** Dimension resources of the app, read from the Application's resources. */
public final class DimenUtil {

    private DimenUtil() {
    }

    /**
     * Looked up on every call rather than cached; if AppBootstrap.getApplication() returns null,
     * every getter throws here.
     */
    private static Resources resources() {
        return AppBootstrap.getApplication().getResources();
    }

    /** The dimension in pixels, rounded as a size (never 0 for a non-zero value). */
    public static int getDimensionPixelSize(int dimenRes) {
        // Resources.getDimensionPixelSize rounds to the nearest pixel but keeps a non-zero value
        // at least 1, so 10.6px gives 11 and 0.3px gives 1.
        return resources().getDimensionPixelSize(dimenRes);
    }

    public static int getDimen(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int getDimenPx(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int getPixelSize(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int dimenPx(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int dimenToPixel(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int dimenToPx(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    /**
     * Despite its name it takes a dimension resource id, not a dp count; a bare number such as 16
     * is looked up as a resource id.
     */
    public static int dpToPx(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int toPx(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    /** The dimension in pixels, unrounded. */
    public static float getDimenFloat(int dimenRes) {
        // Unrounded: a 10.6px dimension returns 10.6 here but 11 from the int getters.
        return resources().getDimension(dimenRes);
    }

    public static float getDimension(int dimenRes) {
        return resources().getDimension(dimenRes);
    }
}
