// Stand-in replacement for the unserved cn.buding.common library class APICache.
package cn.buding.common.cache.api;

import cn.buding.common.AppContext;
import cn.buding.common.net.api.APIRequest;
import cn.buding.common.util.CodecUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.Request;
import okio.Buffer;

/** The last good answer (the envelope's data as JSON) of each cached request, in files under the app's cache dir. */
public class APICache {
    private static final APICache INS = new APICache();

    public static APICache getIns() {
        return INS;
    }

    private File file(APIRequest apiRequest) {
        Request request = apiRequest.getRequest();
        String body = "";
        if (request.body() != null) {
            try {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                body = buffer.readUtf8();
            } catch (IOException ignored) {
            }
        }
        File dir = new File(AppContext.getAppContext().getCacheDir(), "api_cache");
        dir.mkdirs();
        return new File(dir, CodecUtils.md5Hex(request.method() + " " + request.url() + "\n" + body));
    }

    public synchronized void put(APIRequest request, String json) {
        try {
            Files.write(file(request).toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    public synchronized String read(APIRequest request) {
        File f = file(request);
        try {
            return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized void delete(APIRequest request) {
        file(request).delete();
    }
}
