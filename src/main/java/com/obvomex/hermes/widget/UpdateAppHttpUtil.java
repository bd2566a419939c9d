/*
 * Serves HttpManager calls through two network stacks. Version checks go through the app's APIJob
 * and return as JSON text. Form posts and file downloads use OkHttpUtils directly. Each path ends
 * by handing a result or an error message string to the caller's callback.
 */
package com.obvomex.hermes.widget;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.Dog;
import cn.buding.common.util.JsonUtils;

import com.obvomex.hermes.home.model.CheckVersionRespBean;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.widget.updateapp.HttpManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import rx.functions.Action1;

/**
 * 检查更新及下载安装包所用的 HttpManager 实现
 */
public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callback) {

        // These four fields feed APIHelper.getCheckOutVersionParams, which builds the request that
        // APIJob sends.
        String appName = params.get("app_name");
        String versionName = params.get("version_name");
        String version_code = params.get("version_code");
        String channel = params.get("channel");
        Dog.d("asyncGet: " + appName + " " + versionName + " " + version_code + " " + channel);
        // Integer.parseInt throws NumberFormatException for a missing or non-numeric version_code.
        // That failure reaches the caller directly, before any request starts, not through
        // callback.onError.
        new APIJob<CheckVersionRespBean>(APIHelper.getCheckOutVersionParams(appName, versionName, Integer.parseInt(version_code), channel))
                .whenCompleted(new Action1<CheckVersionRespBean>() {
                    @Override
                    public void call(CheckVersionRespBean checkVersionRespBean) {
                        handleVersion(checkVersionRespBean);
                    }

                    private void handleVersion(CheckVersionRespBean versionRespBean) {
                        // The typed bean is serialized back to JSON, so callback.onResponse gets a
                        // string just as it does from asyncPost.
                        String versionJson = JsonUtils.toJsonString(versionRespBean);
                        callback.onResponse(versionJson);
                    }
                }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handleError(throwable);
            }

            private void handleError(Throwable throwable) {
                // Only the throwable's message is passed on, and that message may be null.
                callback.onError(throwable.getMessage());
            }
        }).execute();

    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        // Sends params as a form POST to url and passes the raw response body through unchanged.
        // Errors are reduced to the exception message.
        OkHttpUtils.post().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onError(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                callBack.onResponse(response);
            }
        });
    }

    @Override
    public void download(final String url, String destDir, String fileName, final FileCallback fileCallback) {
        // Fetches url with GET. FileCallBack writes the body to fileName inside destDir and
        // reports progress as it goes.
        OkHttpUtils.get().url(url)
                .build()
                .execute(new FileCallBack(destDir, fileName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // Each event is forwarded only when fileCallback is non-null, so with a
                        // null callback the file still downloads silently.
                        if (fileCallback != null) {
                            fileCallback.onProgress(progress, total);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (fileCallback != null) {
                            fileCallback.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        if (fileCallback != null) {
                            fileCallback.onResponse(response);
                        }
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // super.onBefore runs before the caller is told the download is starting.
                        super.onBefore(request, id);
                        if (fileCallback != null) {
                            fileCallback.onBefore();
                        }
                    }
                });
    }
}
