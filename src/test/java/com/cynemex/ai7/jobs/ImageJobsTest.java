/*
 * Exercises the three image tools: text to image, image to image, and image understanding. Each
 * tool is entered from its history list, runs a generation, opens the result and details screens,
 * and is checked in the history list afterwards. Each screen is built with its own controller from
 * the intent the previous screen started, so the test controls every hop. host() prepares shared
 * state before each test. The run, started and idle helpers mix short real sleeps with looper
 * clock advances, so that network work on background threads and the screens' polls can finish.
 */
package com.cynemex.ai7.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynemex.ai7.MyApplication;
import com.cynemex.ai7.database.DatabaseSingle;
import com.cynemex.ai7.database.entity.CreationListInfo;
import com.cynemex.ai7.net.NetTestSupport;
import com.cynemex.ai7.ui.ImageDetailsActivity;
import com.cynemex.ai7.ui.ImageGeneratePicActivity;
import com.cynemex.ai7.ui.ImgGeneratePicHistoryRecordActivity;
import com.cynemex.ai7.ui.PicComprehendActivity;
import com.cynemex.ai7.ui.PicComprehendHistoryRecordActivity;
import com.cynemex.ai7.ui.TextGeneratePicActivity;
import com.cynemex.ai7.ui.TextGeneratePicHistoryRecordActivity;
import com.cynemex.ai7.ui.TextOrPicGeneratePicResultActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hongmu.qiannengcz.R;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** The image screens, each started by intent as the host does, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the app is hosted; decoding the picked picture needs java.io opened
public class ImageJobsTest extends NetTestSupport {

