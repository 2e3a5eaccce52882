package com.cynemex.ai7.net;

import com.cynemex.ai7.net.ai.AiInterface;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking POST to a Baidu endpoint with the access_token appended; returns the raw body.
 */
public class HttpUtil {
    public static String post(String url, String accessToken, String contentType, String body) throws Exception {
        // The url must have no query string, because ?access_token= is appended to it as is.
        Request request = new Request.Builder().url(url + "?access_token=" + accessToken)
                .post(RequestBody.create(body, MediaType.parse(contentType))).build();
        // try-with-resources closes the response even when reading the body throws. The call
        // blocks, so keep it off the main thread.
        try (Response response = AiInterface.HTTP_CLIENT.newCall(request).execute()) {
            return response.body().string();
        }
    }
}
