/*
 * Volley error that carries the server's error code and message; getMessage prefers the message
 * set here.
 */
package com.talratra.guang.base.net;

import com.android.volley.VolleyError;

/**
 * 服务端（或网络层）错误：错误码与说明
 */
public class YGServerError extends VolleyError {

    private int errorCode;
    private String message;

    public YGServerError() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        // Falls back to VolleyError's own message while none has been set, so the result is null
        // only when neither message exists.
        return message != null ? message : super.getMessage();
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
