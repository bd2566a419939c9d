// Stand-in replacement for the unserved cn.buding.common library class NetUtil.
package cn.buding.common.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebSettings;

import cn.buding.common.AppContext;

public class NetUtil {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The system WebView's user agent. */
    public static String getWebviewUa() {
        try {
            return WebSettings.getDefaultUserAgent(AppContext.getAppContext());
        } catch (RuntimeException e) {
            String ua = System.getProperty("http.agent");
            return ua == null ? "" : ua;
        }
    }
}
