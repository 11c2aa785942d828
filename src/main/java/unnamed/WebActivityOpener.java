/*
 * Turns a JSON command into a launch of a web activity. The handler parses the text, accepts it
 * only when its action matches one expected value and a data object is present, then copies many
 * fields from that object into Intent extras, using fixed defaults for missing ones. It adds
 * extras through IntentLauncher, targets the imported web activity class and starts it. It returns
 * true only when that launch returns normally, and false otherwise.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebActivityOpener extends AbstractChainHandler {

    /**
     * Returns false on a parse error, a wrong or empty action, a missing data object, or any
     * exception while the intent is built or started.
     */
    @Override
    public boolean canHandleLocally(Context context, String jsonString) {
        long startTime = System.currentTimeMillis();
        // The labeled block lets the early exit and the catch jump straight to the false-returning
        // tail, while the normal path returns true inside the block.
        handle: {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);

                // optString gives an empty string and optJSONObject gives null for a missing key,
                // which is what the check below tests for.
                String action = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                JSONObject data = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // only the expected action with a data object opens the web page
                if (TextUtils.isEmpty(action) || !action.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || data == null) {
                    break handle;
                }

                // optInt yields 0 when the key is absent or not numeric.
                int statusCode = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), statusCode);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The URL is read once and reused for two extras and for the tracking call.
                String url = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);

                // Each optBoolean uses its second argument as the default for a missing key, so
                // some options start on and others start off.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                // Missing keys give empty strings rather than null here.
                String gaId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String customTitle = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), gaId);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), customTitle);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);

                // Needed because context may not be an Activity; starting an activity from such a
                // context without this flag throws, and the catch would turn that into false.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // With no default given, optBoolean returns false for a missing key.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));

                IntentLauncher.putJsonExtra(intent, data);

                IntentLauncher.putTrackingExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), url);

                // Setting the class makes the intent explicit, so only the imported web activity
                // can receive it.
                intent.setClass(context, YGSdkWebActivity.class);

                // An exception here, such as ActivityNotFoundException, is still caught, and the
                // method returns false even though all the extras were set.
                context.startActivity(intent);
            } catch (Exception e) {
                // After the trace is printed, control leaves the labeled block and reaches the
                // false return.
                e.printStackTrace();
                break handle;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049372L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Reached only when startActivity returned without throwing.
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached on a wrong action, a missing data object or any caught exception.
        return false;
    }
}
