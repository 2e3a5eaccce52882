/*
 * Answers every HTTP request on one loopback port from in-memory maps. Paths under /api/ go to the
 * app-server handlers, /img/ paths return PNGs for generated-image tasks, and every other path
 * goes to the Baidu handlers. Those handlers first require an access token that the baiduToken
 * endpoint has issued. JSON handling runs under the instance lock, and markPaid, lastSmsCode and
 * feedbacks take the same lock when a test reads or changes that state.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's own server (accounts, configs, channel switches, products, orders,
 * feedback, use counts, Baidu tokens) and for the Baidu AI endpoints AiInterface calls (ERNIE
 * chat, sd_xl, txt2imgv2/getImgv2, image understanding). In-process, on 127.0.0.1, with real state
 * and answers computed from each request. Orders stay PENDING: billing answers unpaid, and only a
 * test's own markPaid pays one.
 */
public class StandInServer {
    static final int MAX_CHAT_CHARS = 4800;
    private static StandInServer instance;
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Random random = new Random();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, JsonArray> features = new HashMap<>();
    private final Map<String, Integer> useCounts = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, String> channels = new HashMap<>();
    private final List<String> feedbacks = new ArrayList<>();
    private final List<String> baiduTokens = new ArrayList<>();
    private final Map<String, JsonObject> tasks = new HashMap<>();

