/*
 * Builds text-input items for the debug panel. Each item starts from its setting's default value
 * and keeps that value in the item.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/**
 * 输入项：点开后在对话框里改值
 */
public class DebugModelItemEditFac {

    /**
     * Returns the item as the raw DebugModelItem type, so callers don't see the edit subclass.
     */
    public DebugModelItem create(DebugModelItemEdit.ISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        private String value;

        public DebugModelItemEdit(ISettingEdit setting) {
            super(setting);
            // The setting must not be null, because its defaultValue is read during construction.
            this.value = setting.defaultValue();
        }


        /**
         * Supplies the starting text, the dialog's title and right-button label, and a handler
         * that receives each new value.
         */
        public interface ISettingEdit extends IDebugModelItemSetting {
            String defaultValue();

            String editDialogTitleShow();

            String rightButtonShow();

            boolean onChangeValue(Context context, String newValue);
        }
    }
}
