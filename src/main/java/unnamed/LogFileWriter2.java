/*
 * Appends text lines to a named file under the app's external files directory, doing the disk work
 * on a ThreadUtils IO thread. The file name is fixed at construction and read back inside the task
 * through the static getFileName accessor. Before each append, the task checks the file size and
 * deletes the file once it has grown past 256 MiB. Logging then restarts in a fresh file instead
 * of growing without limit. Writes are fire-and-forget: the success, failure and cancel callbacks
 * only time themselves.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class LogFileWriter2 {

    /**
     * 256 * 1024 * 1024 = 268,435,456 bytes; the L suffix makes the product a long.
     */
    private static final long MAX_FILE_BYTES = 256 * 1024 * 1024L;

    private static final String DEFAULT_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String fileName;

    /**
     * Null or empty names are replaced by the StringDecoder result, so an explicit name is only
     * kept when it has text.
     */
    public LogFileWriter2(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * A static accessor that takes the writer explicitly; the anonymous task calls it with
     * LogFileWriter2.this. A null writer throws NullPointerException.
     */
    public static String getFileName(LogFileWriter2 logFileWriter2) {
        long startTime = System.currentTimeMillis();
        String fileName = logFileWriter2.fileName;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049660L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileName;
    }

    public void writeLine(String line) {
        long startTime = System.currentTimeMillis();
        // Each call schedules a separate task, and writeLine returns before the line reaches the
        // file.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long startTime = System.currentTimeMillis();
                Context ctx = ModuleRegistry
                    .get(AppProvider.class)
                    .getApplication();
                // Without an application context there is no directory to resolve, so the line is
                // dropped.
                if (ctx == null) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1708241049660L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                final File logFile = new File(ctx.getExternalFilesDir(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                ), getFileName(LogFileWriter2.this));
                // For example, a 300 MiB file exceeds the limit, is deleted, and this line starts
                // a new file. A file of exactly 256 MiB is kept, since the test is strictly
                // greater.
                long length = FileUtils3.getSize(logFile);
                if (logFile.exists() && length > MAX_FILE_BYTES) {
                    FileUtils3.deleteFile(logFile.getPath());
                }
                // The true argument appends; the added newline makes each call one line.
                FileIOUtils.writeFileFromString(logFile, line + "\n", true);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1708241049660L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                long startTime = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1708241049660L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(Throwable t) {
                long startTime = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1708241049660L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
                long startTime = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1708241049660L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049660L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