    /** The one running instance; starts it and points app.server.url and baidu.api.url at it. */
    public static synchronized StandInServer start() {
        if (instance == null) {
            try {
                instance = new StandInServer();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("app.server.url", instance.url());
        System.setProperty("baidu.api.url", instance.url());
        return instance;
    }

    private StandInServer() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public synchronized void markPaid(String orderNo) {
        JsonObject order = orders.get(orderNo);
        order.addProperty("payStatus", "PAID");
        JsonObject product = product(order.get("productId").getAsString());
        long expire = System.currentTimeMillis() + product.get("days").getAsLong() * 86_400_000L;
        JsonObject feature = new JsonObject();
        feature.addProperty("feature", "AI_TOOL");
        if (product.get("days").getAsLong() > 0) {
            feature.addProperty("expireTime", expire);
        }
        features.computeIfAbsent(order.get("user").getAsString(), u -> new JsonArray()).add(feature);
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized List<String> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] answer;
            String type = "application/json;charset=utf-8";
            if (path.startsWith("/img/")) {
                answer = taskImage(path);
                type = "image/png";
            } else {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                Object result;
                synchronized (this) {
                    result = path.startsWith("/api/") ? api(path.substring(5), body) : baidu(path, query(ex, "access_token"), body);
                }
                answer = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : answer.length);
            if (answer != null) {
                ex.getResponseBody().write(answer);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static String query(HttpExchange ex, String name) {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- the app's own server

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", 200);
        r.put("message", "成功");
        r.put("data", data);
        return r;
    }

    /** An envelope without data: code 200 is success. */
    private static Map<String, Object> reply(int code, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("message", message);
        return r;
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private Map<String, String> configs() {
        Map<String, String> c = new LinkedHashMap<>();
        c.put("FREE_TRIALS", "3");
        c.put("NEED_PAY", "true");
        c.put("NEED_SMS_VERIFICATION_CODE", "false");
        c.put("AITOOL_CONTINUOUS_CHAT_COUNT", "3");
        c.put("wxappId", "");
        c.put("disableAlipay", "false");
        c.put("app_download_url", url() + "/download");
        return c;
    }

    private static JsonObject product(String id) {
        for (JsonElement e : products()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Month, year and lifetime VIP; days 0 = for life. */
    private static JsonArray products() {
        JsonArray list = new JsonArray();
        Object[][] rows = {{"vip_month", 30.0, 1, "MONTH", 31}, {"vip_year", 99.0, 1, "YEAR", 366}, {"vip_life", 199.0, 0, null, 0}};
        for (Object[] row : rows) {
            JsonObject feature = new JsonObject();
            feature.addProperty("limitAmount", false);
            feature.addProperty("limitExpireTime", row[3] != null);
            feature.addProperty("expireLength", (Integer) row[2]);
            feature.addProperty("expireUnit", (String) row[3]);
            JsonArray featureList = new JsonArray();
            featureList.add(feature);
            JsonObject p = new JsonObject();
            p.addProperty("id", (String) row[0]);
            p.addProperty("price", (Double) row[1]);
            p.addProperty("days", (Integer) row[4]);
            p.add("productFeatures", featureList);
            list.add(p);
        }
        return list;
    }

    private Object api(String name, JsonObject b) {
        String user = sessions.get(String.valueOf(str(b, "token")));
        switch (name) {
            case "configs":
                return ok(configs());
            case "saveChannel":
                channels.put(String.valueOf(str(b, "channel")), str(b, "feature"));
                Map<String, Object> switches = new LinkedHashMap<>();
                switches.put("adEnabled", false);
                switches.put("payEnabled", true);
                return ok(switches);
            case "sendSmsCode": {
                String phone = str(b, "phone");
                if (phone == null || !phone.matches("1\\d{10}")) {
                    return reply(500, "手机号格式不正确");
                }
                smsCodes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
                return ok(null);
            }
            case "register": {
                String u = str(b, "username"), p = str(b, "password"), code = str(b, "code");
                if (empty(u) || empty(p)) {
                    return reply(500, "账号和密码不能为空");
                }
                if (code != null && !code.equals(smsCodes.get(u))) {
                    return reply(500, "验证码错误");
                }
                if (passwords.containsKey(u)) {
                    return reply(500, "账号已存在");
                }
                passwords.put(u, p);
                smsCodes.remove(u);
                return reply(200, "注册成功");
            }
            case "login": {
                String u = str(b, "username");
                if (u == null || !passwords.containsKey(u) || !passwords.get(u).equals(str(b, "password"))) {
                    return reply(500, "账号或密码错误");
                }
                String token = UUID.randomUUID().toString();
                sessions.put(token, u);
                Map<String, Object> login = new LinkedHashMap<>();
                login.put("token", token);
                login.put("configs", configs());
                login.put("userFeatures", features.getOrDefault(u, new JsonArray()));
                return ok(login);
            }
            case "changePassword": {
                String u = str(b, "username");
                if (u == null || !passwords.containsKey(u) || !passwords.get(u).equals(str(b, "password"))) {
                    return reply(500, "账号或原密码错误");
                }
                if (empty(str(b, "newPassword")) || !str(b, "newPassword").equals(str(b, "updatePassword"))) {
                    return reply(500, "两次输入的新密码不一致");
                }
                passwords.put(u, str(b, "newPassword"));
                return ok(null);
            }
            case "findUserPasswordByOrder": {
                JsonObject order = orders.get(String.valueOf(str(b, "orderNo")));
                if (order == null) {
                    return reply(500, "订单号不存在");
                }
                if (empty(str(b, "newPassword"))) {
                    return reply(500, "新密码不能为空");
                }
                passwords.put(order.get("user").getAsString(), str(b, "newPassword"));
                return ok(new JsonObject());
            }
            case "feedback":
                if (empty(str(b, "content"))) {
                    return reply(500, "内容不能为空");
                }
                feedbacks.add(str(b, "content"));
                return ok(null);
            case "products":
                return ok(products());
            case "baiduToken": {
                if (empty(str(b, "featureCode"))) {
                    return reply(500, "缺少featureCode");
                }
                String token = "24." + UUID.randomUUID().toString().replace("-", "") + "." + str(b, "featureCode");
                baiduTokens.add(token);
                return ok(token);
            }
            default:
                break;
        }
        if (user == null) {
            return reply(900, "请先登录");
        }
        switch (name) {
            case "deleteUserBySelf":
                if (!passwords.get(user).equals(str(b, "code"))) {
                    return reply(500, "注销码错误");
                }
                passwords.remove(user);
                features.remove(user);
                useCounts.remove(user);
                sessions.values().removeIf(user::equals);
                return ok(null);
            case "userFeatures":
                return ok(features.getOrDefault(user, new JsonArray()));
            case "addUseCount":
                useCounts.merge(user, 1, Integer::sum);
                return ok(null);
            case "useCount":
                return ok(useCounts.getOrDefault(user, 0));
            case "createOrder": {
                JsonObject product = product(String.valueOf(str(b, "productId")));
                if (product == null) {
                    return reply(500, "商品不存在");
                }
                String orderNo = "AI" + System.currentTimeMillis() + orders.size();
                JsonObject order = new JsonObject();
                order.addProperty("orderNo", orderNo);
                order.addProperty("payStatus", "PENDING");
                order.addProperty("user", user);
                order.addProperty("productId", product.get("id").getAsString());
                JsonObject params = new JsonObject();
                if ("WXPAY_APP".equals(str(b, "payType"))) {
                    params.addProperty("appId", configs().get("wxappId"));
                    params.addProperty("partnerId", "1000000001");
                    params.addProperty("prepayId", "wx" + orderNo);
                    params.addProperty("nonceStr", UUID.randomUUID().toString().substring(0, 16));
                    params.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                    params.addProperty("packageValue", "Sign=WXPay");
                    params.addProperty("sign", Integer.toHexString(orderNo.hashCode()));
                } else {
                    params.addProperty("orderInfo", "biz_content={\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\""
                            + product.get("price").getAsString() + "\"}&method=alipay.trade.app.pay");
                }
                order.add("payParams", params);
                orders.put(orderNo, order);
                return ok(order);
            }
            case "orderStatus": {
                JsonObject order = orders.get(String.valueOf(str(b, "orderNo")));
                return order == null ? reply(500, "订单不存在") : ok(order);
            }
            default:
                return reply(404, "未知接口：" + name);
        }
    }

    // ---------------------------------------------------------------- Baidu

    private static Map<String, Object> baiduError(int code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("error_code", code);
        r.put("error_msg", msg);
        return r;
    }

    private Object baidu(String path, String accessToken, JsonObject b) throws Exception {
        if (accessToken == null || !baiduTokens.contains(accessToken)) {
            return baiduError(110, "Access token invalid or no longer valid");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("log_id", random.nextInt(Integer.MAX_VALUE));
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        switch (path) {
            case "/rpc/2.0/ai_custom/v1/wenxinworkshop/chat/completions":
                return chat(b);
            case "/rpc/2.0/ai_custom/v1/wenxinworkshop/text2image/sd_xl": {
                // The real sd_xl service draws images with a model. Here each image is a
                // flat-colour PNG with one band, seeded from the prompt, style, negative prompt
                // and index. The same request therefore always gives the same bytes, and any
                // requested size is clamped to 8–1024 pixels per side.
                String prompt = str(b, "prompt");
                if (empty(prompt)) {
                    return baiduError(336001, "prompt is empty");
                }
                int[] size = size(str(b, "size"));
                JsonArray data = new JsonArray();
                int n = b.has("n") ? b.get("n").getAsInt() : 1;
                for (int i = 0; i < n; i++) {
                    JsonObject img = new JsonObject();
                    img.addProperty("object", "image");
                    img.addProperty("b64_image", Base64.getEncoder().encodeToString(
                            png(size[0], size[1], prompt + "|" + str(b, "style") + "|" + str(b, "negative_prompt") + "|" + i)));
                    img.addProperty("index", i);
                    data.add(img);
                }
                r.put("id", "as-" + id);
                r.put("object", "image");
                r.put("created", System.currentTimeMillis() / 1000);
                r.put("data", data);
                return r;
            }
            case "/rpc/2.0/ernievilg/v1/txt2imgv2": {
                if (empty(str(b, "prompt"))) {
                    return baiduError(216100, "prompt is empty");
                }
                JsonObject task = new JsonObject();
                task.addProperty("kind", "img");
                // The seed stands in for the real text-to-image model. The pictures later served
                // for this task are derived only from the prompt, the hash of the input image and
                // change_degree, so they do not depict the prompt.
                task.addProperty("seed", str(b, "prompt") + "|" + (b.has("image") ? str(b, "image").hashCode() + "|" + str(b, "change_degree") : ""));
                task.add("width", b.get("width"));
                task.add("height", b.get("height"));
                task.add("n", b.get("image_num"));
                task.addProperty("polls", 0);
                tasks.put(id, task);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("primary_task_id", Math.abs(id.hashCode()));
                data.put("task_id", id);
                r.put("data", data);
                return r;
            }
            case "/rpc/2.0/ernievilg/v1/getImgv2": {
                String taskId = str(b, "task_id");
                JsonObject task = tasks.get(String.valueOf(taskId));
                if (task == null || !"img".equals(task.get("kind").getAsString())) {
                    return baiduError(282004, "task not exist");
                }
                boolean done = poll(task);
                JsonArray images = new JsonArray();
                for (int i = 0; done && i < task.get("n").getAsInt(); i++) {
                    JsonObject img = new JsonObject();
                    img.addProperty("img_approve_conclusion", "pass");
                    // The real service returns links to images it hosts itself. Here each URL
                    // points back to this server's /img/ path, where taskImage redraws the picture
                    // from the task's seed each time it is fetched.
                    img.addProperty("img_url", url() + "/img/" + taskId + "/" + i + ".png");
                    img.add("width", task.get("width"));
                    img.add("height", task.get("height"));
                    images.add(img);
                }
                JsonObject sub = new JsonObject();
                sub.addProperty("sub_task_status", done ? "SUCCESS" : "RUNNING");
                sub.addProperty("sub_task_progress", done ? 1 : 0);
                sub.addProperty("sub_task_error_code", 0);
                sub.add("final_image_list", images);
                JsonArray subs = new JsonArray();
                subs.add(sub);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("task_id", taskId);
                data.put("task_status", done ? "SUCCESS" : "RUNNING");
                data.put("task_progress", done ? 1 : 0);
                data.put("sub_task_result_list", subs);
                r.put("data", data);
                return r;
            }
            case "/rest/2.0/image-classify/v1/image-understanding/request": {
                // The real image-understanding service answers with a model's reading of the
                // picture. Here the stored description is built in describe from only the
                // picture's size and average colour, plus the question echoed back.
                BufferedImage image = null;
                try {
                    image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(String.valueOf(str(b, "image")))));
                } catch (IllegalArgumentException ignored) {
                }
                if (image == null) {
                    return baiduError(216201, "image format error");
                }
                if (empty(str(b, "question"))) {
                    return baiduError(216100, "question is empty");
                }
                JsonObject task = new JsonObject();
                task.addProperty("kind", "understand");
                task.addProperty("description", describe(image, str(b, "question")));
                task.addProperty("polls", 0);
                tasks.put(id, task);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("task_id", id);
                r.put("result", result);
                return r;
            }
            case "/rest/2.0/image-classify/v1/image-understanding/get-result": {
                String taskId = str(b, "task_id");
                JsonObject task = tasks.get(String.valueOf(taskId));
                if (task == null || !"understand".equals(task.get("kind").getAsString())) {
                    return baiduError(282004, "task not exist");
                }
                boolean done = poll(task);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("task_id", taskId);
                result.put("ret_code", done ? 0 : 1);
                result.put("ret_msg", done ? "success" : "processing");
                result.put("description", done ? task.get("description").getAsString() : "");
                result.put("description_to_llm", done ? task.get("description").getAsString() : "");
                r.put("result", result);
                return r;
            }
            default:
                return baiduError(3, "Unsupported openapi method");
        }
    }

    /** A task is running at its first poll and finished from the second on. */
    private static boolean poll(JsonObject task) {
        // Real tasks stay running for as long as the work takes. Here completion depends only on
        // how many times the task has been polled, whatever the time between polls.
        int polls = task.get("polls").getAsInt() + 1;
        task.addProperty("polls", polls);
        return polls >= 2;
    }

    /**
     * The real ERNIE chat service generates its answer with a language model. Here the answer is a
     * fixed Chinese template filled in with the last user message, its length, the number of user
     * messages, the count of earlier messages and the system setting. The usage fields count
     * characters rather than model tokens.
     */
    private Object chat(JsonObject b) {
        JsonArray messages = b.has("messages") ? b.getAsJsonArray("messages") : new JsonArray();
        int chars = 0;
        int questions = 0;
        String last = null;
        for (JsonElement e : messages) {
            String content = String.valueOf(str(e.getAsJsonObject(), "content"));
            chars += content.length();
            if ("user".equals(str(e.getAsJsonObject(), "role"))) {
                questions++;
                last = content;
            }
        }
        if (last == null) {
            return baiduError(336003, "the messages must contain a user message");
        }
        if (chars > MAX_CHAT_CHARS) {
            return baiduError(336103, "the max input characters is " + MAX_CHAT_CHARS);
        }
        String system = str(b, "system");
        String answer = "关于「" + last + "」：这个问题共" + last.length() + "个字，是本次对话的第" + questions + "个问题"
                + (messages.size() > 1 ? "（结合前面" + (messages.size() - 1) + "条消息）" : "")
                + (empty(system) ? "" : "，按「" + system + "」的设定作答") + "。";
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", "as-" + Integer.toHexString(answer.hashCode()));
        r.put("object", "chat.completion");
        r.put("created", System.currentTimeMillis() / 1000);
        r.put("result", answer);
        r.put("is_truncated", false);
        r.put("need_clear_history", false);
        Map<String, Object> usage = new LinkedHashMap<>();
        usage.put("prompt_tokens", chars);
        usage.put("completion_tokens", answer.length());
        usage.put("total_tokens", chars + answer.length());
        r.put("usage", usage);
        return r;
    }

    private byte[] taskImage(String path) throws Exception {
        String[] parts = path.split("/");
        JsonObject task = parts.length == 4 ? tasks.get(parts[2]) : null;
        if (task == null || !"img".equals(task.get("kind").getAsString())) {
            return null;
        }
        return png(task.get("width").getAsInt(), task.get("height").getAsInt(), task.get("seed").getAsString() + "|" + parts[3]);
    }

    private static int[] size(String size) {
        try {
            String[] wh = size.split("x");
            return new int[]{Integer.parseInt(wh[0].trim()), Integer.parseInt(wh[1].trim())};
        } catch (Exception e) {
            return new int[]{1024, 1024};
        }
    }

    /** A picture drawn from the seed: its colour and a band across it come from the seed's hash. */
    static byte[] png(int width, int height, String seed) throws Exception {
        int w = Math.max(8, Math.min(width, 1024)), h = Math.max(8, Math.min(height, 1024));
        Random r = new Random(seed.hashCode());
        int back = r.nextInt(0xFFFFFF), band = r.nextInt(0xFFFFFF);
        int top = r.nextInt(h / 2), bottom = top + h / 4;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                image.setRGB(x, y, y >= top && y < bottom ? band : back);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A description from the picture's size and average colour, and the question. */
    private static String describe(BufferedImage image, String question) {
        long red = 0, green = 0, blue = 0;
        int w = image.getWidth(), h = image.getHeight(), step = Math.max(1, Math.max(w, h) / 200), n = 0;
        for (int y = 0; y < h; y += step) {
            for (int x = 0; x < w; x += step, n++) {
                int rgb = image.getRGB(x, y);
                red += (rgb >> 16) & 0xFF;
                green += (rgb >> 8) & 0xFF;
                blue += rgb & 0xFF;
            }
        }
        int r = (int) (red / n), g = (int) (green / n), b = (int) (blue / n);
        float[] hsb = java.awt.Color.RGBtoHSB(r, g, b, null);
        String tone;
        if (hsb[2] < 0.2f) {
            tone = "黑";
        } else if (hsb[1] < 0.15f) {
            tone = hsb[2] > 0.8f ? "白" : "灰";
        } else {
            int[] upTo = {15, 45, 70, 160, 200, 260, 330, 361};
            String[] hues = {"红", "橙", "黄", "绿", "青", "蓝", "紫", "红"};
            int i = 0;
            while (hsb[0] * 360 >= upTo[i]) {
                i++;
            }
            tone = hues[i];
        }
        return "这是一张" + w + "×" + h + "像素的" + (w > h ? "横向" : w < h ? "纵向" : "方形") + "图片，整体色调偏" + tone
                + "色（平均颜色" + String.format("#%02X%02X%02X", r, g, b) + "），画面" + (hsb[2] > 0.5f ? "明亮" : "偏暗")
                + "。关于你的问题「" + question + "」：从画面看，主要是大片的" + tone + "色区域。";
    }
}
