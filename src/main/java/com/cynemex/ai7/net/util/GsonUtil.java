/*
 * One shared default Gson instance, reused by all callers since Gson is thread-safe; the Type
 * overload handles generic types such as lists.
 */
package com.cynemex.ai7.net.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtil {
    public static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
