/*
 * Connects ApplyRefundDialog's annotated fields and its click method to the views of an inflated
 * layout, and undoes that connection on unbind. The constructor looks up each required view by id,
 * assigns it to the dialog's package-visible fields, and sends clicks on the commit and close
 * views to target.onClick. The two clickable views are kept in fields so unbind can detach their
 * listeners. unbind works once, and a second call throws.
 */
package com.obvomex.hermes.logic.consignment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ApplyRefundDialog_ViewBinding implements Unbinder {
    private ApplyRefundDialog target;

    private View view7f0907cc;
    private View view7f0902c4;

    public ApplyRefundDialog_ViewBinding(final ApplyRefundDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout. The description string
        // names the field and the method that need the view, for the error message.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTextCommit' and method 'onClick'");
        target.mTextCommit = Utils.castView(view, R.id.tv_commit, "field 'mTextCommit'", TextView.class);
        view7f0907cc = view;
        // The debouncing listener filters out rapid repeated taps, so one quick double tap submits
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTextRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'mTextRefundAmount'", TextView.class);
        target.mTextRefundRoute = Utils.findRequiredViewAsType(source, R.id.tv_refund_route, "field 'mTextRefundRoute'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_refund, "field 'mRecyclerView'", SwipeRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view7f0902c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyRefundDialog target = this.target;
        // Clearing target first makes any later unbind call fail fast instead of writing to fields
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextCommit = null;
        target.mTextRefundAmount = null;
        target.mTextRefundRoute = null;
        target.mRecyclerView = null;

        // Detaching the listeners stops the views from holding a reference to the dialog after
        // unbinding.
        view7f0907cc.setOnClickListener(null);
        view7f0907cc = null;
        view7f0902c4.setOnClickListener(null);
        view7f0902c4 = null;
    }
}
