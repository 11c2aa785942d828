package com.talratra.guang.content.base.scene.integral.jxw;

/**
 * 聚享玩要展示的模块
 */
public enum JuXiangWanLabel {
}
