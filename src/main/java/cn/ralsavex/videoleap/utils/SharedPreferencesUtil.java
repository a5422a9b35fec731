/*
 * Wraps one SharedPreferences in a static field. getInstance opens the named private file and must
 * be called before putData or getData; each later call redirects every read and write to its own
 * file. Both methods pick the typed method from the runtime class of the value.
 */
package cn.ralsavex.videoleap.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores and reads values of the preferences file opened by getInstance, by the value's type.
 */
public class SharedPreferencesUtil {
    private static final SharedPreferencesUtil INSTANCE = new SharedPreferencesUtil();
    private static SharedPreferences sp;

    public static SharedPreferencesUtil getInstance(Context context, String name) {
        // Replaced on each call, so when two file names are mixed the last one wins.
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return INSTANCE;
    }

    public static void putData(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // Autoboxed values dispatch here: putData("n", 5) stores an int. Other types, including
        // null and Double, write nothing, though apply still runs.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        // apply changes memory at once and writes to disk in the background.
        editor.apply();
    }

    public static Object getData(String key, Object defValue) {
        // defValue's class must match the stored one, and a null defValue returns null without
        // reading.
        if (defValue instanceof String) {
            return sp.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        }
        return null;
    }
}
