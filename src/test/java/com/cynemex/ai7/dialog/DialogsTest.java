/*
 * Robolectric tests that show each dialog fragment in a bare FragmentActivity, read its texts,
 * click its buttons and check what reaches the callback. Every string a dialog passes to the
 * IDialogCallBack is appended to the shared answers list, so checks on it build up across all the
 * dialogs of one test. JUnit makes a new instance for each test, so the list starts empty every
 * time. The show and click helpers drain the main looper after acting, because fragment
 * transactions and the work that clicks post run later, not at once.
 */
package com.cynemex.ai7.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.ai7.entity.IDialogCallBack;
import com.hongmu.qiannengcz.R;
import com.mylhyl.circledialog.BaseCircleDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import dialog.CircleDialogs;
import dialogs.CircleDialogHelper;
import dialogs.CircleDialogParams;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogsTest {
    private FragmentActivity activity;
    private final List<String> answers = new ArrayList<>();
    /**
     * Appends each answer in arrival order, so a test can compare the whole sequence and also see
     * that a button sent nothing.
     */
    private final IDialogCallBack callback = answers::add;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so its fragment manager
        // can commit dialog transactions.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private View show(DialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), "test");
        // show() only schedules the transaction; idling runs it, and without this getDialog()
        // would still be null.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        return dialog.getView();
    }

    private void click(DialogFragment dialog, int id) {
        // Idling after the click lets a dismissal or callback the handler posted finish before the
        // test checks isAdded or the answers.
        dialog.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void publicDialogShowsItsTypeAndAnswers() {
        // Type 7 gives the login prompt and button label checked below; its yes button answers "1"
        // and dismisses the dialog.
        PublicDialog login = PublicDialog.createWithType(7).withCallback(callback);
        View view = show(login);
        assertEquals("还未登陆，是否立即登录？", text(view, R.id.algin3));
        assertEquals("去登录", text(view, R.id.tvClickYes));
        click(login, R.id.tvClickYes);
        assertEquals(List.of("1"), answers);
        assertFalse(login.isAdded());

        // Type 3 hides the second button altogether.
        PublicDialog tick = PublicDialog.createWithType(3).withCallback(callback);
        assertEquals(View.GONE, show(tick).findViewById(R.id.tvnoclicks).getVisibility());

        PublicDialog logout = PublicDialog.createWithType(12).withCallback(callback);
        // Type 12 relabels the second button; the final answers check shows that clicking it
        // dismisses without sending anything.
        assertEquals("继续使用", text(show(logout), R.id.tvnoclicks));
        click(logout, R.id.tvnoclicks);
        assertFalse(logout.isAdded());

        // A dialog built with a message answers that message on yes instead of "1".
        PublicDialog cancel = PublicDialog.createWithMessage(4, "ABC123").withCallback(callback);
        show(cancel);
        click(cancel, R.id.tvClickYes);
        assertEquals(List.of("1", "ABC123"), answers);
    }

    @Test
    public void cancelAndExitDialogsAnswer() {
        DialogCancel cancel = DialogCancel.create();
        cancel.setCallback(callback);
        show(cancel);
        click(cancel, R.id.tvClickYes);
        // With the field left empty, yes answers ""; a typed value is answered as typed, which
        // gives the expected sequence "" then "8888".
        DialogCancel typed = DialogCancel.create();
        typed.setCallback(callback);
        ((EditText) show(typed).findViewById(R.id.password)).setText("8888");
        click(typed, R.id.tvClickYes);
        assertEquals(List.of("", "8888"), answers);

        DialogExit exit = DialogExit.create();
        exit.setCallback(callback);
        show(exit);
        // The no button adds nothing, so the size stays at 2; the same instance is then shown
        // again for the yes case.
        click(exit, R.id.tvnoclicks);
        assertEquals(2, answers.size());
        show(exit);
        click(exit, R.id.tvClickYes);
        assertEquals("1", answers.get(2));
    }

    @Test
    public void bottomDialogOffersTheCategorySizes() {
        DialogBottom full = DialogBottom.create();
        // For this category with this current size the list holds two sizes, and OK answers the
        // size passed in.
        full.setup(callback, "海报传单", "1536x2048", 1);
        RecyclerView list = show(full).findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        click(full, R.id.tvOk);
        assertEquals(List.of("1536x2048"), answers);

        DialogBottom basic = DialogBottom.create();
        // The current value "none" matches no listed size, and OK then answers the first of the
        // two basic sizes.
        basic.setup(callback, "头像图", "none", 2);
        show(basic);
        assertEquals(List.of("512x512", "1024x1024"), basic.adapter.getItems());
        click(basic, R.id.tvOk);
        assertEquals("512x512", answers.get(1));
    }

    @Test
    public void consentTipAndProgressDialogs() {
        List<String> events = new ArrayList<>();
        HttpDialog http = new HttpDialog();
        http.setCallback(new HttpDialog.ConsentListener() {
            public void onConsent() { events.add("consent"); }
            public void onReject() { events.add("reject"); }
        });
        // The consent text opens with a greeting and the app name from resources, and it carries
        // two clickable spans.
        Spanned text = (Spanned) ((TextView) show(http).findViewById(R.id.tvTextSet)).getText();
        assertTrue(text.toString().startsWith("欢迎使用" + activity.getString(R.string.app_name)));
        assertEquals(2, text.getSpans(0, text.length(), ClickableSpan.class).length);
        // Reject is clicked first; the same instance is then shown again and accepted, so the
        // events come in that order.
        click(http, R.id.tvClickNo);
        show(http);
        click(http, R.id.tvClickYes);
        assertEquals(List.of("reject", "consent"), events);

        DialogTipAiFirst tip = DialogTipAiFirst.create();
        show(tip);
        // The tip cannot be dismissed with back or an outside tap; only its yes button removes it.
        assertFalse(tip.isCancelable());
        click(tip, R.id.tvClickYes);
        assertFalse(tip.isAdded());

        assertTrue(show(ProgressDialog.create()).findViewById(R.id.progressBar) != null);
    }

    @Test
    public void progressBuildersShowTheirText() {
        // Each of the three builders shows its own non-cancelable progress dialog; a single idle
        // below runs all three pending transactions.
        BaseCircleDialog login = new CircleDialogs.Builder().setDimAmount(0.5f).setCancelable(false)
                .setCanceledOnTouchOutside(false).setTitle("正在登陆...").setStyle(1).show(activity.getSupportFragmentManager());
        BaseCircleDialog register = new CircleDialogHelper.Builder().setWidth(0.5f).setCancelable(false)
                .setProgressText("正在注册...").setProgressStyle(1).show(activity.getSupportFragmentManager());
        BaseCircleDialog reset = new CircleDialogParams.Builder().setCancelable(false).setText("正在重置...")
                .setStyle(1).show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        String[] texts = {"正在登陆...", "正在注册...", "正在重置..."};
        BaseCircleDialog[] dialogs = {login, register, reset};
        for (int i = 0; i < 3; i++) {
            assertFalse(dialogs[i].isCancelable());
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches views whose text contains the given string, ignoring
            // case, so exactly one view in each dialog carries its text.
            dialogs[i].getView().findViewsWithText(found, texts[i], View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, found.size());
            dialogs[i].dismiss();
        }
        // dismiss() is also committed later, so the looper must run before isAdded turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.isAdded());
    }
}
