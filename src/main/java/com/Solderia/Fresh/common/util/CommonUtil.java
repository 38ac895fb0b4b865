/*
 * Static helpers with no shared state: empty checks, string joining, keyboard hiding, network
 * checks, and regex checks for phone numbers, email and passwords. Each regex check returns false
 * for null rather than throwing.
 */
package com.Solderia.Fresh.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.regex.Pattern;

/**
 * 常用工具：判空、格式校验、键盘与网络
 */
public class CommonUtil {

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    public static String concat(String[] parts) {
        StringBuilder builder = new StringBuilder();
        // A null element is appended as the text "null", and an empty array gives "". A null array
        // throws.
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The token must come from a view in the window that currently shows the keyboard.
            // Flags 0 means no special hide behaviour.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 香港手机号：8位，以4-9开头
     */
    public static boolean isHongKongPhone(String phone) {
        // "51234567" matches. "31234567" fails on its first digit, and "5123 4567" fails on the
        // space.
        return phone != null && Pattern.matches("^[4-9]\\d{7}$", phone);
    }

    /**
     * 内地手机号：11位，以1开头
     */
    public static boolean isMainlandPhone(String phone) {
        return phone != null && Pattern.matches("^1\\d{10}$", phone);
    }

    public static boolean isEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /**
     * 密码：6-16位字母或数字
     */
    public static boolean isValidPassword(CharSequence password) {
        // A CharSequence parameter lets an EditText's Editable be passed directly. "abc12" fails
        // with five characters, and "abc_123" fails on the underscore.
        return password != null && Pattern.matches("^[A-Za-z0-9]{6,16}$", password);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no ConnectivityManager or no active network, the result is false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }
}
