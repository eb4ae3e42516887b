package com.galvidex.employee.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON conversion of local data (e.g. the driver registration draft kept in preferences).
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * Parses json into a cls. Blank or unparsable text (or "null") gives a new empty cls rather
     * than null, so callers can use the result at once.
     */
    public static <T> T gsonToBean(String json, Class<T> cls) {
        T bean = null;
        // The trim() check makes text of only whitespace count as blank.
        if (!TextUtils.isEmpty(json) && !TextUtils.isEmpty(json.trim())) {
            try {
                bean = GSON.fromJson(json, cls);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
        if (bean == null) {
            try {
                // cls must have an accessible no-arg constructor; without one, blank or bad input
                // throws IllegalArgumentException instead of returning a bean.
                bean = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(cls.getName() + " has no usable no-arg constructor", e);
            }
        }
        return bean;
    }

    public static String toString(Object object) {
        return GSON.toJson(object);
    }
}
