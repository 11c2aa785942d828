/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent hand the incoming intent to the WeChat
 * API, which calls onReq or onResp. A response is passed on with tempFrom to the AdTemplateFive
 * service, and the screen closes in every case.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AdTemplateFive;
import unnamed.AppBootstrap;
import unnamed.ServiceLocator;

/**
 * WeChat's callback screen (sign-in and pay): hands WeChat's answer to the app's WeChat service, with the
 * "from" of the request that is waiting (set before the request is sent), then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Static and public so that the code sending a request can set it first; it is read, not
     * cleared, when the answer arrives.
     */
    public static int tempFrom;
    private IWXAPI wxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id comes from the app settings; true is the createWXAPI signature-check flag.
        wxapi = WXAPIFactory.createWXAPI(this, AppBootstrap.getAppSettings().getWxAppId(), true);
        // handleIntent returns false when the intent is not a WeChat callback, and the screen then
        // closes at once.
        if (!wxapi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() matching the latest callback.
        setIntent(intent);
        if (!wxapi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        ServiceLocator.get(AdTemplateFive.class).onWxResp(tempFrom, baseResp);
        finish();
    }
}
