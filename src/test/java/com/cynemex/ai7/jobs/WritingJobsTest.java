/*
 * Exercises the AI writing features through their screens under Robolectric: chat with suggestion
 * chips, copying and stored history, the login and free-trial gates, template forms, free-text
 * screens, custom prompts and the writing-history list backed by the app database. The answers
 * checked here contain the sent prompt wrapped in 「」, so tests look for that marker instead of
 * fixed text. Screens started after a background answer are caught with reached. List rows are
 * read with row after the main looper is idled. The static helpers started, clip and text are also
 * imported by other test classes.
 */
package com.cynemex.ai7.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynemex.ai7.database.DatabaseSingle;
import com.cynemex.ai7.database.entity.ChatInfo;
import com.cynemex.ai7.database.entity.CreationListInfo;
import com.cynemex.ai7.database.entity.CreationRecordInfo;
import com.cynemex.ai7.ui.ChatAiActivity;
import com.cynemex.ai7.ui.CompositionActivity;
import com.cynemex.ai7.ui.CreationActivity;
import com.cynemex.ai7.ui.CreationResultActivity;
import com.cynemex.ai7.ui.HistoryDetailsActivity;
import com.cynemex.ai7.ui.HistoryRecordActivity;
import com.cynemex.ai7.ui.LoginActivity;
import com.cynemex.ai7.ui.MainActivity;
import com.cynemex.ai7.ui.PayActivity;
import com.cynemex.ai7.ui.ThesisActivity;
import com.cynemex.ai7.ui.YXMTActivity;
import com.cynemex.ai7.ui.CustomCreationActivity;
import com.cynemex.ai7.ui.ZCWAActivity;
import com.hongmu.qiannengcz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Chat, writing templates, free-text writing, writing history, and the AI gates. */
@RunWith(RobolectricTestRunner.class)
public class WritingJobsTest extends AccountJobsSupport {

