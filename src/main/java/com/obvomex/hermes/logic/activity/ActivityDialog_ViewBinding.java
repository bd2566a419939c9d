/*
 * Connects ActivityDialog's three view fields to the views with matching ids in a given layout,
 * and clears them again on unbind.
 */
package com.obvomex.hermes.logic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class ActivityDialog_ViewBinding implements Unbinder {
    private ActivityDialog target;

    @UiThread
    public ActivityDialog_ViewBinding(ActivityDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.mImageActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity_image, "field 'mImageActivity'", ImageView.class);
        target.mImageClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mImageClose'", ImageView.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityDialog target = this.target;
        // A second unbind throws, since target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageActivity = null;
        target.mImageClose = null;
        target.mLayoutBottom = null;
    }
}
