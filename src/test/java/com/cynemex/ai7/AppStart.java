/*
 * Drives the app from the splash screen to the home screen: start taps the consent dialog's yes
 * button, polls for the next started activity, and builds MainActivity from that intent. idle
 * advances both real time and the main looper between steps. shoot captures the window and any
 * dialog that is showing, write renders a view to a numbered PNG, and collect gathers the visible
 * texts for the log.
 */
package com.cynemex.ai7;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynemex.ai7.ui.MainActivity;
import com.cynemex.ai7.ui.SplashActivity;
import com.hongmu.qiannengcz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (not a test; run with {@code mvn test -Dtest=AppStart}): Robolectric hosts the app,
 * the stand-in server runs, SplashActivity is launched, consent is given and the home screen is
 * reached. Each screen reached is written to target/screens as a PNG and its visible texts printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private int shot;

    @Test
    public void start() throws Exception {
        server.StandInServer.start();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        shoot("splash", splash);
        // This takes the latest dialog after the splash has idled; if none was shown, the lookup
        // returns null and the click throws.
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tvClickYes).performClick();
        Intent next = null;
        // Polls up to 150 times with 100 ms of real sleep each, about 15 seconds in all, until the
        // splash starts its next activity.
        for (int i = 0; i < 150 && next == null; i++) {
            idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // Fails unless the next activity is MainActivity, and reports the intent that was found,
        // or null.
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("home screen not reached: " + next);
        }
        shoot("main", Robolectric.buildActivity(MainActivity.class, next).setup().get());
    }

    /** Lets background work and the main looper (its clock too) go on for 100 ms. */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void shoot(String name, Activity activity) throws Exception {
        idle();
        write(name, activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            write(name + "-dialog", dialog.getWindow().getDecorView());
        }
    }

    private void write(String name, View view) throws Exception {
        // A view that was never laid out has zero width, so it is measured at 720 px wide, which
        // is 360 dp at xhdpi's density of 2, and up to 1280 px tall before drawing.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // ++shot numbers the files in capture order, so a dialog shot follows its screen, for
        // example 1-splash and then 2-splash-dialog.
        File file = new File("target/screens/" + (++shot) + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        System.out.println("[screen] " + file + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // Skips an invisible or gone view together with its whole subtree, so hidden texts are not
        // logged.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
