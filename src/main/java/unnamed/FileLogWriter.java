/*
 * Appends formatted log lines to a text file in the downloads area, only while the debug flag is
 * on. log is the entry point, and writeLog queues each line on one background thread. On Android Q
 * and later the line goes through a media-store URI: the file's existing text is read and written
 * back, followed by the new line. Older versions append directly to a file path. Both paths use
 * one file name fixed at class load and act on a size cap, either leaving old text out or deleting
 * the file.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileLogWriter {
    /**
     * Created lazily on the first write; having a single thread keeps tasks, and so lines, in the
     * order they were submitted.
     */
    private static ExecutorService writeExecutor;
    /**
     * 512 MiB. On Q and later it is compared with available() on the input stream, and on older
     * versions with the file length.
     */
    public static final long MAX_LOG_SIZE = 512 * 1024 * 1024L; // 日志文件最大大小
    /**
     * Computed once at class load, so every write in a process goes to the same file, named with
     * the millisecond clock at that moment.
     */
    private static final String logFileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}); // 日志文件名
    /**
     * Size in chars of the chunks used to copy the old content across.
     */
    private static final int BUFFER_SIZE = 512 * 1024;
    private static final String logDirectory = Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants5.logSubDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}); // 日志目录

    private static void writeLog(String level, String tag, String msg) {
        if (writeExecutor == null) {
            writeExecutor = Executors.newSingleThreadExecutor();
        }
        writeExecutor.execute(() -> {
            File logFile;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Looks up or creates the download entry for the log file under the relative log
                // directory; a null URI means the line is dropped without notice.
                Uri uri = MediaStoreHelper.getOrInsertDownload(logFileName, logFileName, logDirectory, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (uri != null) {
                    ContentResolver resolver = AppHelper.getApplication().getContentResolver();
                    InputStreamReader isr = null;
                    OutputStreamWriter osw = null;
                    try {
                        InputStream in = resolver.openInputStream(uri);
                        // When the existing content is at or above the cap, no reader is created,
                        // so the old text is not copied and only the new line is written.
                        if (in != null && in.available() < MAX_LOG_SIZE) {
                            isr = new InputStreamReader(in, StandardCharsets.UTF_8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // The output is opened after the input so the copy loop below can write
                        // the previous text back before the new line; this is how the URI path
                        // appends.
                        OutputStream out = resolver.openOutputStream(uri);
                        osw = new OutputStreamWriter(new BufferedOutputStream(out), StandardCharsets.UTF_8);
                    } catch (Exception ignored) {

                    }
                    if (osw != null) {
                        // The decoded format pattern receives the timestamp, level, tag and
                        // message in that order.
                        String logContent = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatTimestamp(), level, tag, msg);
                        try {
                            char[] buffer = new char[BUFFER_SIZE];
                            int ch;
                            if (isr != null) {
                                while ((ch = isr.read(buffer)) != -1) {
                                    osw.write(buffer, 0, ch);
                                }
                            }
                            osw.write(logContent);
                        } catch (IOException ignore) {
                        } finally {
                            try {
                                osw.close();
                            } catch (IOException ignore) {
                            }
                            if (isr != null) {
                                try {
                                    isr.close();
                                } catch (IOException ignore) {
                                }
                            }
                        }
                    }
                }
            } else {
                logFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants5.logSubDir + File.separator + logFileName);
                // A file over the cap is deleted so the next append starts a fresh one;
                // getFileSize returns -1 for a non-file, which is never over the cap.
                if (logFile.exists() && getFileSize(logFile) > MAX_LOG_SIZE) {
                    FileUtils.delete(logFile);
                }
                // 拼接日志内容
                String logContent = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatTimestamp(), level, tag, msg);
                // The true flag selects append mode, so each call adds the line to the end of the
                // file.
                FileIOUtils.writeFileFromString(logFile, logContent, true);
            }

        });
    }


    // 时间戳格式化方法
    private static String formatTimestamp() {
        long timestamp = System.currentTimeMillis();
        // A value with fewer than 13 digits is treated as seconds and multiplied by 1000, e.g. a
        // 10-digit value becomes 13 digits; the millisecond clock already has 13 digits and passes
        // through unchanged.
        timestamp = String.valueOf(timestamp).length() < 13 ? timestamp * 1000 : timestamp;
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(new Date(timestamp));
    }

    // 获取文件大小
    private static long getFileSize(File file) {
        if (!FileUtils.isFile(file)) {
            return -1;
        }
        return file.length();
    }

    public static void log(String tag, String msg) {
        // Nothing is queued unless the debug flag is on; the level is a fixed decoded constant.
        if (DebugFlags.isEnabled()) {
            writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg);
        }
    }
}
