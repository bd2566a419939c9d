/*
 * Connects SelectExpressWayDialog's annotated fields to the views of its inflated layout and sends
 * clicks on both checkboxes and the confirm button to its onClick. The constructor looks up every
 * view and keeps the three clickable ones. unbind later uses them to detach the listeners, then
 * clears every field; it may be called only once.
 */
package com.obvomex.hermes.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class SelectExpressWayDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a repeated unbind can be detected.
   */
  private SelectExpressWayDialog target;

  /**
   * These three views are kept only so that unbind can remove their click listeners.
   */
  private View clickableSf;
  private View clickableArrival;
  private View clickableChooseWay;

  public SelectExpressWayDialog_ViewBinding(SelectExpressWayDialog target, View source) {
    this.target = target;

    // Required lookup that throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.mTvExpressTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_express_title, "field 'mTvExpressTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cb_order_choose_express_sf, "field 'mCbChooseExpressSf' and method 'onClick'");
    target.mCbChooseExpressSf = Utils.castView(view, R.id.cb_order_choose_express_sf, "field 'mCbChooseExpressSf'", CheckBox.class);
    clickableSf = view;
    // Click reaches onClick after the checkbox has toggled and its checked-change listener has
    // run, and the debouncing wrapper drops a fast repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvExpressNameSf = Utils.findRequiredViewAsType(source, R.id.tv_choose_express_name_sf, "field 'mTvExpressNameSf'", TextView.class);
    target.mTvChooseExpressHint = Utils.findRequiredViewAsType(source, R.id.tv_order_choose_express_sf_hint, "field 'mTvChooseExpressHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_order_choose_express_arrival, "field 'mCbChooseExpressArrival' and method 'onClick'");
    target.mCbChooseExpressArrival = Utils.castView(view, R.id.cb_order_choose_express_arrival, "field 'mCbChooseExpressArrival'", CheckBox.class);
    clickableArrival = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvChooseExpressNameArrival = Utils.findRequiredViewAsType(source, R.id.tv_choose_express_name_arrival, "field 'mTvChooseExpressNameArrival'", TextView.class);
    target.mTvChooseHintArrival = Utils.findRequiredViewAsType(source, R.id.tv_choose_express_hint_arrival, "field 'mTvChooseHintArrival'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_choose_express_way, "field 'mTvChooseExpressWay' and method 'onClick'");
    target.mTvChooseExpressWay = Utils.castView(view, R.id.btn_choose_express_way, "field 'mTvChooseExpressWay'", Button.class);
    clickableChooseWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectExpressWayDialog target = this.target;
    // Stops a second unbind, which would otherwise dereference views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvExpressTitle = null;
    target.mCbChooseExpressSf = null;
    target.mTvExpressNameSf = null;
    target.mTvChooseExpressHint = null;
    target.mCbChooseExpressArrival = null;
    target.mTvChooseExpressNameArrival = null;
    target.mTvChooseHintArrival = null;
    target.mTvChooseExpressWay = null;

    // Detaching matters because each anonymous listener refers to the dialog through target.
    clickableSf.setOnClickListener(null);
    clickableSf = null;
    clickableArrival.setOnClickListener(null);
    clickableArrival = null;
    clickableChooseWay.setOnClickListener(null);
    clickableChooseWay = null;
  }
}
