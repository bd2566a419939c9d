/*
 * Binds the tip dialog's close icon and text view to its fields by id, and clears them again on
 * unbind. A missing or wrongly typed view makes the constructor throw.
 */
package com.obvomex.hermes.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class UpLoadTipDialog_ViewBinding implements Unbinder {
    private UpLoadTipDialog target;

    @UiThread
    public UpLoadTipDialog_ViewBinding(UpLoadTipDialog target, View source) {
        this.target = target;

        target.mImageClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mImageClose'", ImageView.class);
        target.mText = Utils.findRequiredViewAsType(source, R.id.tv_tip_text, "field 'mText'", TextView.class);
    }

    @Override
    public void unbind() {
        UpLoadTipDialog target = this.target;
        // A second unbind throws instead of silently nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageClose = null;
        target.mText = null;
    }
}
