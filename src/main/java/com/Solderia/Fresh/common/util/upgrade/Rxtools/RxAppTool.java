/*
 * Starts the activity targeted by the intent that RxIntentTool.getInstallAppIntent builds for the
 * APK at filePath.
 */
package com.Solderia.Fresh.common.util.upgrade.Rxtools;

import android.content.Context;

public class RxAppTool {

    public static void installApk(Context context, String filePath) {
        context.startActivity(RxIntentTool.getInstallAppIntent(context, filePath));
    }

}
