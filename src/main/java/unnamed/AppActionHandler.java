package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/** What to do with the downloaded app after the GDT open-or-install dialog (GdtInstallDialog). */
public interface AppActionHandler {

    /** The dialog's answer, or no app to install or open. */
    void handleAction(GdtApkType.Type type);

    /** The user confirmed in the dialog. */
    void handleConfirmAction(GdtApkType.Type type);
}
