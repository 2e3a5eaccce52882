/*
 * Builds the JSON request bodies for Baidu chat, image-understanding and text-to-image calls as
 * insertion-ordered maps serialized by the shared Gson, plus a file-to-Base64 helper for image
 * payloads. Both chat overloads funnel through message() and chat(), which add the system prompt
 * only when it is non-empty.
 */
package com.cynemex.ai7.net.ai;

import android.text.TextUtils;

import com.cynemex.ai7.database.entity.ChatInfo;
import com.cynemex.ai7.net.util.GsonUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Request bodies of the Baidu endpoints AiInterface calls.
 */
public class DataUtil {

    /**
     * Reads the whole file into memory in one call; with urlEncode the Base64 text is also
     * percent-encoded as UTF-8, turning '+', '/' and '=' into escapes.
     */
    public static String getFileContentAsBase64(String path, boolean urlEncode) throws IOException {
        String base64 = Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get(path)));
        return urlEncode ? URLEncoder.encode(base64, "UTF-8") : base64;
    }

    /** ERNIE chat: the history (role 1 user, 0 assistant) as messages; system is the system prompt. */
    public static String transitionData(List<ChatInfo> history, String system) {
        List<Map<String, String>> messages = new ArrayList<>();
        for (ChatInfo info : history) {
            // Any role other than 1, such as 0 or 2, is sent as assistant; list order becomes
            // message order.
            messages.add(message(info.role == 1 ? "user" : "assistant", info.content));
        }
        return chat(messages, system);
    }

    /** ERNIE chat with one user message; scenes is the system prompt. */
    public static String transitionData(String input, String scenes) {
        List<Map<String, String>> messages = new ArrayList<>();
        messages.add(message("user", input));
        return chat(messages, scenes);
    }

    /** image-understanding/request */
    public static String transitionDataComprehend(String question, boolean outputChn, String imageBase64) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("image", imageBase64);
        body.put("question", question);
        // Gson writes this as a JSON boolean, not a string.
        body.put("output_CHN", outputChn);
        return GsonUtil.GSON.toJson(body);
    }

    /** image-understanding/get-result */
    public static String transitionDataComprehendResult(String taskId) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("task_id", taskId);
        return GsonUtil.GSON.toJson(body);
    }

    /** text2image/sd_xl; size is "WxH" */
    public static String transitionDataComprehendImg(String prompt, String negativePrompt, String size, int n, String style) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("prompt", prompt);
        // A null or empty negative prompt drops the key rather than sending it blank.
        if (!TextUtils.isEmpty(negativePrompt)) {
            body.put("negative_prompt", negativePrompt);
        }
        // size passes through unchecked, e.g. "1024x1024".
        body.put("size", size);
        body.put("n", n);
        body.put("style", style);
        return GsonUtil.GSON.toJson(body);
    }

    private static Map<String, String> message(String role, String content) {
        // LinkedHashMap keeps role before content in the output.
        Map<String, String> m = new LinkedHashMap<>();
        m.put("role", role);
        m.put("content", content);
        return m;
    }

    private static String chat(List<Map<String, String>> messages, String system) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("messages", messages);
        // So transitionData("hi", null) gives {"messages":[{"role":"user","content":"hi"}]} with
        // no system key.
        if (!TextUtils.isEmpty(system)) {
            body.put("system", system);
        }
        return GsonUtil.GSON.toJson(body);
    }
}
