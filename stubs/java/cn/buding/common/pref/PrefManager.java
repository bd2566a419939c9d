// Stand-in replacement for the unserved cn.buding.common library class PrefManager.
package cn.buding.common.pref;

import android.content.Context;
import android.content.SharedPreferences;

import cn.buding.common.AppContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PrefManager {
    public static final String DEFAULT_FILE = "common_pref";
    private static final Map<String, String> KEYS = new ConcurrentHashMap<>();

    public static String registerKey(String key) {
        return registerKey(key, DEFAULT_FILE);
    }

    public static String registerKey(String key, String fileName) {
        KEYS.put(key, fileName);
        return key;
    }

    public static boolean isContainKey(String key) {
        return KEYS.containsKey(key) || getPreferences(key).contains(key);
    }

    public static SharedPreferences getPreferences(String key) {
        String file = KEYS.get(key);
        return AppContext.getAppContext().getSharedPreferences(file == null ? DEFAULT_FILE : file, Context.MODE_PRIVATE);
    }
}
