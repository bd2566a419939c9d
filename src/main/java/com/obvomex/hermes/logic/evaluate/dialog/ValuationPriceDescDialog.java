/*
 * Shows a centered dialog explaining the valuation price, which the user can cancel.
 * onCreateDialog builds the window with a rounded style, 80% of the screen wide and as tall as its
 * content. onCreateView then inflates the layout and makes the fragment the confirm text's click
 * listener, and onClick dismisses the dialog when that text is tapped.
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

import cn.buding.common.AppContext;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;

public class ValuationPriceDescDialog extends DialogFragment implements View.OnClickListener {

    private View mView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_radius_6_style);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is a fraction of the screen width. For example, a 1080-pixel-wide screen gives
        // (int)(1080 * 0.8) = 864 pixels, and the cast drops any fractional part.
        params.width = (int) (DisplayUtils.getScreenWidth(AppContext.getAppContext()) * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_valuation_price_desc, container, false);
        mView.findViewById(R.id.tv_confirm).setOnClickListener(this);
        return mView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            dismiss();
        }
    }
}
