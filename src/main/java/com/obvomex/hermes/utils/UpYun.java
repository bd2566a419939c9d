/*
 * Uploads one local file by an HTTP PUT to a storage path built from the bucket, the day, an
 * optional folder and the caller's uuid. writeFileAsyncUUID builds the path, signs method, path
 * and date with HMAC-SHA1, reports the start and enqueues the call on a shared OkHttp client. The
 * client's callback thread hands every result to post, which runs the UpYunCallback methods
 * through a main-looper Handler.
 */
package com.obvomex.hermes.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import cn.buding.common.util.Dog;

import com.obvomex.hermes.base.LocalConfigs;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a local picture to the file storage with the UpYun REST API (PUT /<bucket>/<path>) and
 * reports the picture's url. The storage host is the system property hermes.upyun.host, by
 * default the API host. The storage operator and its password are settings too
 * (hermes.upyun.operator, hermes.upyun.password), not part of the app. Callbacks run on the main
 * thread.
 */
public class UpYun {

    private static final String TAG = "UpYun";
    private static final String BUCKET = "hermes-image";
    private static final String OPERATOR = System.getProperty("hermes.upyun.operator", "");
    private static final String PASSWORD = System.getProperty("hermes.upyun.password", "");
    /**
     * One client is shared by all uploads; the 60 second write timeout covers slow sending of
     * large files.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().writeTimeout(60, TimeUnit.SECONDS).build();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public UpYun(Context context) {
    }

    public interface UpYunCallback {
        /**
         * @param url the uploaded picture's url
         * @param key the upload's key (its uuid)
         */
        void onSuccess(String url, String key);

        void onProgress(int progress, String key);

        void onFail(String error, String key);
    }

    public void writeFileAsync(String filePath, UpYunCallback callback) {
        writeFileAsyncUUID(filePath, "", UUID.randomUUID().toString(), callback);
    }

    /**
     * @param dir folder under the bucket's date folder, may be empty
     */
    public void writeFileAsyncUUID(String filePath, String dir, final String uuid, final UpYunCallback callback) {
        File file = TextUtils.isEmpty(filePath) ? null : new File(filePath);
        // An empty path, a missing file or a directory ends here with onFail on the main thread
        // and no request.
        if (file == null || !file.isFile()) {
            post(callback, false, "文件不存在", uuid);
            return;
        }
        String name = file.getName();
        // The extension keeps the text from the last dot, e.g. a.b.png gives .png; a name with no
        // dot, or whose only dot is its first character, gets .jpg.
        String ext = name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : ".jpg";
        // Gives /hermes-image/<yyyyMMdd>[/dir]/<uuid><ext>, where the path starts at the bucket
        // and has no host; the day uses the device's default time zone, while the Date header is
        // in GMT.
        String path = "/" + BUCKET + "/" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date())
                + (TextUtils.isEmpty(dir) ? "" : "/" + dir) + "/" + uuid + ext;
        final String url = System.getProperty("hermes.upyun.host", LocalConfigs.getApiHost()) + path;
        // This one string goes both into the Date header and into the signed text
        // PUT&<path>&<date>, so the two always match.
        String date = httpDate();
        Request request = new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("image/jpeg"), file))
                .header("Date", date)
                .header("Authorization", "UPYUN " + OPERATOR + ":" + sign("PUT&" + path + "&" + date))
                .build();
        // onProgress(0) is queued before the call is enqueued, so it reaches the main thread ahead
        // of the result.
        post(callback, null, null, uuid);
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Dog.d(TAG, "上传失败：" + e);
                post(callback, false, String.valueOf(e.getMessage()), uuid);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Status and reason phrase are read before close; the body is never read, and on
                // failure the reason phrase becomes the error text.
                boolean ok = response.isSuccessful();
                String message = response.message();
                response.close();
                post(callback, ok, ok ? url : message, uuid);
            }
        });
    }

    /**
     * success null reports the start (progress 0), true success with the url, false failure.
     */
    private void post(final UpYunCallback callback, final Boolean success, final String text, final String uuid) {
        if (callback == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success == null) {
                    callback.onProgress(0, uuid);
                } else if (success) {
                    // Success is reported as progress 100 followed by onSuccess with the url;
                    // there are no progress steps between 0 and 100.
                    callback.onProgress(100, uuid);
                    callback.onSuccess(text, uuid);
                } else {
                    callback.onFail(text, uuid);
                }
            }
        });
    }

    private static String httpDate() {
        // Locale.US keeps day and month names in English whatever the device language; the time
        // zone is forced to GMT to match the literal suffix.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }

    private static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // The HMAC key is the 32-character lowercase hex MD5 of the password, not the password
            // itself.
            mac.init(new SecretKeySpec(md5(PASSWORD).getBytes("UTF-8"), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    private static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            // %02x on a Byte prints two lowercase hex digits, negative bytes as their unsigned
            // value, e.g. -1 as ff.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
