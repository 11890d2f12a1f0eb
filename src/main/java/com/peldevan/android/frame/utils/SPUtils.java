/*
 * Wraps one SharedPreferences file. put picks the typed setter from the value's runtime type, and
 * get picks the typed getter from the default's type. A value must therefore be read back with a
 * default of the same type it was stored with.
 */
package com.peldevan.android.frame.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写：按值的类型存取
 */
public class SPUtils {
    private SharedPreferences sp;

    public SPUtils(Context context, String fileName) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /** 按 value 的类型保存；其他类型存为 toString() */
    public void put(String key, Object value) {
        // Each call gets a new editor; apply updates memory at once and writes to disk in the
        // background.
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value == null) {
            // A null value removes the key instead of storing anything.
            editor.remove(key);
        } else {
            // Other objects are stored as their toString text and read back as that String.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /** 按 defaultObject 的类型读取，没有保存过时返回 defaultObject */
    public Object get(String key, Object defaultObject) {
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // For a null or other default type, the raw stored value is returned as is, or the default
        // when the key is absent.
        return sp.contains(key) ? sp.getAll().get(key) : defaultObject;
    }
}
