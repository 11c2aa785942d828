/*
 * Answers environment questions from configuration and the app's channel. isRooted prefers a flag
 * from the component manager's config provider and otherwise matches the current application's
 * channel id against four decoded strings. isAllowedChannel tests a channel constant against a
 * list, and getCandidateNames returns four decoded strings. All methods are static and share no
 * state.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EnvironmentChecks {

    public static boolean isRooted() {
        // a value supplied by the component provider takes precedence over the channel check
        Boolean isRooted = ComponentManager.Companion.getInstance().getConfigProvider().getRootedFlag();
        // A non-null flag wins outright, so the channel checks run only when the provider returns
        // null.
        if (isRooted != null) {
            return isRooted;
        }

        String channelId = ChannelHelper.getChannelId(AppHelper.getApplication());

        // equals is called on the decoded string, so a null channel id just fails each match and
        // falls through to false.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelId)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelId)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelId)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelId)) {
            return true;
        }

        return false;
    }

    /**
     * Returns false on the first list entry equal to the channel constant, and true otherwise.
     */
    public static boolean isAllowedChannel() {
        String channelId = AppConstants5.CHANNEL_ID;
        for (String id : Arrays.asList(new String[]{})) {
            if (channelId.equals(id)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + channelId + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                + channelId + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * A new list is built on every call, so callers may modify it without affecting later results.
     */
    public static List<String> getCandidateNames() {
        ArrayList<String> rootedNames = new ArrayList<>();
        rootedNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        rootedNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        rootedNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        rootedNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rootedNames;
    }

}
