/*
 * One shared instance builds the string from the given Resources' display metrics, width first,
 * then the decoded separator, then height.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** The screen's size in pixels, written as DeviceInfo.getScreenResolution writes it (width, separator, height). */
public class DisplayInfoHelper {

    private static final DisplayInfoHelper INSTANCE = new DisplayInfoHelper();

    public static DisplayInfoHelper getInstance() {
        return INSTANCE;
    }

    public String getDisplayInfo(Resources resources) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        // The metrics follow the current orientation, so a 1080x2400 screen puts 1080 first in
        // portrait and 2400 first in landscape.
        return dm.widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}) + dm.heightPixels;
    }
}
