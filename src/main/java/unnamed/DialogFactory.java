/*
 * Builds the app's progress dialog and returns it as an AlertDialog with cancel turned off, so the
 * back key cannot dismiss it and callers must dismiss it themselves.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class DialogFactory {
    public static AlertDialog createProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        return progressDialog;
    }
}
