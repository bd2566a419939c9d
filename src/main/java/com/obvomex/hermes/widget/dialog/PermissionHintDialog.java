/*
 * Provides a platform DialogFragment whose window is centered, cancelable by back press or outside
 * touch, faded in and out, and sized to the screen width minus a margin. It inflates no layout of
 * its own, and onCreateView returns whatever the superclass gives.
 */
package com.obvomex.hermes.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.app.cameralib.stickercamera.DisplayHelper;
import com.obvomex.hermes.R;

public class PermissionHintDialog extends DialogFragment {



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // With centered gravity, the margin subtracted here is split evenly between the left and
        // right sides.
        lp.width = DisplayHelper.getInstance().getWidthPixels() - DisplayUtils.dp2px(38f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.popupAnimation_alpha);

        return dialog;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // No content is built here; the superclass result is passed straight back.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
