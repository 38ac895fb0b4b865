/*
 * Reads and writes a handful of app-wide settings through SpCacheUtil's builder: a login marker, a
 * shop code, and fingerprint, gesture and update flags. Each method builds a fresh builder, sets
 * the context and one of the key constants, then either commits a value or reads one with the
 * caller's default. The methods share nothing but the stored keys, so they can be called in any
 * order.
 */
package com.Solderia.Fresh.common.util;

import android.content.Context;

import com.common.frame.common.utils.SpCacheUtil;

/**
 * 配置类
 */

public class AppSettingUtil {

    /**
     * LoginOut writes an empty string under this same "isLogin" key on logout, and isLoggedOut
     * then reads that value.
     */
    private static final String CACHE_IS_LOGIN_KEY = "isLogin";
    private static final String CACHE_IS_FINGERPRINT_KEY = "isFingerprint";
    private static final String CACHE_IS_GESTURE_KEY = "isGesture";
    private static final String CACHE_IS_UPDATE_KEY = "isUpdate";
    private static final String CACHE_SHOP_CODE_KEY = "marketstor_shop_code_key";

    /**
     * 是否未登录：没有保存登录状态时为true
     * @param context
     * @param defValue
     * @return
     */
    public static boolean isLoggedOut(Context context,String defValue){
        SpCacheUtil.Builder builder = new SpCacheUtil.Builder();
        builder.setContext(context);
        builder.setKey(CACHE_IS_LOGIN_KEY);
        // The result depends only on CommonUtil.isEmpty of the string read back, so any stored
        // login marker counts as logged in whatever its content. defValue is handed to getString
        // and decides the answer whenever getString returns it.
        return CommonUtil.isEmpty(builder.getString(defValue));
    }

    /**
     * 是否未设置店铺：没有保存店铺时为true
     * @param context
     * @return
     */
    public static boolean isShopCodeMissing(Context context,String defValue ){
        SpCacheUtil.Builder builder = new SpCacheUtil.Builder();
        builder.setContext(context);
        builder.setKey(CACHE_SHOP_CODE_KEY);
        // Mirrors isLoggedOut for the shop code key: it returns true when the string read back is
        // empty by CommonUtil.isEmpty.
        return CommonUtil.isEmpty(builder.getString(defValue));
    }


    /**
     * 设置是否指纹
     * @param context
     * @param flag
     */
    public static void setFingerprintEnabled(Context context,boolean flag){
        SpCacheUtil.Builder builder = new SpCacheUtil.Builder();
        builder.setContext(context);
        builder.setKey(CACHE_IS_FINGERPRINT_KEY);
        // The boolean is boxed to Object so it can go through the builder's generic setValue.
        // isFingerprintEnabled reads the same key with getBoolean, and LoginOut.logoutToMain
        // resets it to false.
        builder.setValue((Object) flag);
        builder.commit();
    }

    /**
     * 是否指纹
     * @param context
     * @param defValue
     * @return
     */
    public static boolean isFingerprintEnabled(Context context,boolean defValue){
        SpCacheUtil.Builder builder = new SpCacheUtil.Builder();
        builder.setContext(context);
        builder.setKey(CACHE_IS_FINGERPRINT_KEY);
        // Boolean.valueOf boxes the value and the return unboxes it again, so the result is just
        // what getBoolean returns for this key.
        return Boolean.valueOf(builder.getBoolean(defValue));
    }

    /**
     * 设置是否手势
     * @param context
     * @param flag
     */
    public static void setGestureEnabled(Context context,boolean flag){
        SpCacheUtil.Builder builder = new SpCacheUtil.Builder();
        builder.setContext(context);
        builder.setKey(CACHE_IS_GESTURE_KEY);
        builder.setValue((Object) flag);
        builder.commit();
    }

    /**
     * 是否手势
     * @param context
     * @param defValue
     * @return
     */
    public static boolean isGestureEnabled(Context context,boolean defValue){
        SpCacheUtil.Builder builder = new SpCacheUtil.Builder();
        builder.setContext(context);
        builder.setKey(CACHE_IS_GESTURE_KEY);
        // Reads the flag that setGestureEnabled commits, which LoginOut.logoutToMain also turns
        // off.
        return Boolean.valueOf(builder.getBoolean(defValue));
    }

    /**
     * 设置是否更新
     * @param context
     * @param flag
     */
    public static void setUpdateEnabled(Context context,boolean flag){
        SpCacheUtil.Builder builder = new SpCacheUtil.Builder();
        builder.setContext(context);
        builder.setKey(CACHE_IS_UPDATE_KEY);
        builder.setValue((Object) flag);
        builder.commit();
    }

    /**
     * 是否更新
     * @param context
     * @param defValue
     * @return
     */
    public static boolean isUpdateEnabled(Context context,boolean defValue){
        SpCacheUtil.Builder builder = new SpCacheUtil.Builder();
        builder.setContext(context);
        builder.setKey(CACHE_IS_UPDATE_KEY);
        // Reads the flag that setUpdateEnabled commits; defValue is passed through to getBoolean.
        return Boolean.valueOf(builder.getBoolean(defValue));
    }

}
