// Stand-in replacement for the unserved cn.buding.common library class PrefHelper.
package cn.buding.common.pref;

import android.content.SharedPreferences;

public class PrefHelper {
    private static SharedPreferences sp(String key) {
        return PrefManager.getPreferences(key);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor e = sp(key).edit();
        if (value == null) e.remove(key);
        else if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else e.putString(key, value.toString());
        e.apply();
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String def) {
        try {
            return sp(key).getString(key, def);
        } catch (ClassCastException e) {
            return String.valueOf(sp(key).getAll().get(key));
        }
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp(key).getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        return sp(key).getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return sp(key).getLong(key, def);
    }
}
