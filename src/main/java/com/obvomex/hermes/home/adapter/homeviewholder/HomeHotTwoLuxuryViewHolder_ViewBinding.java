/*
 * Assigns each @BindView field of HomeHotTwoLuxuryViewHolder from the item view by resource ID,
 * and nulls those fields again on unbind. Utils.findRequiredViewAsType fails when a view is
 * missing or has the wrong type, so the layout must contain all seven IDs.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class HomeHotTwoLuxuryViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private HomeHotTwoLuxuryViewHolder target;

    public HomeHotTwoLuxuryViewHolder_ViewBinding(HomeHotTwoLuxuryViewHolder target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mSubTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mSubTitleTv'", TextView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'contentLayout'", LinearLayout.class);
        target.mHotLuxuryLayoutOne = Utils.findRequiredViewAsType(source, R.id.second_luxury_one, "field 'mHotLuxuryLayoutOne'", LinearLayout.class);
        target.mHotLuxuryLayoutTwo = Utils.findRequiredViewAsType(source, R.id.second_luxury_two, "field 'mHotLuxuryLayoutTwo'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.moreLayout = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'moreLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeHotTwoLuxuryViewHolder target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the views so they are no longer held
        // through it.
        target.mTitleTv = null;
        target.mSubTitleTv = null;
        target.contentLayout = null;
        target.mHotLuxuryLayoutOne = null;
        target.mHotLuxuryLayoutTwo = null;
        target.mRecyclerView = null;
        target.moreLayout = null;
    }
}
