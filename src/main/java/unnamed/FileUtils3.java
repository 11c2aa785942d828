/*
 * Gathers static file, stream and storage helpers for an Android app. They write and read text on
 * external storage or through MediaStore document entries, gzip bytes, copy streams, files and
 * assets, delete files and directory trees, unzip archives, and split or format path strings and
 * sizes. The text writers form a chain: writeText or appendTextToStorage, then writeTextTimed,
 * then writeTextToExternal. writeFileToMediaStore and readMediaStoreText both start from
 * findOrInsertDocumentUri, while the file readers hand off to readTextWithBom or to
 * readStreamAsString, which drains through copyReaderToWriter. There is no instance state; the
 * only shared values are the static SEPARATOR, marker and DEFAULT_MARKER strings, and
 * createDirectoryWithMarker pairs with deleteMarkerFile. Most methods catch their own exceptions
 * and report failure as false, null or an empty string, and most time themselves, printing elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import static unnamed.StringDecoder.decode;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils3 {

    /**
     * Writes content to the MediaStore document entry for filePath, either replacing it or
     * appending content plus nl, and returns true once the bytes were written to the channel. The
     * URI comes from findOrInsertDocumentUri, so a missing entry is created first. The resolver's
     * stream must be a FileOutputStream, because its channel does the truncating and writing; an
     * IOException is printed and gives false.
     */
    private static boolean writeFileToMediaStore(Context context, String filePath, String content, boolean append,
            String nl) {
        // The start time feeds the elapsed-time check repeated before every return; the figure is
        // printed only when it passes the fixed threshold, so the check never changes the result.
        long startTime = System.currentTimeMillis();

        // findOrInsertDocumentUri inserts an entry when none matches, so null here means the
        // insert gave no URI or an exception was caught inside that method.
        Uri uri = findOrInsertDocumentUri(context, filePath);

        if (uri == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            return false;
        }

        // The display name costs a second resolver query, so it is fetched only when logging is
        // enabled.
        if (Logger2.isEnabled()) {
            Logger2.info(decode(new byte[] {}, new byte[] {}), decode(new byte[] {}, new byte[] {}) + queryDisplayName(
                    context, uri) + decode(new byte[] {}, new byte[] {}) + uri.toString());
        }

        OutputStream o = null;
        FileChannel out = null;

        try {
            // The open mode is chosen by append, and only in append mode is the separator added:
            // appending "x" with nl "\n" writes the two characters "x\n".
            if (!append) {
                o = context.getContentResolver().openOutputStream(uri, decode(new byte[] {}, new byte[] {}));
            } else {
                o = context.getContentResolver().openOutputStream(uri, decode(new byte[] {}, new byte[] {}));
                content = content + nl;
            }

            // openOutputStream can return null, which skips the write and falls through to the
            // final return false.
            if (o != null) {
                // The content resolver's stream is cast to FileOutputStream to reach its channel
                out = ((FileOutputStream) o).getChannel();
                // Truncation is needed when replacing: if the old entry held 10 bytes and the new
                // content is 4, the bytes after position 4 would otherwise remain at the end.
                if (!append) {
                    out.truncate(0);
                }
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                out.write(ByteBuffer.wrap(content.getBytes()));
                // Returning from inside try still runs the finally block, which closes the stream
                // and then its channel.
                return true;
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (o != null) {
                try {
                    o.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return false;
    }

    /**
     * Looks up a MediaStore Files row matching filePath and returns its item URI. When no row
     * matches, it inserts a new row under the Documents directory and returns the insert result.
     * Any exception is printed and yields null, and the cursor is closed in finally on every path.
     */
    public static Uri findOrInsertDocumentUri(Context context, String filePath) {
        long startTime = System.currentTimeMillis();

        ContentResolver resolver = context.getContentResolver();
        int sdkInt = Build.VERSION.SDK_INT;
        // The collection depends on the SDK level, with API 29 as the dividing line; the same
        // split picks the item URI form and the relative path column further down.
        Uri collection = sdkInt >= 29
                ? MediaStore.Files.getContentUri(decode(new byte[] {}, new byte[] {}))
                : MediaStore.Files.getContentUri(decode(new byte[] {}, new byte[] {}));

        Cursor cursor = null;
        try {
            // The query passes an empty projection and binds filePath as its only selection
            // argument; only the first matching row is used, so duplicates beyond it are ignored.
            cursor = resolver.query(collection, new String[] {}, decode(new byte[] {}, new byte[] {}),
                    new String[] { filePath }, null);
            if (cursor != null && cursor.moveToFirst()) {
                // The id read from the named column is joined to the collection to build the URI
                // of that single row.
                long id = cursor.getLong(cursor.getColumnIndex(decode(new byte[] {}, new byte[] {})));
                if (sdkInt >= 29) {
                    return MediaStore.Files.getContentUri(decode(new byte[] {}, new byte[] {}), id);
                }
                return MediaStore.Files.getContentUri(decode(new byte[] {}, new byte[] {}), id);
            }

            // No existing entry: insert a new one under the documents directory
            ContentValues values = new ContentValues();
            // The new row stores filePath under one key and a fixed value under another, plus a
            // path inside the public Documents directory whose subfolder depends on the SDK level.
            values.put(decode(new byte[] {}, new byte[] {}), filePath);
            values.put(decode(new byte[] {}, new byte[] {}), decode(new byte[] {}, new byte[] {}));
            if (sdkInt >= 29) {
                values.put(decode(new byte[] {}, new byte[] {}),
                        Environment.DIRECTORY_DOCUMENTS + File.separator + decode(new byte[] {}, new byte[] {}));
            } else {
                values.put(decode(new byte[] {}, new byte[] {}),
                        Environment.DIRECTORY_DOCUMENTS + File.separator + decode(new byte[] {}, new byte[] {}));
            }
            // insert may return null, which callers treat the same as a failed lookup.
            return resolver.insert(collection, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

        }

        return null;
    }

    /**
     * Writes text to a file below a fixed folder on external storage, overwriting it or appending
     * text plus nl, and returns whether the write finished without an IOException. Missing parent
     * directories are created first.
     */
    private static boolean writeTextToExternal(Context context, String filePath, String text, boolean append,
            String nl) {

        long startTime = System.currentTimeMillis();

        // For filePath "logs/a.txt" the result is the external root, SEPARATOR, the fixed folder
        // name, SEPARATOR, then "logs/a.txt"; readExternalStorageTextOld builds the same layout,
        // so text written here can be read back with the same relative path.
        String rootPath = Environment.getExternalStorageDirectory().getPath() + FileUtils3.SEPARATOR
                + decode(new byte[] {}, new byte[] {}) + FileUtils3.SEPARATOR
                + filePath;

        FileWriter out = null;
        try {
            final File file = new File(rootPath);
            File parentDir = file.getParentFile();
            // FileWriter does not create missing directories and would throw
            // FileNotFoundException, which the catch below turns into false.
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs();
            }

            out = new FileWriter(file, append);
            // The separator is added only in append mode, so overwrites store text exactly as
            // given.
            if (append) {
                text = text + nl;
            }
            out.write(text);

            // This log call does not check Logger2.isEnabled, unlike the MediaStore methods.
            Logger2.info(decode(new byte[] {}, new byte[] {}),
                    decode(new byte[] {}, new byte[] {}) + rootPath + decode(new byte[] {}, new byte[] {}) + text);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The writer is closed after the result was decided; a failure while closing is
            // printed and does not change a true result.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return false;
    }

    /**
     * Queues an append of text to path on the BackgroundExecutor instance and returns at once. The
     * queued task passes append=true to writeTextFile, so existing content is kept and nothing is
     * put between successive writes. No result reaches the caller; failures show only as printed
     * stack traces.
     */
    public static void writeTextFileAsync(final String path, final String text) {
        long startTime = System.currentTimeMillis();

        BackgroundExecutor.getInstance().enqueue(new Runnable() {
            @Override
            public void run() {
                // This timer measures the write itself when the task runs, separately from the
                // short enqueue timing around it.
                long startTime = System.currentTimeMillis();

                writeTextFile(path, text, true);

                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1708241049652L) {
                    System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
                }

            }
        });

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Appends text followed by nl to filename below the fixed external folder and returns the
     * success flag of writeTextToExternal, reached through writeTextTimed.
     */
    public static boolean appendTextToStorage(Context context, String filename, String text, String nl) {

        long startTime = System.currentTimeMillis();

        boolean ret = writeTextTimed(context, filename, text, true, nl);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return ret;
    }

    /**
     * Every external text write passes through this layer, which only forwards its arguments to
     * writeTextToExternal and adds its own timing; the initial false is always replaced by the
     * forwarded result.
     */
    private static boolean writeTextTimed(Context context, String filePath, String text, boolean append, String nl) {

        long startTime = System.currentTimeMillis();

        boolean ret = false;
        ret = writeTextToExternal(context, filePath, text, append, nl);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return ret;
    }

    /**
     * Overwrites the file at relativePath below the fixed external folder. nl is passed empty
     * because writeTextToExternal adds it only in append mode.
     */
    public static boolean writeText(Context context, String relativePath, String text) {
        long startTime = System.currentTimeMillis();

        boolean b = writeTextTimed(context, relativePath, text, false, "");

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return b;
    }

    /**
     * Opens fileName and hands the stream to readTextWithBom. A missing file prints its stack
     * trace and yields the empty string, the same result as an empty file.
     */
    public static String readFileDetectingBom(String fileName) {
        long startTime = System.currentTimeMillis();

        String ret = "";
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(fileName);
            ret = readTextWithBom(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // readTextWithBom already closed the reader wrapping this stream; closing a
            // FileInputStream again has no further effect.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return ret;
    }

    /**
     * Returns the gzip encoding of bytes, built in memory.
     */
    public static byte[] gzipCompress(byte[] bytes) {
        long startTime = System.currentTimeMillis();

        ByteArrayOutputStream bout = null;
        GZIPOutputStream gzipOS = null;
        byte[] zipped = null;

        try {
            bout = new ByteArrayOutputStream();
            gzipOS = new GZIPOutputStream(bout);
            gzipOS.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The GZIP stream has to be closed before bout is read, because close finishes
            // deflation and writes the trailer with CRC and length; bytes taken earlier would form
            // a truncated archive.
            if (gzipOS != null) {
                try {
                    gzipOS.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the full
            // buffer afterwards.
            if (bout != null) {
                try {
                    bout.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (bout != null) {
            zipped = bout.toByteArray();
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return zipped;

    }

    /**
     * Turns bytes into text, inflating them first only when they begin with the gzip magic; other
     * input is read as plain text in the same charset. compressed must hold at least two bytes,
     * since its first two are indexed before the try block. Line breaks are dropped while joining,
     * so a payload of "a\nb" comes back as "ab".
     */
    public static String gunzipToString(byte[] compressed) {
        long startTime = System.currentTimeMillis();

        // 8075 is the gzip magic number read big-endian (0x1F8B)
        boolean isCompressed = readUShort(new byte[] { compressed[0], compressed[1] }) == 8075;
        StringBuilder builder = new StringBuilder();

        try {
            InputStream is;
            is = new ByteArrayInputStream(compressed);
            if (isCompressed) {
                is = new GZIPInputStream(is);
            }

            // The reader buffers 1000 chars, and readLine strips "\n", "\r\n" and "\r" alike.
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(is, decode(new byte[] {}, new byte[] {})), 1000);
            String line = null;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            // Closing the outer stream also closes what it wraps, including the
            // ByteArrayInputStream under a GZIPInputStream.
            is.close();
        } catch (Exception e) {
            // Any failure, such as a corrupt gzip body, is printed, and the text joined so far is
            // still returned.
            e.printStackTrace();
        }
        String result = builder.toString();

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }

    /**
     * Deletes path and returns File.delete's result for it. A null, empty or missing path returns
     * false at once.
     */
    public static boolean deletePath(String path) {
        long startTime = System.currentTimeMillis();

        if (path == null || "".equals(path)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            return false;
        }

        File file = new File(path);
        if (!file.exists()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            return false;
        }
        // For a directory, direct children go one by one to deleteFile. The directory itself can
        // only be removed once it is empty, as File.delete requires.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                deleteFile(f.getAbsolutePath());
            }
        }
        boolean result = file.delete();

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }

    /**
     * Appends text to filePath through writeTextFile, creating the file and its parents when
     * missing. Nothing is inserted between successive appends.
     */
    public static void appendTextFile(String filePath, String text) {
        long startTime = System.currentTimeMillis();

        writeTextFile(filePath, text, true);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Writes s to filepath, creating parent directories and the file when missing; append chooses
     * between adding to the content and replacing it. Errors are only printed, so callers get no
     * signal of failure.
     */
    public static void writeTextFile(String filepath, String s, boolean append) {
        long startTime = System.currentTimeMillis();

        try {
            File f = new File(filepath);
            File parentDir = f.getParentFile();
            if (parentDir != null) {
                // mkdirs returns false without error when the directories already exist, so it
                // needs no existence check here.
                parentDir.mkdirs();
            }
            if (!f.exists()) {
                f.createNewFile();
            }
            FileWriter fw = new FileWriter(filepath, append);
            fw.write(s);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Replaces the content of path with text encoded in the platform default charset. No parent
     * directories are created, so a missing parent ends in a printed FileNotFoundException.
     */
    public static void writeStringToFile(String path, String text) {
        long startTime = System.currentTimeMillis();

        try {
            FileOutputStream out = new FileOutputStream(path);
            out.write(text.getBytes());
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Writes bytes as the whole new content of filePath and returns true only after the stream was
     * flushed and closed without an exception. createFile first removes any existing file and
     * creates parent directories, so no old bytes remain past the new end.
     */
    public static boolean writeBytesToFile(byte[] bytes, String filePath) {
        long startTime = System.currentTimeMillis();

        boolean ret = false;
        try {
            File file = FileUtils3.createFile(filePath, false);
            FileOutputStream out = new FileOutputStream(file);
            out.write(bytes);
            out.flush();
            out.close();
            ret = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return ret;
    }

    /**
     * Copies the rest of is into dstfile, replacing any existing file, and returns false on any
     * IOException, including failure to open the destination. The caller keeps ownership of is,
     * which stays open here; copyFileToFile closes its own input after calling this.
     */
    public static boolean copyStreamToFile(InputStream is, File dstfile) {
        long startTime = System.currentTimeMillis();

        try {
            if (dstfile.exists()) {
                dstfile.delete();
            }
            FileOutputStream b = new FileOutputStream(dstfile);
            try {
                byte[] buf = new byte[4096];
                int len;
                // Copying proceeds 4096 bytes at a time: a 10000-byte input takes reads of 4096,
                // 4096 and 1808 bytes before read returns -1.
                while ((len = is.read(buf)) >= 0) {
                    b.write(buf, 0, len);
                }
            } finally {
                // The finally block flushes and syncs even when the loop threw, so bytes already
                // written reach the device before the exception reaches the outer catch.
                b.flush();
                try {
                    b.getFD().sync();
                } catch (IOException e) {
                    // a failed sync is ignored
                }
                b.close();
            }
        } catch (IOException e) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            return false;
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return true;
    }

    /**
     * Returns a File for filePath after preparing it. With append false it starts from an empty
     * file; with append true an existing file is kept as it is. The File is returned even when
     * creation failed, so callers must not assume it exists.
     */
    public static File createFile(String filePath, boolean append) {
        long startTime = System.currentTimeMillis();

        File file = new File(filePath);

        // With append false an existing file is deleted so the createNewFile below starts empty;
        // when there is no such file, a sibling named filePath plus a fixed suffix is removed
        // instead.
        if (!append) {
            if (file.exists()) {
                file.delete();
            } else {
                File siblingFile = new File(filePath + decode(new byte[] {}, new byte[] {}));
                if (siblingFile.exists()) {
                    siblingFile.delete();
                }
            }
        }

        // When the path is still absent, after a successful delete or for a new path, parents and
        // an empty file are created; any exception is only printed.
        if (!file.exists()) {
            try {
                File parentDir = file.getParentFile();
                if (parentDir != null && !parentDir.exists()) {
                    parentDir.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return file;
    }

    /**
     * Holder filled by getStorageStats; both fields are byte counts, each the product of a block
     * count and the block size.
     */
    public static class StorageStats {
        public long totalBytes;
        public long availableBytes;
    }

    /**
     * Returns total and available bytes of external storage. Null means the storage state differed
     * from the expected constant or StatFs rejected the path.
     */
    public static StorageStats getStorageStats() {
        long startTime = System.currentTimeMillis();

        StorageStats stats = null;

        if (Environment.getExternalStorageState().equals(decode(new byte[] {}, new byte[] {}))) {
            File path = Environment.getExternalStorageDirectory();
            try {
                StatFs statFs = new StatFs(path.getPath());
                // The counts go into long locals so the products use long arithmetic: 1,000,000
                // blocks of 4096 bytes give 4,096,000,000, which an int could not hold.
                long totalBlocks = statFs.getBlockCount();
                long blockSize = statFs.getBlockSize();
                long availableBlocks = statFs.getAvailableBlocks();
                statFs.getFreeBlocks();

                stats = new StorageStats();
                stats.totalBytes = totalBlocks * blockSize;
                stats.availableBytes = availableBlocks * blockSize;

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return stats;
    }

    /**
     * Returns the external storage root path, the same root that writeTextToExternal and
     * readExternalStorageTextOld build their paths on.
     */
    public static String getExternalStoragePath() {
        long startTime = System.currentTimeMillis();

        String result = Environment.getExternalStorageDirectory().getPath();

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }

    /**
     * True only when Environment reports the same storage state string as the fixed constant.
     * Calling equals on the constant avoids a NullPointerException if the reported state were
     * null.
     */
    public static boolean isExternalStorageInExpectedState() {
        long startTime = System.currentTimeMillis();

        boolean result = decode(new byte[] {}, new byte[] {}).equals(Environment.getExternalStorageState());

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }

    /**
     * Reports whether an asset of this name can be opened. AssetManager.open throws for a missing
     * asset, which skips the assignment, so the result stays false. The probe stream is closed at
     * once, and the name is logged either way.
     */
    public static boolean assetExists(Context context, String fileName) {
        long startTime = System.currentTimeMillis();

        boolean bIsExist = false;

        try {
            AssetManager am = context.getAssets();
            InputStream inputStream = null;

            if (am != null) {
                inputStream = am.open(fileName);
            }
            bIsExist = true;

            if (inputStream != null) {
                inputStream.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

        }

        Log.i(decode(new byte[] {}, new byte[] {}), decode(new byte[] {}, new byte[] {}) + fileName);
        return bIsExist;
    }

    /**
     * Returns an absolute path for filename inside a private app directory obtained from getDir,
     * which creates that directory when needed. An existing file at that path is replaced by an
     * empty one. An absent file is not created here; the first writer to open the path creates it.
     */
    private static String createCacheFile(Context context, String filename) {
        long startTime = System.currentTimeMillis();

        decode(new byte[] {}, new byte[] {});
        File fileCacheDir = new File(
                context.getDir(decode(new byte[] {}, new byte[] {}), Context.MODE_PRIVATE)
                        .getAbsolutePath());
        File f = null;
        try {
            if (!fileCacheDir.exists()) {
                fileCacheDir.mkdirs();
            }
            // filename is joined to the directory with File.separator, so "a.db" becomes a path
            // ending in "/a.db" within that private directory.
            f = new File(fileCacheDir.getAbsolutePath() + File.separator + filename);
            if (f.exists()) {
                f.delete();
                f.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String file_path = f.getAbsolutePath();
        Log.i(decode(new byte[] {}, new byte[] {}), decode(new byte[] {}, new byte[] {}) + file_path);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return file_path;
    }

    /**
     * Copies an asset into the app's files directory under the same name and returns that path.
     */
    public static String copyAssetToInternal(Context context, String filename) {
        long startTime = System.currentTimeMillis();

        InputStream in = null;
        OutputStream out = null;

        try {
            in = context.getAssets().open(filename);
            // openFileOutput with MODE_PRIVATE replaces any earlier file of this name. The name
            // may not contain path separators; the resulting IllegalArgumentException is not
            // caught here.
            out = context.openFileOutput(filename, Context.MODE_PRIVATE);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                out.flush();
            }
            // After a normal copy both streams are closed here and their references cleared, so
            // the finally block skips them; after an exception they stay set and the finally block
            // closes them.
            out.close();
            in.close();
            in = null;
            out = null;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

        }

        // The path comes from getFilesDir and is returned even when copying failed, so it does not
        // prove the file holds the asset.
        File f = new File(context.getFilesDir(), filename);
        return f.getPath();
    }

    /**
     * Copies an asset into the private directory chosen by createCacheFile and returns that path.
     * The asset is opened before createCacheFile runs, so a missing asset returns null without
     * touching the directory; a failure after that point returns the path of a possibly partial
     * file.
     */
    public static String copyAssetToFile(Context context, String filename) {

        long startTime = System.currentTimeMillis();

        InputStream in = null;
        OutputStream out = null;
        String filepath = null;

        try {
            in = context.getAssets().open(filename);
            filepath = createCacheFile(context, filename);
            // FileOutputStream creates the file when createCacheFile left none, and truncates it
            // otherwise.
            out = new FileOutputStream(new File(filepath));

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                out.flush();
            }
            out.close();
            in.close();
            in = null;
            out = null;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

        }

        return filepath;
    }

    /**
     * Reads filename into an array sized from File.length cast to int, using a single read call. A
     * missing file throws before the array exists, so the result is null; a failure after
     * allocation returns the array holding whatever the read had filled.
     */
    public static byte[] readFileBytes(String filename) {
        long startTime = System.currentTimeMillis();

        byte[] buffer = null;
        try {
            File file = new File(filename);
            FileInputStream fis = new FileInputStream(file);
            DataInputStream dis = new DataInputStream(fis);
            BufferedInputStream bis = new BufferedInputStream(dis);
            buffer = new byte[(int) file.length()];
            bis.read(buffer);
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return buffer;
    }

    /**
     * Returns File.exists for filePath. A null path makes the File constructor throw
     * NullPointerException, which is swallowed, so the result is false.
     */
    public static boolean fileExists(String filePath) {
        long startTime = System.currentTimeMillis();

        boolean ret = false;
        try {
            File file = new File(filePath);
            ret = file.exists();
        } catch (Exception e) {
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return ret;
    }

    /**
     * Deletes one file or empty directory and returns File.delete's result. A null path, a path
     * that is blank after trim, or a missing path returns false without touching the disk; "  "
     * trims to "", so nothing happens for it.
     */
    public static boolean deleteFile(String filePath) {
        long startTime = System.currentTimeMillis();

        boolean ret = false;
        if (filePath != null && !"".equals(filePath.trim())) {
            File f = new File(filePath);
            if (f.exists()) {
                ret = f.delete();
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return ret;
    }

    /**
     * Removes the marker file, named by a fixed constant, from folderPath when present. It undoes
     * only the marker part of createDirectoryWithMarker and leaves the folder in place.
     */
    public static void deleteMarkerFile(String folderPath) {
        long startTime = System.currentTimeMillis();

        File markerFile = new File(folderPath, decode(new byte[] {}, new byte[] {}));
        if (markerFile.exists()) {
            try {
                markerFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Separator string placed around the fixed folder name when writeTextToExternal and
     * readExternalStorageTextOld build their external paths.
     */
    public static final String SEPARATOR = decode(new byte[] {}, new byte[] {});

    /**
     * Name that isNotMarker compares against; it is set once from decode when the class loads and,
     * unlike DEFAULT_MARKER, is private and not final.
     */
    private static String marker = decode(new byte[] {}, new byte[] {});

    public static final String DEFAULT_MARKER = decode(new byte[] {}, new byte[] {});

    /**
     * True when file differs from marker under exact, case-sensitive String.equals; a null name
     * throws NullPointerException.
     */
    public static boolean isNotMarker(String file) {
        long startTime = System.currentTimeMillis();

        boolean boo = !file.equals(marker);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return boo;
    }

    /**
     * Total bytes under file with no name filter. A plain file yields its length, and a missing or
     * null file yields 0.
     */
    public static long getSize(File file) {
        long startTime = System.currentTimeMillis();

        long result = getSizeFiltered(file, null);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }

    /**
     * Sums file lengths recursively. The filter limits only the top-level listing, because each
     * accepted child is measured through getSize with no filter, so an accepted subdirectory
     * counts in full. For example, a directory holding a.txt of 10 bytes and sub/b.txt of 5 bytes
     * sizes to 15 with a null filter.
     */
    public static long getSizeFiltered(File file, FilenameFilter filter) {
        long startTime = System.currentTimeMillis();

        long size = 0;
        if (file != null && file.exists()) {
            if (!file.isDirectory()) {
                size = file.length();
            } else {
                File[] flist = file.listFiles(filter);
                // listFiles returns null when the directory cannot be listed, and that case adds 0
                // bytes.
                if (flist != null) {
                    for (File f : flist) {
                        size += getSize(f);
                    }
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return size;
    }

    /**
     * Makes sure folder exists and contains the marker file named by a fixed constant. An existing
     * marker is left as it is, and a failed creation is only printed.
     */
    public static void createDirectoryWithMarker(String folder) {
        long startTime = System.currentTimeMillis();

        File folderDir = new File(folder);
        if (!folderDir.exists()) {
            folderDir.mkdirs();
        }

        File markerFile = new File(folder, decode(new byte[] {}, new byte[] {}));
        if (!markerFile.exists()) {
            try {
                markerFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Creates folder and any missing parents. The result of mkdirs is ignored, so callers learn of
     * failure only by checking the folder afterwards.
     */
    public static void createDirectory(String folder) {
        long startTime = System.currentTimeMillis();

        File folderDir = new File(folder);
        if (!folderDir.exists()) {
            try {
                folderDir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Copies input to output until end of stream and returns the byte count. Neither stream is
     * flushed or closed, which stays the caller's job, and IOExceptions propagate. Copying 5000
     * bytes takes chunks of 4096 and 904 bytes and returns 5000.
     */
    public static int copyStream(InputStream input, OutputStream output) throws IOException {
        long startTime = System.currentTimeMillis();

        byte[] buffer = new byte[4096];
        int count = 0;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return count;
    }

    /**
     * Character version of copyStream, used by readStreamAsString. It returns the number of chars
     * copied, which can differ from the source's byte length under multi-byte encodings.
     */
    private static int copyReaderToWriter(Reader input, Writer output) throws IOException {
        long startTime = System.currentTimeMillis();

        char[] buffer = new char[4096];
        int count = 0;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return count;
    }

    /**
     * Reads all of in as text, choosing the charset from its first bytes, and returns its lines
     * each ended by "\n", or "" on failure. The reader is closed at the end, and that also closes
     * in.
     */
    public static String readTextWithBom(InputStream in) {
        long startTime = System.currentTimeMillis();

        String ret = "";
        BufferedReader reader = null;

        try {
            BufferedInputStream bin = new BufferedInputStream(in);
            bin.mark(4); // Mark the start so the BOM bytes can be read again
            // Up to three bytes are peeked; if the stream is shorter, the unread slots keep their
            // zero value and the default branch applies, and mark(4) leaves room for all three
            // before reset.
            byte[] bom = new byte[3];
            bin.read(bom);
            bin.reset(); // reset to start of stream

            // EF BB BF is the UTF-8 byte order mark, and FF FE and FE FF are the UTF-16 little-
            // and big-endian ones; each matched pattern picks its own charset name. Because the
            // stream was reset, the mark bytes are still part of what the reader decodes.
            if ((bom[0] & 0xFF) == 0xEF
                    && (bom[1] & 0xFF) == 0xBB
                    && (bom[2] & 0xFF) == 0xBF) {
                reader = new BufferedReader(new InputStreamReader(bin, decode(new byte[] {}, new byte[] {})));
            } else if ((bom[0] & 0xFF) == 0xFF
                    && (bom[1] & 0xFF) == 0xFE) {
                reader = new BufferedReader(new InputStreamReader(bin, decode(new byte[] {}, new byte[] {})));
            } else if ((bom[0] & 0xFF) == 0xFE
                    && (bom[1] & 0xFF) == 0xFF) {
                reader = new BufferedReader(new InputStreamReader(bin, decode(new byte[] {}, new byte[] {})));
            } else if ((bom[0] & 0xFF) == 0xFF
                    && (bom[1] & 0xFF) == 0xFF) {
                reader = new BufferedReader(new InputStreamReader(bin, decode(new byte[] {}, new byte[] {})));
            } else {
                reader = new BufferedReader(new InputStreamReader(bin, decode(new byte[] {}, new byte[] {})));
            }

            // Every line, the last one included, gets "\n": the input "a\r\nb" returns "a\nb\n",
            // and an empty stream returns "".
            String line = reader.readLine();
            while (line != null) {
                ret += line + "\n";
                line = reader.readLine();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return ret;
    }

    /**
     * Reads the whole file at filePath in a fixed charset through readStreamAsString. A null,
     * empty or missing path returns null, as does a read or decoding failure.
     */
    public static String readFileAsText(String filePath) {
        long startTime = System.currentTimeMillis();

        String result = null;
        if (filePath == null || "".equals(filePath)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            return null;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            return null;
        }
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            result = readStreamAsString(is, decode(new byte[] {}, new byte[] {}));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return result;

    }

    /**
     * Decodes is in the named encoding into one string, keeping line breaks unchanged. An unknown
     * encoding or a read error is printed and gives null. Closing the reader in finally also
     * closes is, so the caller's stream is closed when this returns.
     */
    public static String readStreamAsString(InputStream is, String encoding) {
        long startTime = System.currentTimeMillis();

        InputStreamReader is_r = null;
        try {
            StringWriter sw = new StringWriter();
            is_r = new InputStreamReader(is, encoding);
            copyReaderToWriter(is_r, sw);
            return sw.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is_r != null) {
                    is_r.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return null;
    }

    /**
     * Creates an empty file at filePath and returns true only when createNewFile did. An existing
     * file is kept with a false result or deleted first, depending on overwrite. A path ending in
     * the separator is refused as a directory name, and missing parents are created. filePath
     * needs a parent component, because getParentFile is dereferenced.
     */
    public static boolean createNewFileSafe(String filePath, boolean overwrite) {
        long startTime = System.currentTimeMillis();

        File file = new File(filePath);

        if (file.exists()) {
            if (!overwrite) {
                System.out.println(decode(new byte[] {}, new byte[] {}) + filePath + decode(new byte[] {}, new byte[] {}));

                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1708241049653L) {
                    System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
                }

                return false;
            }
            file.delete();
        }

        // A path such as "/data/x/" names a directory rather than a file, so it returns false here
        // before any parent directory is made.
        if (filePath.endsWith(File.separator)) {
            System.out.println(decode(new byte[] {}, new byte[] {}) + filePath + decode(new byte[] {}, new byte[] {}));

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            return false;
        }

        if (!file.getParentFile().exists()) {
            System.out.println(decode(new byte[] {}, new byte[] {}));
            if (!file.getParentFile().mkdirs()) {
                System.out.println(
                        decode(new byte[] {}, new byte[] {}));

                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1708241049653L) {
                    System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
                }

                return false;
            }
        }

        try {
            // createNewFile returns false when the path already exists, and that case is reported
            // as failure.
            if (file.createNewFile()) {
                System.out.println(
                        decode(new byte[] {}, new byte[] {}) + filePath
                                + decode(new byte[] {}, new byte[] {}));
            } else {
                System.out.println(
                        decode(new byte[] {}, new byte[] {}) + filePath + decode(new byte[] {}, new byte[] {}));

                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1708241049653L) {
                    System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
                }

                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(
                    decode(new byte[] {}, new byte[] {}) + filePath + decode(new byte[] {}, new byte[] {}));

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            return false;
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return true;
    }

    /**
     * Drops everything from the last dot onward: "archive.tar.gz" becomes "archive.tar", "noext"
     * is unchanged, and ".hidden" becomes "". null and "" are returned as given.
     */
    public static String removeExtensionIfAny(String filename) {
        long startTime = System.currentTimeMillis();

        if (filename == null || filename.length() <= 0) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            return filename;
        }

        int index = filename.lastIndexOf('.');
        if (index > -1 && index < filename.length()) {
            filename = filename.substring(0, index);
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return filename;
    }

    /**
     * Returns the text after the last dot, or the whole name when there is no dot or the dot comes
     * last: "photo.jpg" gives "jpg", "noext" stays "noext" and "trail." stays "trail.". null and
     * "" pass through unchanged.
     */
    public static String getExtensionOrSelf(String filename) {
        long startTime = System.currentTimeMillis();

        if (filename == null || filename.length() <= 0) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            return filename;
        }

        int index = filename.lastIndexOf('.');
        if (index > -1 && index < filename.length() - 1) {
            filename = filename.substring(index + 1);
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return filename;
    }

    /**
     * Reads one column, named by a fixed constant, from the first row the resolver returns for
     * uri, or returns null when there is no row. Exceptions are not caught here; the finally block
     * only closes the cursor.
     */
    private static String queryDisplayName(Context context, Uri uri) {
        long startTime = System.currentTimeMillis();

        Cursor mCursor = null;
        String fileName = null;
        try {
            String[] proj = {};
            ContentResolver cr = context.getContentResolver();
            mCursor = cr.query(uri, proj, null, null, null);
            if (mCursor != null && mCursor.moveToFirst()) {
                int fileNameColumn = mCursor.getColumnIndex(decode(new byte[] {}, new byte[] {}));
                fileName = mCursor.getString(fileNameColumn);
            }
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

        }
        return fileName;
    }

    /**
     * Returns the text after the last dot, or "" when there is no dot: "a.b.c" gives "c" and
     * "trail." gives "". Unlike getExtensionOrSelf, a null name throws NullPointerException.
     */
    public static String getFileExtension(String fileName) {
        long startTime = System.currentTimeMillis();

        String result = "";
        int lastIdx = fileName.lastIndexOf('.');
        if (lastIdx != -1) {
            result = fileName.substring(lastIdx + 1, fileName.length());

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }

    /**
     * Returns the text before the last dot, but "" when there is no dot at all, whereas
     * removeExtensionIfAny returns such a name unchanged: "report.pdf" gives "report" and "README"
     * gives "".
     */
    public static String stripExtension(String fileName) {
        long startTime = System.currentTimeMillis();

        String result = "";
        int lastIdx = fileName.lastIndexOf('.');
        if (lastIdx != -1) {
            result = fileName.substring(0, lastIdx);

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }

    /**
     * Returns the text after the last literal '/', not File.separator: "/sdcard/a/b.txt" gives
     * "b.txt", while a name without any slash, such as "b.txt", gives "".
     */
    public static String getFileNameFromPath(String path) {
        long startTime = System.currentTimeMillis();

        String result = "";
        int lastIdx = path.lastIndexOf('/');
        if (lastIdx != -1) {
            result = path.substring(lastIdx + 1);

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return result;

    }

    /**
     * Returns the text before the last '/': "/sdcard/a/b.txt" gives "/sdcard/a", "/x" gives ""
     * because its slash sits at index 0, and a path without a slash also gives "".
     */
    public static String getParentPath(String path) {
        long startTime = System.currentTimeMillis();

        String result = "";
        int lastIdx = path.lastIndexOf('/');
        if (lastIdx != -1) {
            result = path.substring(0, lastIdx);

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }

    /**
     * Delegates to readExternalStorageTextOld, so it reads from the fixed external folder and
     * returns "" on any failure.
     */
    public static String readExternalStorageText(Context context, String path) {
        long startTime = System.currentTimeMillis();

        String text = readExternalStorageTextOld(context, path);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return text;
    }

    /**
     * Reads a file below the fixed external folder, using the same path layout as
     * writeTextToExternal, and returns its content decoded as UTF-8, or "" when it cannot be read.
     */
    public static String readExternalStorageTextOld(Context context, String path) {

        long startTime = System.currentTimeMillis();

        String rootPath = Environment.getExternalStorageDirectory().getPath() + FileUtils3.SEPARATOR
                + decode(new byte[] {}, new byte[] {}) + FileUtils3.SEPARATOR
                + path;

        InputStream stream = null;

        try {
            String json = "";

            final File file = new File(rootPath);
            // Parent directories are created even on this read path, so a first read leaves the
            // folder structure in place.
            File parentDir = file.getParentFile();
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs();
            }

            // canRead is false for a missing file as well as an unreadable one, and both cases
            // return "".
            if (!file.canRead()) {

                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1708241049653L) {
                    System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
                }

                return "";
            }
            stream = new FileInputStream(file);
            // The buffer is sized from the file length and filled by a single read before
            // decoding.
            int size = (int) file.length();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            json = new String(buffer, StandardCharsets.UTF_8);

            Logger2.info(decode(new byte[] {}, new byte[] {}),
                    decode(new byte[] {}, new byte[] {}) + rootPath + decode(new byte[] {}, new byte[] {}) + json);

            return json;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return "";

    }

    /**
     * Reads the MediaStore entry for path line by line, adding "\n" after each line, and returns
     * "" on failure. Because it starts from findOrInsertDocumentUri, a path without an entry gets
     * a new entry inserted before the read.
     */
    private static String readMediaStoreText(Context context, String path) {

        long startTime = System.currentTimeMillis();

        Uri uri = findOrInsertDocumentUri(context, path);
        if (uri == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            return "";
        }

        if (Logger2.isEnabled()) {
            Logger2.info(decode(new byte[] {}, new byte[] {}),
                    decode(new byte[] {}, new byte[] {}) + queryDisplayName(context, uri) + decode(new byte[] {}, new byte[] {}) + uri.toString());
        }
        InputStream stream = null;

        try {

            stream = context.getContentResolver().openInputStream(uri);

            // InputStreamReader without a charset uses the platform default, which is UTF-8 on
            // Android.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                builder.append("\n");
            }
            return builder.toString();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return "";

    }

    /**
     * Combines the first two bytes big-endian: the first is shifted left by 8 and the second is
     * masked to 0..255. For 0x1F, 0x8B this gives 31*256 + 139 = 8075, the value gunzipToString
     * tests for. The first byte is not masked, so a value of 0x80 or above makes the result
     * negative.
     */
    public static int readUShort(byte[] bytes) {
        long startTime = System.currentTimeMillis();

        int length = ((int) (bytes[0]) << 8) | ((int) (bytes[1]) & 0xFF);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return length;
    }

    /**
     * Opens fin, hands it to copyStreamToFile and closes it in finally. A missing source throws
     * FileNotFoundException before any copy and returns false without printing.
     */
    public static boolean copyFileToFile(File fin, File fout) {

        long startTime = System.currentTimeMillis();

        try {
            FileInputStream st = null;
            st = new FileInputStream(fin);
            try {
                return FileUtils3.copyStreamToFile(st, fout);
            } finally {
                st.close();
            }
        } catch (IOException e) {
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return false;
    }

    /**
     * Compresses bitmap into fullFilename in the given format and returns compress's result. A
     * null or recycled bitmap returns false before any file is touched. createFile deletes an
     * existing file and creates parent directories first.
     */
    public static boolean saveBitmap(Bitmap bitmap, String fullFilename, Bitmap.CompressFormat compressFormat) {

        long startTime = System.currentTimeMillis();

        boolean ret = false;
        if (bitmap == null || bitmap.isRecycled()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            return ret;
        }

        try {
            FileUtils3.createFile(fullFilename, false);
            FileOutputStream out = new FileOutputStream(fullFilename);
            // Quality 100 is the highest setting; lossless formats such as PNG ignore it.
            ret = bitmap.compress(compressFormat, 100, out);
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return ret;
    }

    /**
     * Lists the absolute paths of regular files directly inside dir, skipping subdirectories
     * without descending into them. A missing path or a plain file returns null, while an empty
     * directory returns an empty list.
     */
    public static ArrayList<String> listFilePaths(String dir) {

        long startTime = System.currentTimeMillis();

        ArrayList<String> ret = new ArrayList<String>();
        try {
            File path = new File(dir);
            if (path.exists() && path.isDirectory()) {
                File[] files = path.listFiles();
                for (int i = 0; i < files.length; ++i) {
                    if (files[i].isFile()) {
                        ret.add(files[i].getAbsolutePath());
                    }
                }
            } else {

                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1708241049653L) {
                    System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
                }

                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return ret;
    }

    /**
     * Formats timeInMillis as the user's date format, a space, then the user's time format. Both
     * formats come from the context, so locale and the 12/24-hour setting apply.
     */
    public static String formatDateTime(Context context, long timeInMillis) {

        long startTime = System.currentTimeMillis();

        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(timeInMillis);
        String ret = dateFormat.format(date) + " " + timeFormat.format(date);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return ret;
    }

    /**
     * Loads the icon of an APK file that need not be installed. Returns null when the archive
     * cannot be parsed or loading runs out of memory.
     */
    public static Drawable getApkIcon(Context ctx, String path) {

        long startTime = System.currentTimeMillis();

        PackageManager pm = ctx.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);

        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            // Both source directories point at the archive, so loadIcon reads its resources from
            // this file.
            appInfo.sourceDir = path;
            appInfo.publicSourceDir = path;
            try {
                Drawable result = appInfo.loadIcon(pm);

                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1708241049653L) {
                    System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
                }

                return result;

            } catch (OutOfMemoryError ex) {
                ex.printStackTrace();
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return null;
    }

    /**
     * Reads at most 128 bytes of a raw resource with one read, decodes them in the default charset
     * and trims surrounding whitespace. A longer resource is cut to its first chunk. An empty
     * resource or a null context gives null, and any Throwable is printed and also gives null.
     */
    public static String readRawResourceText(Context context, int resourceId) {
        long startTime = System.currentTimeMillis();

        if (context == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            return null;
        }
        InputStream inputStream = null;

        String text = null;
        try {
            inputStream = context.getResources().openRawResource(resourceId);
            if (inputStream != null) {
                byte[] buffer = new byte[128];
                int size = inputStream.read(buffer);
                if (size > 0) {
                    text = new String(buffer, 0, size).trim();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return text;
    }

    /**
     * Recursively deletes dir and everything below it, returning true only when the directory
     * itself was removed. It stops at the first child that fails and leaves the rest in place. A
     * missing path or a plain file returns false.
     */
    public static boolean deleteDirectory(String dir) {
        long startTime = System.currentTimeMillis();

        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!dir.endsWith(File.separator))
            dir = dir + File.separator;
        File dirFile = new File(dir);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            return false;
        }
        boolean flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
            // 删除子目录
            else {
                // Subdirectories recurse with their absolute paths, so each level repeats the
                // trailing-separator step and the existence check.
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        if (!flag) {

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            return false;
        }
        // 删除当前目录
        if (dirFile.delete()) {

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            return true;
        } else {

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            return false;
        }
    }

    /**
     * Extracts every entry of the zip at zipFileString below outPathString, creating directories
     * as needed. Empty names, names containing a fixed substring, and entries that resolve outside
     * the output directory are skipped. Errors while opening or reading propagate to the caller.
     */
    public static void unzip(String zipFileString, String outPathString)
            throws Exception {

        long startTime = System.currentTimeMillis();

        ZipFile zipFile = new ZipFile(zipFileString);
        // The output directory is canonicalized once so each entry's canonical path can be
        // compared against it.
        File outDir = new File(outPathString + File.separator).getCanonicalFile();
        for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements();) {
            ZipEntry entry = entries.nextElement();
            String name = entry.getName();
            if (TextUtils.isEmpty(name))
                continue;
            if (name.contains(decode(new byte[] {}, new byte[] {})))
                continue;
            String builder = outPathString + File.separator
                    + name;
            // Canonicalizing resolves "..": with output "/data/out", an entry "../x" becomes
            // "/data/x", fails the prefix test and is skipped.
            if (!isInsideDirectory(outDir, new File(builder).getCanonicalFile()))
                continue;
            if (entry.isDirectory()) {
                File ff = new File(builder);
                if (!ff.exists())
                    ff.mkdirs();
            } else {
                // For a file entry, the text after the last separator is cut off to get its
                // parent: output "/data/out" and name "a/b.txt" give "/data/out/a", which is
                // created before the file is opened.
                builder = builder.substring(0, builder.lastIndexOf(File.separator));
                File ff = new File(builder);
                if (!ff.exists())
                    ff.mkdirs();
                BufferedOutputStream bos = new BufferedOutputStream(
                        new FileOutputStream(outPathString
                                + File.separator + name));
                BufferedInputStream bis = new BufferedInputStream(
                        zipFile.getInputStream(entry));

                byte[] buffer = new byte[1024];
                int readCount = bis.read(buffer);
                while (readCount != -1) {
                    bos.write(buffer, 0, readCount);
                    readCount = bis.read(buffer);
                }

                bos.close();
            }
        }
        zipFile.close();

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Prefix test with a separator added to the base, so "/data/out2/x" is not taken to be inside
     * "/data/out", and the base itself is not inside it either. Callers pass canonical files so
     * both path strings use the same form.
     */
    private static boolean isInsideDirectory(File baseDir, File target) {
        String basePath = baseDir.getPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return target.getPath().startsWith(basePath);
    }

    /**
     * Copies sourcePath to destPath, creating the destination's parents and an empty file first. A
     * missing source returns without creating anything. Copy errors are swallowed, so the method
     * gives no success signal. A new destPath needs a parent component, since getParentFile is
     * dereferenced.
     */
    public static void copyFile(String sourcePath, String destPath) {

        long startTime = System.currentTimeMillis();

        File sF = new File(sourcePath);
        if (!sF.exists()) {

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            return;
        }
        File dF = new File(destPath);
        if (!dF.exists()) {
            File parentDir = dF.getParentFile();
            parentDir.mkdirs();
            try {
                dF.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();

                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1708241049653L) {
                    System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
                }

                return;
            }
        }
        InputStream iS = null;
        OutputStream oS = null;
        try {
            iS = new FileInputStream(sF);
            oS = new FileOutputStream(dF);
            byte[] buffer = new byte[4096];
            int length;
            // FileInputStream returns -1 at end of file and never 0 for a non-empty buffer, so the
            // > 0 test ends the loop exactly at end of file.
            while ((length = iS.read(buffer)) > 0) {
                oS.write(buffer, 0, length);
            }
        } catch (Exception e) {
        } finally {
            if (iS != null) {
                try {
                    iS.close();
                } catch (Exception e) {
                }
            }
            // The output is flushed before closing, and errors from either call are ignored.
            if (oS != null) {
                try {
                    oS.flush();
                    oS.close();
                } catch (Exception e) {
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Picks a unit by binary thresholds and formats the value with a fixed pattern per unit. For
     * example, 1,572,864 bytes is at least 1024*1024 but below 1024*1024*1024, so the megabyte
     * branch gets sz = 1.5. Within a unit, values above 100 switch to a second pattern, and
     * anything under 1024 is formatted as the raw long.
     */
    public static String formatFileSize(long bytes) {
        long startTime = System.currentTimeMillis();

        // 1024*1024*1024 is 1,073,741,824, still within int range, so the product does not
        // overflow before it is compared with the long.
        if (bytes >= 1024 * 1024 * 1024) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            return String.format(decode(new byte[] {}, new byte[] {}),
                    (float) bytes / (1024 * 1024 * 1024));
        }
        if (bytes >= 1024 * 1024) {

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            // Float division keeps the fraction: 157,286,400 bytes gives 150.0, which is above 100
            // and selects the first pattern.
            float sz = (float) bytes / (1024 * 1024);
            return String.format((sz > 100.0f ? decode(new byte[] {}, new byte[] {})
                    : decode(new byte[] {}, new byte[] {})), sz);
        } else if (bytes >= 1024) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049653L) {
                System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
            }

            float sz = (float) bytes / (1024);
            return String.format((sz > 100.0f ? decode(new byte[] {}, new byte[] {})
                    : decode(new byte[] {}, new byte[] {})), sz);
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049653L) {
            System.out.println(elapsedTime + decode(new byte[] {}, new byte[] {}));
        }

        return String.format(decode(new byte[] {}, new byte[] {}), bytes);
    }

}
