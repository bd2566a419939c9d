/*
 * Binds six WashOrderActivity views by id and wires two of them, the select-all checkbox and the
 * payment button, to activity methods. Clicks pass through DebouncingOnClickListener, which drops
 * taps that arrive in rapid succession, and the clicked view is handed to cbOrderAllChoose or
 * toOrderPayment. unbind clears the six fields and removes both listeners.
 */
package com.obvomex.hermes.logic.wash;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.obvomex.hermes.widget.EmptyRecyclerView;

public class WashOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WashOrderActivity target;

  /**
   * Kept so that unbind can detach the listener even after the activity's matching field has been
   * set to null.
   */
  private View viewCbAllChoose;

  private View viewBtnWashOrderPayment;

  @UiThread
  public WashOrderActivity_ViewBinding(WashOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WashOrderActivity_ViewBinding(final WashOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRvWashOrder = Utils.findRequiredViewAsType(source, R.id.rv_wash_order_list, "field 'mRvWashOrder'", EmptyRecyclerView.class);
    target.mIvWashOrderEmpty = Utils.findRequiredViewAsType(source, R.id.iv_wash_order_empty, "field 'mIvWashOrderEmpty'", ImageView.class);
    // The lookup is split into findRequiredView and castView so that the same untyped view can
    // both fill the field and take the click listener. The description string names both uses for
    // the error message.
    view = Utils.findRequiredView(source, R.id.cb_wash_order_all_choose, "field 'mCbAllChoose' and method 'cbOrderAllChoose'");
    target.mCbAllChoose = Utils.castView(view, R.id.cb_wash_order_all_choose, "field 'mCbAllChoose'", CheckBox.class);
    viewCbAllChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cbOrderAllChoose(v);
      }
    });
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_wash_order_pay_toatal_price, "field 'mTvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_wash_order_payment, "field 'mBtnWashOrderPayment' and method 'toOrderPayment'");
    target.mBtnWashOrderPayment = Utils.castView(view, R.id.btn_wash_order_payment, "field 'mBtnWashOrderPayment'", Button.class);
    viewBtnWashOrderPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toOrderPayment(v);
      }
    });
    target.mTvOrderReduce = Utils.findRequiredViewAsType(source, R.id.tv_wash_order_has_reduce, "field 'mTvOrderReduce'", TextView.class);
  }

  @Override
  public void unbind() {
    WashOrderActivity target = this.target;
    // A second call throws, because the first one nulled target. Listeners are removed through the
    // stored views after the activity's fields are cleared, and then the base binding releases its
    // share.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvWashOrder = null;
    target.mIvWashOrderEmpty = null;
    target.mCbAllChoose = null;
    target.mTvTotalPrice = null;
    target.mBtnWashOrderPayment = null;
    target.mTvOrderReduce = null;

    viewCbAllChoose.setOnClickListener(null);
    viewCbAllChoose = null;
    viewBtnWashOrderPayment.setOnClickListener(null);
    viewBtnWashOrderPayment = null;

    super.unbind();
  }
}
