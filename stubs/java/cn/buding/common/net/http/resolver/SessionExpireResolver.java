// Stand-in replacement for the unserved cn.buding.common library class SessionExpireResolver.
package cn.buding.common.net.http.resolver;

import cn.buding.common.net.NetConfig;
import cn.buding.common.net.http.cookie.APICookieManager;

import okhttp3.Response;
import okhttp3.Route;

/** The server no longer knows the session: drop it and get a new one through the initialization API. */
public class SessionExpireResolver implements NetConfig.IssueResolver {
    @Override
    public boolean resolve(Route route, Response response) {
        APICookieManager.clearCookie();
        return NetConfig.get().reinitialize();
    }
}
