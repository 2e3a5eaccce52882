/*
 * Sends a password change request on the network executor and reports the outcome through a
 * ResetPasswordEvent posted on EventBus.
 */
package com.cynemex.ai7.net.InterfaceManager;

import com.cynemex.ai7.net.ApiResponse;
import com.cynemex.ai7.net.AppExecutors;
import com.cynemex.ai7.net.HttpUtils;
import com.cynemex.ai7.net.common.CommonApiService;
import com.cynemex.ai7.net.common.dto.ChangePasswordDto;
import com.cynemex.ai7.net.event.ResetPasswordEvent;

import org.greenrobot.eventbus.EventBus;

public class RegisterInterface {

    /**
     * 重置密码
     *
     * @param username：用户名
     * @param password：旧密码
     * @param newPassword：新密码
     * @param updatePassword：更新密码
     */
    public static void resetPassword(String username, String password, String newPassword, String updatePassword) {
        AppExecutors.runNetworkIO(() -> {
            ChangePasswordDto dto = new ChangePasswordDto(username, password, newPassword, updatePassword);
            ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class)
                    .changePassword(dto);
            // Success posts succeed true. A response code of 900 posts nothing, so subscribers get
            // no event for that case. Any other failure posts succeed false.
            if (response.success()) {
                EventBus.getDefault().post(new ResetPasswordEvent().setSucceed(true));
            } else if (900 == response.getCode()) {
            } else {
                EventBus.getDefault().post(new ResetPasswordEvent().setSucceed(false));
            }
        });
    }

}
