/*
 * Binds the activity's view pager into its field on top of the base activity bindings and clears
 * it again on unbind. The base class binds first and unbinds last, so its fields outlive this
 * class's own.
 */
package com.obvomex.hermes.logic.evaluate;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class ChooseExpressActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChooseExpressActivity target;

    public ChooseExpressActivity_ViewBinding(ChooseExpressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseExpressActivity_ViewBinding(ChooseExpressActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mViewPagerChooseExpress = Utils.findRequiredViewAsType(source, R.id.view_pager_choose_express, "field 'mViewPagerChooseExpress'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ChooseExpressActivity target = this.target;
        // A second unbind throws before either this class or the base class clears anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPagerChooseExpress = null;

        super.unbind();
    }
}
