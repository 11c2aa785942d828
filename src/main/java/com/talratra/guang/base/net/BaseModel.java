package com.talratra.guang.base.net;

/**
 * 服务端 JSON 应答的模型基类：是否请求成功
 */
public class BaseModel {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
