/*
 * Connects the six view fields of HomePopularityRankingViewHolder to views in its item layout,
 * then releases them. Every lookup is required, so a layout missing any of these ids fails during
 * construction rather than through a null field later.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.smartrefreshhorizontal.SmartRefreshHorizontal;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HomePopularityRankingViewHolder_ViewBinding implements Unbinder {
    private HomePopularityRankingViewHolder target;

    public HomePopularityRankingViewHolder_ViewBinding(HomePopularityRankingViewHolder target, View source) {
        this.target = target;

        // Each lookup checks that the id exists and casts the view to the given class. The quoted
        // field text only names the field in the error raised when a check fails.
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
        target.mTextSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTextSubTitle'", TextView.class);
        target.mSmartRefreshHorizontal = Utils.findRequiredViewAsType(source, R.id.smart_refresh_horizontal, "field 'mSmartRefreshHorizontal'", SmartRefreshHorizontal.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
        // Typed as a plain View, so only its presence is checked, not its class.
        target.mIndicatorView = Utils.findRequiredView(source, R.id.view_indicator, "field 'mIndicatorView'");
    }

    @Override
    public void unbind() {
        HomePopularityRankingViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutTitle = null;
        target.mTextTitle = null;
        target.mTextSubTitle = null;
        target.mSmartRefreshHorizontal = null;
        target.mRecyclerView = null;
        target.mIndicatorView = null;
    }
}
