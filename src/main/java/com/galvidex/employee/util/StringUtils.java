package com.galvidex.employee.util;

/**
 * String helpers.
 */
public class StringUtils {

    /**
     * Null-safe equality: two nulls are equal, a null never equals a text (not even "").
     */
    public static boolean stringIsEquals(String a, String b) {
        // Case-sensitive: "A" and "a" are not equal.
        return a == null ? b == null : a.equals(b);
    }
}
