// Stand-in replacement for the unserved cn.buding.common library class PackageUtils.
package cn.buding.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class PackageUtils {
    private static PackageInfo info(Context context, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getVersionCode(Context context) {
        PackageInfo pi = info(context, 0);
        return pi == null ? 0 : pi.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo pi = info(context, 0);
        return pi == null || pi.versionName == null ? "" : pi.versionName;
    }

    /** The channel from the manifest meta-data UMENG_CHANNEL. */
    public static String getUmengChannel(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = ai.metaData == null ? null : ai.metaData.get("UMENG_CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Apps may not read the IMEI: a stable id of this install stands for it. */
    public static String getCustomIMEI(Context context) {
        return IdentifyUtils.getDeviceId(context);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getSignature(Context context) {
        PackageInfo pi = info(context, PackageManager.GET_SIGNATURES);
        if (pi == null || pi.signatures == null || pi.signatures.length == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (Signature s : pi.signatures) sb.append(CodecUtils.md5Hex(s.toCharsString()));
        return sb.toString();
    }
}
