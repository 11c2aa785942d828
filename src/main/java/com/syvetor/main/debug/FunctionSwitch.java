/*
 * Builds a one-item "Switches" page whose toggle reads and writes the app-wide debug flag through
 * DebugFlags, so the switch shows the flag's current value each time the page is built.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.AppHelper;
import unnamed.DebugFlags;

/** The debug panel's switches: the app's debug mode (DebugFlags). */
public final class FunctionSwitch {

    private FunctionSwitch() {
    }

    public static DebugModel createDebugModel() {
        return DebugModel.newDebugModel(AppHelper.getApplication(), "Switches").appendItem(
                new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return "Business debug mode";
                    }

                    @Override
                    public boolean defaultValue() {
                        // The toggle starts from the live flag rather than a stored copy, so it
                        // follows changes made elsewhere.
                        return DebugFlags.isDebug();
                    }

                    @Override
                    public void onChangeValue(Context context, boolean newValue) {
                        // Each flip is written straight through, and nothing here reverts it when
                        // the page closes.
                        DebugFlags.setDebugMode(newValue);
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                }));
    }
}
