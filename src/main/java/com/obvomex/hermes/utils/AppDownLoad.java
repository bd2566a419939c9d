/*
 * Downloads a URL with an HTTP GET into a given directory and file name through OkHttpUtils'
 * FileCallBack. The request's start, progress, failure and success are passed on to an optional
 * DownloadListener. On success it also stores the destination file name as a true flag in SpUtils,
 * which marks the download as finished. The call returns at once, and results arrive only through
 * the callbacks.
 */
package com.obvomex.hermes.utils;

import cn.buding.common.AppContext;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

public class AppDownLoad {
    /**
     * 下载视频
     *
     * @param videoUrl     视频链接
     * @param dir          保存视频地址
     * @param destFileName 保存视频文件
     */
    public static void downLoadVideo(String videoUrl, String dir, final String destFileName, final DownloadListener listener) {

        // dir and destFileName go straight to FileCallBack, which writes the response body to that
        // location.
        OkHttpUtils.get().url(videoUrl).build()
                .execute(new FileCallBack(dir, destFileName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        if (listener != null) {
                            listener.onProgress(progress, total);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (listener != null) {
                            // Only the exception message is passed on, so the listener never sees
                            // the exception type, and the message may be null.
                            listener.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                        // This flag is written even when the listener is null. It is keyed by file
                        // name alone, so the same name in two directories shares one flag.
                        SpUtils.getInstance(AppContext.getAppContext()).saveData(destFileName,true);

                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // The library's own before-request handling runs first, then onStart.
                        super.onBefore(request, id);
                        if (listener!=null){
                            listener.onStart();
                        }
                    }
                });
    }

    /**
     * Callbacks for downLoadVideo. The listener itself may be null, in which case all events are
     * dropped.
     */
    public interface DownloadListener {
        void onStart();
        void onProgress(float progress, long total);
        void onSuccess(File file);
        void onError(String err);
    }
}
