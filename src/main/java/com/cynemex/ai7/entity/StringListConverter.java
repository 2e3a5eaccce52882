/*
 * Room converter pair that turns a List<String> column into JSON with Gson and back; toList yields
 * null for a null input.
 */
package com.cynemex.ai7.entity;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Stores a List<String> column as JSON text. */
public class StringListConverter {
    @TypeConverter
    public static String fromList(List<String> list) {
        return new Gson().toJson(list);
    }

    @TypeConverter
    public static List<String> toList(String json) {
        return new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType());
    }
}
