/*
 * Two static view helpers, detaching a view from its parent and converting dp to pixels, each
 * timed against a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {

    public static void removeFromParent(View view) {
        long jStartTime = System.currentTimeMillis();
        // A null view, or a parent that is not a ViewGroup, leaves everything unchanged.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }

        long l = System.currentTimeMillis() - jStartTime;
        if (l > 1708241049561L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int dpToPx(Context context, float dp) {
        long jStartTime = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds positive results: density 2.75 and 10 dp give 27.5
        // + 0.5 = 28.
        int px = (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);

        long l = System.currentTimeMillis() - jStartTime;
        if (l > 1708241049561L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }
}
