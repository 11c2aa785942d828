/*
 * Builds a panel entry with one editable field that is kept in DebugStore under ad_position. The
 * last saved id shows as the default, and submitting an id saves it, builds an ad request for that
 * position in this activity and asks the loader to show it.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AdLoaderWrapper;
import unnamed.AdRequestBuilder;

/** The debug panel's ad opener: loads and shows the ad position typed in. */
public class DebugCreateJumpAd {

    private static final String KEY_POSITION = "ad_position";

    public DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Show ad").appendItem(
                new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String showTitle() {
                        return "Ad position id";
                    }

                    @Override
                    public String defaultValue() {
                        return DebugStore.prefs(activity).getString(KEY_POSITION, "");
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return "Position to show";
                    }

                    @Override
                    public String rightButtonShow() {
                        return "Show";
                    }

                    @Override
                    public boolean onChangeValue(Context context, String newValue) {
                        if (TextUtils.isEmpty(newValue)) {
                            // Empty input returns false, with nothing saved or requested.
                            return false;
                        }
                        // The id is saved before the request, so it is remembered whatever the ad
                        // does.
                        DebugStore.prefs(context).edit().putString(KEY_POSITION, newValue).apply();
                        AdRequestBuilder builder = new AdRequestBuilder();
                        builder.setContext(activity);
                        builder.setPositionId(newValue);
                        // true is returned as soon as tryShow has been called. Whether an ad
                        // actually appears is not checked here.
                        new AdLoaderWrapper(builder).tryShow();
                        return true;
                    }
                }));
    }
}
