/*
 * These tests drive LoginNet and HttpManager against the server that NetTestSupport starts for
 * each test. They check each result in one of three ways: the events that base class collects, the
 * callback arguments, or the state left in CacheUtils. The first test goes through loading
 * configs, a failed and a successful login, a date reset, deleting the account with a wrong and
 * then the right code, and a refused login afterwards. The second covers registering a new and a
 * duplicate name, SMS-code registration, feedback, and a password reset by order number. Steps run
 * in order because later ones rely on the login state and accounts that earlier ones leave.
 */
package com.cynemex.ai7.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynemex.ai7.net.InterfaceManager.LoginNet;
import com.cynemex.ai7.net.common.CommonApiService;
import com.cynemex.ai7.net.common.dto.CreateOrderDto;
import com.cynemex.ai7.net.common.dto.FeedbackDto;
import com.cynemex.ai7.net.constants.SysConfigEnum;
import com.cynemex.ai7.net.event.AutoLoginEvent;
import com.cynemex.ai7.net.event.DeleteUserEvent;
import com.cynemex.ai7.net.event.EventRegister;
import com.cynemex.ai7.net.event.ResetLoginEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LoginNetTest extends NetTestSupport {

    @Test
    public void loginConfigsResetAndAccountDeletion() throws Exception {
        LoginNet.loadConfigs();
        // loadConfigs answers in the background, so await keeps running the main looper until the
        // FREE_TRIALS config reads 3 or five seconds pass.
        await(() -> CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS) == 3);
        // The default passed is true, so this assertion fails when the key is missing instead of
        // reading a missing key as false.
        assertFalse(CacheUtils.getConfigBoolean(SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName, true));

        // next clears the collected events, runs the login and waits for an AutoLoginEvent from
        // that call only.
        AutoLoginEvent wrong = next(AutoLoginEvent.class, () -> LoginNet.login("nobody", "x"));
        assertFalse(wrong.isSuccess());
        assertEquals("账号或密码错误", wrong.getMsg());
        assertFalse(CacheUtils.isLogin());

        // The login helper registers netuser first, so this succeeds on a fresh server.
        assertTrue(login("netuser", "pw-netuser").isSuccess());
        assertTrue(CacheUtils.isLogin());
        assertEquals("netuser", CacheUtils.getUserPassword().getUserName());
        assertTrue(CacheUtils.isNeedPay());
        assertTrue(next(ResetLoginEvent.class, LoginNet::resetLoginDate).isSuccess());

        // The code given here is not the account's password and is refused, so the user stays
        // logged in; the accepted code below is the password.
        DeleteUserEvent refused = next(DeleteUserEvent.class, () -> LoginNet.logoutAccount("not-the-password"));
        assertFalse(refused.isSuccess());
        assertEquals("注销码错误", refused.getMsg());
        assertTrue(CacheUtils.isLogin());

        assertTrue(next(DeleteUserEvent.class, () -> LoginNet.logoutAccount("pw-netuser")).isSuccess());
        assertFalse(CacheUtils.isLogin());
        // After deletion the cached user name is empty, while the configs loaded at the start stay
        // cached.
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        assertEquals(3, CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS));
        // A fresh login with the old credentials fails, which shows the account is gone on the
        // server and not only logged out locally.
        assertFalse(next(AutoLoginEvent.class, () -> LoginNet.login("netuser", "pw-netuser")).isSuccess());
    }

    @Test
    public void httpManagerRegistersSendsFeedbackAndResetsByOrder() throws Exception {
        // reg holds the two callback arguments; it is set back to null before each call so that
        // await waits for the new answer.
        AtomicReference<String[]> reg = new AtomicReference<>();
        HttpManager.regis("bob", "pw-bob", (p1, p2) -> { reg.set(new String[]{p1, p2}); return null; });
        await(() -> reg.get() != null);
        assertEquals("bob", reg.get()[0]);
        // Registering also posts an EventRegister, which the base class records.
        assertEquals("bob", last(EventRegister.class).getName());
        reg.set(null);
        // Registering the same name again gives an empty first argument and the server's message
        // as the second.
        HttpManager.regis("bob", "other", (p1, p2) -> { reg.set(new String[]{p1, p2}); return null; });
        await(() -> reg.get() != null);
        assertEquals("", reg.get()[0]);
        assertEquals("账号已存在", reg.get()[1]);

        String phone = "13800000002";
        // The callback is expected to get null on success, so the reference starts at a non-null
        // value and await waits for null.
        AtomicReference<String> sms = new AtomicReference<>("pending");
        HttpManager.sendSmsCode(phone, sms::set);
        await(() -> sms.get() == null);
        // lastSmsCode reads the code the server issued to this phone, so the test can use the real
        // code.
        String code = server.lastSmsCode(phone);
        reg.set(null);
        // The wrong code is picked to differ from the real one: "111111" when the real code is
        // "000000", otherwise "000000".
        HttpManager.regisWithCode(phone, "pw", code.equals("000000") ? "111111" : "000000", (p1, p2) -> { reg.set(new String[]{p1, p2}); return null; });
        await(() -> reg.get() != null);
        assertEquals("验证码错误", reg.get()[1]);
        reg.set(null);
        HttpManager.regisWithCode(phone, "pw", code, (p1, p2) -> { reg.set(new String[]{p1, p2}); return null; });
        await(() -> reg.get() != null);
        assertEquals(phone, reg.get()[0]);

        AtomicReference<String> fed = new AtomicReference<>("pending");
        // The phone number makes the feedback text unique, so the check against server.feedbacks()
        // finds this message.
        HttpManager.sendFeedback(fed::set, new FeedbackDto("ai7举报投诉", "qq 123", "内容有误 #" + phone));
        await(() -> fed.get() == null);
        assertTrue(server.feedbacks().contains("内容有误 #" + phone));

        // findUserPasswordByOrder takes an Activity, so Robolectric builds one and runs it through
        // setup.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> reset = new AtomicReference<>();
        HttpManager.IFindUserPasswordByOrderVO callback = new HttpManager.IFindUserPasswordByOrderVO() {
            public void callbackIFindUserPasswordByOrderVO(com.cynemex.ai7.net.common.vo.FindUserPasswordByOrderVO vo) {
                reset.set("ok");
            }

            public void error(String errorMsg) {
                reset.set(errorMsg);
            }
        };
        HttpManager.findUserPasswordByOrder("AI-unknown", "new-pw", callback, activity);
        await(() -> reset.get() != null);
        assertEquals("订单号不存在", reset.get());

        // Logging in as bob first means the order below is created for bob; createOrder is called
        // directly on the test thread and returns its answer.
        assertTrue(login("bob", "pw-bob").isSuccess());
        String orderNo = HttpUtils.getInstance().getService(CommonApiService.class)
                .createOrder(new CreateOrderDto("vip_month", "ALIPAY_APP")).getData().getOrderNo();
        reset.set(null);
        HttpManager.findUserPasswordByOrder(orderNo, "new-pw", callback, activity);
        await(() -> reset.get() != null);
        assertEquals("ok", reset.get());
        // After the reset by order, the old password is refused and the new one logs in.
        assertFalse(next(AutoLoginEvent.class, () -> LoginNet.login("bob", "pw-bob")).isSuccess());
        assertTrue(next(AutoLoginEvent.class, () -> LoginNet.login("bob", "new-pw")).isSuccess());
    }
}
