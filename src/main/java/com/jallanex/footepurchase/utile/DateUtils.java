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
    public static boolean isDateBigger(String str1, String str2) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = sdf.parse(str1);
            Date dt2 = sdf.parse(str2);
            isBigger = dt1.getTime() > dt2.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isBigger;
    }
}
