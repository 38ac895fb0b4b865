/*
 * Shared click throttle.
 */
package com.Solderia.Fresh.common.util;

/**
 * 防止重复点击
 */
public class RepetitionUtil {
    private static final long MIN_CLICK_INTERVAL = 1000;
    /**
     * Static and shared by all callers, so an allowed click on one view blocks clicks on any other
     * view for a second.
     */
    private static long lastClickTime;

    /**
     * 距上次允许的点击超过1秒时返回true
     */
    public static synchronized boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        // On the first call lastClickTime is 0, so it always passes.
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
