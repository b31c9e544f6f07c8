/*
 * Spells a one- to four-digit integer in Chinese numerals. The leading digit and its unit (十, 百 or
 * 千) are written first, and the method returns early when the rest is all zeros. The remaining
 * digits are then spelled according to the number's length, with 零 marking a skipped place. The
 * four-digit case recurses for a three-digit tail.
 */
package com.jallanex.footepurchase.utile;

import android.text.SpannableStringBuilder;

/**
 * 阿拉伯数字转中文
 *
 */
public class NumberToChineseUtil {

    public static String intToChinese(int num) {
        String numStr = String.valueOf(num);
        // 先设置好一位数和二位数 的中文
        SpannableStringBuilder sbBuilder = new SpannableStringBuilder();
        if (numStr.length() > 1) {
            int length = numStr.length();
            // The leading digit uses level = length, so for 15, getChinese(1, 2) returns "" and
            // the result reads 十五 rather than 一十五. For 300 the method returns 三百 here, because 300
            // % 100 == 0.
            sbBuilder.append(getChinese(num / (int) Math.pow(10, (double) (length - 1)), length)).append(getUnitChinese(length));
            if (num % ((int) Math.pow(10, (double) (length - 1))) == 0) {
                return sbBuilder.toString();
            }
        }
        if (numStr.length() == 1) {
            sbBuilder.append(getChinese(num, 1));
        }
        if (numStr.length() == 2) {
            sbBuilder.append(getChinese(num % 10, 0));
        }

        // 处理后面的位数
        if (numStr.length() == 3) {
            int i = num % 100;
            if (i < 10) {
                // For 305 the tail is 5, giving 三百零五. For 315 the result is 三百一十五, because the
                // tens digit is spelled at level 3 and keeps its 一.
                sbBuilder.append("零").append(getChinese(i, 3));
            } else {
                sbBuilder.append(getChinese(i / 10, 3)).append("十").append(getChinese(num % 10, 0));
            }
        }

        if (numStr.length() == 4) {
            int i = num % 1000;
            if (i < 10) {
                sbBuilder.append("零").append(getChinese(i, 3));
            } else if (i < 100) {
                // A tail below 100 after a thousands digit needs a 零, so 2015 becomes 二千零一十五. A
                // tail of 100 or more recurses, so 2300 becomes 二千三百.
                sbBuilder.append("零").append(getChinese(i / 10, 3)).append("十").append(getChinese(num % 10, 0));
            } else {
                sbBuilder.append(intToChinese(i));
            }
        }
        return sbBuilder.toString();
    }

    public static String getChinese(int num, int level) {
        switch (num) {
            case 0:
                // Zero is spelled only as a lone digit (level 1). At any other level it returns
                // "", so 310 ends as 三百一十.
                return level == 1 ? "零" : "";
            case 1:
                // Level 2 means a leading tens digit, where the 一 is dropped.
                return level == 2 ? "" : "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "七";
            case 8:
                return "八";
            case 9:
                return "九";
            default:
                return "";
        }
    }

    public static String getUnitChinese(int num) {
        // Maps a digit count to the unit of the leading digit. A one-digit number has no unit.
        switch (num) {
            case 2:
                return "十";
            case 3:
                return "百";
            case 4:
                return "千";
            default:
                return "";
        }
    }
}
