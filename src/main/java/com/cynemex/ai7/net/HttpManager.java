package com.cynemex.ai7.net;

import android.app.Activity;

import com.cynemex.ai7.net.common.CommonApiService;
import com.cynemex.ai7.net.common.dto.FeedbackDto;
import com.cynemex.ai7.net.common.dto.FindPasswordByOrderDto;
import com.cynemex.ai7.net.common.dto.RegisterUserDto;
import com.cynemex.ai7.net.common.dto.SmsCodeDto;
import com.cynemex.ai7.net.common.vo.FindUserPasswordByOrderVO;
import com.cynemex.ai7.net.event.EventRegister;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Account requests that answer through callbacks (on the network thread unless an Activity is given).
 */
public class HttpManager {
    private static CommonApiService api() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    /** Registers; the callback gets (user name, message) on success and ("", message) on failure. */
    public static void regis(String username, String password, Function2<String, String, Unit> callback) {
        // Same as regisWithCode with a null code.
        regisWithCode(username, password, null, callback);
    }

    /** Registers with the SMS code sent to the account (a phone number); a wrong code is refused. */
    public static void regisWithCode(String username, String password, String code, Function2<String, String, Unit> callback) {
        // The callback runs on a network thread, so UI callers must switch threads themselves.
        AppExecutors.runNetworkIO(() -> {
            ApiResponse response = api().register(new RegisterUserDto(username, password, code));
            if (response.success()) {
                // the login screen waits for this to log the new account in
                EventBus.getDefault().post(new EventRegister(username, password));
                // The event is posted before this callback runs.
                callback.invoke(username, response.getMessage());
            } else {
                // On failure the user name is "", which is how callers tell the two outcomes
                // apart.
                callback.invoke("", response.getMessage());
            }
        });
    }

    public static void sendSmsCode(String phone, ISendCode callback) {
        AppExecutors.runNetworkIO(() -> {
            ApiResponse response = api().sendSmsCode(new SmsCodeDto(phone));
            // null means the code was sent. Otherwise this is the server's message or HttpUtils'
            // error text.
            callback.callback(response.success() ? null : response.getMessage());
        });
    }

    public static void sendFeedback(ISendCode callback, FeedbackDto dto) {
        AppExecutors.runNetworkIO(() -> {
            ApiResponse response = api().feedback(dto);
            callback.callback(response.success() ? null : response.getMessage());
        });
    }

    /** Sets a new password for the account that placed the order; answers on the activity's UI thread. */
    public static void findUserPasswordByOrder(String orderNo, String newPassword, IFindUserPasswordByOrderVO callback, Activity activity) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<FindUserPasswordByOrderVO> response = api().findUserPasswordByOrder(new FindPasswordByOrderDto(orderNo, newPassword));
            // Both outcomes arrive on the activity's UI thread. response is never null, because
            // HttpUtils returns an error envelope instead.
            activity.runOnUiThread(() -> {
                if (response.success()) {
                    // The data may be null even when the call succeeds.
                    callback.callbackIFindUserPasswordByOrderVO(response.getData());
                } else {
                    callback.error(response.getMessage());
                }
            });
        });
    }

    /** A null or empty errorMsg means success. */
    public interface ISendCode {
        void callback(String errorMsg);
    }

    public interface IFindUserPasswordByOrderVO {
        void callbackIFindUserPasswordByOrderVO(FindUserPasswordByOrderVO vo);

        void error(String errorMsg);
    }
}
