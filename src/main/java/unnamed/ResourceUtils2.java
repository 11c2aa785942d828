/*
 * Two static helpers: one appends a decoded suffix to a path string under a condition, and the
 * other loads a drawable with its bounds set to its intrinsic size.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceUtils2 {

    public static String appendSuffixIfNeeded(String filePath) {
        // The suffix is added only when the path contains the first decoded marker and neither of
        // the other two; otherwise the path is returned unchanged.
        if (filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            filePath += StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return filePath;
    }

    public static Drawable getDrawableWithBounds(Context context, int res) {
        Drawable drawable = context.getResources().getDrawable(res);
        // Drawables start with empty bounds and draw nothing until sized, so they are set here to
        // the intrinsic width and height.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

}
