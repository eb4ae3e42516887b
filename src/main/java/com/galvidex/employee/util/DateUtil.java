package com.galvidex.employee.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The current date and time, read from the device clock.
 */
public class DateUtil {

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getNowTime() {
        // Formatted in the device's default time zone. Locale.CHINA keeps the digits Western.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public static int getCurrentYear() {
        // Year in the device's default time zone.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Zero-based, as Calendar.MONTH: January is 0, so callers add 1 for the calendar month.
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }
}
