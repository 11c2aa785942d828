/*
 * Generic wrapper holding one item's setting; the button, input and switch factories create it or
 * its subclasses.
 */
package com.talratra.guang.debugtools.model.subitem;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/**
 * 调试面板的一项，由它的设置决定标题、取值与操作
 */
public class DebugModelItem<T extends IDebugModelItemSetting> {

    /**
     * Stays null when built with the no-argument constructor, until the setter is called.
     */
    private T setting;

    public DebugModelItem() {
    }

    public DebugModelItem(T setting) {
        this.setting = setting;
    }

    public T getIDebugModelItemSetting() {
        return setting;
    }

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }
}
