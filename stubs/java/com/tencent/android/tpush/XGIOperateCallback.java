// Stand-in for XG push's XGIOperateCallback (push service, not served): result of a register or account call.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
