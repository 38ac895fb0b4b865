/*
 * Hides the status bar by setting FLAG_FULLSCREEN on the activity's window.
 */
package com.Solderia.Fresh.common.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 全屏显示
 */
public class FullScreenUtil {
    /**
     * Created eagerly and holds no state, so every caller shares the same instance.
     */
    private static final FullScreenUtil instance = new FullScreenUtil();

    public static FullScreenUtil getInstance() {
        return instance;
    }

    public void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
