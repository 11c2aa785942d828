/*
 * Decides whether the running app should be treated as restricted, based on its distribution
 * channel ID (from ChannelHelper.getChannelId) and on the brand and manufacturer strings. Every
 * comparison value is a string decoded at run time by StringDecoder.decode. isRestricted combines
 * a static channel list with five groups of eight channel IDs each. The brand-based methods map
 * AppConstants5.brandName to a variant string or test it against a fixed set. isRiskyEnvironment
 * combines the brand, a stored settings flag, channel group D and the manufacturer. All state is
 * static: the three public values and knownList are built once, when the class is loaded.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

public class RestrictionChecker {
    /**
     * Private list of twelve channel IDs, filled only by the static block below and read only by
     * isRestricted through contains(). Exact, case-sensitive matches are required.
     */
    private static final List<String> knownList = new ArrayList<String>();
    /**
     * Decoded once at class load. matchesPrimaryValue compares against it, and buildKnownList adds
     * it as the second entry of its result.
     */
    public static final String primaryValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondaryValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tertiaryValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    static {
        // Runs once, when the class is initialized, so knownList is complete before any static
        // method can read it. The order of the adds does not matter, because the list is only ever
        // searched with contains().
        knownList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fetches the channel ID once and compares it against eight decoded strings with a
     * short-circuit OR, returning true on the first match. The channel ID is the receiver of
     * equals, so getChannelId must not return null here, or a NullPointerException is thrown.
     */
    public static boolean isListedGroupA(Context context) {
        String retrieveChannel = ChannelHelper.getChannelId(context);
        if (retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String listedKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + retrieveChannel;
            return true;
        }

        return false;
    }

    /**
     * The constant is the receiver here, so a null channel ID yields false instead of throwing.
     */
    public static boolean matchesTertiaryValue(Context context) {
        return tertiaryValue.equals(ChannelHelper.getChannelId(context));
    }

    /**
     * Unlike matchesTertiaryValue and matchesSecondaryValue, the channel ID is the receiver here,
     * so a null channel ID throws a NullPointerException.
     */
    public static boolean matchesPrimaryValue(Context context) {
        return ChannelHelper.getChannelId(context).equals(primaryValue);
    }

    /**
     * Checks in a fixed order (knownList, then groups B, D, A, C, E) and returns at the first hit.
     * Each group method calls getChannelId again, so one call can fetch the channel ID up to six
     * times. Example: for a channel found only in group C, the list, B, D and A miss, C returns
     * true, and E is never evaluated.
     */
    public static boolean isRestricted(Context context) {
        if (knownList.contains(ChannelHelper.getChannelId(context))) {
            return true;
        }

        if (isListedGroupB(context)) {
            return true;
        }

        if (isListedGroupD(context)) {
            return true;
        }

        if (isListedGroupA(context)) {
            return true;
        }

        if (isListedGroupC(context)) {
            return true;
        }

        if (isListedGroupE(context)) {
            return true;
        }

        return false;
    }

    /**
     * Gives the same result as isRestricted for the same context.
     */
    public static boolean isRestrictedDevice(Context context) {
        return isRestricted(context);
    }

    /**
     * Same shape as isListedGroupA, with its own eight decoded channel IDs. A null channel ID
     * throws here too.
     */
    public static boolean isListedGroupB(Context context) {
        String retrieveChannel = ChannelHelper.getChannelId(context);
        if (retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String listedKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + retrieveChannel;
            return true;
        }

        return false;
    }

    /**
     * Group C has eight decoded channel IDs. isRestricted checks it fifth, after group A.
     */
    public static boolean isListedGroupC(Context context) {
        String retrieveChannel = ChannelHelper.getChannelId(context);
        if (retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String listedKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + retrieveChannel;
            return true;
        }

        return false;
    }

    /**
     * Group D has eight decoded channel IDs. Besides being part of isRestricted, it is one of the
     * four conditions in isRiskyEnvironment.
     */
    public static boolean isListedGroupD(Context context) {
        String retrieveChannel = ChannelHelper.getChannelId(context);
        if (retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String listedKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + retrieveChannel;
            return true;
        }

        return false;
    }

    /**
     * Group E is the last group that isRestricted checks, so it is reached only when every earlier
     * check has missed.
     */
    public static boolean isListedGroupE(Context context) {
        String retrieveChannel = ChannelHelper.getChannelId(context);
        if (retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || retrieveChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String listedKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + retrieveChannel;
            return true;
        }

        return false;
    }

    /**
     * Returns a new two-entry list on each call: first the brand variant resolved with the
     * application from AppHelper, then primaryValue. It is separate from the private knownList
     * field, so changing the returned list affects neither knownList nor isRestricted.
     */
    public static List<String> buildKnownList() {
        List<String> strings = new ArrayList<>();
        strings.add(resolveVariant(AppHelper.getApplication()));
        strings.add(primaryValue);
        return strings;
    }

    public static boolean matchesSecondaryValue(Context context) {
        return secondaryValue.equals(ChannelHelper.getChannelId(context));
    }

    /**
     * Asks the component provider held by the ComponentManager singleton. The singleton must
     * already have a provider set up when this is called.
     */
    public static boolean isFeatureEnabled() {
        return ComponentManager.Companion.getInstance().getProvider().isFeatureEnabled();
    }

    /**
     * True when brandName equals any of four decoded strings. The decoded string is the receiver
     * of equals, so a null brandName gives false rather than an exception.
     */
    public static boolean isKnownModel() {
        String brandName = AppConstants5.brandName;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brandName) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brandName) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brandName) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brandName)) {
            return true;
        }
        return false;
    }

    /**
     * Walks seven brand comparisons in order. The first decoded brand equal to
     * AppConstants5.brandName selects its paired decoded variant, and a brand that matches none
     * falls through to the final default value.
     */
    public static String resolveVariant(Context context) {
        String brandName = AppConstants5.brandName;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brandName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brandName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brandName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brandName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brandName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brandName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brandName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Has the same seven-branch shape as resolveVariant but its own pairs and default, and it
     * depends only on brandName.
     */
    public static String resolveAltVariant() {
        String brandName = AppConstants5.brandName;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brandName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brandName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brandName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brandName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brandName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brandName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brandName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The comparison is exact and case-sensitive against Build.MANUFACTURER, as reported by the
     * device.
     */
    public static boolean isManufacturerMatch() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MANUFACTURER);
    }

    /**
     * True only when all four conditions hold: a known brand, the stored flag set, the channel in
     * group D, and a matching manufacturer.
     */
    public static boolean isRiskyEnvironment(Context context) {
        // Stored flag check
        boolean storedFlagSet = AppSettings.getInstance().isStoredFlagSet();
        // The flag is read once and reused, so the message and the result see the same value.
        // isKnownModel, isListedGroupD and isManufacturerMatch, by contrast, are evaluated once to
        // build the message and again in the return.
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // status message is built but not used
        String statusMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + isKnownModel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + storedFlagSet + StringDecoder.decode(new byte[]{}, new byte[]{}) + isListedGroupD(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + isManufacturerMatch();
        // Short-circuit AND stops at the first false. Example: a known brand, the flag set and a
        // group D channel, but another manufacturer, gives false, because the last check fails.
        return isKnownModel() && storedFlagSet && isListedGroupD(context) && isManufacturerMatch();
    }
}
