/*
 * Handles a chain request whose url argument is a JSON object string. It reads an action field,
 * and when that action matches the expected one, it uses fastjson to parse a nested field into
 * ContentInfo3. It then starts ContentActivity with the key, type, title and params as extras.
 * False means the request was not claimed: the action differs or the JSON could not be parsed.
 * True means it was claimed, even if nothing was launched.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.content.core.ContentActivity;

import org.json.JSONObject;

public final class ContentJumper extends AbstractChainHandler {
    @Override
    public boolean canHandleLocally(Context context, String url) {
        long startTime = System.currentTimeMillis();
        ContentInfo3 info;
        try {
            // Throws a JSONException when the input is not a JSON object. The catch below turns
            // that into false.
            JSONObject object = new JSONObject(url);
            String action = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241048877L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Parse errors in the nested value also land in the catch and return false, even
            // though the action already matched.
            info = JSON.parseObject(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    ContentInfo3.class);
        } catch (Exception e) {
            LogUtil2.logExceptionQuietly(e);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241048877L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A matching action that yields no content info is still claimed by returning true,
        // although no activity is started.
        if (info == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241048877L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // The action was recognised, so a failed launch still counts as handled
        try {
            Intent intent = new Intent(context, ContentActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info.key);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info.type);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info.title);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info.params);
            // Starting an activity from a non-Activity context, such as the application, requires
            // FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil2.logExceptionQuietly(e);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048877L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
