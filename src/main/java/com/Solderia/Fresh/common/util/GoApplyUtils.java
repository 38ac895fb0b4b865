/*
 * Opens fixed Facebook or Instagram web addresses through a view intent.
 */
package com.Solderia.Fresh.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开Facebook、Instagram主页
 */
public class GoApplyUtils {
    private static final String FACEBOOK_URL = "https://www.facebook.com/";
    private static final String INSTAGRAM_URL = "https://www.instagram.com/";

    public static void goFacebook(Activity activity) {
        open(activity, FACEBOOK_URL);
    }

    public static void goInstagram(Activity activity) {
        open(activity, INSTAGRAM_URL);
    }

    private static void open(Activity activity, String url) {
        try {
            // ACTION_VIEW lets the system choose the app or browser that handles the link.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
