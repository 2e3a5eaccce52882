/*
 * Each test that extends this class gets a new server, a cleared login flag and an EventBus
 * subscription, which stores four event types in events. next clears that list, runs an action and
 * calls await until last finds a matching event; await keeps the main looper running so posted
 * callbacks fire. add, last and the clear in next lock on this, because EventBus calls subscribers
 * on the thread that posts, which can be a background thread. saveGrantingFileAccess plays through
 * the screen-side path for all-files access.
 */
package com.cynemex.ai7.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cynemex.ai7.net.InterfaceManager.LoginNet;
import com.cynemex.ai7.net.event.AutoLoginEvent;
import com.cynemex.ai7.net.event.DeleteUserEvent;
import com.cynemex.ai7.net.event.EventRegister;
import com.cynemex.ai7.net.event.ResetLoginEvent;
import com.hongmu.qiannengcz.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Starts the stand-in, collects the network events, and waits for background answers. */
public abstract class NetTestSupport {
    protected StandInServer server;
    protected final List<Object> events = new ArrayList<>();

    @Before
    public void startServer() {
        server = StandInServer.start();
        // The login flag is static, so it is cleared here to stop a login from an earlier test in
        // the same JVM carrying over.
        CacheUtils.isLoginSuccess.set(false);
        // Registering this instance also picks up @Subscribe methods that subclasses declare; the
        // @After unregisters it so later posts do not reach a finished test.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopEvents() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void on(AutoLoginEvent e) { add(e); }

    @Subscribe
    public void on(DeleteUserEvent e) { add(e); }

    @Subscribe
    public void on(ResetLoginEvent e) { add(e); }

    @Subscribe
    public void on(EventRegister e) { add(e); }

    /**
     * Synchronized because background posts can add events while the test thread reads the list in
     * last.
     */
    private synchronized void add(Object e) {
        events.add(e);
    }

    /** Taps 保存 with all-files access refused, confirms dialog 13, and comes back from the settings screen granted. */
    protected static void saveGrantingFileAccess(FragmentActivity a) {
        AppOpsManager ops = a.getSystemService(AppOpsManager.class);
        int uid = a.getApplicationInfo().uid;
        // MODE_ERRORED makes all-files access read as refused, so the save path shows the
        // permission dialog.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, a.getPackageName(), AppOpsManager.MODE_ERRORED);
        a.findViewById(R.id.btnSave).performClick();
        // Running the main looper lets the dialog fragment attach, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog13")).getDialog().findViewById(R.id.tvClickYes).performClick();
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // Access is granted before the result is delivered, so the activity sees it granted when
        // it handles the return from settings.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, a.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(a).receiveResult(settings, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (5 s at most). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // 250 passes of 20 ms give the five-second limit; each pass runs posted main-thread work
        // and then sleeps so background threads can go on.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last looper run before the check means a condition met during the final sleep still
        // passes; otherwise the test fails with "timed out".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Searches from the newest end, so it returns the most recent matching event, or null when
     * none has arrived.
     */
    protected synchronized <T> T last(Class<T> type) {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (type.isInstance(events.get(i))) {
                return type.cast(events.get(i));
            }
        }
        return null;
    }

    protected <T> T next(Class<T> type, Runnable action) throws InterruptedException {
        synchronized (this) {
            // Clearing first keeps an event from an earlier step from satisfying the wait.
            events.clear();
        }
        action.run();
        await(() -> last(type) != null);
        return last(type);
    }

    /** Registers (when new) and logs in through LoginNet. */
    protected AutoLoginEvent login(String user, String pwd) throws InterruptedException {
        // Registration goes straight through the API and its answer is ignored, so a user who
        // already exists is fine before the login.
        HttpUtils.getInstance().getService(com.cynemex.ai7.net.common.CommonApiService.class)
                .register(new com.cynemex.ai7.net.common.dto.RegisterUserDto(user, pwd));
        return next(AutoLoginEvent.class, () -> LoginNet.login(user, pwd));
    }
}
