package com.Solderia.Fresh.common.weight.verticaltablayout.util;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels of the current screen.
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
