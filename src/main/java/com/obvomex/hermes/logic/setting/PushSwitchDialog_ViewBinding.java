/*
 * Finds the dialog's two TextViews by id inside the given view and assigns them to its fields. The
 * lookup fails if either view is missing or has the wrong type. unbind nulls the fields and works
 * only once; a second call throws.
 */
package com.obvomex.hermes.logic.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class PushSwitchDialog_ViewBinding implements Unbinder {
    private PushSwitchDialog target;

    public PushSwitchDialog_ViewBinding(PushSwitchDialog target, View source) {
        this.target = target;

        target.mTextOn = Utils.findRequiredViewAsType(source, R.id.tv_on, "field 'mTextOn'", TextView.class);
        target.mTextOff = Utils.findRequiredViewAsType(source, R.id.tv_off, "field 'mTextOff'", TextView.class);
    }

    @Override
    public void unbind() {
        PushSwitchDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextOn = null;
        target.mTextOff = null;
    }
}
