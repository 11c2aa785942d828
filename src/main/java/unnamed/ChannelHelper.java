/*
 * Resolves the app's distribution channel id as a numeric string and caches it in the static
 * channelId. getChannelId asks ChannelReader first. If that gives nothing, it splits the name of
 * an entry in the installed APK on a decoded separator and keeps the second part. A value that is
 * not an int falls back to a debug property and then to defaultChannel. saveChannelId separately
 * stores an int in the default SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelHelper {

    private static final String channelPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static int defaultChannel = AppConstants2.defaultChannelId;

    public static void saveChannelId(Context context, int channelId) {
        // -1 stands for no channel, so defaultChannel is stored in its place.
        if (channelId == -1) {
            putChannelId(context, defaultChannel);
        } else {
            putChannelId(context, channelId);
        }
    }

    /**
     * Once non-empty, every later getChannelId call returns it without any lookup.
     */
    public static String channelId;

    public static String getChannelId(Context context) {

        if (!TextUtils.isEmpty(channelId)) {
            return channelId;
        }
        channelId = ChannelReader.readChannel(context);

        if (TextUtils.isEmpty(channelId)) {
            // readChannelFromApk leaves this non-null (empty if nothing matched), so later calls
            // skip the scan.
            if (cachedApkEntryName == null) {
                readChannelFromApk(context);
            }
            String[] values = cachedApkEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            channelId = "";
            // An entry name with no separator gives one part, leaving channelId empty so parseInt
            // fails below.
            if (values.length >= 2) {
                channelId = values[1];
            }
        }

        try {
            // Validity check only; the parsed number is discarded and channelId keeps its string
            // form.
            Integer.parseInt(channelId);
        } catch (Exception ex) {
            if (DebugFlags.isDebug()) {
                //debug模式下,渠道号从属性中读取
                channelId = PublicPropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            // Outside debug mode a non-numeric but non-empty value is returned as is.
            if (TextUtils.isEmpty(channelId)) {
                channelId = String.valueOf(defaultChannel);
            }
        }
        return channelId;
    }

    private static void putChannelId(Context context, int channelId) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(channelPrefKey, channelId);
        editor.apply();
    }

    private static int loadSavedChannelId(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt(channelPrefKey, defaultChannel);
    }

    private static String cachedApkEntryName;

    /**
     * The last entry whose name starts with channelFile wins; an entry containing the other
     * decoded marker throws and ends the scan early, keeping any match found before it.
     */
    private static synchronized void readChannelFromApk(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        String channelFile = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zf = null;
        try {
            zf = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entriesEnum = zf.entries();
            while (entriesEnum.hasMoreElements()) {
                ZipEntry entryName = entriesEnum.nextElement();
                String thisEntry = entryName.getName();
                if (thisEntry.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (thisEntry.startsWith(channelFile)) {
                    cachedApkEntryName = thisEntry;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zf != null) {
                try {
                    zf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (cachedApkEntryName == null) {
                cachedApkEntryName = "";
            }
        }
    }
}
