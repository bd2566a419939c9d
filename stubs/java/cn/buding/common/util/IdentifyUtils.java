// Stand-in replacement for the unserved cn.buding.common library class IdentifyUtils.
package cn.buding.common.util;

import android.content.Context;
import android.provider.Settings;

import cn.buding.common.pref.PrefHelper;

import java.util.UUID;

/** A device id kept under the pref key "DeviceID": the ANDROID_ID digest, or a random id where there is none. */
public class IdentifyUtils {
    private static final String KEY = "DeviceID";

    public static synchronized String getDeviceId(Context context) {
        String id = PrefHelper.getString(KEY);
        if (id != null && !id.isEmpty()) return id;
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        id = CodecUtils.md5Hex(androidId != null && !androidId.isEmpty() ? androidId : UUID.randomUUID().toString());
        PrefHelper.put(KEY, id);
        return id;
    }
}
