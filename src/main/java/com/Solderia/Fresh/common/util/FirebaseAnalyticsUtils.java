/*
 * Wraps Firebase Analytics in a process-wide singleton and sends events whose parameters are an
 * action, an optional user id and name, and a click time.
 */
package com.Solderia.Fresh.common.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsUtils {

    private static FirebaseAnalyticsUtils instance;
    private FirebaseAnalytics analytics;

    private FirebaseAnalyticsUtils(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Synchronized so that two threads cannot both create the instance. Only the first caller's
     * context reaches FirebaseAnalytics.getInstance, and contexts passed in later calls are
     * ignored.
     */
    public static synchronized FirebaseAnalyticsUtils getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalyticsUtils(context);
        }
        return instance;
    }

    public void logEvent(String eventName, String action,String user, String userName, long clickTime) {

        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        // The user fields are added only for a non-empty user id; userName is then put even if it
        // is null or empty.
        if (!TextUtils.isEmpty(user)){
            bundle.putString("user", user);
            bundle.putString("user_name", userName);
        }
        bundle.putLong("click_time", clickTime);

        analytics.logEvent(eventName, bundle);
    }

}
