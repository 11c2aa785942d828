/*
 * Builds a panel entry with one editable field that is kept in DebugStore under jump_url. The last
 * saved link shows as the default, and submitting a link saves it and sends an ACTION_VIEW intent
 * for it.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/** The debug panel's link opener: opens the URL (or deep link) typed in. */
public class DebugCreateJump {

    private static final String KEY_URL = "jump_url";

    public DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Open link").appendItem(
                new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String showTitle() {
                        return "URL";
                    }

                    @Override
                    public String defaultValue() {
                        return DebugStore.prefs(activity).getString(KEY_URL, "");
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return "Link to open";
                    }

                    @Override
                    public String rightButtonShow() {
                        return "Open";
                    }

                    @Override
                    public boolean onChangeValue(Context context, String newValue) {
                        // An empty entry returns false and saves nothing.
                        if (TextUtils.isEmpty(newValue)) {
                            return false;
                        }
                        // The link is saved before opening, so it is kept even when no app can
                        // open it.
                        DebugStore.prefs(context).edit().putString(KEY_URL, newValue).apply();
                        try {
                            // Uri.parse accepts any string. When no app handles the intent,
                            // startActivity throws ActivityNotFoundException and false is
                            // returned.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newValue)));
                        } catch (ActivityNotFoundException e) {
                            return false;
                        }
                        return true;
                    }
                }));
    }
}
