// Stand-in replacement for the unserved cn.buding.common library class IndepentUI.
package cn.buding.common.widget;

import android.content.Context;
import android.text.TextUtils;

import cn.buding.common.exception.APIException;
import cn.buding.common.net.api.APIJob;

/** The UI of jobs registered with it: tells the user why a job failed (the server's detail, or a network message). */
public class IndepentUI {
    private final Context mContext;

    public IndepentUI(Context context) {
        mContext = context;
    }

    public void registerJob(APIJob<?> job) {
        job.registerUI(this);
    }

    public void showError(Throwable error) {
        if (mContext == null) return;
        String text = null;
        if (error instanceof APIException && ((APIException) error).getError() != null)
            text = ((APIException) error).getError().getDetail();
        if (TextUtils.isEmpty(text)) text = "当前网络异常，请检查网络设置";
        MyToast.makeText(mContext, text).show();
    }
}