    /** Waits for a screen started after a background answer and opens it. */
    <A extends Activity> A reached(Class<A> type) throws InterruptedException {
        // A one-element array lets the lambda keep an intent once it is seen:
        // getNextStartedActivity removes it from the queue, so a later poll would otherwise get
        // null.
        Intent[] next = new Intent[1];
        await(() -> next[0] != null || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The started intent itself builds the activity, so the extras the app put on it reach the
        // opened screen.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return open(type, next[0]);
    }

    /**
     * Pops the application's next started intent, so each call sees the next start and a started
     * intent is never counted twice.
     */
    static String started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Text of the first item of the current primary clip, as put there by the last copy action.
     */
    static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The shown row at that adapter position of the screen's list. */
    static View row(Activity a, int position) {
        // Idling first runs pending layout and adapter updates so the holder exists; a position
        // that is not laid out has no holder.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<ChatInfo> messages(ChatAiActivity chat) {
        return chat.getAdapter().getData();
    }

    /** Types and sends; returns once the answer (or refusal) is in. */
    private static void ask(ChatAiActivity chat, String text) throws InterruptedException {
        // One exchange adds two messages, the question and the answer; the wait also needs
        // isResponse to be false so the reply is finished, not only placed.
        int before = messages(chat).size();
        type(chat, R.id.editText, text);
        click(chat, R.id.ivSend);
        await(() -> !chat.isResponse() && messages(chat).size() == before + 2);
    }

    private ChatAiActivity openChat() throws InterruptedException {
        MainActivity main = open(MainActivity.class, null);
        // tvClickYes on MainActivity opens the chat, which holds exactly one opening message
        // before anything is asked.
        click(main, R.id.tvClickYes);
        ChatAiActivity chat = opened(main, ChatAiActivity.class);
        await(() -> messages(chat).size() == 1);
        return chat;
    }

    @Test
    public void chatAnswersStoresAndPagesInHistoryWithSuggestionsCopyAndTooLongInput() throws Exception {
        login("wchat8", "pw123456");
        ChatAiActivity chat = openChat();
        ask(chat, "你好呀");
        // Index 0 is the opening message, 1 the question and 2 its answer.
        assertTrue(messages(chat).get(2).content.contains("「你好呀」"));

        int before = messages(chat).size();
        // Taps a suggestion chip in row 0; it sends the chip's string as a question, so message 3
        // equals that string and message 4 answers it as the second question.
        click(row(chat, 0), R.id.linClickText1);
        await(() -> !chat.isResponse() && messages(chat).size() == before + 2);
        String chip = chat.getString(R.string.wyxyp3dyyaifzqj);
        assertEquals(chip, messages(chat).get(3).content);
        String answer = messages(chat).get(4).content;
        assertTrue(answer, answer.contains("「" + chip + "」") && answer.contains("第2个问题"));
        // The copy icon on the answer row puts exactly that answer on the clipboard.
        click(row(chat, 4), R.id.imgCopyVisibleAi);
        assertEquals(answer, clip());
        assertEquals("复制成功", toast());

        // 4900 characters make the request fail; the toast prefixes the error text with 数据错误, and
        // the chat keeps its 5 messages, adding neither question nor answer.
        type(chat, R.id.editText, "长".repeat(4900));
        click(chat, R.id.ivSend);
        await(() -> !chat.isResponse() && toast().startsWith("数据错误"));
        assertEquals("数据错误，请重试：输入的文字过长，请删减后再发送", toast());
        assertEquals(5, messages(chat).size());

        // A new chat screen starts with only its welcome message; a pull to refresh loads stored
        // history ahead of it.
        ChatAiActivity again = open(ChatAiActivity.class, null);
        await(() -> messages(again).size() == 1);
        SwipeRefreshLayout refresh = again.findViewById(R.id.swipeRefresh);
        assertTrue(refresh.isEnabled());
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read by reflection and called as a pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        await(() -> messages(again).size() > 1);
        List<ChatInfo> shown = messages(again);
        // After loading, the welcome message is last and flagged isIgnore, and the first chat's
        // four stored messages sit just before it; with six shown, welcome is 5 and chat message 1
        // is at 5 - 5 + 1 = 1.
        int welcome = shown.size() - 1;
        assertTrue(shown.get(welcome).isIgnore);
        for (int i = 1; i <= 4; i++) {
            assertEquals(messages(chat).get(i).content, shown.get(welcome - 5 + i).content);
        }
    }

    @Test
    public void aiGatesOfferLoginWhenLoggedOutAndVipAfterThreeFreeTrials() throws Exception {
        ChatAiActivity chat = openChat();
        type(chat, R.id.editText, "你好");
        click(chat, R.id.ivSend);
        // Without login, sending opens PublicDialog; confirming starts LoginActivity and adds
        // nothing to the chat.
        click(dialog(chat, "PublicDialog").getView(), R.id.tvClickYes);
        assertEquals(LoginActivity.class.getName(), started());
        assertEquals(1, messages(chat).size());

        login("wgate1", "pw123456");
        // Three questions pass as free trials, each adding two messages, so 1 + 3 × 2 = 7.
        for (int i = 1; i <= 3; i++) {
            ask(chat, "问题" + i);
        }
        // The fourth is refused with a toast and PayActivity is started, leaving the count at 7.
        type(chat, R.id.editText, "问题4");
        click(chat, R.id.ivSend);
        await(() -> "免费次数已用完，开通会员后可继续使用".equals(toast()));
        assertEquals(PayActivity.class.getName(), started());
        assertEquals(7, messages(chat).size());
    }

    @Test
    public void templateFormGivesAResultToCopySaveAndExport() throws Exception {
        login("wtpl9", "pw123456");
        MainActivity main = open(MainActivity.class, null);
        // zcwaEntry opens the template hub and creationItem3 opens the form titled 会议纪要.
        click(main, R.id.zcwaEntry);
        ZCWAActivity hub = opened(main, ZCWAActivity.class);
        click(hub, R.id.creationItem3);
        CreationActivity form = opened(hub, CreationActivity.class);
        assertEquals("会议纪要", text(form, R.id.titleText));
        ((EditText) row(form, 0).findViewById(R.id.edittext)).setText("季度例会");
        ((EditText) row(form, 1).findViewById(R.id.edittext)).setText("讨论销售目标");
        // tvConfirm sends the filled rows; the result screen is started only after the answer
        // arrives, hence reached.
        click(form, R.id.tvConfirm);

        CreationResultActivity result = reached(CreationResultActivity.class);
        String answer = text(result, R.id.tvResult);
        // The prompt is the template's sentence with the two row values filled in, in row order.
        assertTrue(answer, answer.contains("「请帮我做一个会议纪要，会议主题为季度例会，会议内容为讨论销售目标」"));
        click(result, R.id.btnCopy);
        assertEquals(answer, clip());

        // Save without all-files access: dialog 13 opens the settings screen, and on coming back granted it saves.
        ShadowEnvironment.addExternalDir("sdcard");
        saveGrantingFileAccess(result);
        // The toast carries the saved path after its prefix, which is stripped to read the file
        // back.
        String saved = toast().replace("保存成功，路径为：", "");
        assertEquals(answer, Files.readString(Path.of(saved)));
        // Nothing is left in the start queue after saving, so the export check below sees only its
        // own intent.
        assertNull(shadowOf(result).getNextStartedActivity());
        click(result, R.id.btnExport);
        // Export starts a chooser whose EXTRA_INTENT carries the file as EXTRA_STREAM; the file at
        // that path holds the same answer.
        Intent send = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(answer, Files.readString(Path.of(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath())));

        // A folder that cannot be made: the failure is shown and nothing is exported.
        Path folder = Path.of(saved).getParent();
        // The folder is moved aside and an empty file put at its path, so the folder cannot be
        // made again.
        Files.move(folder, folder.resolveSibling("text-before"));
        Files.writeString(folder, "");
        click(result, R.id.btnSave);
        assertEquals("保存失败", toast());
        // After the failed save, export starts no intent.
        click(result, R.id.btnExport);
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void templateFieldsKeepTheirOwnTextWhenRowsAreReboundOrCleared() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.zcwaEntry);
        ZCWAActivity hub = opened(main, ZCWAActivity.class);
        // Copy of the loaded templates, restored after the tap on the empty list.
        List<CreationListInfo> loaded = new ArrayList<>(hub.getList());
        hub.getList().clear(); // a tap before the templates are read opens nothing
        click(hub, R.id.creationItem0);
        assertNull(shadowOf(hub).getNextStartedActivity());
        // With the list back, the same entry opens the 工作总结 form.
        hub.getList().addAll(loaded);
        click(hub, R.id.creationItem0);
        CreationActivity form = opened(hub, CreationActivity.class);
        assertEquals("工作总结", text(form, R.id.titleText));
        ((EditText) row(form, 1).findViewById(R.id.edittext)).setText("整理季度报表");
        // Row 0 holds the 岗位 field, filled last so its EditText is the one rebound below.
        EditText post = row(form, 0).findViewById(R.id.edittext);
        post.setText("会计");

        // The 岗位 row's views shown again for 字数, as when scrolled rows are reused.
        RecyclerView rows = form.findViewById(R.id.recyclerView);
        // Binding position 3 onto row 0's holder reuses the same EditText for 字数; it must show
        // empty, and later edits must go to 字数 only.
        rows.getAdapter().onBindViewHolder(rows.findViewHolderForAdapterPosition(0), 3);
        assertEquals("", post.getText().toString());
        // Typing, clearing, then typing again checks that the last text wins and that clearing is
        // not kept.
        post.setText("1500");
        post.setText("");
        post.setText("800");
        // Each field keeps its own last text in the send data: 岗位 still holds 会计 after the view
        // was reused.
        assertEquals("会计", form.getSendRecordData().get("3岗位"));
        assertEquals("800", form.getSendRecordData().get("3字数"));
    }

