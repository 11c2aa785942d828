package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public class LogFileWriter {

    private static final int MAX_FILE_BYTES = 1024 * 512; // 512KB

    /**
     * 将日志写入到 SD 卡上的文件中
     */
    private void appendToExternalFile(String content) {
        try {
            String sdDir = Environment.getExternalStorageDirectory() + File.separator + AppConstants5.APP_DIR_NAME +
                    File.separator + StringDecoder.decode(new byte[0], new byte[0]) + File.separator + StringDecoder.decode(new byte[0], new byte[0])
                    + System.currentTimeMillis() + StringDecoder.decode(new byte[0], new byte[0]);
            File file = new File(sdDir);
            FileUtils.createOrExistsFile(file);
            FileOutputStream fos = new FileOutputStream(file, true);
            String replace = content.replaceAll(StringDecoder.decode(new byte[0], new byte[0]), "\n");
            writeLogEntry(fos, replace);
            fos.flush();
            fos.close();
        } catch (Exception exception) {
        }
    }

    /**
     * 通过 MediaStore 将日志写入到下载目录中
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeToMediaStore(String str) {
        String fileDir = Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants5.APP_DIR_NAME + File.separator + StringDecoder.decode(new byte[0], new byte[0]);
        String fileName = StringDecoder.decode(new byte[0], new byte[0]) + System.currentTimeMillis() + StringDecoder.decode(new byte[0], new byte[0]);
        try {
            Uri contentUri = MediaStoreHelper.getOrInsertDownload(fileName, fileName, fileDir, StringDecoder.decode(new byte[0], new byte[0]));
            if (contentUri != null) {
                //写内容
                ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();
                OutputStream outputStream = contentResolver.openOutputStream(contentUri);
                OutputStreamWriter writer = new OutputStreamWriter(new BufferedOutputStream(outputStream), StandardCharsets.UTF_8);
                try {
                    writer.write(StringDecoder.decode(new byte[0], new byte[0]));
                    writer.write(new Date().toString());
                    writer.write("\n");
                    writer.write(str);
                    writer.flush();
                } catch (IOException e) {
                } finally {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        // Ignore
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public static LogFileWriter getInstance() {
        return LogFileWriter.InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        private static final LogFileWriter instance = new LogFileWriter();

        private InstanceHolder() {
        }

        public static LogFileWriter getInstance() {
            return instance;
        }
    }

    public static void writeToExternalFile(LogFileWriter writer, String stackTraceWrapper) {
        writer.appendToExternalFile(stackTraceWrapper);
    }

    public static void writeToDownloads(LogFileWriter writer, String stackTraceWrapper) {
        writer.writeToMediaStore(stackTraceWrapper);
    }

    private void writeLogEntry(OutputStream os, String entry) throws IOException {
        if (entry == null) {
            return;
        }

        String lineSep = System.getProperty(StringDecoder.decode(new byte[0], new byte[0]));
        if (lineSep == null) {
            lineSep = "\n";
        }

        OutputStreamWriter writer = new OutputStreamWriter(os, StringDecoder.decode(new byte[0], new byte[0]));

        writer.write(StringDecoder.decode(new byte[0], new byte[0]));
        writer.write(new Date().toString());
        writer.write(lineSep);
        writer.write(entry);
        writer.flush();
    }

    public void logWithDeviceInfo(String logMsg, String tid, String desc) {
        CrashHelper.initCrashSdk(AppHelper.getApplication(),
                logMsg, DeviceInfo2.getComponentId(AppHelper.getApplication()), Build.MODEL, tid, desc, DebugFlags.isDebug(), new CrashHelper.ExtraInfoProvider() {
                    @Override
                    public Map<String, String> provideExtraInfo(int api, String model, String bssid, String bqs) {
                        if (DebugFlags.isDebug()) {
                            String stackTraceWrapper = model + "\n" + bssid + "\n" + bqs + "\n";
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                writeToDownloads(LogFileWriter.this, stackTraceWrapper);
                            } else {
                                writeToExternalFile(LogFileWriter.this, stackTraceWrapper);
                            }
                        }
                        return null;
                    }
                });
    }
}
