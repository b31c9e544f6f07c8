/*
 * Throttles clicks app-wide with one static timestamp: a call returns true and records the time
 * only when at least 500 ms have passed since the last accepted call. Rejected taps do not reset
 * the wait, so taps at 0, 300 and 600 ms give true, false, true.
 */
package com.jallanex.footepurchase.utile;

/**
 * 防止快速重复点击
 */
public class ClickUtil {
    // 两次点击的最小间隔
    private static final int MIN_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * 距上次有效点击已超过间隔时返回true（可以响应这次点击）
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = true;
            lastClickTime = currentClickTime;
        }
        return flag;
    }
}
