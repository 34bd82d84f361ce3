/*
 * Stores a Serializable object in the SharedPreferences file obj_sp as a Base64 string of its Java
 * serialized bytes, and reads it back the same way. saveObj2SP and getObjFromSp must use the same
 * key, and both print the stack trace and carry on when something fails.
 */
package com.norlerix.chdc.utils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 把可序列化的对象存入 SharedPreferences，或从中读出
 */
public class ContextUtils {
    private static final String SP_NAME = "obj_sp";

    public static void saveObj2SP(Context context, Object obj, String key) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            // Closing flushes the object stream, so toByteArray sees every written byte.
            oos.close();
            String value = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
            // apply writes to disk in the background, but a later read through the same
            // SharedPreferences already sees the new value.
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        } catch (Exception e) {
            // An object that cannot be serialized throws before the put, so any earlier value for
            // the key is left untouched.
            e.printStackTrace();
        }
    }

    /**
     * 没有存过或读取失败时返回 null
     */
    public static Object getObjFromSp(Context context, String key) {
        String value = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object obj = ois.readObject();
            ois.close();
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
