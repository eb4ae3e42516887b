package com.galvidex.employee.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvidex.employee.app.App;

/**
 * SharedPreferences by file name ("file_common", "file_user_info"), read and written through the
 * application context. A missing text reads as "", a missing flag as false, a missing number as 0.
 */
public class PreferenceUtils {

    private static final String FILE_USER_INFO = "file_user_info";

    private static SharedPreferences getSp(String fileName) {
        // MODE_PRIVATE: only this app reads the file. The application context holds no screen.
        return App.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static String getString(String fileName, String key) {
        return getString(fileName, key, "");
    }

    public static String getString(String fileName, String key, String defValue) {
        return getSp(fileName).getString(key, defValue);
    }

    public static boolean getBoolean(String fileName, String key) {
        return getBoolean(fileName, key, false);
    }

    public static boolean getBoolean(String fileName, String key, boolean defValue) {
        return getSp(fileName).getBoolean(key, defValue);
    }

    public static int getInt(String fileName, String key) {
        return getInt(fileName, key, 0);
    }

    /**
     * Reading a key with a getter of another type than it was put with throws ClassCastException,
     * e.g. getInt on a key put as a String.
     */
    public static int getInt(String fileName, String key, int defValue) {
        return getSp(fileName).getInt(key, defValue);
    }

    /**
     * Stores a String, Boolean or Integer under its own type; a null is stored as "" so the key
     * reads back empty. Written with apply, so the value is readable at once and saved to disk
     * later.
     */
    public static void put(String fileName, String key, Object value) {
        SharedPreferences.Editor editor = getSp(fileName).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Any other type (Long, Float and so on) is stored as its toString text, so it reads
            // back only through getString.
            editor.putString(key, value == null ? "" : value.toString());
        }
        editor.apply();
    }

    /**
     * Clears everything stored for the signed-in user; the common file is kept.
     */
    public static void cleanUserInfo() {
        // apply: reads in this process see the cleared file at once.
        getSp(FILE_USER_INFO).edit().clear().apply();
    }
}
