/*
 * Asks the MSA SDK for the device's OAID and reports the outcome through IdCallback. A negative
 * code from InitSdk is reported straight away. Otherwise the SDK answers later in OnSupport, which
 * turns the answer into either a success or ERROR_NO_OAID.
 */
package com.talratra.guang.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * 通过移动安全联盟 SDK 取 OAID
 */
public class MiitHelper implements IIdentifierListener {

    /** SDK 不支持或没给出 OAID 时的失败码 */
    public static final int ERROR_NO_OAID = -2;

    public interface IdCallback {
        void onSuccess(@NonNull String oaid);

        void onFailure(int failureCode);
    }

    private final IdCallback callback;

    public MiitHelper(IdCallback callback) {
        this.callback = callback;
    }

    public void fetchIds(Context context) {
        // This object is passed as the listener, so the SDK's answer arrives in OnSupport.
        int code = MdidSdkHelper.InitSdk(context, false, this);
        // Only negative codes count as failures here; a code of zero or more waits for OnSupport.
        if (code < 0 && callback != null) {
            callback.onFailure(code);
        }
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        if (callback == null) {
            return;
        }
        // The supplier is read only when the SDK reports support; an empty string is treated the
        // same as no OAID.
        String oaid = isSupport && supplier != null ? supplier.getOAID() : null;
        if (oaid == null || oaid.isEmpty()) {
            callback.onFailure(ERROR_NO_OAID);
        } else {
            callback.onSuccess(oaid);
        }
    }
}
