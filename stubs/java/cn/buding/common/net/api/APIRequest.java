// Stand-in replacement for the unserved cn.buding.common library class APIRequest.
package cn.buding.common.net.api;

import cn.buding.common.cache.api.APICache;
import cn.buding.common.exception.APIException;
import cn.buding.common.exception.ErrorResp;
import cn.buding.common.exception.HttpException;
import cn.buding.common.net.NetConfig;
import cn.buding.common.util.Dog;
import cn.buding.common.util.JsonUtils;
import cn.buding.common.util.Supplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Type;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * One API call: its request supplier, the type the envelope's data is read into, and whether its last good answer is
 * cached. The server answers {"code":0,"message":"...","data":...}; code != 0 is an APIException.
 */
public class APIRequest {
    private static final String TAG = "APIRequest";
    private final Supplier<Request> mSupplier;
    private final Type mTarget;
    private final boolean mCacheResponse;

    private APIRequest(Builder b) {
        mSupplier = b.mSupplier;
        mTarget = b.mTarget;
        mCacheResponse = b.mCacheResponse;
    }

    public Request getRequest() {
        return mSupplier.supply();
    }

    public boolean isCacheResponse() {
        return mCacheResponse;
    }

    /** Runs the call on the calling (worker) thread and returns the data read into the target. */
    @SuppressWarnings("unchecked")
    public <T> T send() throws HttpException, APIException {
        NetConfig config = NetConfig.get();
        config.ensureInitialized();
        return (T) execute(config, true);
    }

    private Object execute(NetConfig config, boolean mayResolve) throws HttpException, APIException {
        Request request = mSupplier.supply();
        Request.Builder builder = request.newBuilder();
        if (config.getAuthorizationStrategy() != null) config.getAuthorizationStrategy().addAuthorization(request, builder);
        Response response;
        String text;
        MediaType type;
        try {
            response = config.getClient().newCall(builder.build()).execute();
            try (ResponseBody body = response.body()) {
                type = body == null ? null : body.contentType();
                text = body == null ? "" : body.string();
            }
        } catch (IOException e) {
            if (e instanceof SSLHandshakeException) EventBus.getDefault().post(new SSLHandshakeErrorEvent(request.url().toString()));
            Dog.w(TAG, request.method() + " " + request.url() + " failed: " + e);
            throw new HttpException(HttpException.CODE_NETWORK, String.valueOf(e.getMessage()), e);
        }
        int status = response.code();
        JsonObject envelope = null;
        try {
            JsonElement el = JsonParser.parseString(text);
            if (el.isJsonObject() && el.getAsJsonObject().has("code")) envelope = el.getAsJsonObject();
        } catch (RuntimeException ignored) {
        }
        if (envelope == null) throw new HttpException(status == 401 ? HttpException.CODE_NOT_LOGIN : status, "HTTP " + status, null);
        int code = envelope.get("code").getAsInt();
        if (code != 0) {
            NetConfig.IssueResolver resolver = mayResolve ? config.getIssueResolver(code) : null;
            try {
                if (resolver != null && resolver.resolve(null, response)) return execute(config, false);
            } catch (IOException e) {
                Dog.w(TAG, "resolve " + code + " failed: " + e);
            }
            JsonElement message = envelope.get("message");
            throw new APIException(new ErrorResp(code, message == null || message.isJsonNull() ? null : message.getAsString()));
        }
        if (!response.isSuccessful()) throw new HttpException(status == 401 ? HttpException.CODE_NOT_LOGIN : status, "HTTP " + status, null);
        JsonElement data = envelope.has("data") ? envelope.get("data") : JsonNull.INSTANCE;
        Object result;
        try {
            result = mTarget == Response.class || mTarget == null ? response.newBuilder().body(ResponseBody.create(type, text)).build() : parse(data, null);
        } catch (RuntimeException e) {
            throw new HttpException(status, "bad data: " + e.getMessage(), e);
        }
        if (mCacheResponse) APICache.getIns().put(this, data.toString());
        return result;
    }

    /** Reads an envelope's data (or a cached copy of it) into the target type; without a target (a cached copy), the JSON itself. */
    public Object parse(JsonElement data, Object fallback) {
        if (mTarget == null || mTarget == Response.class) return data;
        if (data == null || data.isJsonNull()) return fallback;
        return JsonUtils.getGson().fromJson(data, mTarget);
    }

    public static class Builder {
        private Supplier<Request> mSupplier;
        private Type mTarget;
        private boolean mCacheResponse;

        public Builder request(Supplier<Request> supplier) {
            mSupplier = supplier;
            return this;
        }

        public Builder target(Type target) {
            mTarget = target;
            return this;
        }

        public Builder cacheResponse(boolean cache) {
            mCacheResponse = cache;
            return this;
        }

        public APIRequest build() {
            return new APIRequest(this);
        }
    }
}
