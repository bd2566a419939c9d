/*
 * Connects a BagLengthDialog to its inflated view. The constructor looks up the required button,
 * casts it into mBtnKnow and forwards its clicks to onClick; unbind undoes both. unbind works
 * once, and a second call throws because target is cleared on the first.
 */
package com.obvomex.hermes.widget.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class BagLengthDialog_ViewBinding implements Unbinder {
    private BagLengthDialog target;

    private View view7f0900c6;

    @UiThread
    public BagLengthDialog_ViewBinding(BagLengthDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_know_length, "field 'mBtnKnow' and method 'onClick'");
        target.mBtnKnow = Utils.castView(view, R.id.btn_know_length, "field 'mBtnKnow'", Button.class);
        // Keeps the view so unbind can remove the listener later.
        view7f0900c6 = view;
        // The debouncing listener drops a click that follows too closely after another, so a quick
        // double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BagLengthDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnKnow = null;

        // Removing the listener drops the anonymous class's reference to the former target.
        view7f0900c6.setOnClickListener(null);
        view7f0900c6 = null;
    }
}
