// Stand-in replacement for the unserved cn.buding.common library class GlobalConfigs.
package cn.buding.common.global;

import android.content.Context;

import cn.buding.common.util.PackageUtils;

public class GlobalConfigs {
    /** The app's part of the user agent: " <package>/<version name>". */
    public static String getUserAgent(Context context) {
        return " " + PackageUtils.getPackageName(context) + "/" + PackageUtils.getVersionName(context);
    }
}
