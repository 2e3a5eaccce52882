/*
 * Calls Baidu AI endpoints for chat, image drawing and image understanding, and delivers the
 * results to listener callbacks on the UI thread. Each request first gets an access token from
 * getToken, which caches one token per feature code for two hours and returns an empty string
 * after reporting a failure, so callers stop on empty. Each request then calls sendCounts to
 * report a free-trial use. Methods that call OkHttp's execute block the calling thread;
 * requestResponse(Context, ...) moves its work onto the network executor itself.
 */
package com.cynemex.ai7.net.ai;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cynemex.ai7.database.entity.ChatInfo;
import com.cynemex.ai7.entity.ImageGeneratePicBean;
import com.cynemex.ai7.entity.ImgResultBean;
import com.cynemex.ai7.net.AppExecutors;
import com.cynemex.ai7.net.CacheUtils;
import com.cynemex.ai7.net.DataResponse;
import com.cynemex.ai7.net.HttpUtil;
import com.cynemex.ai7.net.HttpUtils;
import com.cynemex.ai7.net.common.CommonApiService;
import com.cynemex.ai7.net.common.dto.AddFreeUseCountDto;
import com.cynemex.ai7.net.constants.FeatureEnum;
import com.cynemex.ai7.net.constants.SysConfigEnum;
import com.cynemex.ai7.net.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.util.PrefsUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class AiInterface {

    // 超时时间，单位:秒
    private static final int timeOut = 300;
    /**
     * Configured once in the static block with 300-second connect and read timeouts; every OkHttp
     * request in this class shares the resulting HTTP_CLIENT.
     */
    public static final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

    /**
     * 创建okHttpClient的单例模式对象
     */
    public static final OkHttpClient HTTP_CLIENT;

    static {
        clientBuilder.connectTimeout(timeOut, TimeUnit.SECONDS)// 建立连接的超时时间
                .readTimeout(timeOut, TimeUnit.SECONDS);// 每次读取数据的超时时间
        HTTP_CLIENT = clientBuilder.build();
    }

    /**
     * 百度图片绘制
     */
    public static void aiPicture(FragmentActivity activity, String prompt, int width, int height, int imageNum, int changeDegree, String image, ListenerStr listener) {
        // Drawing uses the CREATOR token and reports a token failure through the ListenerStr, then
        // returns without sending anything.
        String token = getToken("CREATOR", null, null, listener);
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // Usage is reported before the request is sent, so it is reported even if the drawing
        // request later fails.
        sendCounts("CHAT_CONSTANTUIL");
        try {
            Map<String, Object> body = new HashMap<>();
            body.put("prompt", prompt);
            body.put("width", width);
            body.put("height", height);
            body.put("image_num", imageNum);
            // The image and change_degree go into the body only when an image path is given;
            // otherwise changeDegree is left out.
            if (image != null) {
                body.put("image", DataUtil.getFileContentAsBase64(image, false));
                body.put("change_degree", changeDegree);
            }
            String targetUrl = HttpUtils.baiduUrl() + "/rpc/2.0/ernievilg/v1/txt2imgv2";
            String result = HttpUtil.post(targetUrl, token, "application/json", GsonUtils.toJson(body));
            // The reply is parsed on the calling thread, so malformed JSON goes to the catch block
            // rather than the UI callback.
            JSONObject reply = new JSONObject(result);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An error_code reply passes error_msg to onError. Otherwise the task_id from
                    // data goes to onSucceed. onComplete follows in every branch.
                    if (reply.has("error_code")) {
                        listener.onError(reply.optString("error_msg"));
                        listener.onComplete();
                    } else {
                        JSONObject data = reply.optJSONObject("data");
                        // A reply with neither error_code nor data counts as a missing task_id.
                        if (data != null) {
                            String id = data.optString("task_id");
                            if (!TextUtils.isEmpty(id)) {
                                listener.onSucceed(id);
                            } else {
                                listener.onError("task_id获取失败");
                            }
                        } else {
                            listener.onError("task_id获取失败");
                        }
                        listener.onComplete();
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions from reading the image, the request or parsing go to the listener.
            e.printStackTrace();
            activity.runOnUiThread(() -> {
                listener.onError(e.getMessage() != null ? e.getMessage() : "");
                listener.onComplete();
            });
        }
    }

    /**
     * 通过task_id 获取任务结果
     */
    public static void aiPictureTaskResult(FragmentActivity activity, String taskId, ListenerStr listener) {
        // Polling uses the same CREATOR token, and each poll of one task passes through sendCounts
        // again.
        String token = getToken("CREATOR", null, null, listener);
        if (TextUtils.isEmpty(token)) {
            return;
        }
        sendCounts("CHAT_CONSTANTUIL");
        try {
            Map<String, Object> body = new HashMap<>();
            body.put("task_id", taskId);
            String targetUrl = HttpUtils.baiduUrl() + "/rpc/2.0/ernievilg/v1/getImgv2";
            String result = HttpUtil.post(targetUrl, token, "application/json", GsonUtils.toJson(body));
            JSONObject resultObj = new JSONObject(result);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (resultObj.has("error_code")) {
                        listener.onError(resultObj.optString("error_msg"));
                        listener.onComplete();
                    } else {
                        try {
                            // The reply is parsed into ImageGeneratePicBean only to check that it
                            // maps. onSucceed receives the raw JSON string, and a parse exception
                            // becomes an error.
                            ImageGeneratePicBean bean = GsonUtil.fromJson(result, ImageGeneratePicBean.class);
                            if (bean != null) {
                                listener.onSucceed(result);
                            } else {
                                listener.onError("获取图片结果失败");
                            }
                            listener.onComplete();
                        } catch (Exception e) {
                            listener.onError("exception:获取图片结果失败");
                            listener.onComplete();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Failures before the callback, such as network or parse errors, are reported on the
            // UI thread, with an empty message when the exception has none.
            activity.runOnUiThread(() -> {
                listener.onError(e.getMessage() != null ? e.getMessage() : "");
                listener.onComplete();
            });
        }
    }

    /**
     * 将聊天记录和输入转换为请求数据
     */
    public static String buildChatRequestJson(Context context, List<ChatInfo> list, String system, Listener listener) throws Exception {
        // Delegates to DataUtil.transitionData with the chat history and the system text.
        return DataUtil.transitionData(list, system);
    }

    /**
     * 请求token，缓存两小时
     */
    private static String getToken(String featureCode, Listener listener, Listener2 resultListener, ListenerStr strListener) {
        // A token is refetched when it is older than 1000*60*60*2 = 7,200,000 ms or when none is
        // cached for this feature code. For example, a token stored at time T is reused until T +
        // 7,200,000 and refetched after that. Each feature code used here (CREATOR, IMAGE_RECOG,
        // AI) keeps its own token and timestamp.
        if (System.currentTimeMillis() - CacheUtils.getBaiduTokenTime(featureCode) > 1000 * 60 * 60 * 2 || TextUtils.isEmpty(CacheUtils.getBaiduToken(featureCode))) {
            // AuthService is asked for a token under the AI_TOOL feature. On success the token and
            // the current time are cached together so the age check above works.
            DataResponse<String> dataResponse = AuthService.getServiceAuth(FeatureEnum.AI_TOOL.name(), featureCode);
            if (dataResponse != null && dataResponse.success()) {
                CacheUtils.setBaiduToken(featureCode, dataResponse.getData());
                CacheUtils.setBaiduTokenTime(featureCode, System.currentTimeMillis());
                return dataResponse.getData();
            } else {
                // Only the first non-null listener is notified of the failure, checked in the
                // order listener, resultListener, strListener.
                AppExecutors.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onError(dataResponse != null ? dataResponse.getMessage() : "获取Token失败，请重试");
                            listener.onComplete();
                        } else if (resultListener != null) {
                            resultListener.onError(dataResponse != null ? dataResponse.getMessage() : "获取Token失败，请重试");
                            resultListener.onComplete();
                        } else if (strListener != null) {
                            strListener.onError(dataResponse != null ? dataResponse.getMessage() : "获取Token失败，请重试");
                            strListener.onComplete();
                        }
                    }
                });
                // The empty string is the signal callers check; the error has already been handed
                // to AppExecutors.runOnUi.
                return "";
            }
        } else {
            return CacheUtils.getBaiduToken(featureCode);
        }
    }

    /**
     * 图生文提交
     */
    public static void requestImgComprehend(FragmentActivity activity, String requestJson, Listener listener) throws Exception {
        // Image understanding uses the IMAGE_RECOG token and reports a token failure to the
        // Listener.
        String token = getToken("IMAGE_RECOG", listener, null, null);
        if (TextUtils.isEmpty(token)) {
            return;
        }
        sendCounts("CHAT_CONSTANTUIL");
        MediaType mediaType = MediaType.parse("application/json");
        LogUtils.d("lhp", "body：" + requestJson);
        RequestBody body = RequestBody.create(mediaType, requestJson);
        Request request = new Request.Builder().url(HttpUtils.baiduUrl() + "/rest/2.0/image-classify/v1/image-understanding/request?access_token=" + token)
                .method("POST", body).addHeader("Content-Type", "application/json").build();
        Call call = HTTP_CLIENT.newCall(request);
        // The Call is handed to the listener before execute so the caller can cancel it. execute
        // blocks until a reply arrives or the 300-second timeout runs out.
        listener.onCancel(call);
        Response response = call.execute();
        String data = response.body().string();
        LogUtils.d("lhp", "response：" + data);
        // Network and JSON parse exceptions are not caught here and propagate to the caller
        // through the throws clause.
        JSONObject object = new JSONObject(data);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A reply that has a result is treated as success even when error_code is
                    // present. The task_id goes to onSucceed, or an empty string when result is
                    // not an object or lacks task_id.
                    if (object.has("error_code")) {
                        if (!object.has("result")) {
                            listener.onError(object.optString("error_msg"));
                        } else {
                            JSONObject result = object.optJSONObject("result");
                            if (result != null) {
                                listener.onSucceed(result.optString("task_id"));
                            } else {
                                listener.onSucceed("");
                            }
                        }
                    } else {
                        JSONObject result = object.optJSONObject("result");
                        if (result != null) {
                            listener.onSucceed(result.optString("task_id"));
                        } else {
                            listener.onSucceed("");
                        }
                    }
                    listener.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 图生文结果
     */
    public static void requestImgComprehendResult(FragmentActivity activity, String requestJson, Listener2 listener) throws Exception {
        // Queries the result of a task submitted by requestImgComprehend, using the same
        // IMAGE_RECOG token. Unlike the submit call, it does not hand its Call to the listener.
        String token = getToken("IMAGE_RECOG", null, listener, null);
        if (TextUtils.isEmpty(token)) {
            return;
        }
        sendCounts("CHAT_CONSTANTUIL");
        MediaType mediaType = MediaType.parse("application/json");
        LogUtils.d("lhp", "body：" + requestJson);
        RequestBody body = RequestBody.create(mediaType, requestJson);
        Request request = new Request.Builder().url(HttpUtils.baiduUrl() + "/rest/2.0/image-classify/v1/image-understanding/get-result?access_token=" + token)
                .method("POST", body).addHeader("Content-Type", "application/json").build();
        Call call = HTTP_CLIENT.newCall(request);
        // execute blocks until the reply arrives or the shared 300-second timeout runs out.
        Response response = call.execute();
        String data = response.body().string();
        LogUtils.d("lhp", "response：" + data);
        JSONObject object = new JSONObject(data);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // As in requestImgComprehend, a result alongside error_code is read like a normal
                // reply; only error_code without a result calls onError.
                if (object.has("error_code")) {
                    if (!object.has("result")) {
                        listener.onError(object.optString("error_msg"));
                    } else {
                        ImgResultBean resultBean = new ImgResultBean();
                        JSONObject result = object.optJSONObject("result");
                        if (result != null) {
                            resultBean.description_to_llm = result.optString("description_to_llm");
                            resultBean.description = result.optString("description");
                            resultBean.ret_code = result.optInt("ret_code");
                            resultBean.ret_msg = result.optString("ret_msg");
                            resultBean.task_id = result.optString("task_id");
                            // Only ret_code 0 reaches onSucceed, and optInt returns 0 when
                            // ret_code is absent, so such a result also succeeds. Any other code,
                            // or a result that is not an object, gets onComplete alone, with no
                            // error.
                            if (resultBean.ret_code == 0) {
                                listener.onSucceed(resultBean);
                            }

                        }
                    }
                } else {
                    ImgResultBean resultBean = new ImgResultBean();
                    JSONObject result = object.optJSONObject("result");
                    if (result != null) {
                        resultBean.description_to_llm = result.optString("description_to_llm");
                        resultBean.description = result.optString("description");
                        resultBean.ret_code = result.optInt("ret_code");
                        resultBean.ret_msg = result.optString("ret_msg");
                        resultBean.task_id = result.optString("task_id");
                        if (resultBean.ret_code == 0) {
                            listener.onSucceed(resultBean);
                        }

                    }
                }
                // onComplete runs after every branch, including those that called neither
                // onSucceed nor onError.
                listener.onComplete();
            }
        });
    }

    /**
     * 请求百度数据
     */
    public static void requestResponse(FragmentActivity activity, List<ChatInfo> list, String system, Listener listener) {
        // Builds the request and sends it on the caller's thread. Unlike the Context overload, it
        // does not move to the network executor, so it must be called off the main thread.
        try {
            String requestJson = buildChatRequestJson(activity, list, system, listener);
            requestErnieBot(activity, requestJson, list, listener);
        } catch (Exception e) {
            e.printStackTrace();
            // Errors from building or sending go to onError on the activity's UI thread; the
            // message may be null.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onError(e.getMessage());
                    listener.onComplete();
                }
            });
        }
    }

    /**
     * 发送用户调用次数
     */
    private static void sendCounts(String code) {
        // A use is reported only while free trials are configured and the stored USE_NUMBER is
        // below the limit. For example, FREE_TRIALS 3 with USE_NUMBER 2 sends, USE_NUMBER 3
        // returns early, and FREE_TRIALS 0 sends nothing. This method reads USE_NUMBER but does
        // not change it.
        int freeTrials = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS);
        if (freeTrials > 0) {
            int use = (int) PrefsUtils.get("USE_NUMBER", 0);
            if (freeTrials <= use) {
                return;
            }
            // The report runs on the network executor and its result is not read; exceptions
            // inside it are only printed.
            AppExecutors.runNetworkIO(() -> {
                try {
                    AddFreeUseCountDto dto = new AddFreeUseCountDto(code);
                    HttpUtils.getInstance().getService(CommonApiService.class)
                            .addUseCount(dto);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * 网络请求
     */
    public static void requestResponse(Context context, String input, String scenes, Listener listener) {
        // Everything runs on the network executor, so this overload can be called from the main
        // thread.
        AppExecutors.runNetworkIO(() -> {
            try {
                String requestJson = DataUtil.transitionData(input, scenes);
                // A single input plus scenes becomes the request, sent with an empty history. A
                // too-long error therefore goes to onError, because a size of 0 is at most 1,
                // rather than to onToLongError.
                requestErnieBot(context, requestJson, new ArrayList<>(), listener);
            } catch (Exception e) {
                e.printStackTrace();
                AppExecutors.runOnUi(() -> {
                    listener.onError(e.getMessage());
                    listener.onComplete();
                });
            }
        });
    }

    /**
     * 百度数据
     */
    public static void requestErnieBot(Context context, String requestJson, List<ChatInfo> list, Listener listener) throws Exception {
        // Chat uses the AI feature token and, like the image calls, reports a use before sending.
        String token = getToken("AI", listener, null, null);
        if (TextUtils.isEmpty(token)) {
            return;
        }
        sendCounts("CHAT_CONSTANTUIL");
        MediaType mediaType = MediaType.parse("application/json");
        LogUtils.d("lhp", "body：" + requestJson);
        RequestBody body = RequestBody.create(mediaType, requestJson);
        // The token travels as the access_token query parameter, and both the request body and the
        // reply are logged under tag lhp.
        Request request = new Request.Builder().url(HttpUtils.baiduUrl() + "/rpc/2.0/ai_custom/v1/wenxinworkshop/chat/completions?access_token=" + token)
                .method("POST", body).addHeader("Content-Type", "application/json").build();
        Call call = HTTP_CLIENT.newCall(request);
        listener.onCancel(call);
        Response response = call.execute();
        String data = response.body().string();
        LogUtils.d("lhp", "response：" + data);
        JSONObject object = new JSONObject(data);
        // Callbacks go through AppExecutors.runOnUi rather than an activity, so this method needs
        // only a Context.
        AppExecutors.runOnUi(new Runnable() {
            @Override
            public void run() {
                if (object.has("error_code") && !object.has("result")) {
                    // For these two input-too-long codes, a history of at most one message gets a
                    // plain error. A longer history gets onToLongError, without onComplete, so the
                    // caller can trim it and retry.
                    if (object.optInt("error_code") == 336103 || object.optInt("error_code") == 336122) {
                        // 输入过长
                        if (list.size() <= 1) {
                            listener.onError("输入的文字过长，请删减后再发送");
                            listener.onComplete();
                        } else {
                            listener.onToLongError();
                        }
                    } else {
                        listener.onError(object.optString("error_msg"));
                        listener.onComplete();
                    }
                } else {
                    // Any reply with a result, or with no error_code, is a success. A missing
                    // result gives onSucceed an empty string from optString.
                    listener.onSucceed(object.optString("result"));
                    listener.onComplete();
                }
            }
        });
    }

    /**
     * 文心绘图
     */
    public static void requestErnieBotImage(FragmentActivity activity, String requestJson, Listener listener) throws Exception {
        // Image generation also uses the AI token, and its Call is offered to the listener for
        // cancellation.
        String token = getToken("AI", listener, null, null);
        if (TextUtils.isEmpty(token)) {
            return;
        }
        sendCounts("CHAT_CONSTANTUIL");
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, requestJson);
        Request request = new Request.Builder().url(HttpUtils.baiduUrl() + "/rpc/2.0/ai_custom/v1/wenxinworkshop/text2image/sd_xl?access_token=" + token)
                .method("POST", body).addHeader("Content-Type", "application/json").addHeader("Accept", "application/json").build();
        Call call = HTTP_CLIENT.newCall(request);
        listener.onCancel(call);
        Response response = call.execute();
        String data = response.body().string();
        LogUtils.d("lhp", "response：" + data);
        JSONObject object = new JSONObject(data);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only error_code without a result counts as a failure, and error_msg is passed to
                // onError.
                if (object.has("error_code") && !object.has("result")) {
                    listener.onError(object.optString("error_msg"));
                    listener.onComplete();
                } else {
                    // onSucceed receives the whole raw response body rather than one field, so the
                    // caller parses the image data itself.
                    listener.onSucceed(data);
                    listener.onComplete();
                }
            }
        });
    }

    /**
     * Callbacks for chat, image understanding submission and image generation. onCancel gets the
     * Call before it executes. The other callbacks arrive on the UI thread. onToLongError replaces
     * both onError and onComplete when a history of more than one message is too long.
     */
    public interface Listener {
        void onSucceed(String result);

        void onError(String message);

        void onComplete();

        void onToLongError();

        void onCancel(Call call);
    }

    /**
     * Callbacks for image drawing and task result polling; each onSucceed or onError is followed
     * by onComplete.
     */
    public interface ListenerStr {
        void onSucceed(String result);

        void onError(String message);

        void onComplete();
    }

    /**
     * Callbacks for the image understanding result query, where onSucceed carries the
     * ImgResultBean filled from the result object.
     */
    public interface Listener2 {
        void onSucceed(ImgResultBean result);

        void onError(String message);

        void onComplete();
    }
}
