package com.cynemex.ai7.net.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cynemex.ai7.net.NetApplication;

import app.util.PrefsUtils;

/**
 * Key-value storage of the app (SharedPreferences); the value type follows the default or value given.
 */
public class SharePreferenceUtils {
    private static SharedPreferences prefs() {
        // Needs NetApplication.onCreate to have run, or getContext is null and this throws. All
        // keys share the "share_data" file, so renaming it loses stored values.
        return NetApplication.getContext().getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object def) {
        return PrefsUtils.get(prefs(), key, def);
    }

    public static void put(String key, Object value) {
        PrefsUtils.put(prefs(), key, value);
    }
}
