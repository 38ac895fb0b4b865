/*
 * Builds an intent that opens an APK file in the system package installer.
 */
package com.Solderia.Fresh.common.util.upgrade.Rxtools;

import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * 常用Intent
 */
public class RxIntentTool {

    /**
     * 安装APK的Intent
     */
    public static Intent getInstallAppIntent(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(RxFileTool.getUriForFile(context, new File(filePath)), "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start it; the read grant lets the installer open
        // the file's uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
