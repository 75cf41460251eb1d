/*
 * Reads and writes the app's single private preferences file, picking the typed getter or putter
 * from the runtime type of the value. A value must be read back with a default of the type it was
 * written with. For example, an int written with setValue and read with getValue(key, 0L) makes
 * SharedPreferences throw ClassCastException.
 */
package com.solvotix.common.component.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's one SharedPreferences file; values are read back with the type of their default.
 */
public class Preferences {

    private static final String NAME = "app_preferences";

    public static SharedPreferences getInstance() {
        return Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getValue(String key, T defValue) {
        SharedPreferences sp = getInstance();
        Object value;
        if (defValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            value = sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            value = sp.getFloat(key, (Float) defValue);
        } else {
            // Any default that is not Boolean, Integer, Long, Float or String, such as a Double,
            // fails this cast with ClassCastException.
            value = sp.getString(key, (String) defValue);
        }
        return (T) value;
    }

    public static void setValue(String key, Object value) {
        SharedPreferences.Editor editor = getInstance().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        // apply writes to disk asynchronously; the in-memory value is readable right away.
        editor.apply();
    }
}
