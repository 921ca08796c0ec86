/*
 * Gives the current calendar year in the device's default time zone.
 */
package com.galnero.util;

import java.util.Calendar;

public class DateTimeUtils {
    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
