/*
 * Looks up and creates rows in the MediaStore images and downloads collections on API 29 and
 * later, through the application's ContentResolver. Each lookup queries a collection with a
 * decoded selection, reads column 0 of the first row as the row id and appends it to the
 * collection URI; an empty or null cursor gives null. The getOrInsert methods insert a new row
 * from the supplied values only when their lookup finds nothing, and deleteDownload removes
 * whatever row findDownloadUri returns.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

@RequiresApi(api = 29)
public class MediaStoreHelper {

    /**
     * Collection URIs shared by all methods; a found row is addressed as one of these plus its id.
     */
    private static final Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    public static Uri findImageUri(String name) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();

        Cursor queryUri = resolver.query(imagesUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        Uri imageUri = null;
        // moveToFirst is false on an empty cursor, leaving null; when several rows match, only the
        // first is used.
        if (queryUri!=null&&queryUri.moveToFirst()) {
            // The id is appended as a path segment, so id 42 gives the images collection URI
            // ending in /42.
            long i = queryUri.getLong(0);
            imageUri = ContentUris.withAppendedId(imagesUri, i);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUri;
        }
        // The cursor is closed whether or not a row was found, before the result is returned.
        if(queryUri!=null) {
            queryUri.close();
        }
        return imageUri;
    }

    /**
     * Returns an existing matching row unchanged, otherwise inserts a new downloads row built from
     * the four arguments.
     */
    public static Uri getOrInsertDownload(
            String mimeType
            ,String fileName
            ,String subDir
            ,String relativePath) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();

        Cursor queryUri = resolver.query(downloadsUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        Uri downloadUri = null;
        if (queryUri!=null&&queryUri.moveToFirst()) {
            long i = queryUri.getLong(0);
            downloadUri = ContentUris.withAppendedId(downloadsUri, i);

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadUri;
        }
        if(queryUri!=null) {
            queryUri.close();
        }
        // An existing row is returned as it is, so the given MIME type, name and paths are not
        // applied to it.
        if (downloadUri != null) {
            return downloadUri;
        }

        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), subDir);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        // ContentResolver.insert returns the new row's URI, or null when the provider does not
        // create a row.
        return resolver.insert(downloadsUri, values);
    }

    /**
     * Same lookup as the other finders, against the downloads collection; null when no row
     * matches.
     */
    public static Uri findDownloadUri(String humanName) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();

        Cursor queryUri = resolver.query(downloadsUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        Uri downloadUri = null;
        if (queryUri!=null&&queryUri.moveToFirst()) {
            long i = queryUri.getLong(0);
            downloadUri = ContentUris.withAppendedId(downloadsUri, i);

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadUri;
        }
        if(queryUri!=null) {
            queryUri.close();
        }
        return downloadUri;
    }

    /**
     * Works like getOrInsertDownload on the images collection, but takes only three caller values.
     */
    public static Uri getOrInsertImage(
            String mimeType
            ,String fileName
            ,String subDir) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();

        Cursor queryUri = resolver.query(imagesUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        Uri downloadUri = null;
        if (queryUri!=null&&queryUri.moveToFirst()) {
            long i = queryUri.getLong(0);
            downloadUri = ContentUris.withAppendedId(imagesUri, i);

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadUri;
        }
        if(queryUri!=null) {
            queryUri.close();
        }
        if (downloadUri != null) {
            return downloadUri;
        }

        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), subDir);
        // The fourth column gets a decoded constant instead of a caller value.
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resolver.insert(imagesUri, values);
    }

    /**
     * Does nothing when the lookup returns null; otherwise deletes just that one row, since the
     * URI carries its id.
     */
    public static void deleteDownload(String name) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Uri downloadUri = findDownloadUri(name);
        if (downloadUri != null) {
            resolver.delete(downloadUri, null, null);
        }
    }
}
