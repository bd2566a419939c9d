/*
 * A share picker shown as a DialogFragment. onCreateDialog builds a full-width, content-height
 * window pinned to the bottom of the screen with a slide-up animation. onCreateView inflates the
 * layout and wires its two share rows and the cancel text to one click listener supplied from
 * outside. The listener must be set before the view is created, because initView reads it only
 * once.
 */
package com.obvomex.hermes.utils.share;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obvomex.hermes.R;

public class ShareDialog extends DialogFragment {
    private LinearLayout mWeixin, mFriendCircle;
    private TextView mCancel;
    /**
     * One listener is shared by all three buttons, so the caller tells them apart by view id.
     */
    private View.OnClickListener mOnClickListener;

    private View mView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(),R.style.fullScreenDialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_dialog_slideup);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        // Writing the attributes back with setAttributes is what applies the width, height and
        // gravity changes to the window.
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(true);
        return dialog;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.dialog_share_layout, container,false);
        initView();

        return mView;
    }

    private void initView() {
        mWeixin = (LinearLayout) mView.findViewById(R.id.weixin);
        mFriendCircle = (LinearLayout) mView.findViewById(R.id.friend_circle);
        mCancel = (TextView) mView.findViewById(R.id.share_cancel);
        // If no listener was set, the buttons stay inert, and setting one later does not reach a
        // view that already exists.
        if (mOnClickListener != null){
            mWeixin.setOnClickListener(mOnClickListener);
            mFriendCircle.setOnClickListener(mOnClickListener);
            mCancel.setOnClickListener(mOnClickListener);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener){
        this.mOnClickListener = onClickListener;
    }

}
