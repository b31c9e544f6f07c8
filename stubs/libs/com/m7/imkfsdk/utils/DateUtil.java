// Replacement for the 7moor demo module's com.m7.imkfsdk.utils.DateUtil: formats a time given in seconds.
package com.m7.imkfsdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Formats a time in seconds since 1970 (it is multiplied by 1000).
     *
     * @param type 1: yyyy-MM-dd, otherwise yyyy-MM-dd HH:mm:ss
     */
    public static String getDateStringX1000(long time, int type) {
        String pattern;
        switch (type) {
            case 1:
                pattern = "yyyy-MM-dd";
                break;
            default:
                pattern = "yyyy-MM-dd HH:mm:ss";
                break;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time * 1000));
    }
}
