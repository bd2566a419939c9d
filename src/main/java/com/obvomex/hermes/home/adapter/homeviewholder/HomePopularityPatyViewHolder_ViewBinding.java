/*
 * Connects the title, subtitle and PopularityRecyclerView fields of a HomePopularityPatyViewHolder
 * to views in its item layout by id. It then releases them again. unbind() may run only once, and
 * afterwards the holder keeps no reference to those views.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.servicewidget.PopularityRecyclerView;

public class HomePopularityPatyViewHolder_ViewBinding implements Unbinder {
    private HomePopularityPatyViewHolder target;

    public HomePopularityPatyViewHolder_ViewBinding(HomePopularityPatyViewHolder target, View source) {
        this.target = target;

        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
        target.mSubTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mSubTitleTv'", TextView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", PopularityRecyclerView.class);
    }

    @Override
    public void unbind() {
        HomePopularityPatyViewHolder target = this.target;
        // target is nulled before the fields are cleared, so a second unbind() fails fast with
        // this exception instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.mSubTitleTv = null;
        target.mRecycleView = null;
    }
}
