/*
 * Signs each outgoing OkHttp request and adds identifying headers. addAuthorization reads the
 * original request for signing and writes the headers onto a builder, so the caller must build the
 * sent request from that builder. The signed string joins the hashed secret, method, path without
 * query, content length, decoded body text and the same date string sent in the Date header.
 */
package com.obvomex.hermes.http;

import android.os.Build;

import cn.buding.common.AppContext;
import cn.buding.common.pref.PrefHelper;
import cn.buding.common.util.CodecUtils;
import cn.buding.common.util.Dog;
import cn.buding.common.util.NTPTime;
import cn.buding.common.util.PackageUtils;
import cn.buding.common.util.StringUtils;
import cn.buding.common.util.TimeUtils;

import com.obvomex.hermes.base.LocalConfigs;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

/**
 * 用来生成Signature
 *
 * signature: md5_hex(md5_hex(app_secret) + '&' + method + '&' + path + '&' + content_length + '&' + body + '&' + date)
 *
 * path 为请求的url中的path部分，domain和query不参与签名。
 * body 为HTTP请求体中的全部内容。如果请求没有body, 则是空字符串 ""。
*/

public class Authorization {

    private static final String TAG = Authorization.class.getSimpleName();

    public static void addAuthorization(Request request, Request.Builder rBuilder) {
        // The NTPTime clock feeds one formatted string, which is used unchanged both in the signed
        // text and in the Date header.
        String date = TimeUtils.TIME_HTTP_GMT(NTPTime.currentTimeMillis());
        String signature = CodecUtils.md5Hex(LocalConfigs.getAppSecret());
        String cityID = PrefHelper.getString("city_id", "1");
        String longitude = PrefHelper.getString("Longitude", "");
        String latitude = PrefHelper.getString("Latitude", "");

        // An explicit Content-Length header is used first. A request with no body gets "0", and
        // any other request gets the body's own length, which OkHttp reports as -1 when it is
        // unknown.
        String contentLength = request.header("Content-Length");
        if (null == contentLength) {
            if (null == request.body()) {
                contentLength = "0";
            } else {
                try {
                    contentLength = "" + request.body().contentLength();
                } catch (IOException e) {
                }
            }
        }

        String source = signature + "&" + request.method() + "&" + getUrlPathAndParams(request.url()) + "&" + contentLength + "&" + getRequestBodyParams(request) + "&" + date;
        // 不输出由app_secret得到的前缀
        Dog.d(TAG, source.substring(signature.length()));
        signature = CodecUtils.md5Hex(source);

        rBuilder.header("Date", date);
        rBuilder.header("Authorization", LocalConfigs.getAppKey() + ":" + signature);

        // Build fields can be null and OkHttp rejects null header values, so each falls back to
        // "".
        String phoneModel = android.os.Build.MODEL;
        if (phoneModel == null) {
            phoneModel = "";
        }
        rBuilder.header("X-BDS-Phone-Model", phoneModel);
        String osName = Build.BRAND;
        if (osName == null) {
            osName = "";
        }
        rBuilder.header("X-BDS-Phone-OS-Name", osName);
        String osVersion = Build.VERSION.RELEASE;
        if (osVersion == null) {
            osVersion = "";
        }
        rBuilder.header("X-BDS-Phone-OS-Version", osVersion);
        rBuilder.header("X-BDS-APP-Platform", "2");
        rBuilder.header("X-BDS-APP-Name", PackageUtils.getPackageName(AppContext.getAppContext()));
        rBuilder.header("X-BDS-APP-Version", PackageUtils.getVersionName(AppContext.getAppContext()));
        rBuilder.header("X-BDS-APP-Version-Code", PackageUtils.getVersionCode(AppContext.getAppContext()) + "");
        rBuilder.header("X-BDS-APP-Tinker_Id", "1.0");
        rBuilder.header("Longitude", longitude);
        rBuilder.header("Latitude", latitude);
        rBuilder.header("X-BDS-City-ID", cityID);
    }

    /**
     * Returns only the encoded path, or "" when it is empty. The query is logged but does not
     * become part of the result.
     */
    private static String getUrlPathAndParams(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        StringBuilder sb = new StringBuilder("");
        Dog.d(TAG, path + "..." + query);
        if (StringUtils.isNotEmpty(path)) {
            sb.append(path);
        }
        return sb.toString();
    }

    /**
     * Writes the body into an in-memory okio Buffer and decodes it with the Content-Type charset,
     * defaulting to UTF-8. A form body, for example, yields its encoded key=value text. Returns ""
     * when there is no body or writing fails, so the signature then covers an empty body.
     */
    public static String getRequestBodyParams(Request request) {
        RequestBody body = request.body();
        if (body == null) return "";
        Buffer buffer = new Buffer();
        try {
            body.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = body.contentType();
            return buffer.readString(contentType != null ? contentType.charset(charset) : charset);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
