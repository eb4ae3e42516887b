package com.galvidex.employee.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Object helpers.
 */
public class ObjectUtil {

    /**
     * The object's own instance fields as a new mutable map, keyed by field name, so a request VO
     * becomes the request's parameters. Static and synthetic fields are left out; null values are
     * kept.
     */
    public static Map<String, Object> objectToMap(Object obj) throws IllegalAccessException {
        Map<String, Object> map = new HashMap<>();
        // A null object gives an empty map rather than an error.
        if (obj == null) {
            return map;
        }
        // getDeclaredFields covers the object's own class only: inherited fields are not in the
        // map.
        for (Field field : obj.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            // Needed to read private fields.
            field.setAccessible(true);
            map.put(field.getName(), field.get(obj));
        }
        return map;
    }
}
