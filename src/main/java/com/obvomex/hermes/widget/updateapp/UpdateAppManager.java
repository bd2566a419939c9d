/*
 * Builder gathers the activity, HttpManager, update URL, request method, parameters and exception
 * handler into a manager whose settings cannot change. checkNewApp sends one asynchronous GET or
 * POST and lets the caller's UpdateCallback parse the answer. It keeps the parsed bean in
 * mUpdateApp and then calls either hasNewApp or noNewApp. download passes that kept bean to a new
 * DownloadService, so it only does something after a check has produced a bean. Exceptions from
 * parsing and sending go to the optional ExceptionHandler instead of propagating.
 */
package com.obvomex.hermes.widget.updateapp;

import android.app.Activity;

import com.obvomex.hermes.widget.updateapp.listener.ExceptionHandler;
import com.obvomex.hermes.widget.updateapp.listener.IUpdateDialogFragmentListener;
import com.obvomex.hermes.widget.updateapp.service.DownloadService;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the update address whether a newer APK exists (through the HttpManager) and downloads it.
 */
public class UpdateAppManager {
    private final Activity mActivity;
    private final HttpManager mHttpManager;
    private final String mUpdateUrl;
    private final boolean mPost;
    private final Map<String, String> mParams;
    private final ExceptionHandler mExceptionHandler;
    /**
     * The only mutable state. Each check's response replaces it, and it is set to null when
     * parsing throws, so download always uses the latest result.
     */
    private UpdateAppBean mUpdateApp;

    private UpdateAppManager(Builder builder) {
        mActivity = builder.mActivity;
        mHttpManager = builder.mHttpManager;
        mUpdateUrl = builder.mUpdateUrl;
        mPost = builder.mPost;
        mParams = builder.mParams;
        mExceptionHandler = builder.mExceptionHandler;
    }

    public void checkNewApp(final UpdateCallback callback) {
        // Returns without calling anything, so a caller that left out the HttpManager gets neither
        // hasNewApp nor noNewApp.
        if (callback == null || mHttpManager == null) {
            return;
        }
        HttpManager.Callback httpCallback = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                // A parse exception is reported and then treated as no update, the same as a null
                // bean or one whose isUpdate is false.
                try {
                    mUpdateApp = callback.parseJson(result);
                } catch (Exception e) {
                    handleException(e);
                    mUpdateApp = null;
                }
                if (mUpdateApp != null && mUpdateApp.isUpdate()) {
                    callback.hasNewApp(mUpdateApp, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.noNewApp(error);
            }
        };
        // Exceptions thrown while sending, before any answer arrives, are reported and turned into
        // noNewApp with the exception's message, which may be null.
        try {
            if (mPost) {
                mHttpManager.asyncPost(mUpdateUrl, mParams, httpCallback);
            } else {
                mHttpManager.asyncGet(mUpdateUrl, mParams, httpCallback);
            }
        } catch (Exception e) {
            handleException(e);
            callback.noNewApp(e.getMessage());
        }
    }

    public void download() {
        download(null);
    }

    public void download(DownloadService.DownloadCallback callback) {
        // Does nothing, and reports nothing, until a check has parsed a bean or when there is no
        // activity.
        if (mUpdateApp == null || mActivity == null) {
            return;
        }
        // Builds a new DownloadService on every call, on the application context so the download
        // does not hold on to the activity.
        new DownloadService(mActivity.getApplicationContext(), mHttpManager, mExceptionHandler).start(mUpdateApp, callback);
    }

    private void handleException(Exception e) {
        if (mExceptionHandler != null) {
            mExceptionHandler.onException(e);
        }
    }

    public static class Builder {
        private Activity mActivity;
        private HttpManager mHttpManager;
        private String mUpdateUrl;
        private boolean mPost;
        /**
         * Starts as an empty map, so a request built without setParams passes an empty map.
         * setParams(null) replaces it with null, which is passed on as is.
         */
        private Map<String, String> mParams = new HashMap<>();
        private ExceptionHandler mExceptionHandler;
        private IUpdateDialogFragmentListener mDialogListener;

        public Builder setActivity(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            mHttpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            mUpdateUrl = updateUrl;
            return this;
        }

        public Builder setPost(boolean post) {
            mPost = post;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            mParams = params;
            return this;
        }

        public Builder handleException(ExceptionHandler handler) {
            mExceptionHandler = handler;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            mDialogListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
