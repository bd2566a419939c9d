/*
 * Fills the seven view fields of a CommonDialog from its inflated layout. Each lookup requires the
 * id to exist and the view to have the expected type. unbind sets every field back to null. No
 * click listeners are attached here, because CommonDialog wires its own in initView.
 */
package com.obvomex.hermes.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.MaxHeightScrollView;

public class CommonDialog_ViewBinding implements Unbinder {
    private CommonDialog target;

    @UiThread
    public CommonDialog_ViewBinding(CommonDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, quoting the description string, when the id is missing or
        // the view has another type.
        target.mTextCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTextCancel'", TextView.class);
        target.mTextConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTextConfirm'", TextView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTextTitle'", TextView.class);
        target.mTextDec = Utils.findRequiredViewAsType(source, R.id.tv_dialog_text, "field 'mTextDec'", TextView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImage'", ImageView.class);
        target.mLayoutDialogDec = Utils.findRequiredViewAsType(source, R.id.ll_dialog_dec, "field 'mLayoutDialogDec'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", MaxHeightScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes a repeated unbind trip the guard above.
        this.target = null;

        target.mTextCancel = null;
        target.mTextConfirm = null;
        target.mTextTitle = null;
        target.mTextDec = null;
        target.mImage = null;
        target.mLayoutDialogDec = null;
        target.mScrollView = null;
    }
}
