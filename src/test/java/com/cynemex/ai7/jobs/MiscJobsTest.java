/*
 * Drives MainActivity's drawer under Robolectric to reach the report, feedback, share, about,
 * document, VIP-agreement and instruction screens, and checks what each shows or sends. Each test
 * opens MainActivity, taps an entry through fromDrawer and works on the activity that tap started,
 * often reusing one MainActivity for several entries. Submitted report and feedback texts are
 * looked up in the test server's stored feedbacks. The share link is read back by decoding the QR
 * bitmap with ZXing. Clipboard and started-activity checks reuse static helpers imported from
 * WritingJobsTest.
 */
package com.cynemex.ai7.jobs;

import static com.cynemex.ai7.jobs.WritingJobsTest.clip;
import static com.cynemex.ai7.jobs.WritingJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynemex.ai7.net.constants.FeatureEnum;
import com.cynemex.ai7.ui.AboutMeActivity;
import com.cynemex.ai7.ui.FeekCommitActivity;
import com.cynemex.ai7.ui.HttpPrivacyActivity;
import com.cynemex.ai7.ui.InstructActivity;
import com.cynemex.ai7.ui.LoginActivity;
import com.cynemex.ai7.ui.MainActivity;
import com.cynemex.ai7.ui.PayActivity;
import com.cynemex.ai7.ui.ReportActivity;
import com.cynemex.ai7.ui.ShareAppActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hongmu.qiannengcz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Report and feedback, share, about and the three documents, instructions. */
@RunWith(RobolectricTestRunner.class)
public class MiscJobsTest extends AccountJobsSupport {

    /**
     * Taps the entry on main and hands main and the type to opened, which yields the activity that
     * tap started, so one MainActivity can serve several entries in a row.
     */
    private <A extends Activity> A fromDrawer(MainActivity main, int entry, Class<A> type) {
        click(main, entry);
        return opened(main, type);
    }

    /**
     * Depth-first search of the view tree that stops at the first match. It is true when v is a
     * TextView whose whole text equals text, otherwise true when any descendant matches. A
     * TextView with other text falls through to the loop, whose condition is false for any
     * non-ViewGroup, so leaves end the recursion with false.
     */
    private static boolean showsText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (showsText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void reportAndFeedbackReachTheServer() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        ReportActivity report = fromDrawer(main, R.id.reportEntry, ReportActivity.class);
        type(report, R.id.c, "13800000000");
        click(report, R.id.tvCommitNet);
        // With only the line typed into R.id.c, submitting is refused with the empty-content toast
        // before any login check happens.
        assertEquals("请输入内容", toast());
        type(report, R.id.b, "这条内容含有违规信息");
        click(report, R.id.tvCommitNet);
        // Once content is present, a logged-out user is refused and LoginActivity is started
        // instead of sending anything.
        assertEquals("请登录", toast());
        assertEquals(LoginActivity.class.getName(), started());

        // The same ReportActivity submits again after login and finishes once the server accepts
        // the report.
        login("mreport15", "pw123456");
        click(report, R.id.tvCommitNet);
        await(report::isFinishing);
        assertEquals("举报成功", toast());
        // Reports are stored with the server's feedbacks, so the same list is checked for both
        // submissions.
        assertTrue(server.feedbacks().contains("这条内容含有违规信息"));

        FeekCommitActivity feedback = fromDrawer(main, R.id.feedbackEntry, FeekCommitActivity.class);
        type(feedback, R.id.etContent, "希望增加更多模板");
        type(feedback, R.id.etContact, "qq12345");
        click(feedback, R.id.btnSubmit);
        await(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        assertTrue(server.feedbacks().contains("希望增加更多模板"));
    }

    /**
     * Native graphics mode gives the QR bitmap real pixels; without it there would be nothing for
     * ZXing to decode.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareShowsAQrCodeOfTheLinkItShares() throws Exception {
        ShareAppActivity share = fromDrawer(open(MainActivity.class, null), R.id.shareEntry, ShareAppActivity.class);
        ImageView qr = share.findViewById(R.id.b);
        // The QR image may be set after the screen opens, so pixels are read only once a
        // BitmapDrawable is in place.
        await(() -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // Copies the bitmap into ARGB ints row by row, with the stride equal to the width, so
        // RGBLuminanceSource can build a greyscale source for HybridBinarizer to threshold.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The decoded link doubles as the assertion message, so a mismatch shows what was actually
        // encoded.
        assertTrue(link, link.startsWith(server.url() + "/download"));

        click(share, R.id.c);
        // The tap starts a chooser; the wrapped send intent is its EXTRA_INTENT extra, and its
        // text must carry the same link the QR code holds.
        Intent send = org.robolectric.Shadows.shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(link));
    }

    @Test
    public void aboutAndTheThreeDocumentsShowTheirText() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        AboutMeActivity about = fromDrawer(main, R.id.aboutEntry, AboutMeActivity.class);
        assertEquals("关于我们", text(about, R.id.titleText));
        // The about text may sit in any TextView of the window, so the whole decor view is
        // searched rather than one id.
        assertTrue(showsText(about.getWindow().getDecorView(), about.getString(R.string.about_me_text)));

        // Privacy policy and user agreement both open HttpPrivacyActivity; only the title and the
        // string resource in tvContent tell them apart.
        HttpPrivacyActivity privacy = fromDrawer(main, R.id.privacyPolicyEntry, HttpPrivacyActivity.class);
        assertEquals("隐私政策", text(privacy, R.id.titleText));
        assertEquals(privacy.getString(R.string.doc_privacy), text(privacy, R.id.tvContent));
        HttpPrivacyActivity agreement = fromDrawer(main, R.id.userAgreementEntry, HttpPrivacyActivity.class);
        assertEquals("用户协议", text(agreement, R.id.titleText));
        assertEquals(agreement.getString(R.string.doc_agreement), text(agreement, R.id.tvContent));

        login("mvip17", "pw123456");
        // The VIP-agreement link sits on PayActivity, reached from a fresh MainActivity opened
        // after login.
        PayActivity pay = fromDrawer(open(MainActivity.class, null), R.id.payEntry, PayActivity.class);
        click(pay, R.id.tvClickHyfwxy);
        HttpPrivacyActivity vip = opened(pay, HttpPrivacyActivity.class);
        assertEquals("会员服务协议", text(vip, R.id.titleText));
        assertEquals(vip.getString(R.string.doc_vip), text(vip, R.id.tvContent));
    }

    @Test
    public void eachCopyPutsItsSamplePromptOnTheClipboard() {
        InstructActivity instruct = fromDrawer(open(MainActivity.class, null), R.id.instructEntry, InstructActivity.class);
        // copies and prompts are parallel arrays: the i-th button must put the i-th string on the
        // clipboard, for example copyXyjg gives R.string.xyjg_ck1.
        int[] copies = {R.id.copyJcmb, R.id.copyXyjg, R.id.copyGzzj, R.id.copyXdth, R.id.copyKjjy, R.id.copyPpt, R.id.copyWbfy};
        int[] prompts = {R.string.jcmb1, R.string.xyjg_ck1, R.string.gzzj_text2, R.string.xdth_text, R.string.kjjy, R.string.ppt, R.string.wbfy2};
        for (int i = 0; i < copies.length; i++) {
            click(instruct, copies[i]);
            assertEquals(instruct.getString(prompts[i]), clip());
        }
        // Only the latest toast is read, after the seventh copy.
        assertEquals("复制成功", toast());
        assertEquals(instruct.getString(R.string.xyjg_ck1), text(instruct, R.id.textXyjg));
    }
}
