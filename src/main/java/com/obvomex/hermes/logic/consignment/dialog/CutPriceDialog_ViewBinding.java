/*
 * Connects CutPriceDialog's annotated view fields to the views in its inflated layout, and
 * releases them again. The constructor looks up each id in the source view and casts the view to
 * the field's type. unbind drops the target and nulls every field, so the dialog holds no views
 * after destruction. It works once: a second call throws IllegalStateException because the target
 * was already cleared.
 */
package com.obvomex.hermes.logic.consignment.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class CutPriceDialog_ViewBinding implements Unbinder {
    private CutPriceDialog target;

    public CutPriceDialog_ViewBinding(CutPriceDialog target, View source) {
        this.target = target;

        // Every lookup is required, so the layout must contain all eight ids with views of the
        // matching types.
        target.mImageClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mImageClose'", ImageView.class);
        target.mTextFinalSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_final_sale_price, "field 'mTextFinalSalePrice'", TextView.class);
        target.mTextCutPrice = Utils.findRequiredViewAsType(source, R.id.tv_cut_price, "field 'mTextCutPrice'", TextView.class);
        target.mTextCutPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_cut_price_hint, "field 'mTextCutPriceHint'", TextView.class);
        target.mLayoutSelectAgreement = Utils.findRequiredViewAsType(source, R.id.ll_select_agreement, "field 'mLayoutSelectAgreement'", LinearLayout.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box_select_agreement, "field 'mCheckBox'", CheckBox.class);
        target.mTextSaleAgreement = Utils.findRequiredViewAsType(source, R.id.tv_sale_agreement, "field 'mTextSaleAgreement'", TextView.class);
        target.mTextConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTextConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        CutPriceDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind fails at the check above.
        this.target = null;

        target.mImageClose = null;
        target.mTextFinalSalePrice = null;
        target.mTextCutPrice = null;
        target.mTextCutPriceHint = null;
        target.mLayoutSelectAgreement = null;
        target.mCheckBox = null;
        target.mTextSaleAgreement = null;
        target.mTextConfirm = null;
    }
}
