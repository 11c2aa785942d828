/*
 * Looks up a string value for a key in two outside sources, and keeps one process-wide value
 * backed by a text file. The clipboard and a content provider are read the same way: take one
 * piece of text, split it by a pattern, and accept the second part only when there are exactly two
 * parts and the first equals targetKey. Both return an empty string on every other outcome.
 * getOrCreateCachedValue runs once per process. It searches the stored file for a prefix-tagged
 * line, falls back to the Android ID, and appends that value to the file for later runs.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceTokenResolver {
    /**
     * volatile makes the double-checked locking in getOrCreateCachedValue publish the value to
     * other threads once it is set.
     */
    private static volatile String cachedValue;

    private static final String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only the first clip item's text counts. A missing service, no clip, zero items or null text
     * all give "".
     */
    public static String readClipboardValue(Context context, String targetKey) {
        long startTime = System.currentTimeMillis();

        ClipboardManager cm = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cm == null || !cm.hasPrimaryClip()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049657L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() <= 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049657L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        CharSequence t = clip.getItemAt(0).getText();
        if (t != null) {
            // String.split drops trailing empty parts, so "k<sep>" yields one part and returns "".
            // "k<sep>v<sep>w" yields three parts and also returns "". Only "k<sep>v" with
            // targetKey "k" returns "v".
            String[] data = t.toString().split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (data != null && data.length == 2) {
                String key = data[0];
                if (!TextUtils.isEmpty(key) && key.equals(targetKey)) {
                    String result = data[1];
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708241049657L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return "";
    }

    /**
     * Queries the provider with no projection or selection and reads only the first row's named
     * column. Any exception, such as a missing column from getColumnIndexOrThrow, is printed and
     * leaves the result at "".
     */
    public static String readProviderValue(Context context, String targetKey) {
        long startTime = System.currentTimeMillis();

        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Uri providerUri = Uri.withAppendedPath(uri, "");
        String result = "";

        Cursor cursor = null;
        try {
            cursor = resolver.query(providerUri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String content = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{})));
                String[] data = content.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (data != null && data.length == 2) {
                    String k = data[0];
                    if (!TextUtils.isEmpty(k) && k.equals(targetKey)) {
                        result = data[1];
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The prefix only matters on the call that fills the cache. Later calls return the same value
     * whatever prefix they pass.
     */
    public static String getOrCreateCachedValue(Context context, String prefix) {
        long startTime = System.currentTimeMillis();

        // The outer check avoids locking once the value is known, and the inner check stops two
        // threads from both reading the file and appending.
        if (cachedValue == null) {
            synchronized (DeviceTokenResolver.class) {
                if (cachedValue == null) {
                    String key = prefix + separator;

                    String data = FileUtils3.readExternalStorageText(context, storageKey);
                    // The key is concatenated into the regex without quoting, so any regex
                    // metacharacters in prefix or separator act as pattern syntax.
                    Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Matcher matcher = pattern.matcher(data);
                    if (matcher.find()) {
                        String rawTag = matcher.group();
                        if (!TextUtils.isEmpty(rawTag)) {
                            // Newlines are removed before splitting, and the second part becomes
                            // the value. A match of "p<sep>abc\n" becomes "p<sep>abc", then ["p",
                            // "abc"], giving "abc".
                            String[] splitString = rawTag.replace("\n", "").split(separator);
                            if (splitString.length >= 2) {
                                cachedValue = splitString[1];
                            }
                        }
                    }

                    // If the Android ID is null, the cache stays null and the next call tries
                    // again. An empty ID is kept and never retried.
                    if (TextUtils.isEmpty(cachedValue)) {
                        cachedValue = DeviceInfo3.getAndroidId(context);
                        if (!TextUtils.isEmpty(cachedValue)) {
                            String content = prefix + separator + cachedValue;
                            // The appended line is "prefix<sep>value" followed by a newline, the
                            // same shape the regex search looks for on the next run.
                            FileUtils3.appendTextToStorage(context, storageKey, content, "\n");
                        }
                    }
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return cachedValue;
    }
}
