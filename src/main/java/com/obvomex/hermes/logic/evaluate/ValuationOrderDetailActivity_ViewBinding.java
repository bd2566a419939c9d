/*
 * Binds the valuation order detail screen's views onto fields of a ValuationOrderDetailActivity,
 * and wires two text views to its onClick method. The constructor looks up each required view in
 * the source hierarchy and casts it to its field type. It keeps the two clickable views so that
 * unbind can later detach their listeners. unbind nulls every field it filled, drops the listeners
 * and then hands off to the base binding, so it may be called only once per instance.
 */
package com.obvomex.hermes.logic.evaluate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.obvomex.hermes.widget.EmptyRecyclerView;

public class ValuationOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private ValuationOrderDetailActivity target;

  /**
   * The re-commit view, held only so unbind can remove the click listener set on it.
   */
  private View view7f09099a;

  /**
   * The sale view, held for the same reason as the re-commit view.
   */
  private View view7f0909dd;

  /**
   * Convenience form for an activity that binds its whole window: the decor view is the root
   * searched for every id.
   */
  public ValuationOrderDetailActivity_ViewBinding(ValuationOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base binding runs first, then this class fills the fields that belong to the detail
   * activity. Any missing id makes the Butter Knife lookup throw, so the layout must contain every
   * id listed here.
   */
  public ValuationOrderDetailActivity_ViewBinding(final ValuationOrderDetailActivity target,
          View source) {
    super(target, source);

    this.target = target;

    View view;
    // Bound as a plain View because the activity only needs it untyped; the text passed in appears
    // in the exception message if the id is absent.
    target.mContent = Utils.findRequiredView(source, R.id.ll_content, "field 'mContent'");
    target.mLayoutHeadTopLeft = Utils.findRequiredViewAsType(source, R.id.ll_head_top_desc, "field 'mLayoutHeadTopLeft'", LinearLayout.class);
    target.mTextHeadTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_head_top_desc, "field 'mTextHeadTopLeft'", TextView.class);
    target.mTextHeadTopRight = Utils.findRequiredViewAsType(source, R.id.tv_head_top_status, "field 'mTextHeadTopRight'", TextView.class);
    target.mTextHeadCutPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_head_consignment_day_count, "field 'mTextHeadCutPriceHint'", TextView.class);
    target.mTextHeadValuationSaleTip = Utils.findRequiredViewAsType(source, R.id.tv_head_valuation_sale_tip, "field 'mTextHeadValuationSaleTip'", TextView.class);
    target.mHeadValuationSaleTip = Utils.findRequiredView(source, R.id.ll_head_valuation_sale_tip, "field 'mHeadValuationSaleTip'");
    target.mTextArticleType = Utils.findRequiredViewAsType(source, R.id.tv_article_type, "field 'mTextArticleType'", TextView.class);
    target.mTextArticleBrand = Utils.findRequiredViewAsType(source, R.id.tv_article_brand, "field 'mTextArticleBrand'", TextView.class);
    target.mTextArticleStyle = Utils.findRequiredViewAsType(source, R.id.tv_article_style, "field 'mTextArticleStyle'", TextView.class);
    target.mTextCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'mTextCondition'", TextView.class);
    target.mLayoutEnclosure = Utils.findRequiredView(source, R.id.ll_enclosure, "field 'mLayoutEnclosure'");
    target.mTextEnclosure = Utils.findRequiredViewAsType(source, R.id.tv_enclosure, "field 'mTextEnclosure'", TextView.class);
    target.mTextArticleRemarks = Utils.findRequiredViewAsType(source, R.id.tv_article_remarks, "field 'mTextArticleRemarks'", TextView.class);
    target.mTextClockDialSize = Utils.findRequiredViewAsType(source, R.id.tv_clock_dial_size, "field 'mTextClockDialSize'", TextView.class);
    target.mTextBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'mTextBuyTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_article_image, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.mTextOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTextOrderId'", TextView.class);
    target.mTextValuationTime = Utils.findRequiredViewAsType(source, R.id.tv_valuation_time, "field 'mTextValuationTime'", TextView.class);
    target.mValuationBottomButton = Utils.findRequiredView(source, R.id.ll_valuation_bottom_button, "field 'mValuationBottomButton'");
    // Looked up untyped first so the same instance can be both cast into the field and stored for
    // listener cleanup.
    view = Utils.findRequiredView(source, R.id.tv_re_commit, "field 'mTextReCommit' and method 'onClick'");
    target.mTextReCommit = Utils.castView(view, R.id.tv_re_commit, "field 'mTextReCommit'", TextView.class);
    view7f09099a = view;
    // The debouncing listener drops clicks that arrive in quick succession. The sale view below
    // shares the same target.onClick, so the activity tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale, "field 'mTextSale' and method 'onClick'");
    target.mTextSale = Utils.castView(view, R.id.tv_sale, "field 'mTextSale'", TextView.class);
    view7f0909dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextScarfLength = Utils.findRequiredViewAsType(source, R.id.tv_scarf_length, "field 'mTextScarfLength'", TextView.class);
    target.mTextBottomLength = Utils.findRequiredViewAsType(source, R.id.tv_bottom_length, "field 'mTextBottomLength'", TextView.class);
    target.mTextOrderDetailHint = Utils.findRequiredViewAsType(source, R.id.tv_valuation_order_detail_hint, "field 'mTextOrderDetailHint'", TextView.class);
    target.mTextSaleSubsidyCoupon = Utils.findRequiredViewAsType(source, R.id.tv_sale_subsidy_coupon, "field 'mTextSaleSubsidyCoupon'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and cleared before any field is touched. A repeat call then
    // throws instead of unbinding twice.
    ValuationOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mLayoutHeadTopLeft = null;
    target.mTextHeadTopLeft = null;
    target.mTextHeadTopRight = null;
    target.mTextHeadCutPriceHint = null;
    target.mTextHeadValuationSaleTip = null;
    target.mHeadValuationSaleTip = null;
    target.mTextArticleType = null;
    target.mTextArticleBrand = null;
    target.mTextArticleStyle = null;
    target.mTextCondition = null;
    target.mLayoutEnclosure = null;
    target.mTextEnclosure = null;
    target.mTextArticleRemarks = null;
    target.mTextClockDialSize = null;
    target.mTextBuyTime = null;
    target.mRecyclerView = null;
    target.mTextOrderId = null;
    target.mTextValuationTime = null;
    target.mValuationBottomButton = null;
    target.mTextReCommit = null;
    target.mTextSale = null;
    target.mTextScarfLength = null;
    target.mTextBottomLength = null;
    target.mTextOrderDetailHint = null;
    target.mTextSaleSubsidyCoupon = null;

    // Removing the listeners releases the anonymous classes that capture the target activity.
    view7f09099a.setOnClickListener(null);
    view7f09099a = null;
    view7f0909dd.setOnClickListener(null);
    view7f0909dd = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
