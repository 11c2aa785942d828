/*
 * Builds a panel entry with one editable field that is kept in DebugStore under route. The last
 * saved path shows as the default, and submitting a path saves it and navigates to it with ARouter
 * from this activity.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/** The debug panel's route opener: opens the ARouter path typed in. */
public class DebugCreateRoute {

    private static final String KEY_ROUTE = "route";

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Open route").appendItem(
                new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String showTitle() {
                        return "ARouter path";
                    }

                    @Override
                    public String defaultValue() {
                        return DebugStore.prefs(activity).getString(KEY_ROUTE, "");
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return "Path to open";
                    }

                    @Override
                    public String rightButtonShow() {
                        return "Open";
                    }

                    @Override
                    public boolean onChangeValue(Context context, String newValue) {
                        // Empty input is turned away before ARouter sees it, and nothing is saved.
                        if (TextUtils.isEmpty(newValue)) {
                            return false;
                        }
                        // Saving first keeps the path even if the navigation then fails.
                        DebugStore.prefs(context).edit().putString(KEY_ROUTE, newValue).apply();
                        // Using the activity as the context starts the target from this screen.
                        // true is returned without checking the outcome.
                        ARouter.getInstance().build(newValue).navigation(activity);
                        return true;
                    }
                }));
    }
}
