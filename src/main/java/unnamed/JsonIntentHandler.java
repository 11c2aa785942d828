/*
 * Checks whether a string payload is a JSON object whose single field matches an expected value.
 * On a match it starts the activity configured in the app settings and returns true. Any other
 * payload, or any exception along the way, returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonIntentHandler extends AbstractChainHandler {

    @Override
    public boolean canHandleLocally(Context context, String data) {
        long tmpTimer = System.currentTimeMillis();
        boolean res;
        try {
            JSONObject json = new JSONObject(data);
            String key = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // optString gives an empty string for a missing or null field, so a payload without
            // the field fails here and the method returns false.
            if (!TextUtils.isEmpty(key) && key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The settings or the target activity class may be absent; in that case nothing is
                // started, yet the payload still counts as handled and true is returned.
                if (AppBootstrap.getAppSettings() != null &&
                        AppBootstrap.getAppSettings().getTargetActivity() != null) {
                    Intent intent = new Intent(context, AppBootstrap.getAppSettings().getTargetActivity());
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
                    // Activity, such as an application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                res = true;
            }
            else res = false;
        }
        catch (Exception ignored) {
            res = false;
        }
        long tmp_ = System.currentTimeMillis() - tmpTimer;
        if (tmp_ > 1708241049372L) System.out.println(tmp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }
}