    @Test
    public void freeTextFromCompositionThesisAndSelfMediaOpensItsResult() throws Exception {
        login("wfree10", "pw123456");
        MainActivity main = open(MainActivity.class, null);
        // Column 0 is tapped on main, column 1 receives the prompt and column 2 is tapped to send;
        // types holds the matching activity class for each row.
        int[][] screens = {{R.id.compositionEntry, R.id.input, R.id.submit},
                {R.id.thesisEntry, R.id.e, R.id.f}, {R.id.yxmtEntry, R.id.name, R.id.send}};
        Class<?>[] types = {CompositionActivity.class, ThesisActivity.class, YXMTActivity.class};
        for (int i = 0; i < 3; i++) {
            click(main, screens[i][0]);
            Activity hub = opened(main, types[i].asSubclass(Activity.class));
            String prompt = "自由写作" + i;
            type(hub, screens[i][1], prompt);
            click(hub, screens[i][2]);
            CreationResultActivity result = reached(CreationResultActivity.class);
            assertTrue(text(result, R.id.tvResult).contains("「" + prompt + "」"));
            // The first two screens show the fixed title 写作助手 in tvTitle, while the third shows
            // the prompt itself in tvSendData.
            assertEquals(i < 2 ? "写作助手" : prompt, text(result, i < 2 ? R.id.tvTitle : R.id.tvSendData));
        }
    }

