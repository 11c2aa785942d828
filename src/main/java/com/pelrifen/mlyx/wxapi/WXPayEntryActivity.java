/*
 * Gives that same inherited entry activity a second class name here, unchanged.
 */
package com.pelrifen.mlyx.wxapi;

public class WXPayEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
