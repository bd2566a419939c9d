// Stand-in replacement for the unserved cn.buding.common library class APICacheRead.
package cn.buding.common.cache.api.rx;

import cn.buding.common.cache.api.APICache;
import cn.buding.common.net.api.APIRequest;
import cn.buding.common.rx.SingleStepJob;

import com.google.gson.JsonParser;

/** Reads back the cached last good answer of a request; completes with null when there is none. */
public class APICacheRead<T> extends SingleStepJob<T> {
    private final APIRequest mRequest;

    public APICacheRead(APIRequest request) {
        mRequest = request;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected T doJob() throws Throwable {
        String json = APICache.getIns().read(mRequest);
        return json == null ? null : (T) mRequest.parse(JsonParser.parseString(json), null);
    }
}
