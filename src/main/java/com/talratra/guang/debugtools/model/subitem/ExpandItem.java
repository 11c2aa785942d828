/*
 * One choice in a selection dialog. toString returns the name, so an adapter that displays
 * toString shows the name.
 */
package com.talratra.guang.debugtools.model.subitem;

/**
 * 选择对话框里的一项：名称与取值
 */
public class ExpandItem {

    public String name;
    public String value;

    public ExpandItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name;
    }
}
