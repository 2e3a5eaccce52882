/*
 * Base class for the account tests, which drive real screens. It builds each activity through a
 * Robolectric controller and records every controller, so that after each test they are paused,
 * stopped and destroyed in opening order. opened() follows the intent a screen last started,
 * checks its target class and opens that intent as a new screen. Click helpers drain the main
 * looper after acting, while typing and reading do not. register() creates an account by calling
 * the register endpoint directly, not through the UI.
 */
package com.cynemex.ai7.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cynemex.ai7.net.HttpUtils;
import com.cynemex.ai7.net.NetTestSupport;
import com.cynemex.ai7.net.common.CommonApiService;
import com.cynemex.ai7.net.common.dto.RegisterUserDto;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Drives the screens: opens them as the app starts them, clicks, types, reads; closes them after each test. */
public abstract class AccountJobsSupport extends NetTestSupport {
    /**
     * Controllers in opening order; only the ones created through open() are closed afterwards.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : screens) {
            try {
                // Each controller is wrapped on its own, so a failure on one still lets the
                // remaining screens be torn down.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }

    protected <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent);
        // Recorded before setup, so a screen whose setup throws is still closed after the test.
        screens.add(c);
        c.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** Opens the screen that {@code from} started last, which must be of the given type. */
    protected <A extends Activity> A opened(Activity from, Class<A> type) {
        // getNextStartedActivity consumes the intent; a second call returns the one after it, or
        // null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        // Searches the activity's whole decor view; views inside separate dialog windows need the
        // view-based overload.
        click(a.getWindow().getDecorView(), id);
    }

    /**
     * Sets the text directly without idling the looper; the click that follows does the idling.
     */
    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static boolean shown(Activity a, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both give false, and the parents' visibility is
        // not checked.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        // Text of the latest toast shown, or null when none has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The showing dialog fragment with that tag, or null. */
    protected static DialogFragment dialog(FragmentActivity a, String tag) {
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment that is still attached but whose dialog is no longer showing also gives null,
        // which lets tests assert that a dialog was closed.
        return d != null && d.getDialog() != null && d.getDialog().isShowing() ? d : null;
    }

    protected static void register(String user, String pwd) {
        // The call's return value is discarded.
        HttpUtils.getInstance().getService(CommonApiService.class).register(new RegisterUserDto(user, pwd));
    }
}
