/*
 * Account flows driven through the app's own screens: launch with privacy consent and routing, the
 * home entries and exit dialog, login input checks, plain and SMS registration, password reset by
 * order number, logout and account cancel, settings, and the mine tab. Each test opens its screens
 * with the support helpers, clicks and types into them, and reads toasts, visibility and cached
 * login state. The inherited await, login and next helpers handle waiting, setting up a logged-in
 * account, and pairing an action with the event type it should post; the tests check isSuccess on
 * what next returns.
 */
package com.cynemex.ai7.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cynemex.ai7.database.DatabaseSingle;
import com.cynemex.ai7.net.CacheUtils;
import com.cynemex.ai7.net.HttpUtils;
import com.cynemex.ai7.net.InterfaceManager.LoginNet;
import com.cynemex.ai7.net.common.CommonApiService;
import com.cynemex.ai7.net.common.dto.CreateOrderDto;
import com.cynemex.ai7.net.common.vo.LoginVO;
import com.cynemex.ai7.net.constants.SysConfigEnum;
import com.cynemex.ai7.net.event.AutoLoginEvent;
import com.cynemex.ai7.net.event.DeleteUserEvent;
import com.cynemex.ai7.ui.ChatAiActivity;
import com.cynemex.ai7.ui.CompositionActivity;
import com.cynemex.ai7.ui.LoginActivity;
import com.cynemex.ai7.ui.MainActivity;
import com.cynemex.ai7.ui.MineFragment;
import com.cynemex.ai7.ui.PasswordHelpActivity;
import com.cynemex.ai7.ui.RegisterActivity;
import com.cynemex.ai7.ui.RegisterSMSActivity;
import com.cynemex.ai7.ui.ResetPassWordActivity;
import com.cynemex.ai7.ui.SettingActivity;
import com.cynemex.ai7.ui.SplashActivity;
import com.cynemex.ai7.ui.ThesisActivity;
import com.cynemex.ai7.ui.YXMTActivity;
import com.cynemex.ai7.ui.ZCWAActivity;
import com.hongmu.qiannengcz.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

