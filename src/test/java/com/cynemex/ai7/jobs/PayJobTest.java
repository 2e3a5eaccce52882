/*
 * Checks buying VIP end to end under Robolectric against the test server. The pay page lists three
 * products and one payment method. Confirming creates an order, reported as a PayEvent, and status
 * checks report a PayResultEvent. The two @Subscribe methods store each event in a volatile field
 * that the tests wait on with await. An order stays PENDING until a test calls server.markPaid, so
 * both the unpaid and the paid states can be observed, as can polling that stops after a failed
 * request or after the screens close.
 */
package com.cynemex.ai7.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.cynemex.ai7.net.CacheUtils;
import com.cynemex.ai7.net.HttpUtils;
import com.cynemex.ai7.net.common.CommonApiService;
import com.cynemex.ai7.net.common.dto.OrderStatusDto;
import com.cynemex.ai7.net.constants.FeatureEnum;
import com.cynemex.ai7.net.constants.PayStatusEnum;
import com.cynemex.ai7.net.event.PayEvent;
import com.cynemex.ai7.net.event.PayResultEvent;
import com.cynemex.ai7.ui.MainActivity;
import com.cynemex.ai7.ui.PayActivity;
import com.hongmu.qiannengcz.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Buy VIP from the drawer; the order stays unpaid until the test itself marks it paid. */
@RunWith(RobolectricTestRunner.class)
public class PayJobTest extends AccountJobsSupport {
    /**
     * Volatile because the handlers may run on a thread other than the test thread that polls
     * these fields; each test resets them to null before waiting for a new event.
     */
    private volatile PayEvent payEvent;
    private volatile PayResultEvent payResult;

    @Subscribe
    public void on(PayEvent e) {
        payEvent = e;
    }

    @Subscribe
    public void on(PayResultEvent e) {
        payResult = e;
    }

    @Test
    public void payPageShowsTheProductsAndAPayMethodAndTheCreatedOrderStaysUnpaid() throws Exception {
        login("hank", "pass123");
        MainActivity main = open(MainActivity.class, null);
        assertTrue(shown(main, R.id.payEntry) && !shown(main, R.id.vipTag));
        click(main, R.id.payEntry);
        PayActivity pay = opened(main, PayActivity.class);
        // The third price appearing marks the product list as loaded, so the other labels are read
        // only after it.
        await(() -> "199".equals(text(pay, R.id.number3left)));
        assertEquals("30 1个月 99 1年 终身", text(pay, R.id.number1left) + " " + text(pay, R.id.title1) + " "
                + text(pay, R.id.number2left) + " " + text(pay, R.id.title2) + " " + text(pay, R.id.title3));
        // Only one payment method is offered: linZfb is shown and linWx is hidden.
        assertTrue(shown(pay, R.id.linZfb) && !shown(pay, R.id.linWx));

        // textView opens the relRoots3 confirmation panel, and tvClickYes confirms it, which
        // creates the order and posts the PayEvent.
        click(pay, R.id.textView);
        assertTrue(shown(pay, R.id.relRoots3));
        click(pay, R.id.tvClickYes);
        await(() -> payEvent != null);
        assertTrue(payEvent.isSucceed());
        CommonApiService api = HttpUtils.getInstance().getService(CommonApiService.class);
        // Asks the server directly through CommonApiService, without the page, to show the new
        // order is still PENDING.
        assertEquals(PayStatusEnum.PENDING, api.orderStatus(new OrderStatusDto(payEvent.getOrderNo())).getData().getPayStatus());
        // Before payment the page stays open and AI_TOOL is not yet usable.
        assertFalse(pay.isFinishing() || CacheUtils.canUse(FeatureEnum.AI_TOOL));

        // Marking the order paid on the server is what the page's status check then detects,
        // leading to the success dialog awaited next.
        server.markPaid(payEvent.getOrderNo());
        // The dialog message is a CharSequence, so String.valueOf turns it into a String before
        // comparing it with the success text.
        await(() -> "支付成功".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued by the positive button before checking that
        // the page finished and the drawer swapped payEntry for vipTag.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pay.isFinishing());
        assertTrue(shown(main, R.id.vipTag) && !shown(main, R.id.payEntry));
    }

    @Test
    public void statusPollingEndsOnAFailedRequestAndWhenThePageCloses() throws Exception {
        login("ivan", "pass123");
        PayActivity pay = open(PayActivity.class, null);
        await(() -> "199".equals(text(pay, R.id.number3left)));
        // A PayEvent for an order the server does not know starts a status check that fails; the
        // failure arrives as a PayResultEvent and the server's message is shown as a toast.
        EventBus.getDefault().post(new PayEvent(true, "no-such-order", ""));
        await(() -> payResult != null);
        assertEquals("订单不存在", toast());

        // Cleared so the waits below see only the events of the new order.
        payEvent = null;
        payResult = null;
        click(pay, R.id.textView);
        click(pay, R.id.tvClickYes);
        await(() -> payEvent != null);
        // The screens close before the order is marked paid, so any check still running would find
        // it paid and post a result.
        closeScreens();
        server.markPaid(payEvent.getOrderNo());
        // The pause leaves time for such a result; payResult staying null shows polling ended with
        // the page.
        Thread.sleep(3500);
        assertNull(payResult);
    }
}
