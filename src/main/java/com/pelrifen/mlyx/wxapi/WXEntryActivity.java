package com.pelrifen.mlyx.wxapi;

public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {
}
