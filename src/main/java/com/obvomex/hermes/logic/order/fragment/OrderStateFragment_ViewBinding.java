/*
 * Wires the order state list layout into OrderStateFragment. The constructor fills in the recycler
 * view, the empty background view, the refresh layout, the login, content and empty containers,
 * the login prompt and the go-to-wash button. The login prompt and the button are both exposed as
 * TextView fields. After debouncing, both send their clicks to the fragment's one onClick method,
 * which has to branch on view id. unbind nulls every field it set, then removes both listeners;
 * calling it a second time throws.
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
import com.obvomex.hermes.widget.EmptyBgView;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderStateFragment_ViewBinding implements Unbinder {
    private OrderStateFragment target;

    /**
     * Login prompt kept separately so unbind can clear its listener after the field has been
     * nulled.
     */
    private View viewNeedLogin;

    /**
     * Go-to-wash button, kept for the same reason; it is also exposed as mBtnOrderToWash.
     */
    private View viewToWash;

    @UiThread
    public OrderStateFragment_ViewBinding(final OrderStateFragment target, View source) {
        this.target = target;

        View view;
        target.mOrderStateRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order_state_item, "field 'mOrderStateRecyclerView'", EmptyRecyclerView.class);
        target.mEVHomeOrder = Utils.findRequiredViewAsType(source, R.id.empty_view_order_list, "field 'mEVHomeOrder'", EmptyBgView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_order_state, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRlOrderStateContainer = Utils.findRequiredViewAsType(source, R.id.rl_order_state_container, "field 'mRlOrderStateContainer'", RelativeLayout.class);
        target.mLlLoginContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_list_login_container, "field 'mLlLoginContainer'", LinearLayout.class);
        // The description string names both the field and the method, and it appears in the error
        // when the view is missing.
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
        target.mLlOrderStateEmptyContainer = Utils.findRequiredViewAsType(source, R.id.ll_orderState_empty_container, "field 'mLlOrderStateEmptyContainer'", LinearLayout.class);
        // One lookup serves both the mBtnOrderToWash field and the click binding, through
        // castView.
        view = Utils.findRequiredView(source, R.id.btn_order_to_wash, "field 'mBtnOrderToWash' and method 'onClick'");
        target.mBtnOrderToWash = Utils.castView(view, R.id.btn_order_to_wash, "field 'mBtnOrderToWash'", TextView.class);
        viewToWash = view;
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
        OrderStateFragment target = this.target;
        // The first call clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOrderStateRecyclerView = null;
        target.mEVHomeOrder = null;
        target.mRefreshLayout = null;
        target.mRlOrderStateContainer = null;
        target.mLlLoginContainer = null;
        target.tvOrderNeedLogin = null;
        target.mFlOrderListConTainer = null;
        target.mLlOrderStateEmptyContainer = null;
        target.mBtnOrderToWash = null;

        // Removing the listeners drops the reference these views hold back to the fragment.
        viewNeedLogin.setOnClickListener(null);
        viewNeedLogin = null;
        viewToWash.setOnClickListener(null);
        viewToWash = null;
    }
}
