/*
 * Gson-filled login answer; getConfig reads server configs with a default, and getConfigBoolean
 * parses them as booleans, so a missing map and a missing key both fall back to the default.
 */
package com.cynemex.ai7.net.common.vo;

import java.util.List;
import java.util.Map;

/** The login answer: session token, user features and the server configs. */
public class LoginVO {
    private String token;
    private Map<String, String> configs;
    private List<UserFeatureVO> userFeatures;

    public String getToken() {
        return token;
    }

    public Map<String, String> getConfigs() {
        return configs;
    }

    public void setConfigs(Map<String, String> configs) {
        this.configs = configs;
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }

    public String getConfig(String key, String def) {
        String value = configs == null ? null : configs.get(key);
        return value == null ? def : value;
    }

    public boolean getConfigBoolean(String key, boolean def) {
        String value = getConfig(key, null);
        // Only "true" in any letter case, after trimming, gives true; " TRUE " is true, while "1"
        // or "yes" is false, never the default.
        return value == null ? def : Boolean.parseBoolean(value.trim());
    }
}
