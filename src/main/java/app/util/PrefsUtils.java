/*
 * Static wrapper over one private SharedPreferences file. init must run before the get and put
 * that take no store, or they hit a null prefs. The overloads that take a store dispatch on the
 * Java type of the default or of the value.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Key-value settings of the app; get returns a value of the default's type. */
public class PrefsUtils {
    /**
     * Set only by init, from the application context so no activity is held.
     */
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object def) {
        return get(prefs, key, def);
    }

    public static void put(String key, Object value) {
        put(prefs, key, value);
    }

    /** Reads from the given store: SharePreferenceUtils keeps the network layer's values in a store of its own. */
    public static Object get(SharedPreferences prefs, String key, Object def) {
        // If the key holds a value of a different type than def, SharedPreferences throws
        // ClassCastException, so each key must always be read with a default of the same type.
        if (def instanceof Boolean) return prefs.getBoolean(key, (Boolean) def);
        if (def instanceof Integer) return prefs.getInt(key, (Integer) def);
        if (def instanceof Long) return prefs.getLong(key, (Long) def);
        if (def instanceof Float) return prefs.getFloat(key, (Float) def);
        // Any other default is turned into text and the stored value is read as a String; with a
        // null default, an absent key returns null.
        return prefs.getString(key, def == null ? null : def.toString());
    }

    public static void put(SharedPreferences prefs, String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        // Dispatches on the value's runtime type; anything else, including null, goes through
        // putString, so a Double 1.5 comes back from get as the String "1.5".
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : value.toString());
        // apply writes to disk in the background, while the new value is visible to get at once.
        editor.apply();
    }
}
