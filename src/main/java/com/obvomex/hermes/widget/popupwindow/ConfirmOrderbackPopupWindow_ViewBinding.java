/*
 * Connects a ConfirmOrderbackPopupWindow to its inflated view. Each of the two buttons is found by
 * id, cast to Button and stored in the target's field. It also gets a debouncing listener that
 * forwards to target.click. unbind reverses this once, clearing the fields and then detaching the
 * listeners.
 */
package com.obvomex.hermes.widget.popupwindow;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class ConfirmOrderbackPopupWindow_ViewBinding implements Unbinder {
    private ConfirmOrderbackPopupWindow target;

    /**
     * The raw views are kept so unbind can still reach them to remove their listeners after the
     * target's fields are nulled.
     */
    private View view7f0900ad;
    private View view7f0900ae;

    /**
     * If source lacks either id, findRequiredView throws, and its message names the field and
     * method from the description string.
     */
    public ConfirmOrderbackPopupWindow_ViewBinding(final ConfirmOrderbackPopupWindow target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_confirm_order_back_left, "field 'mBtnConfirmOrderContinue' and method 'click'");
        target.mBtnConfirmOrderContinue = Utils.castView(view, R.id.btn_confirm_order_back_left, "field 'mBtnConfirmOrderContinue'", Button.class);
        view7f0900ad = view;
        // The debouncing listener ignores repeat taps that come in quick succession, so click()
        // sees one call per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm_order_back_right, "field 'mBtnConfirmOrderLeave' and method 'click'");
        target.mBtnConfirmOrderLeave = Utils.castView(view, R.id.btn_confirm_order_back_right, "field 'mBtnConfirmOrderLeave'", Button.class);
        view7f0900ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmOrderbackPopupWindow target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnConfirmOrderContinue = null;
        target.mBtnConfirmOrderLeave = null;

        view7f0900ad.setOnClickListener(null);
        view7f0900ad = null;
        view7f0900ae.setOnClickListener(null);
        view7f0900ae = null;
    }
}
