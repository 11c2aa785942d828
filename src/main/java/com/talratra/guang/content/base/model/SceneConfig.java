/*
 * Carries one scene request configuration as public String fields with matching getters, and is
 * Serializable so the whole object can be passed along. Each getter returns its field exactly as
 * stored, or null when it was never assigned, with no defaulting or validation. Reading through a
 * getter and reading the field directly therefore give the same value.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

import unnamed.StringDecoder;

public class SceneConfig implements Serializable {

    /**
     * 请求配置：id
     */
    public String id;

    /**
     * 请求配置：placeId
     */
    public String placeId;

    /**
     * 请求配置：sceneId
     */
    public String sceneId;

    /**
     * 请求配置：platformName
     */
    public String platformName;

    /**
     * 请求配置：adId
     */
    public String adId;

    /**
     * 请求配置：adInsertId
     */
    public String adInsertId;

    /**
     * adId and adInsertId never fall back to each other: an unset adId returns null even when
     * adInsertId is set.
     */
    public String getAdId() {
        long currentTimeMillis = System.currentTimeMillis();
        String ret = adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054463L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns the insert ad id as stored, which may be null or empty.
     */
    public String getAdInsertId() {
        long currentTimeMillis = System.currentTimeMillis();
        String ret = adInsertId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054463L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns id unchanged; it is independent of placeId and sceneId.
     */
    public String getId() {
        long currentTimeMillis = System.currentTimeMillis();
        String ret = id;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054463L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getPlaceId() {
        long currentTimeMillis = System.currentTimeMillis();
        String ret = placeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054463L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns the raw name; nothing here checks it against the ContentPlatform constants.
     */
    public String getPlatformName() {
        long currentTimeMillis = System.currentTimeMillis();
        String ret = platformName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054463L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns sceneId as stored, with no default when it is unset.
     */
    public String getSceneId() {
        long currentTimeMillis = System.currentTimeMillis();
        String ret = sceneId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054463L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
