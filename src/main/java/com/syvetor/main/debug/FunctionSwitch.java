package com.syvetor.main.debug;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.AppHelper;

/** The debug panel's switches: the business module's debug mode. */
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
                        return ComponentManager.Companion.getInstance().getMainBusinessService().isDebugEnabled();
                    }

                    @Override
                    public void onChangeValue(Context context, boolean newValue) {
                        ComponentManager.Companion.getInstance().getMainBusinessService().setDebugMode(newValue);
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                }));
    }
}
