/*
 * Compares two yyyy-MM-dd strings by their parsed millisecond values.
 */
package com.jallanex.footepurchase.utile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期比较
 */
public class DateUtils {

    /**
     * 开始日期晚于结束日期时返回true，日期格式 yyyy-MM-dd
     */
    public static boolean isDateBigger(String startDate, String endDate) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date start = sdf.parse(startDate);
            Date end = sdf.parse(endDate);
            // Equal dates give false. If either string fails to parse, the stack trace is printed
            // and false is returned, so a parse error looks the same as "not later".
            isBigger = start.getTime() > end.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isBigger;
    }
}
