/*
 * Supplies only its own window. It overrides the BaseDialog initDialog hook with a centered,
 * cancelable dialog that is 85% of the screen wide and uses the rounded style. Content comes
 * entirely from the superclass onCreateView.
 */
package com.obvomex.hermes.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import cn.buding.common.AppContext;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;

public class CheckNetWorkHostDialog extends BaseDialog {

    @Override
    public Dialog initDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_radius_6_style);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // For example, a 1080px screen gives (int) 918.0 = 918px.
        lp.width = (int) (DisplayUtils.getScreenWidth(AppContext.getAppContext()) *0.85 );
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(true);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // This local shadows BaseDialog.mView, so the inherited field is left untouched here.
        View mView=super.onCreateView(inflater, container, savedInstanceState);

        return mView;
    }
}
