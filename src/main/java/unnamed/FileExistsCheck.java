/*
 * Fails a task whose file is not a valid archive package: check() validates the file's absolute
 * path against the application through ApkCleaner and throws FileNotFoundException if validation
 * fails, and isOptional() always returns false.
 */
package unnamed;

import android.app.Application;

import java.io.FileNotFoundException;

public class FileExistsCheck extends BaseTask {
   @Override
   public void check() throws Exception {
      Application app = AppHelper.getApplication();
      String apkPath = this.file.getAbsolutePath();
      if (!ApkCleaner.isArchivePackageValid(app, apkPath)) {
         throw new FileNotFoundException(StringDecoder.decode(
                 new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public boolean isOptional() throws Exception {
      return false;
   }
}
