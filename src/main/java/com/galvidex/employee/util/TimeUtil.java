package com.galvidex.employee.util;

import java.util.Locale;

/**
 * Formats the values of the date and time pickers; months are calendar months (1-12).
 */
public class TimeUtil {

    /**
     * "yyyy-MM-dd", e.g. (2020, 1, 5) gives "2020-01-05".
     */
    public static String dateFormat(int year, int month, int day) {
        // The fixed locale keeps the digits ASCII whatever the device language. No range check:
        // month 13 prints as "13".
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
    }

    /**
     * "HH:mm", e.g. (8, 30) gives "08:30".
     */
    public static String timeFormat(int hour, int minute) {
        // 24-hour clock: (20, 5) gives "20:05".
        return String.format(Locale.CHINA, "%02d:%02d", hour, minute);
    }

    /**
     * The month sent to the server, "yyyy-MM", e.g. (2020, 1) gives "2020-01".
     */
    public static String yearMonthFormat(int year, int month) {
        return String.format(Locale.CHINA, "%04d-%02d", year, month);
    }

    /**
     * The month shown to the user, "yyyy年MM月", e.g. (2020, 1) gives "2020年01月".
     */
    public static String yearMonthFormatChinese(int year, int month) {
        return String.format(Locale.CHINA, "%04d年%02d月", year, month);
    }
}
