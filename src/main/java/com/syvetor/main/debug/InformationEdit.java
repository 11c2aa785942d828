/*
 * Stores a test ecpm typed in the debug panel: the edit item writes it to the panel's preference
 * file under one key, and getEditedEcpm reads it back for any caller, with or without an activity.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AppHelper;

/** The debug panel's editor of the test ecpm: an ad price that status syncing uses in place of a real one. */
public final class InformationEdit {

    private static final String KEY_ECPM = "edited_ecpm";

    private InformationEdit() {
    }

    public static DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Edit").appendItem(createEditItem(activity));
    }

    public static DebugModelItem createEditItem(Activity activity) {
        return new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                return "Test ecpm";
            }

            @Override
            public String defaultValue() {
                // Pre-fills the editor with whatever was saved last.
                return getEditedEcpm();
            }

            @Override
            public String editDialogTitleShow() {
                return "Ecpm used in place of the ad's";
            }

            @Override
            public String rightButtonShow() {
                return "Save";
            }

            @Override
            public boolean onChangeValue(Context context, String newValue) {
                // Any text is accepted and saved as is, empty included; apply writes in the
                // background, and returning true accepts the change.
                DebugStore.prefs(context).edit().putString(KEY_ECPM, newValue).apply();
                return true;
            }
        });
    }

    /**
     * Alias of createEditItem.
     */
    public static DebugModelItem createDebugItem(Activity activity) {
        return createEditItem(activity);
    }

    /** The ecpm typed in the debug panel, empty when none. */
    public static String getEditedEcpm() {
        // Reads through the application, so it works before any activity exists.
        return DebugStore.prefs(AppHelper.getApplication()).getString(KEY_ECPM, "");
    }
}
