/*
 * What every debug-panel item's setting must provide: the title the panel shows.
 */
package com.talratra.guang.debugtools.model;

/**
 * 调试面板一项的设置：标题
 */
public interface IDebugModelItemSetting {
    String showTitle();
}
