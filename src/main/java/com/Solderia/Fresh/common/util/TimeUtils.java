/*
 * Holds shared date and time formatters and a helper that keeps the part of a string before its
 * first space.
 */
package com.Solderia.Fresh.common.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {

    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss:SSS");
    public static final SimpleDateFormat englishDateFormat = new SimpleDateFormat("EEE MMM dd hh:mm:ss z yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static String extractDate(String dateTimeStr) {
        // For "day time" this returns "day". A string with no space makes indexOf return -1, and
        // substring then throws StringIndexOutOfBoundsException.
        return dateTimeStr.substring(0, dateTimeStr.indexOf(" "));
    }
}
