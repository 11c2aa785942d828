/*
 * Exposes the inherited entry activity under this package without adding behavior.
 */
package com.pelrifen.mlyx.wxapi;

public class WXEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
