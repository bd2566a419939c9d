/*
 * Connects PraiseIndictorLayout's annotated fields and close handler to the views inside an
 * inflated header. The constructor looks up each view by id, stores it in the target and routes
 * close-button clicks to target.onClick; unbind undoes this, and only once.
 */
package com.obvomex.hermes.utils.transferee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class PraiseIndictorLayout_ViewBinding implements Unbinder {
    private PraiseIndictorLayout target;

    private View viewClose;

    public PraiseIndictorLayout_ViewBinding(final PraiseIndictorLayout target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted field and method names if the id is missing from
        // source, so the header layout must contain all four ids.
        view = Utils.findRequiredView(source, R.id.ib_titlebar_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view, R.id.ib_titlebar_close, "field 'mIvClose'", ImageView.class);
        viewClose = view;
        // The debouncing listener drops rapid repeat taps before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitle'", TextView.class);
        target.mTvPicTotal = Utils.findRequiredViewAsType(source, R.id.tv_picture_total, "field 'mTvPicTotal'", TextView.class);
        target.mTvPicCurrent = Utils.findRequiredViewAsType(source, R.id.tv_picture_current, "field 'mTvPicCurrent'", TextView.class);
    }

    @Override
    public void unbind() {
        PraiseIndictorLayout target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvClose = null;
        target.mTvTitle = null;
        target.mTvPicTotal = null;
        target.mTvPicCurrent = null;

        // Clearing the listener stops the close view from keeping the target reachable.
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
