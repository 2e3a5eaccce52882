package com.cynemex.ai7.net.common.vo;

/** A feature the user holds; expireTime in ms, null for no expiry. */
public class UserFeatureVO {
    private String feature;
    /**
     * Boxed so that a missing value stays null (no expiry) instead of becoming 0.
     */
    private Long expireTime;

    public String getFeature() {
        return feature;
    }

    public Long getExpireTime() {
        return expireTime;
    }
}