    @Test
    public void customPromptShowsItsResultThenTheWholeList() throws Exception {
        login("wcustom10", "pw123456");
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.zcwaEntry);
        ZCWAActivity hub = opened(main, ZCWAActivity.class);
        click(hub, R.id.zcwa2222Entry);
        CustomCreationActivity custom = opened(hub, CustomCreationActivity.class);
        type(custom, R.id.nameEdit, "帮我写一封请假邮件");
        click(custom, R.id.sendImg);
        // A custom prompt lands on HistoryDetailsActivity with a single row holding its answer.
        HistoryDetailsActivity result = reached(HistoryDetailsActivity.class);
        RecyclerView rows = result.findViewById(R.id.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(text(row(result, 0), R.id.tvContent).contains("「帮我写一封请假邮件」"));

        // Reopening the custom screen from the hub and tapping imgHistory lists every stored
        // custom prompt, with this one expected last.
        click(hub, R.id.zcwa2222Entry);
        custom = opened(hub, CustomCreationActivity.class);
        click(custom, R.id.imgHistory);
        HistoryDetailsActivity all = opened(custom, HistoryDetailsActivity.class);
        int last = ((RecyclerView) all.findViewById(R.id.recyclerView)).getAdapter().getItemCount() - 1;
        ((RecyclerView) all.findViewById(R.id.recyclerView)).scrollToPosition(last);
        assertEquals("帮我写一封请假邮件", text(row(all, last), R.id.tvContentTitle));
    }

    @Test
    public void historyListsExpandsCopiesOpensDetailsAndDeletes() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.zcwaEntry);
        ZCWAActivity hub = opened(main, ZCWAActivity.class);
        for (CreationListInfo other : DatabaseSingle.getInstance().db.creationListInfoDao().getHistoryList()) {
            other.history = false; // other tests' entries, so that only this test's rows are listed
            DatabaseSingle.getInstance().db.creationListInfoDao().update(other);
        }
        // Hub templates 5 and 4 each get one stored record; template is given the newer history
        // time, so it lists first.
        CreationListInfo template = hub.getList().get(5), older = hub.getList().get(4);
        DatabaseSingle.getInstance().db.creationRecordInfoDao().insert(new CreationRecordInfo(
                template.id, template.title, "请帮我做一个文本翻译，原文为你好", "Hello", System.currentTimeMillis()));
        DatabaseSingle.getInstance().db.creationRecordInfoDao().insert(new CreationRecordInfo(
                older.id, older.title, "请帮我做一个PPT生成", "第一页", System.currentTimeMillis()));
        // The 文生图 entry is flagged as history but has no records, so the list must skip it: three
        // entries flagged, two rows listed.
        CreationListInfo picture = DatabaseSingle.getInstance().db.creationListInfoDao().searchTitleSingle("文生图");
        long now = System.currentTimeMillis();
        for (CreationListInfo info : new CreationListInfo[]{picture, template, older}) {
            info.history = true; // an image job marks its entry without storing records
            // now-- gives picture, template and older strictly falling times, putting template at
            // row 0 and older at row 1.
            info.historyTime = now--;
            DatabaseSingle.getInstance().db.creationListInfoDao().update(info);
        }

        click(hub, R.id.history);
        HistoryRecordActivity history = opened(hub, HistoryRecordActivity.class);
        assertEquals(2, ((RecyclerView) history.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("PPT生成", text(row(history, 1), R.id.title));
        assertEquals("第一页", text(row(history, 1), R.id.tvContext));
        assertEquals("文本翻译", text(row(history, 0), R.id.title));
        // Tapping the row expands it, showing linSelectedVisible and the record's answer in
        // tvContext.
        click(row(history, 0), R.id.rootSearchHistory);
        assertTrue(row(history, 0).findViewById(R.id.linSelectedVisible).isShown());
        assertEquals("Hello", text(row(history, 0), R.id.tvContext));
        click(row(history, 0), R.id.ivCopy);
        assertEquals("Hello", clip());

        // tvAll opens the details of that template's records, whose first row's title is the
        // stored prompt.
        click(row(history, 0), R.id.tvAll);
        HistoryDetailsActivity details = opened(history, HistoryDetailsActivity.class);
        assertEquals("请帮我做一个文本翻译，原文为你好", text(row(details, 0), R.id.tvContentTitle));
        click(row(details, 0), R.id.ivCopy);
        assertEquals("复制成功", toast());

        // Deleting asks through PublicDialog1; confirming removes every record of that template,
        // so the remaining entry moves up to row 0.
        click(row(history, 0), R.id.ivDelete);
        click(dialog(history, "PublicDialog1").getView(), R.id.tvClickYes);
        assertTrue(DatabaseSingle.getInstance().db.creationRecordInfoDao().getInfoInTypeAll(template.id).isEmpty());
        assertEquals("第一页", text(row(history, 0), R.id.tvContext));
        click(row(history, 0), R.id.ivDelete);
        click(dialog(history, "PublicDialog1").getView(), R.id.tvClickYes);
        // After the last delete the list is empty and notDateLin is shown.
        assertTrue(shown(history, R.id.notDateLin));
    }
}
