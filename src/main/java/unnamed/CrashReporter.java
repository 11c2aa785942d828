/*
 * Builds crash reports for an Android app and installs itself as the process-wide handler for
 * uncaught exceptions. After register() stores the context and installs the handler,
 * handleException() fills one shared Properties object with package, build, storage and memory
 * data, custom key/value info and the full stack trace with its cause chain, then appends it as
 * key=value lines to a timestamped file under external storage. uncaughtException() drives that
 * path and then hands the crash to the previous handler in SILENT mode, or restarts the process in
 * any other mode. SenderThread and sendReport are separate paths that pass stored reports to
 * helper classes or post them as a form.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) ;



    
    /**
     * Lazily created singleton returned by getInstance().
     */
    private static CrashReporter instance;
    /**
     * Handler that was installed before register(); restored before reporting and used in SILENT
     * mode so the crash still reaches it.
     */
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;
    private Context context;
    /**
     * Shared by every report: keys are overwritten on each report but never cleared, so values
     * from an earlier report persist if a later collection step fails.
     */
    private Properties properties = new Properties();
    public Map<String, String> customInfo = new HashMap<String, String>();
    /**
     * Static, so one target URI is shared by all instances; sendReport needs it set through
     * setReportUri first.
     */
    private static Uri reportUri ;
    private ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;
    private Bundle extras = new Bundle();
    /**
     * Cached by getCrashDirectory after the first call, so the directory is built and created only
     * once.
     */
    private String crashDirectory = null;
    private static final int maxRetryCount = 5;
    /**
     * Set by saveCrashReport from stack trace markers and read by handleException to decide
     * whether onReportSent runs.
     */
    private boolean hasJavaFlag = false;
    private boolean hasNativeFlag = false;
    /**
     * Keys for the information that is collected into the crash report
     */
    private static final String
    // package data
    versionNameKey = StringDecoder.decode(new byte[]{}, new byte[]{})
            ,
            versionCodeKey = StringDecoder.decode(new byte[]{}, new byte[]{})
            ,
            fileSuffixKey = StringDecoder.decode(new byte[]{}, new byte[]{})
            , packageNameKey = StringDecoder.decode(new byte[]{}, new byte[]{})
            , filesPathKey = StringDecoder.decode(new byte[]{}, new byte[]{})

    // device data
    , modelKey = StringDecoder.decode(new byte[]{}, new byte[]{}) ,
            releaseKey = StringDecoder.decode(new byte[]{}, new byte[]{}) ,
            boardKey = StringDecoder.decode(new byte[]{}, new byte[]{}) ,
            brandKey = StringDecoder.decode(new byte[]{}, new byte[]{}) ,
            deviceKey = StringDecoder.decode(new byte[]{}, new byte[]{}) ,
            displayKey = StringDecoder.decode(new byte[]{}, new byte[]{}) ,
            fingerprintKey = StringDecoder.decode(new byte[]{}, new byte[]{}) ,
            hostKey = StringDecoder.decode(new byte[]{}, new byte[]{}) ,
            idKey = StringDecoder.decode(new byte[]{}, new byte[]{}) ,
            deviceModelKey = StringDecoder.decode(new byte[]{}, new byte[]{}) ,
            productKey = StringDecoder.decode(new byte[]{}, new byte[]{}), tagsKey = StringDecoder.decode(new byte[]{}, new byte[]{}),
            timeKey = StringDecoder.decode(new byte[]{}, new byte[]{}) ,
            typeKey = StringDecoder.decode(new byte[]{}, new byte[]{}) ,
            userKey = StringDecoder.decode(new byte[]{}, new byte[]{})

    // circumstances at the moment of the crash
    , totalStorageKey = StringDecoder.decode(new byte[]{}, new byte[]{}) ,
            availableStorageKey = StringDecoder.decode(new byte[]{}, new byte[]{}) ,
            customInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{}) ,
            stackTraceKey = StringDecoder.decode(new byte[]{}, new byte[]{}) ,
            crashMarkerA = StringDecoder.decode(new byte[]{}, new byte[]{}) ,
            crashMarkerB = StringDecoder.decode(new byte[]{}, new byte[]{}) ,
            nativeMarker = StringDecoder.decode(new byte[]{}, new byte[]{}) ,
            deviceIdKey = StringDecoder.decode(new byte[]{}, new byte[]{}) ,
            densityKey = StringDecoder.decode(new byte[]{}, new byte[]{}) ,
            maxMemoryKey = StringDecoder.decode(new byte[]{}, new byte[]{}) ;

    public static final String logKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sessionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sessionPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String fileSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns the shared CrashReporter instance
     */
    public static synchronized CrashReporter getInstance() {
        // Synchronized, so concurrent first calls still produce a single instance.
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    /**
     * Save a crash report locally
     */
    private String saveCrashReport() {
        try {
            LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String filename;
            long timestamp = System.currentTimeMillis();
            // A session value is present only after reportSilently() has stored it, which adds
            // sessionPrefix to the file name.
            String session = properties.getProperty(sessionKey);
            String directory = getCrashDirectory();
            // Name is directory + optional session prefix + a fixed part + millisecond time +
            // suffix; for time 123456789 the name ends in "123456789" followed by fileSuffix, so
            // reports in the same millisecond share one file.
            filename = directory + ((session != null) ? sessionPrefix : "")
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + fileSuffix;
            File reportFile = new File(filename);
            // Opened in append mode, so a second report written to an existing name adds to that
            // file.
            FileOutputStream trace = new FileOutputStream(reportFile, true);
            LogUtils.info(LOG_TAG, filename, this);
            String stackTrace = properties.getProperty(stackTraceKey);
            // A trace containing both markers sets the Java flag; otherwise a trace containing the
            // native marker sets the native flag; a trace with neither leaves both false.
            if (stackTrace.contains(crashMarkerA)
                    && stackTrace.contains(crashMarkerB)) {
                hasJavaFlag = true;
            } else if (stackTrace
                    .contains(nativeMarker)) {
                hasNativeFlag = true;
            }
            // Rewrites the decoded pattern to newlines before storing the trace back, so the file
            // holds the edited trace.
            stackTrace = stackTrace.replaceAll
                    (StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");

            properties.setProperty(stackTraceKey, stackTrace);
            writeProperties(trace, properties);
            trace.flush();
            trace.close();

            return filename;

        } catch (Exception e) {
            LogUtils.error(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    , e);
        }
        return null;
    }

    /**
     * Passes the report path to two helper calls; the context argument is not used.
     */
    private void removeReport(Context context, String filename) {
        ImageUtils2.readFileToString(filename);
        ImageUtils2.getLastSegment(filename);
    }

    /**
     * Posts the report properties to the configured report URI
     *
     * @param context    The context describing the Android Package
     * @param properties The properties containing the stack trace
     */
    private static void sendReport(Context context, Properties properties)
            throws UnsupportedEncodingException, IOException,
            KeyManagementException, NoSuchAlgorithmException {

        // Adds three fixed form fields to the caller's Properties before posting, so the caller's
        // object is changed.
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                , StringDecoder.decode(new byte[]{}, new byte[]{}));
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                , StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Throws a NullPointerException if no report URI has been set.
        URL aim = new URL(reportUri.toString());

        LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + aim.toString());
        // Posts every entry of the properties, including the fields added above, to the report
        // URI.
        FormPoster.postForm(properties, aim);


    }

    /**
     * Returns the total size of the data partition in bytes
     */
    public static long getTotalStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Block size and count are widened to long before multiplying; for example 4096 bytes ×
        // 1,000,000 blocks gives 4,096,000,000 bytes, which would overflow an int.
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * Returns the free size of the data partition in bytes
     */
    public static long getAvailableStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        // Counts only blocks available to the app, so the result can be smaller than the
        // partition's free space.
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * Collects package and device data into the report properties
     */
    private void collectDeviceInfo(Context context) {
        // Any exception stops collection at that step and is only logged, leaving entries already
        // put plus values from earlier reports.
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                // A null versionName is replaced by a fixed decoded value, because Properties
                // rejects null values.
                properties.put(versionNameKey, (pi.versionName == null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : pi.versionName);
                properties.put(versionCodeKey, "" + pi.versionCode);
            } else {
                properties.put(packageNameKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Always set from the context after the branch above.
            properties.put(packageNameKey, context.getPackageName());

            properties.put(modelKey, Build.MODEL);
            properties.put(releaseKey, Build.VERSION.RELEASE);
            properties.put(boardKey, Build.BOARD);
            properties.put(brandKey, Build.BRAND);
            properties.put(deviceKey, Build.DEVICE);
            properties.put(displayKey, Build.DISPLAY);
            properties.put(fingerprintKey, Build.FINGERPRINT);
            properties.put(hostKey, Build.HOST);
            properties.put(idKey, Build.ID);
            properties.put(deviceModelKey, Build.MODEL);
            // Product name, two fixed parts and the app version code from ApkCleaner are joined
            // into one value.
            properties.put(productKey, Build.PRODUCT + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ApkCleaner.getVersionCode(context, context.getPackageName()));
            properties.put(tagsKey, Build.TAGS);
            properties.put(timeKey, "" + Build.TIME);
            properties.put(typeKey, Build.TYPE);
            properties.put(userKey, Build.USER);
            properties.put(totalStorageKey, "" + getTotalStorage());
            properties.put(availableStorageKey, "" + getAvailableStorage());

            properties.put(filesPathKey, context.getFilesDir().getAbsolutePath());
            String deviceId = null;
            MemoryMonitor info = new MemoryMonitor(this.context);
            // Uses the stored field context rather than the method argument; a null result falls
            // back to the fixed value below.
            String id = info.describeMemory();
            if (id != null) {
                deviceId = id;
            }

            if (deviceId != null) {
                properties.put(deviceIdKey, deviceId);
            } else {
                properties.put(deviceIdKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            final float density = context.getResources().getDisplayMetrics().density;
            properties.put(densityKey, String.valueOf(density));
            // Heap limit in whole megabytes; for example 268,435,456 bytes / 1024 / 1024 = 256.
            int memClass = (int) (Runtime.getRuntime().maxMemory() / 1024 / 1024);
            properties.put(maxMemoryKey, Integer.toString(memClass) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            LogUtils.error(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

    }

    /**
     * Returns the crash report directory on external storage, creating it if needed
     */
    private String getCrashDirectory() {

        // Built once; later calls return the cached path even if the directory was removed.
        if (crashDirectory == null) {
            crashDirectory = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{});
            // The directory name includes the configured app name from AppContextHolder2.
            String packageName = AppContextHolder2.getInstance().getConfig().getName();
            crashDirectory = crashDirectory + packageName + StringDecoder.decode(new byte[]{}, new byte[]{});

            crashDirectory += StringDecoder.decode(new byte[]{}, new byte[]{});
            File crashDirectoryFile = new File(crashDirectory);
            if (!crashDirectoryFile.exists()) {
                // The result of mkdirs is not checked; a failure shows up later when the report
                // file is opened.
                crashDirectoryFile.mkdirs();
            }
        }
        return crashDirectory;

    }

    /**
     * Starts a background thread that dispatches the report
     */
    public void startSending() {
        // The new thread's file path is left null because setFilePath is never called here.
        SenderThread senderThread = new SenderThread();
        senderThread.start();
    }

    /**
     * Worker thread that passes a stored report path to dispatchReport off the calling thread.
     */
    public final class SenderThread extends Thread {
        private String fileName = null;

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        /**
         * Sets the outer reporter's context only when it has none, so an existing context is kept.
         */
        public void ensureContext(Context context) {
            if (getContext(CrashReporter.this) == null) {
                setContext(CrashReporter.this, context);
            }
        }

        private String filePath = null;

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public void run() {
            // Any failure during dispatch is caught and logged as a warning, so the thread ends
            // normally.
            try {
                dispatchReport(CrashReporter.this, getContext(CrashReporter.this), filePath);
            } catch (Exception e) {
                LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), "", this);
            }
        }
    }



    /**
     * Returns the names of the report files in the app's files directory
     */
    public String[] getReportFiles() {
        // Returns null both when no context is registered and when the files directory is missing;
        // File.list can also return null on an I/O error.
        if (context == null) {
            return null;
        } else {
            File folder = context.getFilesDir();
            if (folder == null) return null;
            String[] files = folder.list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    // Only names ending in the decoded suffix are listed.
                    return name != null && name
                            .endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            return files;
        }
    }

    /**
     * Checks whether every given file name starts with the session prefix
     */
    public boolean allStartWithPrefix(String[] files) {
        // An empty array returns true, while a null array throws.
        for (String file : files) {
            if (!file.startsWith(sessionPrefix)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Will allow you to delete all current reports
     */
    public void deleteReportFiles() {
        // Deletes from the app's files directory, and the result of each delete is ignored.
        String[] filesList = getReportFiles();
        if (filesList != null) {
            for (String file : filesList) {
                File reportFile = new File(context.getFilesDir(), file);
                reportFile.delete();
            }
        }
    }

    /**
     * Write property
     */
    public synchronized void writeProperties(OutputStream outStream,
                                             Properties properties) throws IOException {
        // A null Properties writes nothing, not even the header.
        if (properties == null) {
            return;
        }
        // Reads the line separator system property and falls back to "\n" when it is absent.
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }
        StringBuilder content = new StringBuilder(200);
        // The writer is flushed but not closed, so the caller keeps ownership of the stream and
        // must close it.
        OutputStreamWriter outputWriter = new OutputStreamWriter(outStream,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        /*
         * Header line with the current date
         */
        outputWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        outputWriter.write((new Date()).toString());
        outputWriter.write(lineSeparator);
        // Entries come out in Hashtable order, not insertion order; each becomes one key=value
        // line, and any non-String key or value throws a ClassCastException.
        for (Map.Entry<Object, Object> e : properties.entrySet()) {
            String key = (String) e.getKey();
            String value = (String) e.getValue();
            content.append(key);
            content.append('=');
            content.append(value);
            content.append(lineSeparator);
            outputWriter.write(content.toString());
            // Resets the builder so each entry is written alone.
            content.setLength(0);
        }
        outputWriter.flush();
    }

    /**
     * Put custom information
     */
    public void putCustomInfo(final String key, final String value) {
        customInfo.put(key, value);
    }

    /**
     * Joins the custom information into one line per entry
     */
    private String buildCustomInfo() {
        String result = "";
        // Each entry becomes key, separator, value and newline; an empty map gives an empty
        // string, and HashMap order is unspecified.
        for (Map.Entry<String, String> item : customInfo.entrySet()) {
            result += item.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getValue() + "\n";
        }
        return result;
    }

    public synchronized void setReportUri(Uri uri) {
        reportUri = uri;
    }

    public void reportException(Throwable t) {
        handleException(t, interactionMode);
    }

    /**
     * Collects the report data for the given throwable and saves it
     */
    public void handleException(Throwable t, ReportingInteractionMode mode) {
        // A null mode falls back to the configured interaction mode, and a null throwable is
        // replaced by a new Exception so the stack trace is never missing.
        if (mode == null) mode = interactionMode;
        if (t == null) {
            t = new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        collectDeviceInfo(context);
        properties.put(customInfoKey, buildCustomInfo());

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // The message comes before the trace; a null message is written as "null".
        printWriter.append(t.getMessage());
        t.printStackTrace(printWriter);
        LogUtils.reportThrowable(t);

        Throwable cause = t.getCause();
        // Writes every cause's full trace again after the top-level trace.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        properties.put(stackTraceKey, writer.toString());
        printWriter.close();

        // Flags are cleared before saving because saveCrashReport only sets them to true, never
        // back to false.
        hasJavaFlag = false;
        hasNativeFlag = false;
        String filename = saveCrashReport();
        LogUtils.info(LOG_TAG, filename, this);



        // onReportSent runs only when the trace had neither marker and the mode is SILENT or
        // TOAST.
        if (!hasJavaFlag && !hasNativeFlag) {
            if (mode == ReportingInteractionMode.SILENT
                    || mode == ReportingInteractionMode.TOAST) {

                onReportSent(context, null);
            }
        }
    }

    /**
     * Restores the previous default exception handler
     */
    public void restoreDefaultHandler() {
        // Does nothing when no handler existed before register().
        if (defaultExceptionHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultExceptionHandler);
        }
    }

    public void setInteractionMode(ReportingInteractionMode mode) {
        interactionMode = mode;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /**
     * Empty hook, called from handleException with a null crash info.
     */
    public void onReportSent(Context context, String crashInfo) {
    }

    public void reportSilently(Throwable t) {
        // The session key stays set after this call because this class never removes it, so later
        // reports also get the session prefix.
        properties.put(sessionKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleException(t, ReportingInteractionMode.SILENT);
    }

    public void register(Context context) {
        // Saves the previous handler before replacing it so it can be restored or delegated to.
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Context is stored last; reports made before register() run without a context.
        this.context = context;
    }

    /**
     * Reports the uncaught exception, then hands it to the previous handler
     * in silent mode or restarts the process otherwise
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            // Restores the previous handler first, so a crash during reporting goes to it instead
            // of here; reporting errors are then swallowed so the steps below still run.
            restoreDefaultHandler();
            reportException(e);
        } catch (Exception e2) {

        }

        // TOAST mode waits 4000 ms before continuing; it then falls into the restart branch below,
        // because only SILENT delegates.
        if (interactionMode == ReportingInteractionMode.TOAST) {
            try {
                int waitTime = 4000;


                Thread.sleep(waitTime);
            } catch (InterruptedException ee) {
                LogUtils.error(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), ee);
            }
        }
        if (interactionMode == ReportingInteractionMode.SILENT) {
            // Hands the crash to the handler saved by register().
            defaultExceptionHandler.uncaughtException(t, e);

        }
        else {
            // Fallback label used if looking up the app label fails.
            CharSequence applicationName = StringDecoder.decode(new byte[]{}, new byte[]{});
            try {
                final ApplicationInfo applicationInfo = context
                        .getPackageManager().getApplicationInfo(
                                context.getPackageName(), 0);
                applicationName = applicationInfo.loadLabel(context.getPackageManager());

                LogUtils.error(LOG_TAG, applicationName + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage(), e);
            } catch (PackageManager.NameNotFoundException e2) {
                LogUtils.error(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e2);
            } finally {
                LogUtils.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid(), this);
                ProcessPhoenix.restart(context);
            }

        }
    }

    /**
     * Static accessor used by SenderThread to read the outer reporter's context.
     */
    public static Context getContext(CrashReporter instance2) {
        return instance2.context;
    }

    /**
     * Returns the context it stores, so the call can be used in an expression.
     */
    public static Context setContext(CrashReporter instance2, Context context2) {
        instance2.context = context2;
        return context2;
    }

    /**
     * Static bridge so SenderThread can call the private removeReport.
     */
    public static void dispatchReport(CrashReporter instance2, Context context, String filePath) {
        instance2.removeReport(context, filePath);
    }
}
