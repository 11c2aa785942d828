/*
 * Builds button items for the debug panel. The setting carries a fixed title and the action to run
 * on click.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/**
 * 按钮项
 */
public class DebugModelItemButtonFac {

    /**
     * Wraps the setting in a plain DebugModelItem, because a button keeps no value of its own.
     */
    public DebugModelItem create(MISettingButton setting) {
        return new DebugModelItem<>(setting);
    }

    public abstract static class MISettingButton implements IDebugModelItemSetting {

        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        @Override
        public String showTitle() {
            return title;
        }

        /**
         * Receives the Context to run in.
         */
        public abstract void onClick(Context context);
    }
}
