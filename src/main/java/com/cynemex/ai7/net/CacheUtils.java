/*
 * Keeps one LoginVO in a static field, filled from stored JSON by init and written back on every
 * setLoginData, and answers login, feature and config questions from it. getLoginData never
 * returns null: it substitutes an empty LoginVO, so isLogin and canUse work before init or when
 * nothing is stored. Credentials and per-feature Baidu tokens with their times go straight through
 * SharePreferenceUtils.
 */
package com.cynemex.ai7.net;

import android.content.Context;
import android.text.TextUtils;

import com.cynemex.ai7.net.common.vo.LoginVO;
import com.cynemex.ai7.net.common.vo.UserFeatureVO;
import com.cynemex.ai7.net.constants.FeatureEnum;
import com.cynemex.ai7.net.constants.SysConfigEnum;
import com.cynemex.ai7.net.util.GsonUtil;
import com.cynemex.ai7.net.util.SharePreferenceUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Login data (with the server configs and the user's features), credentials and Baidu tokens,
 * kept in memory and persisted with SharePreferenceUtils.
 */
public class CacheUtils {
    /** Guards loading the configs more than once at a time (see LoginNet.loadConfigs). */
    public static AtomicBoolean isLoginSuccess = new AtomicBoolean(false);
    /**
     * Null until init, and after init if the parse yields null; getLoginData fills the gap lazily.
     */
    private static LoginVO loginData;

    public static void init(Context context) {
        // Replaces whatever is in memory with the persisted copy.
        loginData = GsonUtil.fromJson((String) SharePreferenceUtils.get("login_data", ""), LoginVO.class);
    }

    public static synchronized LoginVO getLoginData() {
        if (loginData == null) {
            loginData = new LoginVO();
        }
        return loginData;
    }

    public static synchronized void setLoginData(LoginVO data) {
        // Null is allowed: getLoginData then creates, stores and persists a fresh empty LoginVO.
        loginData = data;
        SharePreferenceUtils.put("login_data", GsonUtil.GSON.toJson(getLoginData()));
    }

    public static void setUserNamePassword(String user, String pwd) {
        SharePreferenceUtils.put("user_name", user);
        SharePreferenceUtils.put("password", pwd);
    }

    public static UserPassword getUserPassword() {
        return new UserPassword((String) SharePreferenceUtils.get("user_name", ""),
                (String) SharePreferenceUtils.get("password", ""));
    }

    /** Forgets the user (token, features, credentials); the server configs stay. */
    public static void exitLogin() {
        LoginVO data = new LoginVO();
        // Copies the configs onto the new object so that pay and config checks keep working while
        // logged out.
        data.setConfigs(getLoginData().getConfigs());
        setLoginData(data);
        setUserNamePassword("", "");
    }

    public static boolean isLogin() {
        // A null or empty token counts as logged out.
        return !TextUtils.isEmpty(getLoginData().getToken());
    }

    /** Whether the user holds the feature and it has not expired. */
    public static boolean canUse(FeatureEnum feature) {
        if (getLoginData().getUserFeatures() == null) {
            return false;
        }
        for (UserFeatureVO vo : getLoginData().getUserFeatures()) {
            // Matches the enum name against the stored feature string. A null expiry never
            // expires; otherwise the expiry must be later than now in epoch milliseconds. For
            // example, an expiry 1000 ms before now fails, and the loop moves on to any other
            // entry for the same feature.
            if (feature.name().equals(vo.getFeature())
                    && (vo.getExpireTime() == null || vo.getExpireTime() > System.currentTimeMillis())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNeedPay() {
        return getConfigBoolean(SysConfigEnum.NEED_PAY.keyName, false);
    }

    public static boolean isFreeOrCanUse(FeatureEnum feature) {
        // When pay is off, every feature is usable; otherwise the user must hold it.
        return !isNeedPay() || canUse(feature);
    }

    public static int getConfigInt(SysConfigEnum config) {
        try {
            // A missing key reads as "0". Surrounding spaces are trimmed, so " 5 " gives 5, while
            // "abc" or "1.5" gives 0.
            return Integer.parseInt(getLoginData().getConfig(config.keyName, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean getConfigBoolean(String keyName, boolean def) {
        return getLoginData().getConfigBoolean(keyName, def);
    }

    public static String getBaiduToken(String featureCode) {
        return (String) SharePreferenceUtils.get("baidu_token_" + featureCode, "");
    }

    public static void setBaiduToken(String featureCode, String token) {
        SharePreferenceUtils.put("baidu_token_" + featureCode, token);
    }

    public static long getBaiduTokenTime(String featureCode) {
        // The 0L default keeps the cast valid, since the stored value must be a Long; 0 means no
        // time was stored for that feature.
        return (Long) SharePreferenceUtils.get("baidu_token_time_" + featureCode, 0L);
    }

    public static void setBaiduTokenTime(String featureCode, long ms) {
        SharePreferenceUtils.put("baidu_token_time_" + featureCode, ms);
    }

    public static class UserPassword {
        private final String userName;
        private final String password;

        UserPassword(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }
    }
}
