/*
 * Public fields holding one WeChat Pay order's parameters, all as strings, the timestamp included.
 */
package com.talratra.guang.pack.bean;

/**
 * WeChat Pay order as the backend hands it to the app (parsed from JSON, copied into a PayReq).
 */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
