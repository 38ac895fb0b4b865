/*
 * Reads and writes single values in one private SharedPreferences file through a Builder:
 * setContext opens the file, setKey picks the entry, then commit stores the value from setValue or
 * a getter reads it with a default. setContext must come first, since preferences stays null until
 * then.
 */
package com.common.frame.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences缓存工具
 */
public class SpCacheUtil {
    private static final String SP_NAME = "frame_sp_cache";

    public static class Builder {
        private SharedPreferences preferences;
        private String key;
        private Object value;

        public Builder setContext(Context context) {
            preferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setValue(Object value) {
            this.value = value;
            return this;
        }

        /**
         * 保存当前key的值，String、Boolean、Integer按类型保存
         */
        public void commit() {
            SharedPreferences.Editor editor = preferences.edit();
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else {
                // Any other type is saved as its String.valueOf text, so a Long 5 is stored as "5"
                // and must be read back with getString.
                editor.putString(key, value == null ? null : String.valueOf(value));
            }
            // commit writes synchronously on the calling thread.
            editor.commit();
        }

        public String getString(String defValue) {
            return preferences.getString(key, defValue);
        }

        public boolean getBoolean(boolean defValue) {
            return preferences.getBoolean(key, defValue);
        }

        public int getInt(int defValue) {
            return preferences.getInt(key, defValue);
        }
    }
}
