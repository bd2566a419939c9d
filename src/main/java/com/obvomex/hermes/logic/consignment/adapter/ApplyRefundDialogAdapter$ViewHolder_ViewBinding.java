/*
 * Looks up the reason TextView and the CheckBox in a row view and assigns them to the row's
 * ViewHolder. unbind clears both fields, and a second call throws IllegalStateException because
 * the target is already null.
 */
package com.obvomex.hermes.logic.consignment.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class ApplyRefundDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ApplyRefundDialogAdapter.ViewHolder target;

    public ApplyRefundDialogAdapter$ViewHolder_ViewBinding(ApplyRefundDialogAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTextReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'mTextReason'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_master_decide_select, "field 'mCheckBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ApplyRefundDialogAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextReason = null;
        target.mCheckBox = null;
    }
}
