/*
 * Holds the string keys and the storage path layout that the wider program reads. DirNameKeys and
 * FileNameKeys group decoded strings as directory and file names. StoragePaths keeps a chain of
 * mutable static paths, where each path is built from the one before it: root, then app, then
 * data, package and temp. The paths start out under shared external storage when StoragePaths is
 * first initialized. A caller must run refreshPaths with a Context to move them under app-specific
 * storage when scoped storage applies, and code that reads the paths before that call sees the
 * shared-storage values.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

public interface StorageConstants {

    /**
     * Fields declared in an interface are implicitly public static final, so each directory key is
     * decoded once, when this interface is first initialized.
     */
    public interface DirNameKeys {
        final String DIR_KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String DIR_KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String DIR_KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String DIR_KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String DIR_KEY_05 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String DIR_KEY_06 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String DIR_KEY_07 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String DIR_KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String DIR_KEY_09 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String DIR_KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String DIR_KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String DIR_KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * File-name keys follow the same rule as the directory keys: each is decoded once, on first
     * initialization.
     */
    public interface FileNameKeys {
        final String FILE_KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_05 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_06 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_07 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_09 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_19 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_20 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_21 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_22 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_23 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_24 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_25 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_26 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_27 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_28 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_29 = StringDecoder.decode(new byte[]{}, new byte[]{});

        final String FILE_KEY_30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * These fields are public and non-final, so any code can reassign them. Derived paths do not
     * follow a change to rootPath on their own; refreshPaths rebuilds all four in dependency
     * order.
     */
    class StoragePaths {
        /**
         * The starting root is the shared external storage directory, read when StoragePaths is
         * first touched.
         */
        public static String rootPath = Environment.getExternalStorageDirectory().getPath();
        public static String appPath = rootPath + SEPARATOR + StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String dataPath = appPath + SEPARATOR + StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * The package name is joined straight to the decoded suffix, with no SEPARATOR between
         * them.
         */
        public static String packagePath = appPath + SEPARATOR + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String tempPath = appPath + SEPARATOR + StringDecoder.decode(new byte[]{}, new byte[]{});

        // Without all-files access on Android 11+, paths are rebuilt under the app's own documents dir.
        @TargetApi(Build.VERSION_CODES.R)
        public static void refreshPaths(Context context) {
            long startTime = System.currentTimeMillis();
            // All three conditions must hold before anything changes. For example, an app that
            // targets API 29 running on an Android 11 device fails the first check and keeps its
            // shared-storage paths. An app that targets API 30 and has been granted all-files
            // access also keeps them.
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                    !Environment.isExternalStorageManager()) {
                // rootPath is reassigned first because the next four lines read it, and appPath
                // second because the other three build on it. Reordering these lines would mix the
                // old root with the new one.
                rootPath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                appPath = rootPath + SEPARATOR + StringDecoder.decode(new byte[]{}, new byte[]{});
                dataPath = appPath + SEPARATOR + StringDecoder.decode(new byte[]{}, new byte[]{});
                packagePath = appPath + SEPARATOR + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                tempPath = appPath + SEPARATOR + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // The elapsed time covers only the check and the reassignments above. It is printed
            // only when it exceeds the fixed limit.
            long startDelay = System.currentTimeMillis() - startTime;
            if (startDelay > 1708241049624L)
                System.out.println(startDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Top-level keys are implicitly public static final, like the keys in the nested interfaces.
     */
    static final String PRIMARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    static final String SECONDARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    static final String TERTIARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    static final String QUATERNARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Every path in StoragePaths is joined with this value, so changing it changes all derived
     * paths.
     */
    static final String SEPARATOR = Constants8.SEPARATOR;
}
