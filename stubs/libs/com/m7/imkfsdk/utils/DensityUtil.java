// Replacement for the 7moor demo module's com.m7.imkfsdk.utils.DensityUtil: dp to pixels on the screen's density.
package com.m7.imkfsdk.utils;

import android.content.res.Resources;

public class DensityUtil {

    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
