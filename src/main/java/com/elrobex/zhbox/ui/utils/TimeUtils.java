/*
 * Formats epoch milliseconds with the given SimpleDateFormat pattern, using the Chinese locale and
 * the device's default time zone.
 */
package com.elrobex.zhbox.ui.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String timeFormat(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
