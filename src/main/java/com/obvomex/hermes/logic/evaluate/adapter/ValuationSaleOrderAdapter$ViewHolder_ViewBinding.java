/*
 * Connects a ValuationSaleOrderAdapter.ViewHolder to its row. The constructor finds the message
 * and time text views by id and stores them in the holder; unbind clears both and rejects a second
 * call.
 */
package com.obvomex.hermes.logic.evaluate.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class ValuationSaleOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private ValuationSaleOrderAdapter.ViewHolder target;

  public ValuationSaleOrderAdapter$ViewHolder_ViewBinding(ValuationSaleOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextOrderText = Utils.findRequiredViewAsType(source, R.id.tv_order_text, "field 'mTextOrderText'", TextView.class);
    target.mTextOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTextOrderTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ValuationSaleOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextOrderText = null;
    target.mTextOrderTime = null;
  }
}
