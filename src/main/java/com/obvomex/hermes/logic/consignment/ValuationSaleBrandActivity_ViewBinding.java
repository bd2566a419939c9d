/*
 * Finds the four views that ValuationSaleBrandActivity uses by their IDs, checks each against its
 * field type, and assigns it to the activity. unbind nulls those fields again and then lets the
 * base binding clear its own fields.
 */
package com.obvomex.hermes.logic.consignment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.obvomex.hermes.widget.WaveSideBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ValuationSaleBrandActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ValuationSaleBrandActivity target;

    public ValuationSaleBrandActivity_ViewBinding(ValuationSaleBrandActivity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ValuationSaleBrandActivity_ViewBinding(ValuationSaleBrandActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mLayoutSelectBrand = Utils.findRequiredViewAsType(source, R.id.rl_select_brand, "field 'mLayoutSelectBrand'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_select_brand, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EmptyRecyclerView.class);
        target.mSideBarSelectBrand = Utils.findRequiredViewAsType(source, R.id.side_bar_select_brand, "field 'mSideBarSelectBrand'", WaveSideBar.class);
    }

    @Override
    public void unbind() {
        ValuationSaleBrandActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call is detected and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutSelectBrand = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mSideBarSelectBrand = null;

        super.unbind();
    }
}
