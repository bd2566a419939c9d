/*
 * Binds the container, the view pager and the floating button of RecyclerSaleActivity and sends
 * the button's clicks to its onClick, on top of the bindings made by BaseActivity_ViewBinding. The
 * one-argument constructor uses the window's decor view as the root for the lookups. unbind clears
 * this class's fields and listener first and then calls the superclass unbind.
 */
package com.obvomex.hermes.logic.consignment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.obvomex.hermes.widget.HomeShopCarView;

public class RecyclerSaleActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RecyclerSaleActivity target;

    private View view7f0902e9;

    public RecyclerSaleActivity_ViewBinding(RecyclerSaleActivity target) {
        // The decor view contains the whole activity layout, so every id below can be found under
        // it.
        this(target, target.getWindow().getDecorView());
    }

    public RecyclerSaleActivity_ViewBinding(final RecyclerSaleActivity target, View source) {
        // The superclass binds its own fields first, before this class binds the fields specific
        // to this screen.
        super(target, source);

        this.target = target;

        View view;
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_float_button, "field 'mFloatView' and method 'onClick'");
        target.mFloatView = Utils.castView(view, R.id.iv_float_button, "field 'mFloatView'", HomeShopCarView.class);
        // Kept so that unbind can remove the listener, which holds the activity through the
        // captured target.
        view7f0902e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RecyclerSaleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw IllegalStateException.
        this.target = null;

        target.mContainer = null;
        target.mViewPager = null;
        target.mFloatView = null;

        view7f0902e9.setOnClickListener(null);
        view7f0902e9 = null;

        // The base bindings are released last, after this class's own fields and listener.
        super.unbind();
    }
}
