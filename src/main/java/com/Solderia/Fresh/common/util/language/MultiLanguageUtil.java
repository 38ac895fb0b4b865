/*
 * Stores the chosen language type in SharedPreferences and builds contexts that use it. init keeps
 * one instance holding the application context; setLanguageType writes through it. wrapContext is
 * static and reads the preference from the context it is given, so it works without init. A new
 * setting only affects contexts wrapped after it is written.
 */
package com.Solderia.Fresh.common.util.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * 多语言设置：0跟随系统，1简体中文，2繁体中文，3英文
 */
public class MultiLanguageUtil {
    private static final String SP_NAME = "language_setting";
    private static final String KEY_LANGUAGE_TYPE = "language_type";
    private static MultiLanguageUtil instance;
    private final Context context;

    private MultiLanguageUtil(Context context) {
        // Keeping the application context means the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        // Later init calls are ignored, and getInstance returns null until the first one.
        if (instance == null) {
            instance = new MultiLanguageUtil(context);
        }
    }

    public static MultiLanguageUtil getInstance() {
        return instance;
    }

    public void setLanguageType(int languageType) {
        // commit writes synchronously, so a wrapContext call right after sees the new value.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_LANGUAGE_TYPE, languageType).commit();
    }

    private static Locale getLocale(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // An unset value or an unknown one, such as 7, falls back to the system default locale.
        switch (preferences.getInt(KEY_LANGUAGE_TYPE, 0)) {
            case 1:
                return Locale.SIMPLIFIED_CHINESE;
            case 2:
                return Locale.TRADITIONAL_CHINESE;
            case 3:
                return Locale.ENGLISH;
            default:
                return Locale.getDefault();
        }
    }

    /**
     * 返回使用所选语言的Context
     */
    public static Context wrapContext(Context context) {
        // The configuration is copied, so the source context's own configuration stays unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLocale(context));
        return context.createConfigurationContext(configuration);
    }
}
