/*
 * Runs the login-related server calls on the network executor and reports each outcome as an
 * EventBus event instead of a return value. login caches the returned LoginVO and the credentials
 * through CacheUtils. loadConfigs and resetLoginDate read that cached LoginVO, set configs or user
 * features on it and write it back, so they expect login data to be cached already. A failed login
 * clears the cached login and then calls loadConfigs.
 */
package com.cynemex.ai7.net.InterfaceManager;

import com.cynemex.ai7.net.ApiResponse;
import com.cynemex.ai7.net.AppExecutors;
import com.cynemex.ai7.net.BaseDto;
import com.cynemex.ai7.net.CacheUtils;
import com.cynemex.ai7.net.DataResponse;
import com.cynemex.ai7.net.HttpUtils;
import com.cynemex.ai7.net.common.CommonApiService;
import com.cynemex.ai7.net.common.dto.DeleteUserBySelfDto;
import com.cynemex.ai7.net.common.dto.RegisterUserDto;
import com.cynemex.ai7.net.common.vo.LoginVO;
import com.cynemex.ai7.net.common.vo.UserFeatureVO;
import com.cynemex.ai7.net.event.AutoLoginEvent;
import com.cynemex.ai7.net.event.DeleteUserEvent;
import com.cynemex.ai7.net.event.ResetLoginEvent;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginNet {
    /**
     * 请求配置信息
     */
    public static void loadConfigs() {
        AppExecutors.runNetworkIO(() -> {
            // The flag gates repeated and concurrent calls: only the caller that flips it from
            // false to true sends the request. It stays true after success, so later calls skip
            // the request while it remains set. Both failure paths reset it to false so a later
            // call can try again.
            if (CacheUtils.isLoginSuccess.compareAndSet(false, true)) {
                BaseDto dto = new BaseDto();
                DataResponse<Map<String, String>> response = HttpUtils.getInstance().getService(CommonApiService.class)
                        .configs(dto);
                if (response.success() && response.getData() != null) {
                    LoginVO loginInfoData = CacheUtils.getLoginData();
                    // The server map replaces the configs on the cached login object, and the
                    // object is written back so the change is stored.
                    loginInfoData.setConfigs(response.getData());
                    CacheUtils.setLoginData(loginInfoData);
                } else if (900 == response.getCode()) {
                    // A response code of 900 and any other failure are handled the same way: a
                    // fresh AutoLoginEvent is posted without setting success or message, and the
                    // flag is released.
                    AutoLoginEvent event = new AutoLoginEvent();
                    EventBus.getDefault().post(event);
                    CacheUtils.isLoginSuccess.set(false);
                } else {
                    AutoLoginEvent event = new AutoLoginEvent();
                    EventBus.getDefault().post(event);
                    CacheUtils.isLoginSuccess.set(false);
                }
            }
        });
    }

    /**
     * 登录逻辑
     */
    public static void login(String username, String password) {
        AppExecutors.runNetworkIO(() -> {
            RegisterUserDto registerUserDto = new RegisterUserDto(username, password);
            final DataResponse<LoginVO> response = HttpUtils.getInstance().getService(CommonApiService.class)
                    .login(registerUserDto);
            if (response.success()) {
                // On success the login data and the credentials are cached together.
                CacheUtils.setLoginData(response.getData());
                CacheUtils.setUserNamePassword(username, password);
            } else {
                // On failure the cached login is cleared before configs are requested again.
                CacheUtils.exitLogin();
                loadConfigs();
            }
            // The event is posted after both outcomes and carries the success flag and server
            // message, so subscribers learn the result of every attempt.
            AutoLoginEvent event = new AutoLoginEvent();
            event.setSuccess(response.success()).setMsg(response.getMessage());
            EventBus.getDefault().post(event);
        });

    }

    /**
     * 注销账户
     */
    public static void logoutAccount(String code) {
        AppExecutors.runNetworkIO(() -> {
            DeleteUserBySelfDto dto = new DeleteUserBySelfDto(code);
            ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class)
                    .deleteUserBySelf(dto);
            // Only a successful deletion clears the cached login. A failure posts the server
            // message with success false and leaves the login in place.
            if (response.success()) {
                CacheUtils.exitLogin();
                EventBus.getDefault().post(new DeleteUserEvent().setSuccess(response.success()));
            } else {
                EventBus.getDefault().post(new DeleteUserEvent().setSuccess(response.success()).setMsg(response.getMessage()));
            }
        });
    }

    /**
     * 重置登陆数据
     */
    public static void resetLoginDate() {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                BaseDto baseDto = new BaseDto();
                DataResponse<List<UserFeatureVO>> response = HttpUtils.getInstance().getService(CommonApiService.class)
                        .userFeatures(baseDto);
                // The cached login is updated only on success, but a ResetLoginEvent carrying the
                // success flag is posted either way.
                if (response.success()) {
                    LoginVO loginInfoData = CacheUtils.getLoginData();
                    loginInfoData.setUserFeatures(response.getData());
                    CacheUtils.setLoginData(loginInfoData);
                }
                ResetLoginEvent event = new ResetLoginEvent();
                event.setSuccess(response.success());
                EventBus.getDefault().post(event);

            }
        });
    }
}
