/*
 * Wires the consignment order list layout into ConsignmentOrderFragment. The constructor looks up
 * the recycler view, the refresh layout, the login, content and empty-state containers, and the
 * login prompt text, and writes each into a fragment field. Two views, the login prompt and the
 * go-to-consignment button, get debouncing listeners that both call the fragment's single onClick,
 * which must tell them apart by view id. unbind nulls every field, detaches both listeners and
 * throws if called twice.
 */
package com.obvomex.hermes.logic.order.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ConsignmentOrderFragment_ViewBinding implements Unbinder {
    private ConsignmentOrderFragment target;

    /**
     * Login prompt view, kept so unbind can remove its listener. The same view is also exposed as
     * tvOrderNeedLogin.
     */
    private View viewNeedLogin;

    /**
     * Button kept only for its listener; no fragment field receives it.
     */
    private View viewToConsignment;

    @UiThread
    public ConsignmentOrderFragment_ViewBinding(final ConsignmentOrderFragment target, View source) {
        this.target = target;

        View view;
        target.mOrderStateRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order_consignment_item, "field 'mOrderStateRecyclerView'", EmptyRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_order_state, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRlOrderStateContainer = Utils.findRequiredViewAsType(source, R.id.rl_order_state_container, "field 'mRlOrderStateContainer'", RelativeLayout.class);
        target.mLlLoginContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_list_login_container, "field 'mLlLoginContainer'", LinearLayout.class);
        // Looked up once as a plain View and then cast to TextView, because the same view serves
        // as both a field and a click target.
        view = Utils.findRequiredView(source, R.id.tv_order_need_login, "field 'tvOrderNeedLogin' and method 'onClick'");
        target.tvOrderNeedLogin = Utils.castView(view, R.id.tv_order_need_login, "field 'tvOrderNeedLogin'", TextView.class);
        viewNeedLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mFlOrderListConTainer = Utils.findRequiredViewAsType(source, R.id.ll_order_list_content_container, "field 'mFlOrderListConTainer'", FrameLayout.class);
        target.mLlEmptyContainer = Utils.findRequiredViewAsType(source, R.id.ll_consignment_empty_container, "field 'mLlEmptyContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_order_to_consignment, "method 'onClick'");
        viewToConsignment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsignmentOrderFragment target = this.target;
        // Guards against a second call, since target is cleared on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOrderStateRecyclerView = null;
        target.mRefreshLayout = null;
        target.mRlOrderStateContainer = null;
        target.mLlLoginContainer = null;
        target.tvOrderNeedLogin = null;
        target.mFlOrderListConTainer = null;
        target.mLlEmptyContainer = null;

        // Detaching the listeners removes the views' hold on the fragment through the anonymous
        // listeners.
        viewNeedLogin.setOnClickListener(null);
        viewNeedLogin = null;
        viewToConsignment.setOnClickListener(null);
        viewToConsignment = null;
    }
}
