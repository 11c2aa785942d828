/*
 * Attaches a file to an Intent as a URI. On Android 7.0 and later it uses a FileProvider content
 * URI with read, and optionally write, grant flags; before that it uses a plain file URI. A
 * further helper makes sure a file and its parent directories exist. getUri and setFileData both
 * go through getFileProviderUri, whose authority is the package name plus a fixed suffix and must
 * match a provider the app declares.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileIntentUtils {

    /**
     * Private constructor; the class holds only static helpers.
     */
    private FileIntentUtils() {
    }


    /**
     * 根据不同android版本设置intent的数据源
     *
     * @param isWrite 是否写权限
     */
    public static void setIntentData(Intent intent, String type, Uri file, boolean isWrite) {
        // Grant flags are added only from API 24. The caller passes the URI, so it must already be
        // in the matching form, such as one returned by getUri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isWrite) {
                // 授予对数据URI指向的内容的写访问权限
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        // setDataAndType is used because setData and setType each clear the other.
        intent.setDataAndType(file, type);
    }

    /**
     * 不同安卓版本获取不同uri
     */
    public static Uri getUri(Context context, File file) {
        // 如果>=Android 7.0版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getFileProviderUri(context, file);
        }

        return Uri.fromFile(file);
    }

    /**
     * 添加uri数据权限
     */
    public static void addUriFlags(Intent intent, boolean isWrite) {
        // Same flag logic as setIntentData, but it leaves the data alone, for intents whose URI is
        // set elsewhere.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isWrite) {
                // 授予对数据URI指向的内容的写访问权限
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    /**
     * 设置文件数据源
     */
    public static void setFileData(Context context, Intent intent, String type, File file, boolean isWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            /**
             FileProvider是ContentProvider的特殊子类
             他通过创建content://Uri代替file:///Uri 以允许封装文件信息。创建FileProvider通常封装一个目录
             */
            intent.setDataAndType(getFileProviderUri(context, file), type);
            /**
             * 如果某个Uri data是多用户可见的(i.e.由{@link android.os.storage.StorageVolume#isEmulated() external storage}装入)
             * 调用者可能需要授权其他用户以访问其内容。{@link #FLAG_GRANT_READ_URI_PERMISSION} 并且.{@link #FLAG_GRANT_WRITE_URI_PERMISSION} 权限随
             * 着 {@link #ACTION_VIEW} 或者 {@link #ACTION_SEND} 意图意味着：授权其他用户.
             */
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isWrite) {
                // 写入文件
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            // Before API 24 a file URI is passed directly, so no grant flags are added.
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }

    /**
     * 获取文件提供者URI
     */
    public static Uri getFileProviderUri(Context context, File file) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for that provider.
        return FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{},new byte[]{}), file);
    }

    /**
     * 创建文件
     */
    public static File createFile(String dirPath, String fileName) {
        File file = new File(dirPath + File.separator + fileName);
        // An existing file is returned untouched. Failures while creating the directories or the
        // file are only printed, so the returned File may not exist.
        if (!file.exists()) {
            try {
                //按照指定的路径创建文件夹
                File dir = file.getParentFile();
                if (dir != null && (!dir.exists())) {
                    dir.mkdirs();
                }
                //创建文件
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

}
