/*
 * A subclass inspects the public file field in check and signals failure by throwing; isOptional
 * says whether the download may continue after a failure.
 */
package unnamed;

import java.io.File;

/** A check run on a downloaded file (e.g. FileExistsCheck): check() throws when the file is not usable. */
public abstract class BaseTask {

    /** The downloaded file to check. */
    public File file;

    public abstract void check() throws Exception;

    /** Whether the download may go on when the check fails. */
    public abstract boolean isOptional() throws Exception;
}