    /** The host's part: templates seeded as SplashActivity does, an external volume, storage granted. */
    @Before
    public void host() throws Exception {
        // Templates are seeded only when the table is empty, so later tests don't insert
        // duplicates.
        if (DatabaseSingle.getInstance().db.creationListInfoDao().getCount() == 0) {
            List<CreationListInfo> rows = new Gson().fromJson(new InputStreamReader(RuntimeEnvironment.getApplication()
                    .getAssets().open("creationList.json")), new TypeToken<List<CreationListInfo>>() {}.getType());
            DatabaseSingle.getInstance().db.creationListInfoDao().inserts(rows);
        }
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric's clock starts again at each test; the tap debounces keep their last time.
        for (Field f : new Field[]{app.util.ClickUtils.class.getDeclaredField("lastAllowed"),
                com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime")}) {
            f.setAccessible(true);
            // A large negative last-tap time puts the recorded tap well before the restarted
            // clock, so the first tap of each test passes the debounce.
            f.setLong(null, -100_000);
        }
    }

    @Test
    public void textToImage() throws Exception {
        login("jobsc12", "123456");
        TextGeneratePicHistoryRecordActivity h = start(TextGeneratePicHistoryRecordActivity.class, null);
        h.findViewById(R.id.tvCommitNet).performClick();
        TextGeneratePicActivity a = start(TextGeneratePicActivity.class, next(h));
        RecyclerView styles = a.findViewById(R.id.rvStyle);
        // Item 1 of the style list is selected, and the item's own selection mark shows the
        // choice.
        styles.getChildAt(1).findViewById(R.id.rootSearchHistory).performClick();
        idle();
        assertEquals(View.VISIBLE, styles.getChildAt(1).findViewById(R.id.imgSelecetestyles).getVisibility());
        a.findViewById(R.id.llRatio3x4).performClick();
        // The 3x4 ratio maps to 768x1024, and the generated bitmaps below are expected at exactly
        // that size.
        assertEquals("768x1024", text(a, R.id.tvResolution));
        ((TextView) a.findViewById(R.id.etContent)).setText("一只猫在草地上");
        ((TextView) a.findViewById(R.id.etNumber)).setText("2");
        // The request count of 2 typed above is why the result grid holds two items.
        a.findViewById(R.id.btnGenerate).performClick();

        Activity r = start(TextOrPicGeneratePicResultActivity.class, started(a));
        RecyclerView grid = r.findViewById(R.id.c);
        assertEquals(2, grid.getAdapter().getItemCount());
        Bitmap shown = ((BitmapDrawable) ((ImageView) grid.getChildAt(0).findViewById(R.id.imgSet)).getDrawable()).getBitmap();
        assertEquals(768, shown.getWidth());
        assertEquals(1024, shown.getHeight());
        grid.getChildAt(1).findViewById(R.id.rootSearchHistory).performClick();
        // Opening the second result starts the details pager at "2/2".
        ImageDetailsActivity d = start(ImageDetailsActivity.class, next(r));
        assertEquals("2/2", text(d, R.id.tvIndicator));

        // Save asks for all-files access first; the settings screen grants it and the save goes on.
        saveGrantingFileAccess(d);
        idle();
        String toast = ShadowToast.getTextOfLatestToast();
        // The toast is the success text followed by the saved path; substring(6) drops those 6
        // leading characters so the file's size can be checked.
        assertTrue(toast, toast.startsWith("图片保存成功") && new File(toast.substring(6)).length() > 0);
        ((ViewPager) d.findViewById(R.id.viewPager)).setCurrentItem(0, false);
        d.findViewById(R.id.btnSave).performClick();
        idle();
        String other = ShadowToast.getTextOfLatestToast();
        // Saving the first page gives a different path, and both files stay non-empty.
        assertNotEquals(toast, other);
        assertTrue(new File(toast.substring(6)).length() > 0 && new File(other.substring(6)).length() > 0);
        d.findViewById(R.id.btnShare).performClick();
        // Share starts a chooser; its EXTRA_INTENT is the ACTION_SEND whose stream points at a
        // non-empty file.
        Intent send = next(d).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);

        TextGeneratePicHistoryRecordActivity list = start(TextGeneratePicHistoryRecordActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals("一只猫在草地上", ((TextView) rows.getChildAt(0).findViewById(R.id.tvContext)).getText().toString());
        RecyclerView pictures = rows.getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals(2, pictures.getAdapter().getItemCount());
        pictures.getChildAt(1).performClick();
        Intent details = next(list);
        // A picture opened from history carries extra "t" 0 for this tool and opens at the same
        // "2/2" position.
        assertEquals(0, details.getIntExtra("t", -1));
        assertEquals("2/2", text(start(ImageDetailsActivity.class, details), R.id.tvIndicator));
    }

    @Test
    public void imageToImage() throws Exception {
        login("jobsc13", "123456");
        ImgGeneratePicHistoryRecordActivity h = start(ImgGeneratePicHistoryRecordActivity.class, null);
        h.findViewById(R.id.btnGenerate).performClick();
        ImageGeneratePicActivity a = start(ImageGeneratePicActivity.class, next(h));
        a.findViewById(R.id.linAddPic).performClick();
        pick(a);
        // Once a picture is picked, the add button hides and the preview shows it.
        assertEquals(View.GONE, a.findViewById(R.id.linAddPic).getVisibility());
        assertNotNull(((ImageView) a.findViewById(R.id.ivPic)).getDrawable());
        a.findViewById(R.id.linStyle2).performClick();
        a.findViewById(R.id.linResolution).performClick();
        idle();
        DialogFragment sheet = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("DialogBottom");
        // The size sheet's views live in its dialog window, so they are looked up through
        // getDialog() and not the activity.
        RecyclerView sizes = sheet.getDialog().findViewById(R.id.recyclerView);
        assertEquals("1024x768", ((TextView) sizes.getChildAt(0).findViewById(R.id.rootSearchHistory)).getText().toString());
        sheet.getDialog().findViewById(R.id.tvOk).performClick();
        idle();
        // OK removes the sheet fragment and copies the first size to the screen.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("DialogBottom"));
        assertEquals("1024x768", text(a, R.id.tvResolution));
        ((TextView) a.findViewById(R.id.etContent)).setText("把天空变成晚霞");
        a.findViewById(R.id.tvGenerate).performClick();

        Intent result = started(a);
        assertEquals("把天空变成晚霞", result.getStringExtra("str"));
        Activity r = start(TextOrPicGeneratePicResultActivity.class, result);
        RecyclerView grid = r.findViewById(R.id.c);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).findViewById(R.id.rootSearchHistory).performClick();
        Intent details = next(r);
        assertEquals(1, details.getIntExtra("t", -1));
        // For this tool the extra "t" is 1, and the detail image is a URL under the server's /img/
        // path rather than a local file.
        assertTrue(MyApplication.getInstance().detailImages.get(0).startsWith(server.url() + "/img/"));
        ImageDetailsActivity d = start(ImageDetailsActivity.class, details);
        // The details screen loads that URL off the main thread, so the test waits until bitmap 0
        // is cached.
        run(() -> d.getAdapter3().bitmapCache.get(0) != null);

        ImgGeneratePicHistoryRecordActivity list = start(ImgGeneratePicHistoryRecordActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals("把天空变成晚霞", ((TextView) rows.getChildAt(0).findViewById(R.id.tvContext)).getText().toString());
        ((RecyclerView) rows.getChildAt(0).findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        assertEquals(1, next(list).getIntExtra("t", -1));
    }

    @Test
    public void imageUnderstanding() throws Exception {
        login("jobsc14", "123456");
        PicComprehendHistoryRecordActivity h = start(PicComprehendHistoryRecordActivity.class, null);
        h.findViewById(R.id.tvCommitNet).performClick();
        PicComprehendActivity a = start(PicComprehendActivity.class, next(h));
        a.findViewById(R.id.h).performClick();
        pick(a);
        ((TextView) a.findViewById(R.id.b)).setText("图里是什么颜色");
        a.findViewById(R.id.l).performClick();
        // The answer comes in asynchronously; status 3 is the state the test waits for before
        // reading the result in view b.
        run(() -> a.getMStatus() == 3);
        String description = text(a, R.id.b);
        assertTrue(description, description.contains("40×30") && description.contains("蓝") && description.contains("图里是什么颜色"));

        a.findViewById(R.id.g).performClick();
        idle();
        assertTrue(a.getMIsSpeaking());
        // A minute of looper time lets the speech run to its end, after which the speaking flag
        // clears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(a.getMIsSpeaking());

        RecyclerView rows = start(PicComprehendHistoryRecordActivity.class, null).findViewById(R.id.recyclerView);
        assertEquals("图里是什么颜色", ((TextView) rows.getChildAt(0).findViewById(R.id.tvContext)).getText().toString());
        // History keeps both the question and the full answer text that was shown.
        assertEquals(description, ((TextView) rows.getChildAt(0).findViewById(R.id.tvResult)).getText().toString());
    }

    /** The picker opened (a declared screen) and handed back a blue 40x30 picture through the callback the screen registered. */
    private static void pick(Activity a) throws Exception {
        // The picker intent must resolve to an activity declared in the manifest, or the assertion
        // fails.
        Intent picker = next(a);
        assertNotNull("picker not declared", a.getPackageManager().resolveActivity(picker, 0));
        // Writes a 40x30 PNG filled with one colour into the cache directory; the understanding
        // test expects that size in its answer.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                image.setRGB(x, y, 0x2040E0);
            }
        }
        File file = new File(a.getCacheDir(), "pick.png");
        ImageIO.write(image, "png", file);
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Hands the file back through the result listener the screen registered with the selector,
        // as the picker would on return.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling after setup lets the screen's first posted work and loads run before the test
        // reads its views.
        idle();
        return activity;
    }

    private static Intent next(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Consumes the intent, so each started screen is read once.
        assertNotNull("no screen started", intent);
        return intent;
    }

    /** The screen the activity starts once its network work (with its 3 s polls) is done. */
    private static Intent started(Activity a) throws InterruptedException {
        // peek leaves the intent in place while waiting; next then consumes it.
        run(() -> shadowOf(a).peekNextStartedActivity() != null);
        return next(a);
    }

    /** Runs the main looper, its clock going on, until the condition holds. */
    private static void run(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of 50 ms real sleep plus 500 ms of looper time give about 5 s of real
        // time and 50 s of simulated time, enough for several 3 s polls; the condition is checked
        // once more at the end.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void idle() throws InterruptedException {
        // The short real sleep lets background threads post their results before the looper is
        // drained.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