/** Launch, home, login, register, password reset, logout and account cancel, settings, mine tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AccountJobsSupport {

    /** Lets the splash's clock run (its fallback jump is 7 s) until it starts the next screen. */
    private static String nextScreen(Activity splash) throws InterruptedException {
        // 100 rounds, each advancing the looper clock by 100 ms, give 10 s of simulated time, past
        // the 7 s fallback. The 20 ms real sleep gives background threads time to post their
        // results. The method returns null if nothing was started by then.
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next.getComponent().getClassName();
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return null;
    }

    @Test
    public void launchAsksConsentThenSeedsTemplatesLoadsConfigsOrLogsInAndOpensHome() throws Exception {
        SplashActivity splash = open(SplashActivity.class, null);
        // Rejecting consent finishes the splash before configs load, so FREE_TRIALS still reads 0.
        click(dialog(splash, "privacy").getView(), R.id.tvClickNo);
        assertTrue(splash.isFinishing());
        assertEquals(0, CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS));

        splash = open(SplashActivity.class, null);
        // After consent the splash seeds the template table (at least 19 rows), loads configs
        // (FREE_TRIALS becomes 3) and routes to MainActivity.
        click(dialog(splash, "privacy").getView(), R.id.tvClickYes);
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
        assertEquals(3, CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS));
        assertTrue(DatabaseSingle.getInstance().db.creationListInfoDao().getCount() >= 19);

        register("lena", "pass123");
        CacheUtils.setUserNamePassword("lena", "pass123");
        // The one-element array lets the lambda hand back the new splash, since a lambda can only
        // capture effectively final locals.
        SplashActivity[] again = new SplashActivity[1];
        assertTrue(next(AutoLoginEvent.class, () -> again[0] = open(SplashActivity.class, null)).isSuccess());
        // Consent is remembered from the earlier launch, and stored credentials make the splash
        // log in on its own before routing home.
        assertNull(dialog(again[0], "privacy"));
        assertTrue(CacheUtils.isLogin());
        assertEquals(MainActivity.class.getName(), nextScreen(again[0]));
    }

    @Test
    public void homeOpensToolsAndChatShowsTheRiskTipOnceAndAsksBeforeExit() {
        MainActivity main = open(MainActivity.class, null);
        // The chat risk tip shows on the first home opening; the final check, with a second
        // MainActivity, proves it shows only once.
        assertNotNull(dialog(main, "DialogTipAiFirst"));
        int[] entries = {R.id.thesisEntry, R.id.compositionEntry, R.id.yxmtEntry, R.id.zcwaEntry, R.id.tvClickYes};
        Class<?>[] screens = {ThesisActivity.class, CompositionActivity.class, YXMTActivity.class, ZCWAActivity.class, ChatAiActivity.class};
        // Each entry, including tvClickYes in the home window (checked below to be the chat
        // button), starts its matching screen; each intent is consumed, so the next click's intent
        // is read fresh.
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals("与AI对话", text(main, R.id.tvClickYes));

        assertTrue(shown(main, R.id.loginEntry) && shown(main, R.id.payEntry));
        assertFalse(shown(main, R.id.logoutEntry) || shown(main, R.id.cancelAccountEntry) || shown(main, R.id.userInfoLayout));
        // While logged out, the pay entry asks through a PublicDialog, and yes sends the user to
        // LoginActivity.
        click(main, R.id.payEntry);
        click(dialog(main, "PublicDialog").getView(), R.id.tvClickYes);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Back shows the MainDIA exit dialog; its second button closes it and leaves home running.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        click(dialog(main, "MainDIA").getView(), R.id.tvnoclicks);
        assertNull(dialog(main, "MainDIA"));
        assertFalse(main.isFinishing());
        assertNull(dialog(open(MainActivity.class, null), "DialogTipAiFirst"));
    }

    @Test
    public void loginChecksInputAndAgreementThenClosesAndTheDrawerShowsTheName() throws Exception {
        register("alice", "pass123");
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.loginEntry);
        LoginActivity login = opened(main, LoginActivity.class);
        // Checks fire in order: empty name, then name length 3 to 11 ("al" has 2 characters), then
        // password length 6 to 16 ("12345" has 5).
        click(login, R.id.tvClickYes);
        assertEquals("用户名不能为空", toast());
        type(login, R.id.c, "al");
        click(login, R.id.tvClickYes);
        assertEquals("请输入3-11位的用户名", toast());
        type(login, R.id.c, "alice");
        type(login, R.id.d, "12345");
        click(login, R.id.tvClickYes);
        assertEquals("请输入6-16位的密码", toast());
        type(login, R.id.d, "pass123");
        click(login, R.id.tvClickYes);
        // With valid input a PublicDialog still appears before any request, and its yes keeps the
        // screen open; only after the g click does a submit reach the server.
        click(dialog(login, "PublicDialog").getView(), R.id.tvClickYes);
        assertFalse(login.isFinishing());

        click(login, R.id.g);
        type(login, R.id.d, "wrong123");
        click(login, R.id.tvClickYes);
        await(() -> "账号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        type(login, R.id.d, "pass123");
        click(login, R.id.tvClickYes);
        // A successful login finishes the login screen, and the home screen opened earlier updates
        // its drawer without being reopened.
        await(login::isFinishing);
        assertEquals("alice", text(main, R.id.usernameText));
        assertTrue(shown(main, R.id.userInfoLayout) && shown(main, R.id.logoutEntry) && shown(main, R.id.cancelAccountEntry));
        assertFalse(shown(main, R.id.loginEntry));
    }

    @Test
    public void registerThenLogInAndTheSmsScreenWhenTheConfigAsks() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.a);
        RegisterActivity reg = opened(login, RegisterActivity.class);
        type(reg, R.id.etUsername, "carol");
        type(reg, R.id.etPassword, "pass123");
        type(reg, R.id.etPasswordConfirm, "pass124");
        // The agree box is ticked first, so the mismatched confirmation is the check that fails.
        click(reg, R.id.llAgree);
        click(reg, R.id.tvClickYes);
        assertEquals("两次输入的密码不一致", toast());
        type(reg, R.id.etPasswordConfirm, "pass123");
        click(reg, R.id.tvClickYes);
        await(reg::isFinishing);
        // the login screen signs the new account in itself (EventRegister)
        await(login::isFinishing);
        assertTrue(CacheUtils.isLogin());
        assertEquals("carol", CacheUtils.getUserPassword().getUserName());

        LoginVO data = CacheUtils.getLoginData();
        // Setting NEED_SMS_VERIFICATION_CODE in the cached login data makes the same register
        // entry open RegisterSMSActivity instead.
        data.setConfigs(Collections.singletonMap(SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName, "true"));
        CacheUtils.setLoginData(data);
        login = open(LoginActivity.class, null);
        click(login, R.id.a);
        RegisterSMSActivity sms = opened(login, RegisterSMSActivity.class);
        type(sms, R.id.etPhone, "13800000001");
        click(sms, R.id.tvSendCode);
        await(() -> "验证码已发送".equals(toast()));
        // The code is read from the server's record for that phone number, the same one the send
        // step produced.
        type(sms, R.id.etCode, server.lastSmsCode("13800000001"));
        type(sms, R.id.etPassword, "pass123");
        ((CheckBox) sms.findViewById(R.id.cbAgree)).setChecked(true);
        click(sms, R.id.btnRegister);
        await(sms::isFinishing);
        assertEquals("注册成功", toast());
        assertTrue(next(AutoLoginEvent.class, () -> LoginNet.login("13800000001", "pass123")).isSuccess());
    }

    @Test
    public void resetByOrderNumberReportsTheServersErrorAndTheHelpPageHasTwoTabs() throws Exception {
        login("dora", "pass123");
        // An order made while logged in gives a real order number; logging out afterwards makes
        // the reset run as a logged-out user.
        String orderNo = HttpUtils.getInstance().getService(CommonApiService.class)
                .createOrder(new CreateOrderDto("vip_month", "ALIPAY_APP")).getData().getOrderNo();
        CacheUtils.exitLogin();
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.b);
        ResetPassWordActivity reset = opened(login, ResetPassWordActivity.class);
        type(reset, R.id.b, "NO123");
        type(reset, R.id.c, "newpw12");
        type(reset, R.id.d, "newpw12");
        click(reset, R.id.tvCommitNet);
        // An unknown order number shows the server's error as a toast and keeps the screen open.
        await(() -> "订单号不存在".equals(toast()));
        assertFalse(reset.isFinishing());
        type(reset, R.id.b, orderNo);
        click(reset, R.id.tvCommitNet);
        await(reset::isFinishing);
        assertEquals("重置成功", toast());
        // After the reset the new password logs in.
        assertTrue(next(AutoLoginEvent.class, () -> LoginNet.login("dora", "newpw12")).isSuccess());

        click(reset, R.id.titleRight);
        PasswordHelpActivity help = opened(reset, PasswordHelpActivity.class);
        assertTrue(shown(help, R.id.weChatHelp) && !shown(help, R.id.alipayHelp));
        ((ViewGroup) ((ViewGroup) help.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(1).performClick();
        assertTrue(shown(help, R.id.alipayHelp) && !shown(help, R.id.weChatHelp));
    }

    @Test
    public void logOutThenCancelTheAccount() throws Exception {
        login("erin", "pass123");
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.logoutEntry);
        // Confirming logout at once restores the logged-out entries and clears the cached login.
        click(dialog(main, "PublicDialog").getView(), R.id.tvClickYes);
        assertTrue(shown(main, R.id.loginEntry));
        assertFalse(shown(main, R.id.logoutEntry) || CacheUtils.isLogin());

        login("erin", "pass123");
        click(main, R.id.cancelAccountEntry);
        // Confirming cancel with the field empty stops with a toast before any request.
        click(dialog(main, "DialogCancel").getView(), R.id.tvClickYes);
        assertEquals("请输入内容", toast());
        click(main, R.id.cancelAccountEntry);
        View cancel = dialog(main, "DialogCancel").getView();
        ((EditText) cancel.findViewById(R.id.password)).setText("pass123");
        click(cancel, R.id.tvClickYes);
        click(dialog(main, "PublicDialog").getView(), R.id.tvClickYes);
        await(() -> "注销成功".equals(toast()));
        assertTrue(shown(main, R.id.loginEntry) && !shown(main, R.id.cancelAccountEntry));
        // Once the account is cancelled, logging in with its old password fails.
        assertFalse(next(AutoLoginEvent.class, () -> LoginNet.login("erin", "pass123")).isSuccess());
    }

    @Test
    public void settingsShowTheirEntriesByLoginState() throws Exception {
        SettingActivity out = open(SettingActivity.class, null);
        // Logged out, only the j entry shows, and it leads to login; logged in, k, i and a show
        // instead.
        assertTrue(shown(out, R.id.j));
        assertFalse(shown(out, R.id.k) || shown(out, R.id.i) || shown(out, R.id.a));
        click(out, R.id.j);
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        login("fred", "pass123");
        SettingActivity in = open(SettingActivity.class, null);
        assertTrue(shown(in, R.id.k) && shown(in, R.id.i) && shown(in, R.id.a));
        assertFalse(shown(in, R.id.j));
        click(in, R.id.i);
        // Confirming the i entry's dialog flips the screen back to the logged-out set without
        // reopening it.
        click(dialog(in, "PublicDialog").getView(), R.id.tvClickYes);
        assertTrue(shown(in, R.id.j) && !shown(in, R.id.i));
    }

    private static View mine(FragmentActivity host) {
        MineFragment mine = new MineFragment();
        // commitNow attaches the fragment synchronously under the content view; the idle then runs
        // any work it posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return mine.getView();
    }

    @Test
    public void mineTabShowsTheUserNameAndSendsALoggedOutUserToLogin() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        click(mine(host), R.id.usernameText);
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        login("gina", "pass123");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View view = mine(host);
        assertEquals("gina", ((TextView) view.findViewById(R.id.usernameText)).getText().toString());
        click(view, R.id.usernameText);
        // Once logged in, tapping the name starts no screen.
        assertNull(shadowOf(host).getNextStartedActivity());

        CacheUtils.exitLogin();
        // The label is checked straight after posting, with no idle, so the fragment updates while
        // the post is delivered.
        EventBus.getDefault().post(new DeleteUserEvent().setSuccess(true));
        assertEquals("点击登录", ((TextView) view.findViewById(R.id.usernameText)).getText().toString());
    }
}
