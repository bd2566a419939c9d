/*
 * Connects HomeGoodsSearchResultActivity to the views of its inflated layout. The constructor
 * looks up each required view by resource id, casts it into the matching activity field, and wires
 * a forwarding click listener on the close button, the sort, brand, category, price and filter
 * rows, the delete image and the floating image. The search input is bound as an EditText but gets
 * no listener here. unbind clears the fields and detaches those listeners, and a binding can be
 * unbound only once.
 */
package com.obvomex.hermes.logic.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.buding.common.widget.DelImageView;

import com.obvomex.hermes.R;
import com.jcodecraeer.xrecyclerview.XRecyclerViewSpanSize;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeGoodsSearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null once unbind has run, which makes a repeated unbind throw.
   */
  private HomeGoodsSearchResultActivity target;

  /**
   * Clickable views kept separately so that unbind can still remove their listeners after it has
   * nulled the activity's fields.
   */
  private View ibTitlebarCloseView;
  private View llSortView;
  private View llBrandView;
  private View llCategoryView;
  private View delImageView;
  private View llPriceView;
  private View llFilterView;
  private View imageFloatButtonView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity before this runs, or every required lookup fails.
   */
  public HomeGoodsSearchResultActivity_ViewBinding(HomeGoodsSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below is resolved under source. target is final because each anonymous listener
   * captures it.
   */
  public HomeGoodsSearchResultActivity_ViewBinding(final HomeGoodsSearchResultActivity target,
                                                   View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes this throw IllegalStateException with the
    // quoted field description, so layout and activity fields must stay in step.
    target.mLayotuSearchBar = Utils.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'mLayotuSearchBar'", LinearLayout.class);
    // Looked up untyped first so the one instance serves as the typed field, the stored reference
    // for unbind and the listener owner.
    view = Utils.findRequiredView(source, R.id.ib_titlebar_close, "field 'ibTitlebarClose' and method 'onViewClicked'");
    target.ibTitlebarClose = Utils.castView(view, R.id.ib_titlebar_close, "field 'ibTitlebarClose'", ImageButton.class);
    ibTitlebarCloseView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // then passes the view to onViewClicked. All eight clickable views share that one handler,
    // which must distinguish them by view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Text entry is only bound here. Any input or action handling for etInputSearch has to be set
    // up by the activity itself.
    target.etInputSearch = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'etInputSearch'", EditText.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.tvSortName = Utils.findRequiredViewAsType(source, R.id.tv_sort_name, "field 'tvSortName'", TextView.class);
    target.ivSortImage = Utils.findRequiredViewAsType(source, R.id.iv_sort_image, "field 'ivSortImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onViewClicked'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.ivBrandImage = Utils.findRequiredViewAsType(source, R.id.iv_brand_image, "field 'ivBrandImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'llBrand' and method 'onViewClicked'");
    target.llBrand = Utils.castView(view, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    llBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'onViewClicked'");
    target.llCategory = Utils.castView(view, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    llCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.ivCategoryImage = Utils.findRequiredViewAsType(source, R.id.iv_category_image, "field 'ivCategoryImage'", ImageView.class);
    // The img_delete view must be a DelImageView in the layout, or the cast throws at bind time.
    // Its clicks reach the same onViewClicked as the filter rows.
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'mDelImageView' and method 'onViewClicked'");
    target.mDelImageView = Utils.castView(view, R.id.img_delete, "field 'mDelImageView'", DelImageView.class);
    delImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", TextView.class);
    target.ivPriceImage = Utils.findRequiredViewAsType(source, R.id.iv_price_image, "field 'ivPriceImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFilterName = Utils.findRequiredViewAsType(source, R.id.tv_filter_name, "field 'tvFilterName'", TextView.class);
    target.ivFilterImage = Utils.findRequiredViewAsType(source, R.id.iv_filter_image, "field 'ivFilterImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods_list, "field 'mRecyclerView'", XRecyclerViewSpanSize.class);
    target.mLayoutFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_filter_container, "field 'mLayoutFilterContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_list_float_button, "field 'mImageFloatButton' and method 'onViewClicked'");
    target.mImageFloatButton = Utils.castView(view, R.id.iv_goods_list_float_button, "field 'mImageFloatButton'", ImageView.class);
    imageFloatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target and nulls the field up front, so a repeated call fails fast with
    // IllegalStateException before any view is touched.
    HomeGoodsSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity view field, including etInputSearch and mDelImageView. Activity code
    // must not use them after unbind.
    target.mLayotuSearchBar = null;
    target.ibTitlebarClose = null;
    target.etInputSearch = null;
    target.mRlContainer = null;
    target.tvSortName = null;
    target.ivSortImage = null;
    target.llSort = null;
    target.tvBrandName = null;
    target.ivBrandImage = null;
    target.llBrand = null;
    target.llCategory = null;
    target.tvCategoryName = null;
    target.ivCategoryImage = null;
    target.mDelImageView = null;
    target.tvPriceName = null;
    target.ivPriceImage = null;
    target.llPrice = null;
    target.tvFilterName = null;
    target.ivFilterImage = null;
    target.llFilter = null;
    target.llContainer = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLayoutFilterContainer = null;
    target.mImageFloatButton = null;

    // Removing each listener releases the anonymous object that references the activity through
    // target. Then the stored view is dropped.
    ibTitlebarCloseView.setOnClickListener(null);
    ibTitlebarCloseView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
    llBrandView.setOnClickListener(null);
    llBrandView = null;
    llCategoryView.setOnClickListener(null);
    llCategoryView = null;
    delImageView.setOnClickListener(null);
    delImageView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    imageFloatButtonView.setOnClickListener(null);
    imageFloatButtonView = null;
  }
}
