/*
 * Connects ReQuotePriceDialog's four annotated view fields to views in its layout and releases
 * them. The constructor finds each id and casts the view to its field type. unbind clears the
 * target, then nulls each field, and throws IllegalStateException if called again.
 */
package com.obvomex.hermes.logic.consignment.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class ReQuotePriceDialog_ViewBinding implements Unbinder {
    private ReQuotePriceDialog target;

    public ReQuotePriceDialog_ViewBinding(ReQuotePriceDialog target, View source) {
        this.target = target;

        // Each lookup is required, so the layout must contain all four ids with views of the
        // matching types.
        target.mLayoutCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'mLayoutCancel'", LinearLayout.class);
        target.mTextConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTextConfirm'", TextView.class);
        target.mTextDialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog_text, "field 'mTextDialog'", TextView.class);
        target.mTextRecyclerPrice = Utils.findRequiredViewAsType(source, R.id.tv_recycler_price, "field 'mTextRecyclerPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        ReQuotePriceDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind fails at the check above.
        this.target = null;

        target.mLayoutCancel = null;
        target.mTextConfirm = null;
        target.mTextDialog = null;
        target.mTextRecyclerPrice = null;
    }

}
