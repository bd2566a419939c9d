/*
 * Binds RepairToSaleActivity's ten view fields from a source view and routes taps on the agreement
 * text and the confirm text to the activity's onClick. The constructor looks up each view by id
 * and attaches a debouncing listener to the two clickable ones. It also keeps those two views for
 * later. unbind, allowed once per binding, nulls the fields, removes both listeners and then calls
 * the base unbind.
 */
package com.obvomex.hermes.logic.repairplan;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class RepairToSaleActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; the null value marks the binding as released.
     */
    private com.obvomex.hermes.logic.repairplan.RepairToSaleActivity target;

    /**
     * Kept only so unbind can remove the listeners attached in the constructor.
     */
    private View viewTextAgreement;
    private View viewTextSaleConfirm;

    /**
     * Uses the decor view, so every id is searched in the full window layout once the content view
     * is set.
     */
    public RepairToSaleActivity_ViewBinding(final com.obvomex.hermes.logic.repairplan.RepairToSaleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RepairToSaleActivity_ViewBinding(final com.obvomex.hermes.logic.repairplan.RepairToSaleActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Every lookup is required: a missing id or a wrong view class throws
        // IllegalStateException naming the field, so the activity never sees a null bound view.
        target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'mHeadImage'", ImageView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", ImageView.class);
        target.mTextBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTextBrand'", TextView.class);
        target.mTextType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTextType'", TextView.class);
        target.mStepImage = Utils.findRequiredViewAsType(source, R.id.iv_step_image, "field 'mStepImage'", ImageView.class);
        target.mTextSaleSummary = Utils.findRequiredViewAsType(source, R.id.tv_sale_summary, "field 'mTextSaleSummary'", TextView.class);
        target.mArrivalAgreement = Utils.findRequiredViewAsType(source, R.id.ll_arrival_agreement, "field 'mArrivalAgreement'", LinearLayout.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_arrival_user_agreement, "field 'mCheckBox'", CheckBox.class);
        // The agreement text is both a field and a click target, so it is found once as View, cast
        // for the field and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_arrival_user_agreement, "field 'mTextAgreement' and method 'onClick'");
        target.mTextAgreement = Utils.castView(view, R.id.tv_arrival_user_agreement, "field 'mTextAgreement'", TextView.class);
        viewTextAgreement = view;
        // Taps are debounced, so rapid double taps reach onClick once; this matters for the
        // confirm text, whose handler starts a network request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sale_confirm, "field 'mTextSaleConfirm' and method 'onClick'");
        target.mTextSaleConfirm = Utils.castView(view, R.id.tv_sale_confirm, "field 'mTextSaleConfirm'", TextView.class);
        viewTextSaleConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        com.obvomex.hermes.logic.repairplan.RepairToSaleActivity target = this.target;
        // Calling unbind twice throws instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadImage = null;
        target.mImageView = null;
        target.mTextBrand = null;
        target.mTextType = null;
        target.mStepImage = null;
        target.mTextSaleSummary = null;
        target.mArrivalAgreement = null;
        target.mCheckBox = null;
        target.mTextAgreement = null;
        target.mTextSaleConfirm = null;

        // Detaching the listeners removes their captured reference to the activity from the view
        // hierarchy.
        viewTextAgreement.setOnClickListener(null);
        viewTextAgreement = null;
        viewTextSaleConfirm.setOnClickListener(null);
        viewTextSaleConfirm = null;

        // Subclass state is cleared before the base binding releases its part.
        super.unbind();
    }
}
