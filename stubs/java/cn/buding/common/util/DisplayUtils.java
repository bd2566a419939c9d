// Stand-in replacement for the unserved cn.buding.common library class DisplayUtils.
package cn.buding.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

import cn.buding.common.AppContext;

public class DisplayUtils {
    private static DisplayMetrics metrics(Context context) {
        return (context != null ? context : AppContext.getAppContext()).getResources().getDisplayMetrics();
    }

    public static int getPixel(Context context, float dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dp2px(float dp) {
        return getPixel(null, dp);
    }

    public static int dip2px(float dp) {
        return getPixel(null, dp);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getStatusBartHeight(Context context) {
        Context c = context != null ? context : AppContext.getAppContext();
        int id = c.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? c.getResources().getDimensionPixelSize(id) : getPixel(c, 24);
    }
}
