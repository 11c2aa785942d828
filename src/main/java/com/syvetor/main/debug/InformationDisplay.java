/*
 * Collects app and device facts as ready-made text lines and turns each into a button on an "App
 * and device" page; tapping a button copies that exact line to the clipboard. The same facts()
 * lines feed the dialog in SdkInformationDisplay, so changing their wording or order changes both
 * places.
 */
package com.syvetor.main.debug;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;

/** The debug panel's page of app and device facts; a tap copies a fact. */
public final class InformationDisplay {

    private InformationDisplay() {
    }

    public static DebugModel createDebugModel(Activity activity) {
        DebugModel model = DebugModel.newDebugModel(activity, "App and device");
        // One button per fact, in the array's order.
        for (String line : facts(activity)) {
            model.appendItem(new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(line) {
                @Override
                public void onClick(Context context) {
                    // getSystemService can return null; the tap then does nothing and shows no
                    // toast.
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cm != null) {
                        cm.setPrimaryClip(ClipData.newPlainText("debug", line));
                        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        return model;
    }

    /**
     * Same page as createDebugModel, under a second name.
     */
    public static DebugModel createModel(Activity activity) {
        return createDebugModel(activity);
    }

    @SuppressLint("HardwareIds")
    static String[] facts(Context context) {
        // Fallback values if the package lookup throws: the line then reads "Version:  (0)".
        String version = "";
        long versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
            // getLongVersionCode exists from API 28; older systems only have the int versionCode,
            // which is widened to long here.
            versionCode = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
            // the app's own package is always there
        }
        // This order is the order of the buttons and of the dialog lines;
        // Settings.Secure.getString returns null when the ID is absent, which shows as "Android
        // ID: null".
        return new String[]{
                "Package: " + context.getPackageName(),
                "Version: " + version + " (" + versionCode + ")",
                "Android ID: " + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID),
                "Device: " + Build.MANUFACTURER + " " + Build.MODEL,
                "Android: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
        };
    }
}
