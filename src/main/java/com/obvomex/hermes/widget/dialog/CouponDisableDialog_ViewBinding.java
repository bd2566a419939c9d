/*
 * Fills the five TextView fields of a CouponDisableDialog from its inflated layout, requiring each
 * id to exist and to be a TextView. unbind nulls them all again. A second unbind throws because
 * target is cleared on the first call.
 */
package com.obvomex.hermes.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class CouponDisableDialog_ViewBinding implements Unbinder {
    private CouponDisableDialog target;

    @UiThread
    public CouponDisableDialog_ViewBinding(CouponDisableDialog target, View source) {
        this.target = target;

        // A lookup throws with the description string if the layout lacks the id or the view is
        // not a TextView.
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_disable_dialog_title, "field 'mTextTitle'", TextView.class);
        target.mTextDialogDec = Utils.findRequiredViewAsType(source, R.id.tv_coupon_disable_dialog_text, "field 'mTextDialogDec'", TextView.class);
        target.mTextDialogHint = Utils.findRequiredViewAsType(source, R.id.tv_coupon_disable_dialog_hint, "field 'mTextDialogHint'", TextView.class);
        target.mTextCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTextCancel'", TextView.class);
        target.mTextConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTextConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponDisableDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields is what makes a repeated unbind fail the guard.
        this.target = null;

        target.mTextTitle = null;
        target.mTextDialogDec = null;
        target.mTextDialogHint = null;
        target.mTextCancel = null;
        target.mTextConfirm = null;
    }
}
