/*
 * Attaches HomeTabViewHolder's SlidingTabLayout field to the sliding_tab_layout view. unbind()
 * detaches it and may run only once.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvomex.hermes.R;

public class HomeTabViewHolder_ViewBinding implements Unbinder {
    private HomeTabViewHolder target;

    public HomeTabViewHolder_ViewBinding(HomeTabViewHolder target, View source) {
        this.target = target;

        // Fails at binding time if the layout lacks this id or the view there is not a
        // SlidingTabLayout.
        target.mSlidingTabView = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mSlidingTabView'", SlidingTabLayout.class);
    }

    @Override
    public void unbind() {
        HomeTabViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidingTabView = null;
    }
}
