/*
 * Looks up the Activity behind a Context through ActivityUtils and times that lookup in wall-clock
 * milliseconds, printing the duration only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;

public final class ContextUtils {

    @Nullable
    public static Activity getActivity(@Nullable Context context) {
        long start = System.currentTimeMillis();
        Activity activityByContext = ActivityUtils.getActivityByContext(context);
        long elapsed = System.currentTimeMillis() - start;
        // Prints the elapsed time when it exceeds the threshold
        if (elapsed > 1708241054476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result is returned unchanged, so a null lookup passes straight through, as the
        // @Nullable return allows.
        return activityByContext;
    }
}
