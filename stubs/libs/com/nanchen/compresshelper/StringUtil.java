// Replacement for CompressHelper's com.nanchen.compresshelper.StringUtil (the app uses only this string helper
// of that library, which no registry serves).
package com.nanchen.compresshelper;

public class StringUtil {

    /** True when the text is null or has no characters. */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
