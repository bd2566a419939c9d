/*
 * Binds NewConsignmentPriceActivity's price input and sends clicks on the empty area and the
 * confirm button to the activity's onClick. unbind clears the field and both listeners, and throws
 * if called twice. It implements Unbinder directly, so there is no base binding to call.
 */
package com.obvomex.hermes.logic.consignment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class NewConsignmentPriceActivity_ViewBinding implements Unbinder {
    private NewConsignmentPriceActivity target;

    /**
     * Held only so that unbind can detach their listeners.
     */
    private View view200;
    private View view399;


    public NewConsignmentPriceActivity_ViewBinding(NewConsignmentPriceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewConsignmentPriceActivity_ViewBinding(final NewConsignmentPriceActivity target, View source) {

        this.target = target;

        View view;
        target.mEditInputNewPrice = Utils.findRequiredViewAsType(source, R.id.et_input_new_price, "field 'mEditInputNewPrice'", EditText.class);
        // Listener-only views: no field is set, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.view_null, "method 'onClick'");
        view200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewConsignmentPriceActivity target = this.target;
        // A second unbind throws instead of failing on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditInputNewPrice = null;

        view200.setOnClickListener(null);
        view200 = null;
        view399.setOnClickListener(null);
        view399 = null;
    }
}
