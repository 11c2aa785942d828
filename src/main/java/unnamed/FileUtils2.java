/*
 * Static helpers that create, write, read and delete files on Android, and also read assets,
 * decode GZIP-aware byte data and save bitmaps. Write methods call createFile first, so parent
 * directories and the target exist before a stream is opened. Streams are released through
 * closeQuietly in finally blocks. Most failures are printed and turned into false, null or a
 * partly filled string rather than thrown. deleteFile and deleteDirectory call each other to
 * remove nested directory trees.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils2 {

    public static boolean writeStringToFile(String filePath, String content, boolean append) {
        // Empty content is rejected as well as an empty path, so this never creates an empty file.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(content)) {
            return false;
        }
        boolean result = false;
        FileWriter fw = null;
        try {
            createFile(filePath);
            // With append false the FileWriter truncates whatever createFile left in place.
            fw = new FileWriter(filePath, append);
            fw.write(content);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fw);
        }
        return result;
    }

    /**
     * 将字节数据读取为字符串，GZIP 数据会先解压
     */
    public static String decompressGzipToString(byte[] zippedData) {
        // The two-byte magic check below reads indexes 0 and 1 outside the try, so an array
        // shorter than two bytes throws instead of returning an empty string.
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        InputStream in = null;

        // 检测是否使用 GZIP 解压缩
        boolean isGzip = ((zippedData[0] << 8) | (zippedData[1] & 0xFF)) == 0x1F8B;

        try {
            // The GZIP header bytes are 0x1F then 0x8B, so 0x1F shifted left 8 gives 0x1F00, and
            // OR 0x8B gives 0x1F8B; any other prefix is read as plain bytes.
            InputStream rawIn = new ByteArrayInputStream(zippedData);

            // 如果是 GZIP 数据，使用 GZIPInputStream 解压缩
            in = isGzip ? new GZIPInputStream(rawIn) : rawIn;

            // 使用解码得到的字符集读取内容
            String charset = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The reader uses the decoded charset and a 1000-char buffer; an unknown charset name
            // throws and lands in the catch with sb still empty.
            br = new BufferedReader(new InputStreamReader(in, charset), 1000);

            // 将内容读入 StringBuilder
            String line;
            while ((line = br.readLine()) != null) {
                // Lines are joined without separators, so line breaks in the source are lost.
                sb.append(line);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed again here in case the read loop threw before the close above;
            // closeQuietly tolerates the second close.
            closeQuietly(in);
        }
        // After a failure this returns whatever was read before the exception, possibly an empty
        // string, never null.
        return sb.toString();
    }

    /**
     * 创建文件
     */
    public static File createFile(String fileName) {
        // Returns null for an empty name, and also when any step throws.
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        try {
            File file = new File(fileName);
            // A bare name with no parent directory makes parent null; the resulting exception is
            // caught and null is returned.
            File parent = file.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
            if (!file.exists()) {
                // An existing file is kept as is; callers decide whether to append or overwrite.
                file.createNewFile();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 读取assets/ 目录下的一个文本文件内容
     *
     * @return 文本字符串
     */
    public static String readAssetToString(Context context, String assetsName) {
        // Null is returned only for bad arguments; a failed read returns the text gathered so far.
        if (context == null || TextUtils.isEmpty(assetsName))
            return null;
        StringBuilder sb = new StringBuilder();
        InputStreamReader is = null;
        BufferedReader br = null;
        try {
            is = new InputStreamReader(context.getResources().getAssets().open(assetsName));
            br = new BufferedReader(is);
            String line = null;
            while ((line = br.readLine()) != null) {
                // Lines are concatenated with no newline between them.
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both the reader and its wrapped stream are closed; the second close is absorbed by
            // closeQuietly.
            closeQuietly(is);
            closeQuietly(br);
        }
        return sb.toString();
    }

    /**
     * 删除指定文件,支持删除文件和目录,目录中有文件则递归删除
     */
    public static void deleteFile(String fileName) {
        try {
            // Empties the directory first so the following delete can remove it; for a plain file
            // deleteDirectory returns early and delete removes the file.
            deleteDirectory(fileName);
            new File(fileName).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将字节数组写入文件
     */
    public static boolean writeBytesToFile(byte[] bytes, String destFileName, boolean append) {
        // A null array is rejected but an empty one is allowed and produces an empty or unchanged
        // file.
        if (bytes == null || TextUtils.isEmpty(destFileName)) {
            return false;
        }
        boolean result = false;
        FileOutputStream fos = null;
        try {
            // If createFile returns null, the FileOutputStream constructor throws and the method
            // reports false.
            File file = createFile(destFileName);
            fos = new FileOutputStream(file, append);
            fos.write(bytes);
            fos.flush();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
        }
        return result;
    }

    /**
     * 删除指定目录中的内容
     * @return 其中有子目录时为 true
     */
    public static boolean deleteDirectory(String dirPath) {
        File file = new File(dirPath);
        // Missing paths and plain files both return false, the same as a directory without
        // subdirectories.
        if (!file.exists()) {
            return false;
        }

        if (!file.isDirectory()) {
            return false;
        }

        String[] fileList = file.list();
        File temp = null;
        boolean hasFile = false;

        // Each child path adds File.separator only when dirPath lacks it, so "a/b" and "a/b/" both
        // yield "a/b/c" for child "c".
        for (String aFileList : fileList) {
            String pathSeparator = File.separator;

            if (dirPath.endsWith(pathSeparator)) {
                temp = new File(dirPath + aFileList);
            } else {
                temp = new File(dirPath + pathSeparator + aFileList);
            }

            // Plain files are deleted directly and do not affect the return value.
            if (temp.isFile()) {
                temp.delete();
            }

            if (temp.isDirectory()) {
                // Subdirectories are emptied recursively, then removed through deleteFile, which
                // repeats the emptying before deleting the directory itself.
                deleteDirectory(dirPath
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + aFileList);
                deleteFile(dirPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + aFileList);
                // Set only when at least one subdirectory was met.
                hasFile = true;
            }
        }
        return hasFile;
    }

    public static boolean saveBitmap(Bitmap bitmap, String destFileName, Bitmap.CompressFormat format) {
        // A recycled bitmap cannot be compressed, so it is rejected up front.
        if (bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(destFileName) || format == null) {
            return false;
        }
        boolean result = false;
        FileOutputStream fos = null;
        try {
            createFile(destFileName);
            // Opened without append, so any existing file content is replaced.
            fos = new FileOutputStream(destFileName);
            // Quality 100 is the highest setting; formats such as PNG ignore it. The result is
            // compress's own success flag.
            result = bitmap.compress(format, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
        }
        return result;
    }

    /**
     * 关闭流
     */
    private static void closeQuietly(Closeable c) {
        // Null is ignored and close failures are only printed, so callers can close every stream
        // in finally without extra checks.
        if (c != null) {
            try {
                c.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取文本文件内容
     *
     * @param filePath 文本文件路径
     * @return 文本字符串
     */
    public static String readFileToString(String filePath) {
        // Null means an empty path or a missing file; a read error instead yields the text read so
        // far.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        // 根据给定的路径，创建指定的文件，如果文件不存在，程序中就会出现异常，在程序执行时建议先判断文件是否存在。
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        InputStreamReader is = null;
        BufferedReader br = null;
        try {
            is = new InputStreamReader(new FileInputStream(file));
            br = new BufferedReader(is); // 缓冲读取
            String line = null;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(is);
            closeQuietly(br);
        }
        return sb.toString();
    }
}
