/*
 * Binds RepairToSaleSuccessActivity's message text and sends taps on the left and right buttons to
 * the activity's onClick. The two buttons are not stored as activity fields; they are kept here
 * only so unbind can detach their listeners. unbind may run once per binding and ends by calling
 * the base unbind.
 */
package com.obvomex.hermes.logic.repairplan;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class RepairToSaleSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
    private com.obvomex.hermes.logic.repairplan.RepairToSaleSuccessActivity target;

    /**
     * These are the only references to the button views, and they are held just so unbind can
     * remove the listeners.
     */
    private View viewLeftButton;
    private View viewRightButton;

    public RepairToSaleSuccessActivity_ViewBinding(com.obvomex.hermes.logic.repairplan.RepairToSaleSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RepairToSaleSuccessActivity_ViewBinding(final com.obvomex.hermes.logic.repairplan.RepairToSaleSuccessActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mText'", TextView.class);
        // The lookup is still required, so a layout without this id throws IllegalStateException;
        // there is no field cast.
        view = Utils.findRequiredView(source, R.id.tv_left_button, "method 'onClick'");
        viewLeftButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_button, "method 'onClick'");
        viewRightButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        com.obvomex.hermes.logic.repairplan.RepairToSaleSuccessActivity target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mText = null;

        // Removing the listeners drops their captured reference to the activity before the base
        // binding is released.
        viewLeftButton.setOnClickListener(null);
        viewLeftButton = null;
        viewRightButton.setOnClickListener(null);
        viewRightButton = null;

        super.unbind();
    }
}
