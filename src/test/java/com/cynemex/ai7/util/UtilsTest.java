/*
 * These tests check three helpers. DateUtil formats dates and compares two date strings by day.
 * ClickUtils lets one click through per second by Robolectric's clock. QrCodeUtils makes a bitmap
 * that ZXing decodes back to its text. They run with a plain Application, so the app's own
 * application class is not started.
 */
package com.cynemex.ai7.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Calendar;

import app.util.ClickUtils;
import app.util.QrCodeUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsTest {
    @Test
    public void dateUtilFormatsAndComparesDays() {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MARCH, 5, 9, 7, 0);
        assertEquals("2024-03-05 09:07", DateUtil.format(DateUtil.toDate(c.getTimeInMillis()), "yyyy-MM-dd HH:mm"));
        assertEquals("03-05", DateUtil.formatDate(c.getTime(), "MM-dd"));
        // Month and day without leading zeros still match, and text that is not a date compares as
        // a different day instead of throwing.
        assertTrue(DateUtil.isSameDay("2024-03-05", "2024-3-5"));
        assertFalse(DateUtil.isSameDay("2024-03-05", "2024-03-06"));
        assertFalse(DateUtil.isSameDay("2024-03-05", "昨天"));
    }

    @Test
    public void clickUtilsLetsOneClickThroughPerSecond() {
        ShadowSystemClock.advanceBy(Duration.ofDays(1)); // past any click of an earlier test in this JVM
        assertTrue(ClickUtils.isClickAllowed());
        // A second click at the same clock time is refused.
        assertFalse(ClickUtils.isClickAllowed());
        // 999 ms later a click is still refused, and one more millisecond allows it, so the window
        // ends at 1000 ms.
        ShadowSystemClock.advanceBy(Duration.ofMillis(999));
        assertFalse(ClickUtils.isClickAllowed());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(ClickUtils.isClickAllowed());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void qrCodeDecodesBackToItsText() throws Exception {
        // The text has non-ASCII characters, so the decode also checks that the encoding survives
        // the round trip.
        String text = "http://127.0.0.1:8765/download/写作";
        Bitmap qr = QrCodeUtils.createQrCode(text, 300, 300, null);
        int[] pixels = new int[300 * 300];
        // The pixels are read row by row, with a stride of 300, into the int array that
        // RGBLuminanceSource expects.
        qr.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels)));
        assertEquals(text, new QRCodeReader().decode(image).getText());
    }
}
