/*
 * Works out the app's distribution channel string and keeps it in static fields for later calls.
 * It first asks ApkInfoUtils. If that gives nothing, it scans the installed APK's zip entries for
 * a name that starts with a decoded prefix, splits that name, and keeps the second piece only if
 * it parses as an integer. The scan result goes into apkEntryName, which starts as null and is
 * never null once a scan has run.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannelReader {
    /**
     * Cached channel value. An empty value counts as not yet found, so the next getChannel call
     * asks ApkInfoUtils again.
     */
    public static String channel;

    /**
     * Null means the APK has not been scanned yet. Otherwise it holds the last matching entry
     * name, or "" if no entry matched.
     */
    private static String apkEntryName;
    private static final String entryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 扫描APK内的文件条目，记录匹配前缀的文件名
     */
    private synchronized static void scanApkEntries(Context context) {
        long apkEntryStartTime = System.currentTimeMillis();
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipfile = null;
        try {
            // Opens the APK file at sourceDir and walks every entry. If several entries match,
            // each later match overwrites the earlier one, so the last one wins.
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith(prefix)) {
                    apkEntryName = entryName;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // 保证不为空，避免重复读取
            if (apkEntryName == null) {
                // getChannel calls split on this field right after the scan, so it must not be
                // null even when the zip could not be opened.
                apkEntryName = "";
            }
            long cost = System.currentTimeMillis() - apkEntryStartTime;
            // Prints the elapsed time only when it is larger than this fixed constant.
            if (cost> 1708241049382L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 读取渠道信息
     */
    public static String getChannel(Context context) {
        long channelStartTime = System.currentTimeMillis();
        // 如果 channel 已经读取，则重复利用
        if (!TextUtils.isEmpty(channel)) {
            String cacheResult = channel;
            long cost = System.currentTimeMillis() - channelStartTime;
            if (cost> 1708241049382L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheResult;
        }
        //尝试从apk信息中获得
        channel = ApkInfoUtils.getApkChannel(context);
        if (TextUtils.isEmpty(channel)) {
            // 文件名未扫描
            if (apkEntryName == null) {
                scanApkEntries(context);
            }
            // Splits the stored entry name with a decoded separator. If there is only one piece
            // (for example, after an empty scan result), channel stays empty.
            String[] strings = apkEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 默认为空
            channel = "";
            if (strings.length >= 2) {
                channel = strings[1];
            }
            try {
                // Only numeric channels are kept. A token such as "abc", or one too large for an
                // int, makes parseInt throw, and channel is reset to empty.
                Integer.parseInt(channel);
            } catch (Exception e) {
                channel = "";
            }
        }
        // An empty result is still stored, but it is not reused. A later call tries ApkInfoUtils
        // again, while the zip scan is not repeated.
        String cacheResult = channel;
        long cost = System.currentTimeMillis() - channelStartTime;
        if (cost> 1708241049382L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheResult;
    }

}
