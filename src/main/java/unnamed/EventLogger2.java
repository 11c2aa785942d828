/*
 * Writes debug log files for named events into dated folders on external storage, off the calling
 * thread. logEvent and logCountedEvent drop names whose extracted value is in the ignored set and
 * write only when DebugFlags is enabled; logCountedEvent also needs a count of at least
 * REPORT_THRESHOLD. Both go through reportInfo or reportError into writeLogAsync, which builds a
 * file name from the type and event name, prunes and creates the date folder, and writes the
 * content. The single instance comes from SingletonHolder.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class EventLogger2 {
    /**
     * Inclusive lower bound for the count read in logCountedEvent: 499 is dropped, 500 is written.
     */
    public static final int REPORT_THRESHOLD = 500;
    /**
     * Filled once by the static block below and only read afterwards; it is matched against the
     * value extractValue pulls from the event name, so a null result never matches.
     */
    private static final Set<String> IGNORED_EVENTS = new HashSet<>();

    static {
        IGNORED_EVENTS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_EVENTS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_EVENTS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private EventLogger2() {
    }

    /**
     * Each call creates a fresh cached thread pool and submits one task, so the caller never waits
     * on file I/O. The folder date comes from TimeUtils2, while the time in the file name comes
     * from the system clock. If the log root cannot be listed, the entry is dropped silently.
     */
    private void writeLogAsync(String type, String place, String content) {
        ExecutorService service = Executors.newCachedThreadPool();
        service.execute(new Runnable() {
            @Override
            public void run() {
                String merge = mergeSection(EventLogger2.this, type, place);
                Date curDate = new Date(TimeUtils2.getCurrentTime());
                String parentDir = prepareLogDir(EventLogger2.this, DateFormatter.format(curDate, DateStyle.YYYY_MM_DD));
                if (parentDir == null) {
                    return;
                }
                String times = DateFormatter.format(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE);
                String fileName = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), merge, times);
                String filePath = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), parentDir, sanitize(EventLogger2.this, fileName));
                FileUtils2.writeStringToFile(filePath, content, false);
            }
        });
    }

    /**
     * When both decoded markers occur, this keeps the text starting five characters past the first
     * marker and ending at the next end marker; otherwise it keeps the whole source. The result is
     * base, a decoded separator and that text.
     */
    private String appendExtracted(String base, String source) {
        String ext;
        int index1 = source.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int lastIndexOf = source.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (index1 == -1 || lastIndexOf == -1) {
            ext = source;
        } else {
            ext = source.substring(index1 + 5, source.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return base + StringDecoder.decode(new byte[]{}, new byte[]{}) + ext;
    }

    /**
     * This uses the same marker scan with a six-character offset, but returns null rather than the
     * whole string when a marker is missing.
     */
    private String extractValue(String source) {
        int i1 = source.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int i2 = source.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (i1 == -1 || i2 == -1) ? null : source.substring(i1 + 6, source.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Only the file name is passed through this decoded regular expression, not the folder path.
     */
    private String replaceInvalidChars(String ori) {
        return ori.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Prunes the log root to its newest entries, then returns the absolute path of the sdcard
     * subfolder inside it, creating it if needed. Returns null only when the root cannot be
     * listed; a failed mkdirs still returns the path.
     */
    private String createLogDir(String sdcard) {
        String path = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        File[] files = file.listFiles();
        if (files == null) {
            return null;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                // Comparing the sign of the long difference avoids casting it to int, which could
                // overflow and flip the order; the sort is oldest first.
                long diff = f1.lastModified() - f2.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        // Keep only the three most recently modified entries
        int count = files.length;
        // Example: with five entries sorted oldest first, indices 0 and 1 are deleted. Pruning
        // runs before the subfolder below is created, so a new day's folder can bring the count to
        // four.
        if (count > 3) {
            for (int i = 0; i < (count - 3); i++) {
                FileUtils2.deleteFile(files[i].getAbsolutePath());
            }
        }
        File exInFile = new File(path + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdcard);
        if (!exInFile.exists()) {
            if (exInFile.mkdirs()) {
                return exInFile.getAbsolutePath();
            }
        }
        return exInFile.getAbsolutePath();
    }

    public static EventLogger2 getInstance() {
        return SingletonHolder.get();
    }

    public static String sanitize(EventLogger2 logger, String text) {
        return logger.replaceInvalidChars(text);
    }

    public static String prepareLogDir(EventLogger2 logger, String sdcard) {
        return logger.createLogDir(sdcard);
    }

    public static String mergeSection(EventLogger2 logger, String base, String source) {
        return logger.appendExtracted(base, source);
    }

    /**
     * extra is read only when debug is enabled, and there a null extra would throw.
     */
    public void logEvent(String name, String value, JSONObject extra) {
        String evEvent = extractValue(name);
        if (IGNORED_EVENTS.contains(evEvent)) {
            return;
        }
        if (DebugFlags.isEnabled()) {
            String logContent = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), name, value, extra.toString());
            reportInfo(name, logContent);
        }
    }

    public void logCountedEvent(String name, String value, JSONObject extra) {
        String evEvent = extractValue(name);
        if (IGNORED_EVENTS.contains(evEvent)) {
            return;
        }
        // optInt yields 0 when the key is missing or not numeric, so such events never reach the
        // threshold.
        int count = extra.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count >= REPORT_THRESHOLD) {
            if (DebugFlags.isEnabled()) {
                String logContent = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), name, value, count);
                reportError(name, logContent);
            }
        }
    }

    /**
     * reportError and reportInfo pass different decoded type strings, which become part of the
     * file name through mergeSection.
     */
    public void reportError(String name, String value) {
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), name, value);
    }

    public void reportInfo(String name, String value) {
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), name, value);
    }

    /**
     * INSTANCE is built when this holder class is first initialized, which happens on the first
     * getInstance call; JVM class initialization makes that creation happen once across threads.
     */
    public static class SingletonHolder {
        private static final EventLogger2 INSTANCE = new EventLogger2();

        private SingletonHolder() {
        }

        public static EventLogger2 get() {
            return INSTANCE;
        }
    }
}
