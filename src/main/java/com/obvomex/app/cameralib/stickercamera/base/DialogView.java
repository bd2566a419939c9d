package com.obvomex.app.cameralib.stickercamera.base;

import android.content.DialogInterface;

/**
 * Dialog and toast calls an activity offers. BaseActivity forwards each one to a DialogDelegate.
 */
public interface DialogView {

    /**
     * 显示带确定和取消的Alert
     *
     * @param title                     标题
     * @param message                   消息体
     * @param positiveText              确定按钮
     * @param positiveBtnClickListener  确定按钮点击
     * @param negativeText              取消按钮
     * @param negativeBtnClickListener  取消按钮点击
     */
    public void showAlert(String title, String message, String positiveText, DialogInterface.OnClickListener positiveBtnClickListener, String negativeText, DialogInterface.OnClickListener negativeBtnClickListener);

    /**
     * 显示带确定和取消的Alert
     *
     * @param title                     标题
     * @param message                   消息体
     * @param positiveText              确定按钮
     * @param positiveBtnClickListener  确定按钮点击
     * @param negativeText              取消按钮
     * @param negativeBtnClickListener  取消按钮点击
     * @param canceledOnTouchOutside    触摸屏幕消失
     */
    public void showAlert(String title, String message, String positiveText, DialogInterface.OnClickListener positiveBtnClickListener, String negativeText, DialogInterface.OnClickListener negativeBtnClickListener, Boolean canceledOnTouchOutside);

    /**
     * 显示Toast
     *
     * @param message   toast内容
     * @param duration  toast时长
     */
    public void showToast(String message, int duration);

    /**
     * 显示加载框
     *
     * @param message 文字
     */
    public void showProgress(String message);

    /**
     * Unlike the one-argument form, the caller chooses whether back can cancel the dialog and what
     * runs when it does.
     */
    public void showProgress(String message, boolean cancelable, DialogInterface.OnCancelListener onCancelListener);

    /**
     * In BaseActivity this also closes an open alert, because alerts and progress dialogs share
     * one dialog slot.
     */
    public void dismissProgress();
}
