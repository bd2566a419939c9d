/*
 * Connects a GoodsFilterDialog's view fields to the views in its layout and wires its click
 * handling. The constructor looks up every view in source by resource ID and stores it in the
 * matching target field. It gives seven of them (sort, brand, category, price, filter, reset and
 * confirm) a debouncing listener that forwards to target.onViewClicked. It keeps its own
 * references to those seven views so that unbind, which may run only once, can detach their
 * listeners and null every target field.
 */
package com.obvomex.hermes.home.filter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.obvomex.hermes.widget.WaveSideBar;

public class GoodsFilterDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private GoodsFilterDialog target;

  /**
   * The clickable views are held here only so that unbind can remove their listeners, since the
   * target fields are simply nulled.
   */
  private View mSortView;

  private View mBrandView;

  private View mCategoryView;

  private View mPriceView;

  private View mFilterView;

  private View mResetView;

  private View mConfirmView;

  /**
   * Each lookup throws if the ID is missing from source, and each typed lookup or cast also throws
   * if the view has the wrong class, so the dialog's layout must contain every listed ID.
   */
  public GoodsFilterDialog_ViewBinding(final GoodsFilterDialog target, View source) {
    this.target = target;

    // The quoted text is used only to name the field in the exception message when the lookup
    // fails.
    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", LinearLayout.class);
    target.mTextSortName = Utils.findRequiredViewAsType(source, R.id.tv_sort_name, "field 'mTextSortName'", TextView.class);
    target.mImageSort = Utils.findRequiredViewAsType(source, R.id.iv_sort_image, "field 'mImageSort'", ImageView.class);
    View view;
    // Clickable views are first fetched untyped, so the same View can be cast into the target
    // field and also kept in mSortView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'mLayoutSort' and method 'onViewClicked'");
    target.mLayoutSort = Utils.castView(view, R.id.ll_sort, "field 'mLayoutSort'", LinearLayout.class);
    mSortView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards here with itself as p0, so onViewClicked receives the
        // clicked view and has to tell the seven apart by it.
        target.onViewClicked(p0);
      }
    });
    target.mTextBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'mTextBrandName'", TextView.class);
    target.mImageBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand_image, "field 'mImageBrand'", ImageView.class);
    View view1;
    view1 = Utils.findRequiredView(source, R.id.ll_brand, "field 'mLayoutBrand' and method 'onViewClicked'");
    target.mLayoutBrand = Utils.castView(view1, R.id.ll_brand, "field 'mLayoutBrand'", LinearLayout.class);
    mBrandView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'mTextCategoryName'", TextView.class);
    target.mImageCategory = Utils.findRequiredViewAsType(source, R.id.iv_category_image, "field 'mImageCategory'", ImageView.class);
    View view2;
    view2 = Utils.findRequiredView(source, R.id.ll_category, "field 'mLayoutCategory' and method 'onViewClicked'");
    target.mLayoutCategory = Utils.castView(view2, R.id.ll_category, "field 'mLayoutCategory'", LinearLayout.class);
    mCategoryView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'mTextPriceName'", TextView.class);
    target.mImagePrice = Utils.findRequiredViewAsType(source, R.id.iv_price_image, "field 'mImagePrice'", ImageView.class);
    View view3;
    view3 = Utils.findRequiredView(source, R.id.ll_price, "field 'mLayoutPrice' and method 'onViewClicked'");
    target.mLayoutPrice = Utils.castView(view3, R.id.ll_price, "field 'mLayoutPrice'", LinearLayout.class);
    mPriceView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextFilterName = Utils.findRequiredViewAsType(source, R.id.tv_filter_name, "field 'mTextFilterName'", TextView.class);
    target.mImageFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter_image, "field 'mImageFilter'", ImageView.class);
    View view4;
    view4 = Utils.findRequiredView(source, R.id.ll_filter, "field 'mLayoutFilter' and method 'onViewClicked'");
    target.mLayoutFilter = Utils.castView(view4, R.id.ll_filter, "field 'mLayoutFilter'", LinearLayout.class);
    mFilterView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sort and brand lists are bound as EmptyRecyclerView, but the category list at the end is
    // a plain RecyclerView, so the dialog's field types must match these classes.
    target.mRecyclerviewSort = Utils.findRequiredViewAsType(source, R.id.recyclerview_sort, "field 'mRecyclerviewSort'", EmptyRecyclerView.class);
    target.mRecyclerviewBrand = Utils.findRequiredViewAsType(source, R.id.recyclerview_brand, "field 'mRecyclerviewBrand'", EmptyRecyclerView.class);
    target.mSideBarSelectBrand = Utils.findRequiredViewAsType(source, R.id.side_bar_select_brand, "field 'mSideBarSelectBrand'", WaveSideBar.class);
    target.mRlSelectBrand = Utils.findRequiredViewAsType(source, R.id.rl_select_brand, "field 'mRlSelectBrand'", RelativeLayout.class);
    target.mFlFilterContainer = Utils.findRequiredViewAsType(source, R.id.fl_filter_container, "field 'mFlFilterContainer'", FrameLayout.class);
    View view5;
    // Reset and confirm share the same onViewClicked handler as the five header tabs.
    view5 = Utils.findRequiredView(source, R.id.tv_reset, "field 'mTextReset' and method 'onViewClicked'");
    target.mTextReset = Utils.castView(view5, R.id.tv_reset, "field 'mTextReset'", TextView.class);
    mResetView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view6;
    view6 = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTextConfirm' and method 'onViewClicked'");
    target.mTextConfirm = Utils.castView(view6, R.id.tv_confirm, "field 'mTextConfirm'", TextView.class);
    mConfirmView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mView is taken as a plain View, with no cast and no listener.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mRecyclerviewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_category, "field 'mRecyclerviewCategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsFilterDialog target = this.target;
    // Because target is cleared on the next line, a second unbind finds it null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the dialog no longer holds its views, and any later use of these
    // fields sees null.
    target.mLayoutContainer = null;
    target.mTextSortName = null;
    target.mImageSort = null;
    target.mLayoutSort = null;
    target.mTextBrandName = null;
    target.mImageBrand = null;
    target.mLayoutBrand = null;
    target.mTextCategoryName = null;
    target.mImageCategory = null;
    target.mLayoutCategory = null;
    target.mTextPriceName = null;
    target.mImagePrice = null;
    target.mLayoutPrice = null;
    target.mTextFilterName = null;
    target.mImageFilter = null;
    target.mLayoutFilter = null;
    target.mRecyclerviewSort = null;
    target.mRecyclerviewBrand = null;
    target.mSideBarSelectBrand = null;
    target.mRlSelectBrand = null;
    target.mFlFilterContainer = null;
    target.mTextReset = null;
    target.mTextConfirm = null;
    target.mView = null;
    target.mRecyclerviewCategory = null;

    // The listeners are anonymous classes that capture target, so removing them drops the views'
    // references back to the dialog. These fields are never null here, because the constructor
    // either set all seven or threw.
    mSortView.setOnClickListener(null);
    mSortView = null;
    mBrandView.setOnClickListener(null);
    mBrandView = null;
    mCategoryView.setOnClickListener(null);
    mCategoryView = null;
    mPriceView.setOnClickListener(null);
    mPriceView = null;
    mFilterView.setOnClickListener(null);
    mFilterView = null;
    mResetView.setOnClickListener(null);
    mResetView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
  }
}
