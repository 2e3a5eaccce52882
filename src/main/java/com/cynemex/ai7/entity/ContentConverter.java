package com.cynemex.ai7.entity;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Stores the form fields of a creation template (List<CreationContentInfo>) as JSON text. */
public class ContentConverter {
    @TypeConverter
    public static String fromList(List<CreationContentInfo> list) {
        // Gson writes a null list as the text "null".
        return new Gson().toJson(list);
    }

    @TypeConverter
    public static List<CreationContentInfo> toList(String json) {
        // A null json gives null, and the text "null" also reads back as null.
        return new Gson().fromJson(json, new TypeToken<List<CreationContentInfo>>() {}.getType());
    }
}
