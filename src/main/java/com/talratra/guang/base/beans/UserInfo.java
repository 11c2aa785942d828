/*
 * Plain bean for the signed-in user's session and profile data, with getters and setters generated
 * by Lombok.
 */
package com.talratra.guang.base.beans;

import lombok.Getter;
import lombok.Setter;

/**
 * 登录用户的信息：账号、设备、绑定的微信 / 支付宝与所在城市
 */
@Getter
@Setter
public class UserInfo {
    private String userId;
    private String deviceId;
    private String accessToken;
    private long ctime;
    /**
     * Public, unlike the other fields, so it is read and written directly as well as through the
     * Lombok accessors.
     */
    public long registerTime;
    private long currentTimeStamp;
    private String currentCity;
    private String currentIp;
    private int sex;
    private String headImgUrl;
    private String weixinName;
    private String weixinOpenId;
    private String weixinUnionId;
    private boolean bindWeixinFlag;
    private String aliUserId;
    private boolean bindAliFlag;
}
