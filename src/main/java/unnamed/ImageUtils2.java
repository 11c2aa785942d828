/*
 * Adds to FileUtils2 a static that gets a path's file name by delegating to
 * FileUtils3.getFileNameFromPath.
 */
package unnamed;

/** File helpers the crash reporter uses: FileUtils2's file reader, and the last path segment of a file name. */
public class ImageUtils2 extends FileUtils2 {

    public static String getLastSegment(String path) {
        return FileUtils3.getFileNameFromPath(path);
    }
}
