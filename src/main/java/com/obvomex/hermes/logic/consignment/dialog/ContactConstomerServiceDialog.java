/*
 * Centered dialog that shows customer service contact details from remote configuration and lets
 * the user copy the contact id to the clipboard. The constructor takes a snapshot of both config
 * values, and onCreateView binds the layout and fills in the texts. The one visible button then
 * dismisses the dialog.
 */
package com.obvomex.hermes.logic.consignment.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.buding.common.AppContext;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.RemoteConfig;

public class ContactConstomerServiceDialog extends DialogFragment {
    @BindView(R.id.tv_wechat)
    TextView mTextWeChat;
    @BindView(R.id.tv_work_time)
    TextView mTextWorkTime;
    @BindView(R.id.tv_cancel)
    TextView mTextCancel;
    @BindView(R.id.tv_confirm)
    TextView mTextConfirm;

    private Unbinder mUnBinder;
    private View mView;
    private String customerServiceWorkTime;
    private String customerServiceWeChatDeal;

    /**
     * Both values are read once, at construction, so a dialog that already exists keeps them even
     * if the remote config changes later.
     */
    public ContactConstomerServiceDialog() {
        customerServiceWorkTime = RemoteConfig.getInstance().getConfig().getCustomer_service_work_time();
        customerServiceWeChatDeal = RemoteConfig.getInstance().getConfig().getCustomer_service_wechat_deal();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_radius_6_style);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The width is 85 percent of the screen width, so a screen 1080 pixels wide gives 918.
        layoutParams.width = (int) (DisplayUtils.getScreenWidth(AppContext.getAppContext()) * 0.85);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_contact_constomer_service, container, false);
        mUnBinder = ButterKnife.bind(this, mView);
        initData();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset turn a second call into a no-op, since unbind itself throws
        // when it is called twice.
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }

    private void initData() {
        // The layout's cancel button is hidden, leaving the confirm button and the back press of
        // this cancelable dialog as the ways to close it.
        mTextCancel.setVisibility(View.GONE);
        mTextConfirm.setText("我知道了");
        mTextWeChat.setText("微信号：" + customerServiceWeChatDeal);
        mTextWorkTime.setText("工作时间：" + customerServiceWorkTime);
    }

    @OnClick({
            R.id.tv_confirm,
            R.id.tv_copy_wechat
    })
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_confirm:
                dismiss();
                break;
            case R.id.tv_copy_wechat:
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the same value shown on the WeChat line; the label only describes the
                // clip.
                ClipData mClipData = ClipData.newPlainText("weChat", customerServiceWeChatDeal);
                cm.setPrimaryClip(mClipData);
                MyToast.makeText(getContext(), "复制成功").show();
                break;
        }
    }
}
