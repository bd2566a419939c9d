/*
 * Shows a small centered dialog with a single button that closes it. onCreateDialog sizes the
 * window before any view exists. onCreateView inflates the layout and binds mBtnKnow through
 * ButterKnife, and onViewCreated then styles that bound button, so binding has to come before
 * styling. The dialog can also be dismissed with the back key or a tap outside it.
 */
package com.obvomex.hermes.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.app.cameralib.stickercamera.DisplayHelper;
import com.obvomex.hermes.R;
import com.obvomex.hermes.utils.Selector;

public class BagLengthDialog extends DialogFragment {
    @BindView(R.id.btn_know_length)
    Button mBtnKnow;

    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(),R.style.dialog_radius_6_style);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is the screen width less DisplayUtils.dp2px(52.0f), split evenly on both sides
        // because gravity is CENTER. For example, if that call gives 156px, a 1080px screen yields
        // 924px.
        lp.width = DisplayHelper.getInstance().getWidthPixels() - DisplayUtils.dp2px(52.0f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // The changed width, height and gravity only reach the window once the attributes are
        // written back here.
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.PopupAnimation);
        return dialog;
    }

    /**
     * Returns a fresh instance on every call, with no arguments bundle set.
     */
    public static BagLengthDialog getInstance() {
        return new BagLengthDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dilaog_bag_length, container, false);
        // Fills mBtnKnow and routes clicks on it to onClick, so it must run before onViewCreated
        // touches the button.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int orangeColor = getResources().getColor(R.color.color_f19722);
        // The radii array uses the corner-pair order shown in BaseDialog.setDialogBack. The first
        // four zeros keep the top corners square, and the last four round the bottom corners by 6.
        Selector.setBg(mBtnKnow, Color.TRANSPARENT, orangeColor, orangeColor, new float[]{0,0,0,0,6,6,6,6});
    }

    /**
     * Only the one button id is wired here, so the switch has a single case and every click
     * dismisses.
     */
    @OnClick(R.id.btn_know_length)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_know_length:
                dismiss();
                break;
        }
    }
}
