package com.cynemex.ai7.net.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cynemex.ai7.net.NetApplication;

/**
 * Key-value storage of the app (SharedPreferences); the value type follows the default or value given.
 */
public class SharePreferenceUtils {
    private static SharedPreferences prefs() {
        return NetApplication.getContext().getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object def) {
        SharedPreferences sp = prefs();
        if (def instanceof Boolean) return sp.getBoolean(key, (Boolean) def);
        if (def instanceof Integer) return sp.getInt(key, (Integer) def);
        if (def instanceof Long) return sp.getLong(key, (Long) def);
        if (def instanceof Float) return sp.getFloat(key, (Float) def);
        return sp.getString(key, def == null ? null : def.toString());
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value == null) editor.remove(key);
        else editor.putString(key, value.toString());
        editor.apply();
    }
}
