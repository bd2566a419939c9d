// Stand-in replacement for the unserved cn.buding.common library class APIJob.
package cn.buding.common.net.api;

import android.app.Dialog;

import cn.buding.common.exception.APIException;
import cn.buding.common.exception.HttpException;
import cn.buding.common.rx.SingleStepJob;
import cn.buding.common.widget.IndepentUI;
import cn.buding.common.widget.LoadingDialog;

import rx.functions.Action1;

/**
 * Runs an APIRequest with OkHttp on a worker thread and delivers the envelope's data (or APIException /
 * HttpException) on the main thread. A registered IndepentUI shows errors; a dialog in the UIConfig is shown
 * while the job runs.
 */
public class APIJob<T> extends SingleStepJob<T> {
    private final APIRequest mRequest;
    private final UIConfig mUIConfig = new UIConfig();
    private IndepentUI mUI;
    private Throwable mError;

    public APIJob(APIRequest request) {
        mRequest = request;
    }

    public APIRequest getRequest() {
        return mRequest;
    }

    @Override
    protected T doJob() throws Throwable {
        return mRequest.send();
    }

    public APIJob<T> registerUI(IndepentUI ui) {
        mUI = ui;
        return this;
    }

    public UIConfig getUIConfig() {
        return mUIConfig;
    }

    /** The server's error code of the last failure (or the HttpException's code), 0 when none. */
    public int getErrorCode() {
        if (mError instanceof APIException && ((APIException) mError).getError() != null)
            return ((APIException) mError).getError().getCode();
        if (mError instanceof HttpException) return ((HttpException) mError).getCode();
        return 0;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public APIJob whenCompleted(Action1<?> action) {
        super.whenCompleted(action);
        return this;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public APIJob whenError(Action1<?> action) {
        super.whenError(action);
        return this;
    }

    @Override
    protected void onStart() {
        mError = null;
        Dialog d = mUIConfig.mDialog;
        if (d == null) return;
        try {
            if (d instanceof LoadingDialog) ((LoadingDialog) d).showLoading();
            else d.show();
        } catch (RuntimeException ignored) {
        }
    }

    @Override
    protected void onFinish(T value, Throwable error) {
        mError = error;
        Dialog d = mUIConfig.mDialog;
        if (d != null) {
            try {
                if (d instanceof LoadingDialog) ((LoadingDialog) d).dissMissLoading();
                else d.dismiss();
            } catch (RuntimeException ignored) {
            }
        }
        if (error != null && mUI != null) mUI.showError(error);
    }

    public static class UIConfig {
        private Dialog mDialog;

        public UIConfig setDialog(Dialog dialog) {
            mDialog = dialog;
            return this;
        }

        public Dialog getDialog() {
            return mDialog;
        }
    }
}
