/*
 * Builds on/off items for the debug panel. Each switch starts at its setting's default and keeps
 * its state in the item.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/**
 * 开关项
 */
public class DebugModelItemSwitchFac {

    public DebugModelItem create(DebugModelItemSwitch.ISettingSwitch setting) {
        // Returns the item as the raw DebugModelItem type, so callers don't see the switch
        // subclass.
        return new DebugModelItemSwitch(setting);
    }

    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {

        private boolean value;

        public DebugModelItemSwitch(ISettingSwitch setting) {
            super(setting);
            // defaultValue is read once, during construction, so a null setting throws here.
            this.value = setting.defaultValue();
        }


        /**
         * Besides the default, a setting handles each new state and says whether the switch can be
         * clicked.
         */
        public interface ISettingSwitch extends IDebugModelItemSetting {
            boolean defaultValue();

            void onChangeValue(Context context, boolean newValue);

            boolean canClick();
        }
    }
}
