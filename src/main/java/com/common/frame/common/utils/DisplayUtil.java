/*
 * Converts dp to pixels by screen density, rounded to nearest: 10 dp at density 1.5 gives 10 × 1.5
 * + 0.5 = 15.5, truncated to 15.
 */
package com.common.frame.common.utils;

import android.content.Context;

/**
 * 尺寸转换工具
 */
public class DisplayUtil {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
