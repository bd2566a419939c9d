// Stand-in replacement for the unserved cn.buding.common library class JsonBody.
package cn.buding.common.net.http;

import cn.buding.common.util.JsonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonBody {
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public static RequestBody from(Object bean) {
        return RequestBody.create(JSON, bean instanceof String ? (String) bean : JsonUtils.toJsonString(bean));
    }
}
