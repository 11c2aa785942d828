/*
 * Serializable holder of one content platform's app credentials, keyed by platform and
 * platformType. Its public fields are read and written directly.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

/**
 * 内容平台渠道配置（按 platform + platformType 存取）
 */
public class ContentPlatformKey implements Serializable {
    public String platform;
    public String platformType;
    public String appId;
    public String appKey;
    public String appPartner;
    public String appWebKey;
    public String appSecureKey;
}
