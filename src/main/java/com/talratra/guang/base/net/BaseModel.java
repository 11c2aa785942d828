/*
 * Base for parsed server responses. The success flag stays false and the code stays 0 until a
 * setter or the parser fills them.
 */
package com.talratra.guang.base.net;

/**
 * 服务端 JSON 应答的模型基类：是否请求成功，及服务端的应答码
 */
public class BaseModel {

    private boolean success;

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
