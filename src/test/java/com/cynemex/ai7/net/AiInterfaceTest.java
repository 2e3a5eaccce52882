/*
 * Calls the static request methods of AiInterface directly against the test server, with a bare
 * FragmentActivity as context and no app screen. Each callback is recorded as a string in calls,
 * so tests clear it, start a request, await the first or the completing callback and compare the
 * recorded order and content. Covered are chat answers and the length check, reuse and renewal of
 * the cached token, the free-trial use counter, text-to-image, the picture task with its progress
 * polls, and picture comprehension with its result polls.
 */
package com.cynemex.ai7.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.cynemex.ai7.database.entity.ChatInfo;
import com.cynemex.ai7.entity.ImageGeneratePicBean;
import com.cynemex.ai7.entity.ImgResultBean;
import com.cynemex.ai7.entity.TextGeneratePicBean;
import com.cynemex.ai7.net.ai.AiInterface;
import com.cynemex.ai7.net.ai.DataUtil;
import com.cynemex.ai7.net.common.CommonApiService;
import com.cynemex.ai7.net.util.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import app.util.PrefsUtils;
import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class AiInterfaceTest extends NetTestSupport {
    /**
     * onSucceed, onError, onComplete and onToLongError append here with their own prefix or word,
     * so tests can check the order of callbacks as well as their text.
     */
    private final List<String> calls = new ArrayList<>();
    private FragmentActivity activity;
    private final AiInterface.Listener listener = new AiInterface.Listener() {
        public void onSucceed(String s) { calls.add("ok:" + s); }
        public void onError(String s) { calls.add("error:" + s); }
        public void onComplete() { calls.add("complete"); }
        public void onToLongError() { calls.add("tooLong"); }
        public void onCancel(Call call) { }
    };

    @Before
    public void openActivity() {
        // A freshly created activity for each test, passed as the context of every AiInterface
        // call.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Role 1 marks the user's messages and 0 the answers in these tests; the other fields stay
     * fixed.
     */
    private static ChatInfo msg(int role, String text) {
        return new ChatInfo("chat", role, 0, "", text, false, 0);
    }

    /**
     * Returns a copy so later clears of calls do not change what the caller holds; the wait ends
     * at the first callback, so later ones may not be recorded yet.
     */
    private List<String> chat(ChatInfo... history) throws InterruptedException {
        calls.clear();
        AiInterface.requestResponse(activity, Arrays.asList(history), "", listener);
        await(() -> !calls.isEmpty());
        return new ArrayList<>(calls);
    }

    @Test
    public void chatAnswersFollowTheMessagesAndTooLongInputIsReported() throws Exception {
        String first = chat(msg(1, "什么是光合作用")).get(0);
        // A three-message history: the answer names the latest question and counts it as the
        // second, since two user messages were sent.
        String second = chat(msg(1, "什么是光合作用"), msg(0, "……"), msg(1, "举个例子")).get(0);
        assertTrue(first, first.startsWith("ok:") && first.contains("什么是光合作用"));
        assertTrue(second, second.contains("举个例子") && second.contains("第2个问题"));

        char[] longText = new char[5000];
        Arrays.fill(longText, '长');
        // With earlier history, an over-long last message of 5000 characters goes to onToLongError
        // alone; as the only message, or sent as a plain string, it becomes an error followed by
        // complete.
        assertEquals(List.of("tooLong"), chat(msg(1, "你好"), msg(0, "你好！"), msg(1, new String(longText))));
        assertEquals(List.of("error:输入的文字过长，请删减后再发送", "complete"), chat(msg(1, new String(longText))));
        calls.clear();
        AiInterface.requestResponse(activity, new String(longText), "", listener);
        await(() -> !calls.isEmpty());
        assertEquals(List.of("error:输入的文字过长，请删减后再发送", "complete"), calls);
    }

    @Test
    public void baiduTokenIsReusedForTwoHoursThenFetchedAgain() throws Exception {
        // A token stored one minute ago is inside the two-hour window, so it is sent unchanged and
        // the server's rejection comes back as the error.
        CacheUtils.setBaiduToken("AI", "24.expired-elsewhere");
        CacheUtils.setBaiduTokenTime("AI", System.currentTimeMillis() - 60_000);
        assertEquals("error:Access token invalid or no longer valid", chat(msg(1, "在吗")).get(0));

        // Two hours and one second old, the token is fetched again, replacing both the stored
        // value and its time.
        CacheUtils.setBaiduTokenTime("AI", System.currentTimeMillis() - 2 * 3600_000 - 1000);
        assertTrue(chat(msg(1, "在吗")).get(0).startsWith("ok:"));
        assertNotEquals("24.expired-elsewhere", CacheUtils.getBaiduToken("AI"));
        assertTrue(System.currentTimeMillis() - CacheUtils.getBaiduTokenTime("AI") < 60_000);
    }

    @Test
    public void useIsCountedOnlyUnderTheFreeTrialQuota() throws Exception {
        assertTrue(login("aiuser", "pw-aiuser").isSuccess());
        CommonApiService api = HttpUtils.getInstance().getService(CommonApiService.class);
        // USE_NUMBER is set before each call so that only one of the two calls falls under the
        // free-trial quota and is counted.
        PrefsUtils.put("USE_NUMBER", 3);
        chat(msg(1, "第一次"));
        PrefsUtils.put("USE_NUMBER", 2);
        chat(msg(1, "第二次"));
        // Waits for the first count, then pauses so that any second count would arrive before the
        // check that the total is 1.
        await(() -> api.useCount(new BaseDto()).getData() > 0);
        Thread.sleep(300);
        assertEquals(1, (int) api.useCount(new BaseDto()).getData());
    }

    @Test
    public void imagesAreDrawnFromThePromptAndPicturesDescribed() throws Exception {
        List<BufferedImage> images = new ArrayList<>();
        for (String prompt : new String[]{"海边的日落", "雪山和松树"}) {
            calls.clear();
            // Each prompt asks for one 768x512 image; the answer JSON follows the three-character
            // ok: prefix and holds base64 image data.
            AiInterface.requestErnieBotImage(activity, DataUtil.transitionDataComprehendImg(prompt, "", "768x512", 1, "写实风格"), listener);
            await(() -> calls.contains("complete"));
            TextGeneratePicBean bean = GsonUtil.fromJson(calls.get(0).substring(3), TextGeneratePicBean.class);
            images.add(ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(bean.data.get(0).b64_image))));
        }
        assertEquals(768, images.get(0).getWidth());
        assertEquals(512, images.get(0).getHeight());
        // Different prompts must give different pictures, judged by the top-left pixel.
        assertNotEquals(images.get(0).getRGB(0, 0), images.get(1).getRGB(0, 0));

        List<String> task = new ArrayList<>();
        AiInterface.ListenerStr str = new AiInterface.ListenerStr() {
            public void onSucceed(String s) { task.add(s); }
            public void onError(String s) { task.add("error:" + s); }
            public void onComplete() { }
        };
        // The first answer of aiPicture is a task id; two polls follow, the first at progress 0,
        // the second at 1 with two final images.
        AiInterface.aiPicture(activity, "水彩 小猫", 300, 200, 2, 5, null, str);
        await(() -> task.size() == 1);
        for (int poll = 0; poll < 2; poll++) {
            AiInterface.aiPictureTaskResult(activity, task.get(0), str);
            // Each poll adds one answer, so after poll p the list holds p + 2 entries, e.g. 2
            // after the first.
            int answers = poll + 2;
            await(() -> task.size() == answers);
        }
        ImageGeneratePicBean done = GsonUtil.fromJson(task.get(2), ImageGeneratePicBean.class);
        assertEquals(0, GsonUtil.fromJson(task.get(1), ImageGeneratePicBean.class).data.task_progress);
        assertEquals(1, done.data.task_progress);
        List<ImageGeneratePicBean.FinalImage> finals = done.data.sub_task_result_list.get(0).final_image_list;
        assertEquals(2, finals.size());
        // The served image is fetched by its URL and must have the requested width of 300.
        BufferedImage served = ImageIO.read(new URL(finals.get(1).img_url));
        assertEquals(300, served.getWidth());
        // A reference picture path that does not exist ends in an error answer.
        AiInterface.aiPicture(activity, "水彩 小猫", 300, 200, 1, 5, "/no/such/picture.png", str);
        await(() -> task.size() == 4);
        assertTrue(task.get(3), task.get(3).startsWith("error:"));

        File picture = File.createTempFile("pic", ".png");
        // A solid 40×20 red PNG is the picture to be described.
        BufferedImage red = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 20; y++) red.setRGB(x, y, 0xE02020);
        ImageIO.write(red, "png", picture);
        calls.clear();
        AiInterface.requestImgComprehend(activity, DataUtil.transitionDataComprehend("这是什么颜色？", true,
                DataUtil.getFileContentAsBase64(picture.getPath(), false)), listener);
        await(() -> calls.contains("complete"));
        // The task id follows ok: in the first recorded callback.
        String taskId = calls.get(0).substring(3);
        List<String> descriptions = new ArrayList<>();
        AiInterface.Listener2 result = new AiInterface.Listener2() {
            public void onSucceed(ImgResultBean bean) { descriptions.add(bean.description); }
            public void onError(String s) { descriptions.add("error:" + s); }
            // Writes polled into calls so the end of each poll can be counted there.
            public void onComplete() { calls.add("polled"); }
        };
        // The first poll completes without a description and the second delivers one, so after
        // poll n there are n - 1.
        for (int poll = 1; poll <= 2; poll++) {
            AiInterface.requestImgComprehendResult(activity, DataUtil.transitionDataComprehendResult(taskId), result);
            int polls = poll;
            await(() -> calls.stream().filter("polled"::equals).count() == polls);
            assertEquals(poll - 1, descriptions.size());
        }
        // The description must name the picture's size, its colour and the question asked.
        assertTrue(descriptions.get(0), descriptions.get(0).contains("40×20") && descriptions.get(0).contains("红")
                && descriptions.get(0).contains("这是什么颜色？"));
    }
}
