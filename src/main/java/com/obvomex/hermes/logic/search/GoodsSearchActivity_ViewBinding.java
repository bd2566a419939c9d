/*
 * Binds GoodsSearchActivity's annotated fields to views looked up by id under a source view. The
 * one-argument constructor uses the window's decor view as that source. The close, clear-history
 * and clear-input views also get click listeners, and all three forward to onViewClicked, which
 * switches on the view id. unbind nulls every bound field and detaches the listeners, and it can
 * succeed only once.
 */
package com.obvomex.hermes.logic.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.buding.common.widget.DelImageView;

import com.obvomex.hermes.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks bindings as cleared.
   */
  private GoodsSearchActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener after the target fields are
   * nulled.
   */
  private View ibTitlebarCloseView;

  private View ivRemoveHistoryView;

  private View imgDeleteView;

  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
    // Uses the activity's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it goes into the error raised when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.ib_titlebar_close, "field 'ibTitlebarClose' and method 'onViewClicked'");
    target.ibTitlebarClose = Utils.castView(view, R.id.ib_titlebar_close, "field 'ibTitlebarClose'", ImageButton.class);
    ibTitlebarCloseView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another, so a
    // double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that take no click are looked up and cast in one step.
    target.etInputSearch = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'etInputSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_remove_history, "field 'ivRemoveHistory' and method 'onViewClicked'");
    target.ivRemoveHistory = Utils.castView(view, R.id.iv_remove_history, "field 'ivRemoveHistory'", ImageView.class);
    ivRemoveHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tagSearchHistory = Utils.findRequiredViewAsType(source, R.id.tag_search_history, "field 'tagSearchHistory'", TagFlowLayout.class);
    target.llHistorySearch = Utils.findRequiredViewAsType(source, R.id.ll_history_search, "field 'llHistorySearch'", LinearLayout.class);
    target.mTextHotSearch = Utils.findRequiredViewAsType(source, R.id.tv_hot_search_title, "field 'mTextHotSearch'", TextView.class);
    target.tagSearchHot = Utils.findRequiredViewAsType(source, R.id.tag_search_hot, "field 'tagSearchHot'", TagFlowLayout.class);
    target.llHotSearch = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'llHotSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'mDelImageView' and method 'onViewClicked'");
    target.mDelImageView = Utils.castView(view, R.id.img_delete, "field 'mDelImageView'", DelImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llAdvertisement = Utils.findRequiredViewAsType(source, R.id.ll_advertisement, "field 'llAdvertisement'", LinearLayout.class);
    target.mTextAdvertisementTitle = Utils.findRequiredViewAsType(source, R.id.tv_advertisement_title, "field 'mTextAdvertisementTitle'", TextView.class);
    target.mRecyclerViewAdvertisement = Utils.findRequiredViewAsType(source, R.id.recyclerview_advertisement, "field 'mRecyclerViewAdvertisement'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsSearchActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibTitlebarClose = null;
    target.etInputSearch = null;
    target.ivRemoveHistory = null;
    target.tagSearchHistory = null;
    target.llHistorySearch = null;
    target.mTextHotSearch = null;
    target.tagSearchHot = null;
    target.llHotSearch = null;
    target.mDelImageView = null;
    target.llAdvertisement = null;
    target.mTextAdvertisementTitle = null;
    target.mRecyclerViewAdvertisement = null;

    // Listeners are removed so the views no longer call back into the released activity.
    ibTitlebarCloseView.setOnClickListener(null);
    ibTitlebarCloseView = null;
    ivRemoveHistoryView.setOnClickListener(null);
    ivRemoveHistoryView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
  }
}
