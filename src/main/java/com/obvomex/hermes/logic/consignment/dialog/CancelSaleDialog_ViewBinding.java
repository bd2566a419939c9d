/*
 * Connects CancelSaleDialog's annotated fields and click method to the views of an inflated
 * layout, and clears them again on unbind. The constructor resolves each required id, casts it to
 * the field's type, and sends clicks on the commit and close views to target.onClick through
 * debouncing listeners. The two clickable views are kept so unbind can remove their listeners.
 * unbind may run only once, and a second call throws.
 */
package com.obvomex.hermes.logic.consignment.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CancelSaleDialog_ViewBinding implements Unbinder {
    private CancelSaleDialog target;

    private View view7f0907cc;
    private View view7f0902c4;

    public CancelSaleDialog_ViewBinding(final CancelSaleDialog target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and used for two things: the mTextCommit field and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTextCommit' and method 'onClick'");
        target.mTextCommit = Utils.castView(view, R.id.tv_commit, "field 'mTextCommit'", TextView.class);
        view7f0907cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType fails if the id is missing or the view is not a LinearLayout.
        target.mRefundAmount = Utils.findRequiredViewAsType(source, R.id.ll_refund_amount, "field 'mRefundAmount'", LinearLayout.class);
        target.mTextRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'mTextRefundAmount'", TextView.class);
        target.mTextRefundRoute = Utils.findRequiredViewAsType(source, R.id.tv_refund_route, "field 'mTextRefundRoute'", TextView.class);
        // There is no cast here because the field is declared as a plain View.
        target.mViewRefundInfo = Utils.findRequiredView(source, R.id.ll_refund_info, "field 'mViewRefundInfo'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_cancel, "field 'mRecyclerView'", SwipeRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view7f0902c4 = view;
        // Rapid repeated taps on close are filtered out, just as on commit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CancelSaleDialog target = this.target;
        // target is checked and cleared before anything else, so a second unbind throws instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field keeps the dialog from referring to views of a layout that has
        // been destroyed.
        target.mTextCommit = null;
        target.mRefundAmount = null;
        target.mTextRefundAmount = null;
        target.mTextRefundRoute = null;
        target.mViewRefundInfo = null;
        target.mRecyclerView = null;

        // Removing the listeners drops the views' references back to the dialog.
        view7f0907cc.setOnClickListener(null);
        view7f0907cc = null;
        view7f0902c4.setOnClickListener(null);
        view7f0902c4 = null;
    }
}
