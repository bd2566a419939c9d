/*
 * Shows a centered, cancelable watch-size notice with the same window setup as the valuation price
 * dialog: 80% of the screen width and a height that wraps its content. onCreateView inflates the
 * layout and binds it through ButterKnife. The generated WatchSizeDialog_ViewBinding then sends
 * each tap on the acknowledge button to onClick, which dismisses the dialog.
 */
package com.obvomex.hermes.logic.evaluate.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.buding.common.AppContext;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;

public class WatchSizeDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_radius_6_style);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (DisplayUtils.getScreenWidth(AppContext.getAppContext()) * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_watch_size, container, false);
        // Binding has to follow inflation, because the binding class looks up the acknowledge
        // button inside this view.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The id here must match the view that WatchSizeDialog_ViewBinding looks up, since that class
     * forwards each debounced click to this method.
     */
    @OnClick(R.id.btn_watch_size_know)
    public void onClick(View v) {
        if (v.getId() == R.id.btn_watch_size_know) {
            dismiss();
        }
    }
}
