/*
 * Fills the order list fragment's fields with the views of its layout and sends taps on the
 * need-login text to onViewClicked. Each lookup fails with the quoted description if its id is
 * missing or has the wrong type. unbind nulls every field, removes the click listener and may run
 * only once; the fragment's callbacks check for these nulls before using views.
 */
package com.obvomex.hermes.logic.order;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.EmptyBgView;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodsOrderListFragment_ViewBinding implements Unbinder {
  private GoodsOrderListFragment target;

  /**
   * Kept so unbind can remove the click listener from the need-login text after its field has been
   * nulled.
   */
  private View viewNeedLogin;

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public GoodsOrderListFragment_ViewBinding(final GoodsOrderListFragment target, View source) {
    this.target = target;

    target.recyclerviewGoodsList = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods_list, "field 'recyclerviewGoodsList'", EmptyRecyclerView.class);
    target.emptyViewGoodsList = Utils.findRequiredViewAsType(source, R.id.empty_view_goods_list, "field 'emptyViewGoodsList'", EmptyBgView.class);
    target.btnOrderToGoods = Utils.findRequiredViewAsType(source, R.id.btn_order_to_goods, "field 'btnOrderToGoods'", Button.class);
    target.llGoodsEmptyContainer = Utils.findRequiredViewAsType(source, R.id.ll_goods_empty_container, "field 'llGoodsEmptyContainer'", LinearLayout.class);
    target.llOrderListContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_list_content_container, "field 'llOrderListContentContainer'", FrameLayout.class);
    target.refreshLayoutGoods = Utils.findRequiredViewAsType(source, R.id.refresh_layout_goods, "field 'refreshLayoutGoods'", SmartRefreshLayout.class);
    target.emptyViewOrderListLogin = Utils.findRequiredViewAsType(source, R.id.empty_view_order_list_login, "field 'emptyViewOrderListLogin'", EmptyBgView.class);
    // A single lookup gives both the typed field and the click target, so the listener sits on the
    // same view the fragment holds.
    viewNeedLogin = Utils.findRequiredView(source, R.id.tv_order_need_login, "field 'tvOrderNeedLogin' and method 'onViewClicked'");
    target.tvOrderNeedLogin = Utils.castView(viewNeedLogin, R.id.tv_order_need_login, "field 'tvOrderNeedLogin'", TextView.class);
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a double tap opens the login flow once.
    viewNeedLogin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOrderListLoginContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_list_login_container, "field 'llOrderListLoginContainer'", LinearLayout.class);
    target.rlOrderStateContainer = Utils.findRequiredViewAsType(source, R.id.rl_order_state_container, "field 'rlOrderStateContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodsOrderListFragment target = this.target;
    // A second unbind finds target already null and throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewGoodsList = null;
    target.emptyViewGoodsList = null;
    target.btnOrderToGoods = null;
    target.llGoodsEmptyContainer = null;
    target.llOrderListContentContainer = null;
    target.refreshLayoutGoods = null;
    target.emptyViewOrderListLogin = null;
    target.tvOrderNeedLogin = null;
    target.llOrderListLoginContainer = null;
    target.rlOrderStateContainer = null;

    // The listener holds the fragment, so removing it lets the fragment be released even if the
    // text view outlives it.
    viewNeedLogin.setOnClickListener(null);
    viewNeedLogin = null;
  }
}
