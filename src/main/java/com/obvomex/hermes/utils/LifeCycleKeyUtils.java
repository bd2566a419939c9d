/*
 * Stores typed flags (String, Integer, Boolean, Float and Long) in a private SharedPreferences
 * file through one shared instance, with predefined key names for dialogs. The runtime class of
 * the value picks the typed getter or setter, so a read must pass a default of the same type that
 * was saved.
 */
package com.obvomex.hermes.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.buding.common.AppContext;

import javax.annotation.Nullable;

public class LifeCycleKeyUtils {
    public static String SALE_EVENT_DIALOG = "sale_event_dialog";
    public static String RESTORE_EVENT_DIALOG = "restore_event_dialog";
    public static String HOME_EVENT_DIALOG = "home_event_dialog";

    private LifeCycleKeyUtils() {
    }

    public static LifeCycleKeyUtils getInstance() {
        return LifeCycleKeyUtils.InstanceHolder.instance;
    }

    private static final String FILE_NAME = "lifecycle_flag";
    /**
     * Initialised together with the instance, so AppContext must be ready before getInstance is
     * first called.
     */
    private SharedPreferences mSharedPreferences = AppContext.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

    private static class InstanceHolder {
        public static LifeCycleKeyUtils instance = new LifeCycleKeyUtils();
    }



    @Nullable
    public Object getFlag(String key, Object defaultObject) {
        // Dispatches on the default's simple class name. A null default throws
        // NullPointerException, and any other type returns null. For example, getFlag(k, 0) reads
        // an int while getFlag(k, 0L) reads a long, and reading a stored value as the other type
        // makes SharedPreferences throw ClassCastException.
        String type = defaultObject.getClass().getSimpleName();
        if ("String".equals(type)) {
            return mSharedPreferences.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            return mSharedPreferences.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return mSharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return mSharedPreferences.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return mSharedPreferences.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    public void saveFlag(String key, Object value) {
        String type = value.getClass().getSimpleName();
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        if ("String".equals(type)) {
            editor.putString(key, (String) value);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) value);
        }
        // commit writes synchronously and blocks until it is done. An unsupported value type still
        // commits, storing nothing.
        editor.commit();
    }

    public synchronized void removeFlag(String key) {
        // Removes the key and writes it out at once.
        mSharedPreferences.edit().remove(key).commit();

    }

    public void clearFlag() {
        // Clears every flag in this preferences file only.
        mSharedPreferences.edit().clear().commit();

    }

}
