// Stand-in replacement for the unserved cn.buding.common library class TimeNoSyncResolver.
package cn.buding.common.net.http.resolver;

import cn.buding.common.net.NetConfig;
import cn.buding.common.util.NTPTime;

import java.util.Date;

import okhttp3.Response;
import okhttp3.Route;

/** The request's Date was refused: take the server's clock from its Date header and sign again. */
public class TimeNoSyncResolver implements NetConfig.IssueResolver {
    @Override
    public boolean resolve(Route route, Response response) {
        Date date = response.headers().getDate("Date");
        if (date == null) return false;
        NTPTime.sync(date.getTime());
        return true;
    }
}
