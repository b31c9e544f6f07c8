/*
 * Null and emptiness checks that differ in how they treat the text "null" and strings made only of
 * whitespace.
 */
package com.jallanex.footepurchase.utile;

import android.text.TextUtils;

/**
 * 字符串判断
 */
public class StringUtils {

    /**
     * null 返回 ""，其他原样返回
     */
    public static String judgeString(String str) {
        return str == null ? "" : str;
    }

    /**
     * 数值文字：空时返回 "0"
     */
    public static String judgeStringByValue(String str) {
        // Only null and "" become "0"; the text "null" and whitespace pass through unchanged.
        return TextUtils.isEmpty(str) ? "0" : str;
    }

    /**
     * null、"" 或 "null" 都算空
     */
    public static boolean isNull(String str) {
        return TextUtils.isEmpty(str) || "null".equals(str);
    }

    public static boolean isNotNull(String str) {
        return !isNull(str);
    }

    /**
     * 不为空且不全是空白
     */
    public static boolean isNotBlank(String str) {
        // Unlike isNotNull, this counts a whitespace-only string as empty, while the text "null"
        // counts as present.
        return str != null && str.trim().length() > 0;
    }
}
