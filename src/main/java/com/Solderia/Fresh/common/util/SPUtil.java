/*
 * Stores arbitrary objects in the private "fresh_sp" SharedPreferences file. It Java-serializes
 * each object and saves the bytes as a Base64 string under a tag. putObject writes the entry, and
 * getObject reads the string back, decodes it and deserializes it. Both methods print and swallow
 * I/O errors.
 */
package com.Solderia.Fresh.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class SPUtil {

    private static String prefsName = "fresh_sp";

    /**
     * 获取对象
     *
     * @param context Context
     * @param tag     存储tag
     * @param <T>     类型
     * @return 返回存储对象
     */
    public static <T> T getObject(Context context, String tag) {
        T t = null;
        SharedPreferences preference = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // A missing tag skips decoding and returns null, and the read and class failures below
        // also return null.
        if (preference.contains(tag)) {
            String result = preference.getString(tag, null);
            byte[] buffer = Base64.decode(result, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                // This cast is unchecked, so a stored object of the wrong type is not caught here.
                // It fails with a ClassCastException at the point where the caller assigns the
                // result.
                t = (T) ois.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                return null;
            } finally {
                // This block runs after both success and the early returns. Close failures are
                // only printed and do not change the result.
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return t;
    }

    /**
     * 存储对象
     *
     * @param context Context
     * @param tag     存储tag
     * @param t       对象
     */
    public static void putObject(Context context, String tag, Object t) {
        SharedPreferences preference = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            // t and all of its fields must be Serializable. Otherwise writeObject throws
            // NotSerializableException, which is an IOException and is caught below, and nothing
            // is saved.
            oos.writeObject(t);
            // Base64.DEFAULT may insert line breaks. getObject decodes with the same flag, so the
            // two flags must stay matched.
            String json = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            SharedPreferences.Editor editor = preference.edit();
            editor.putString(tag, json);
            // commit writes synchronously, so the value is on disk when this method returns.
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
