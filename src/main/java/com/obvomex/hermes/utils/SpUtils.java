/*
 * Stores and reads app values in the private preferences file hermes_sp through one shared
 * instance tied to the application context. saveData picks the typed setter from the value's
 * runtime class and writes asynchronously with apply. getData reads the raw stored object and
 * falls back to the default when the key is absent or holds a value of a different class from the
 * default.
 */
package com.obvomex.hermes.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store on SharedPreferences. A value keeps the type it was saved with; getData returns
 * the default when the key is absent.
 */
public class SpUtils {

    private static final String SP_NAME = "hermes_sp";
    private static SpUtils sInstance;
    private final Context mContext;
    private final SharedPreferences mSp;

    private SpUtils(Context context) {
        mContext = context;
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SpUtils getInstance(Context context) {
        if (context == null) context = cn.buding.common.AppContext.getAppContext();
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A new instance replaces the old one when the application context differs from the one
        // the old instance was built with.
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new SpUtils(app);
        }
        return sInstance;
    }

    public void saveData(String key, Object data) {
        SharedPreferences.Editor editor = mSp.edit();
        if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else {
            // Strings, doubles and any other object are stored as their toString text; a null data
            // removes the key, as putString with null does.
            editor.putString(key, data == null ? null : data.toString());
        }
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public <T> T getData(String key, T defValue) {
        if (!mSp.contains(key)) {
            return defValue;
        }
        // getAll is read instead of the typed getters, which throw ClassCastException on a type
        // mismatch. Example: a saved Long 5 read with default 0 (an Integer) returns 0; with a
        // null default the stored object is returned as is.
        Object value = mSp.getAll().get(key);
        return defValue == null || defValue.getClass().isInstance(value) ? (T) value : defValue;
    }

    public void remove(String key) {
        mSp.edit().remove(key).apply();
    }
}
