/*
 * Connects SaleHomeNewView to its inflated layout. The constructor finds each required view in
 * source by id, casts it and stores it in the target's fields, failing if a view is absent or of
 * the wrong type. The notice row, the valuation view and the more-questions row get debounced
 * click listeners that all forward to target.onClick, and those three views are kept in fields.
 * unbind nulls the target's view fields and detaches and drops the three listeners; it may run
 * only once, since a second call finds target cleared and throws.
 */
package com.obvomex.hermes.logic.consignment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.buding.common.widget.BaseScrollView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SaleHomeNewView_ViewBinding implements Unbinder {
  private SaleHomeNewView target;

  /**
   * This and the next two fields hold the clickable views so unbind can remove their listeners.
   */
  private View view7f0904b5;

  private View view7f090aad;

  private View view7f09049b;

  public SaleHomeNewView_ViewBinding(final SaleHomeNewView target, View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.content_scrollview, "field 'mScrollView'", BaseScrollView.class);
    // The notice row is both a bound field and a click source, so it is looked up once and then
    // cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_sale_notice, "field 'mLayoutSaleNotice' and method 'onClick'");
    target.mLayoutSaleNotice = Utils.castView(view, R.id.ll_sale_notice, "field 'mLayoutSaleNotice'", LinearLayout.class);
    view7f0904b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImageSaleStep = Utils.findRequiredViewAsType(source, R.id.image_sale_step, "field 'mImageSaleStep'", ImageView.class);
    target.mLayoutSaleCategory = Utils.findRequiredViewAsType(source, R.id.ll_sale, "field 'mLayoutSaleCategory'", LinearLayout.class);
    target.mSaleRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_sale, "field 'mSaleRecyclerView'", EmptyRecyclerView.class);
    target.mLayoutQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'mLayoutQuestion'", LinearLayout.class);
    target.mQuestionRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_question, "field 'mQuestionRecyclerView'", EmptyRecyclerView.class);
    // The valuation and more-questions views are only click sources and get no field on the
    // target.
    view = Utils.findRequiredView(source, R.id.valuation, "method 'onClick'");
    view7f090aad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question_more, "method 'onClick'");
    view7f09049b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleHomeNewView target = this.target;
    // Clearing target below makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mScrollView = null;
    target.mLayoutSaleNotice = null;
    target.mImageSaleStep = null;
    target.mLayoutSaleCategory = null;
    target.mSaleRecyclerView = null;
    target.mLayoutQuestion = null;
    target.mQuestionRecyclerView = null;

    // Listeners are removed so the views stop forwarding clicks to the released target.
    view7f0904b5.setOnClickListener(null);
    view7f0904b5 = null;
    view7f090aad.setOnClickListener(null);
    view7f090aad = null;
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
  }
}
