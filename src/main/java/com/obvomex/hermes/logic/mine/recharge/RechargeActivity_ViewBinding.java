/*
 * Binds RechargeActivity's fields to views in its layout and wires every clickable view to the
 * activity's onClick through debouncing listeners. The constructor looks up each id, so every
 * listed view must exist in the layout. unbind reverses this: it nulls the activity's view fields,
 * detaches each listener and then calls the base unbind, and a second call throws.
 */
package com.obvomex.hermes.logic.mine.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class RechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept until unbind; null marks the bindings as cleared.
   */
  private RechargeActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners it set.
   */
  private View viewRechargeHistory;

  private View viewRechargeNumber1000;

  private View viewRechargeNumber2000;

  private View viewRechargeNumber3000;

  private View viewRechargeExchange;

  private View viewRechargeImmediate;

  private View viewRechargeNumber500;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // With no source view given, the window's decor view is used as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    // The base class binds its own views before this class binds the recharge screen's.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_recharge_history, "field 'mRechargeHistory' and method 'onClick'");
    target.mRechargeHistory = Utils.castView(view, R.id.tv_recharge_history, "field 'mRechargeHistory'", TextView.class);
    viewRechargeHistory = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to target.onClick, so
    // a double tap does not fire it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType get a field but no listener.
    target.mRechageBalanceNumber = Utils.findRequiredViewAsType(source, R.id.iv_recharge_balance_number, "field 'mRechageBalanceNumber'", TextView.class);
    target.mEdtInputCode = Utils.findRequiredViewAsType(source, R.id.edt_recharge_input_code, "field 'mEdtInputCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge_exchange, "field 'mBtnRechargeExchange' and method 'onClick'");
    target.mBtnRechargeExchange = Utils.castView(view, R.id.btn_recharge_exchange, "field 'mBtnRechargeExchange'", TextView.class);
    viewRechargeExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge_immediate, "field 'mBtnRechargeImmediate' and method 'onClick'");
    target.mBtnRechargeImmediate = Utils.castView(view, R.id.btn_recharge_immediate, "field 'mBtnRechargeImmediate'", Button.class);
    viewRechargeImmediate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvRechargeNumberList = Utils.findRequiredViewAsType(source, R.id.rv_recharge_number_list, "field 'mRvRechargeNumberList'", RecyclerView.class);
    target.mLlMyRechargeContainer = Utils.findRequiredViewAsType(source, R.id.ll_my_recharge_container, "field 'mLlMyRechargeContainer'", LinearLayout.class);
    // The four amount rows get a listener but no activity field; only this class keeps their
    // views.
    view = Utils.findRequiredView(source, R.id.rl_recharge_number_500, "method 'onClick'");
    viewRechargeNumber500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recharge_number_1000, "method 'onClick'");
    viewRechargeNumber1000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recharge_number_2000, "method 'onClick'");
    viewRechargeNumber2000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recharge_number_3000, "method 'onClick'");
    viewRechargeNumber3000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.mRechargeHistory = null;
    target.mRechageBalanceNumber = null;
    target.mEdtInputCode = null;
    target.mBtnRechargeExchange = null;
    target.mBtnRechargeImmediate = null;
    target.mRvRechargeNumberList = null;
    target.mLlMyRechargeContainer = null;

    viewRechargeHistory.setOnClickListener(null);
    viewRechargeHistory = null;
    viewRechargeExchange.setOnClickListener(null);
    viewRechargeExchange = null;
    viewRechargeImmediate.setOnClickListener(null);
    viewRechargeImmediate = null;
    viewRechargeNumber500.setOnClickListener(null);
    viewRechargeNumber500 = null;
    viewRechargeNumber1000.setOnClickListener(null);
    viewRechargeNumber1000 = null;
    viewRechargeNumber2000.setOnClickListener(null);
    viewRechargeNumber2000 = null;
    viewRechargeNumber3000.setOnClickListener(null);
    viewRechargeNumber3000 = null;

    // The base bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
