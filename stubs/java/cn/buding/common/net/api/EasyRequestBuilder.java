// Stand-in replacement for the unserved cn.buding.common library class EasyRequestBuilder.
package cn.buding.common.net.api;

import cn.buding.common.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Builds an OkHttp request: url params go to the query, form items to a form body (a List or bean as its JSON text). */
public class EasyRequestBuilder {
    private String mMethod = "GET";
    private RequestBody mBody;
    private String mUrl;
    private final List<String[]> mUrlParams = new ArrayList<>();
    private final List<String[]> mFormItems = new ArrayList<>();

    public EasyRequestBuilder get() {
        return method("GET", null);
    }

    public EasyRequestBuilder post() {
        return method("POST", null);
    }

    public EasyRequestBuilder post(RequestBody body) {
        return method("POST", body);
    }

    public EasyRequestBuilder put() {
        return method("PUT", null);
    }

    public EasyRequestBuilder put(RequestBody body) {
        return method("PUT", body);
    }

    public EasyRequestBuilder delete() {
        return method("DELETE", null);
    }

    private EasyRequestBuilder method(String method, RequestBody body) {
        mMethod = method;
        mBody = body;
        return this;
    }

    public EasyRequestBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public EasyRequestBuilder addUrlParam(String key, Object value) {
        String text = toText(value);
        if (text != null) mUrlParams.add(new String[]{key, text});
        return this;
    }

    public EasyRequestBuilder addFormItem(String key, Object value) {
        String text = toText(value);
        if (text != null) mFormItems.add(new String[]{key, text});
        return this;
    }

    static String toText(Object value) {
        if (value == null) return null;
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean || value instanceof Character)
            return value.toString();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        return JsonUtils.toJsonString(value);
    }

    public Request build() {
        HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
        for (String[] p : mUrlParams) url.addQueryParameter(p[0], p[1]);
        RequestBody body = mBody;
        if (body == null && !mFormItems.isEmpty()) {
            if ("GET".equals(mMethod)) {
                for (String[] p : mFormItems) url.addQueryParameter(p[0], p[1]);
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (String[] p : mFormItems) form.add(p[0], p[1]);
                body = form.build();
            }
        }
        if (body == null && ("POST".equals(mMethod) || "PUT".equals(mMethod))) body = new FormBody.Builder().build();
        return new Request.Builder().url(url.build()).method(mMethod, body).build();
    }
}
