/*
 * Looks up the views of a CraftworkActivity layout, stores them in the activity's fields, and
 * sends clicks on six of those views to the activity's single onClick method. The constructor does
 * every lookup at once, and each lookup fails at once if its id is absent or the view has the
 * wrong type, so the layout must contain every id used here. Views that got a listener are also
 * kept in this object's own fields so unbind can detach those listeners. unbind then clears
 * everything and may be called only once.
 */
package com.obvomex.hermes.logic.fix;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CraftworkActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private CraftworkActivity target;

  /**
   * Each of these view fields holds a view whose click listener must be removed on unbind. The
   * fix-price hint view has no matching activity field and is kept only for that purpose.
   */
  private View viewSelectCount;

  private View viewFixPrice;

  private View viewConfirm;

  private View viewOriginPrice;

  private View viewSelectSpace;

  private View viewFixPriceHint;

  public CraftworkActivity_ViewBinding(CraftworkActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  public CraftworkActivity_ViewBinding(final CraftworkActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indictor_craftwork, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_craftwork, "field 'mViewPager'", ViewPager.class);
    target.rlCraftWorkBottom = Utils.findRequiredViewAsType(source, R.id.rl_hot_order_all_bootom, "field 'rlCraftWorkBottom'", RelativeLayout.class);
    // The untyped lookup is used here because the same view is needed both as a field value and as
    // a click source. castView then checks its type, and the description string names both uses
    // for the error message.
    view = Utils.findRequiredView(source, R.id.tv_hot_order_select_count, "field 'mTvOrderSelectCount' and method 'onClick'");
    target.mTvOrderSelectCount = Utils.castView(view, R.id.tv_hot_order_select_count, "field 'mTvOrderSelectCount'", TextView.class);
    viewSelectCount = view;
    // The debouncing listener drops a click that arrives while a previous debounced click is still
    // being handled, so a quick double tap calls onClick once. Every listener forwards the clicked
    // view, and the activity tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_order_fix_price, "field 'mTvOrderFixPrice' and method 'onClick'");
    target.mTvOrderFixPrice = Utils.castView(view, R.id.tv_hot_order_fix_price, "field 'mTvOrderFixPrice'", TextView.class);
    viewFixPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_hot_order_total_price, "field 'mTvOrderTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_hot_order_confirm, "field 'mBtnHotOrderConfirm' and method 'onClick'");
    target.mBtnHotOrderConfirm = Utils.castView(view, R.id.btn_hot_order_confirm, "field 'mBtnHotOrderConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hot_order_fragment_origin_price, "field 'mRlOriginPrice' and method 'onClick'");
    target.mRlOriginPrice = Utils.castView(view, R.id.rl_hot_order_fragment_origin_price, "field 'mRlOriginPrice'", RelativeLayout.class);
    viewOriginPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlSelectService = Utils.findRequiredViewAsType(source, R.id.rl_hot_order_has_select_service, "field 'mRlSelectService'", RelativeLayout.class);
    target.mTvSelectNumber = Utils.findRequiredViewAsType(source, R.id.tv_select_number_count, "field 'mTvSelectNumber'", TextView.class);
    target.mRvSelectCraftWork = Utils.findRequiredViewAsType(source, R.id.rv_select_craft_work, "field 'mRvSelectCraftWork'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_hot_order_space, "field 'mViewSelectSpace' and method 'onClick'");
    target.mViewSelectSpace = Utils.castView(view, R.id.view_hot_order_space, "field 'mViewSelectSpace'", TextView.class);
    viewSelectSpace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is bound here, with no activity field, so this reference is the only
    // one kept for later removal.
    view = Utils.findRequiredView(source, R.id.tv_hot_order_fix_price_hint, "method 'onClick'");
    viewFixPriceHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CraftworkActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.rlCraftWorkBottom = null;
    target.mTvOrderSelectCount = null;
    target.mTvOrderFixPrice = null;
    target.mTvOrderTotalPrice = null;
    target.mBtnHotOrderConfirm = null;
    target.mRlOriginPrice = null;
    target.mRlSelectService = null;
    target.mTvSelectNumber = null;
    target.mRvSelectCraftWork = null;
    target.mViewSelectSpace = null;

    // The listeners hold a reference to the activity, so they are removed from the views before
    // the references are dropped. Otherwise a view that outlives the activity would keep it
    // reachable.
    viewSelectCount.setOnClickListener(null);
    viewSelectCount = null;
    viewFixPrice.setOnClickListener(null);
    viewFixPrice = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewOriginPrice.setOnClickListener(null);
    viewOriginPrice = null;
    viewSelectSpace.setOnClickListener(null);
    viewSelectSpace = null;
    viewFixPriceHint.setOnClickListener(null);
    viewFixPriceHint = null;

    // The parent binding is released last, after this class's own fields.
    super.unbind();
  }
}
