/*
 * Connects WashOrderUploadActivity's annotated fields and click handler to its layout views. The
 * constructor looks up each required view by id, assigns the fields, and sends clicks on the
 * submit button and the tip icon to onViewClick through a debouncing listener. unbind clears those
 * fields and listeners; a second call throws.
 */
package com.obvomex.hermes.logic.wash;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.obvomex.hermes.widget.uploadview.UpLoadLayout;

public class WashOrderUploadActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WashOrderUploadActivity target;

  private View viewSelectService;

  private View viewTip;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public WashOrderUploadActivity_ViewBinding(WashOrderUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WashOrderUploadActivity_ViewBinding(final WashOrderUploadActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mContainer'", RelativeLayout.class);
    View view;
    // The view is kept so that unbind can detach its click listener later.
    view = Utils.findRequiredView(source, R.id.tv_select_service, "field 'tvSelectService' and method 'onViewClick'");
    target.tvSelectService = Utils.castView(view, R.id.tv_select_service, "field 'tvSelectService'", TextView.class);
    viewSelectService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvHintText = Utils.findRequiredViewAsType(source, R.id.tv_hint_text, "field 'tvHintText'", TextView.class);
    target.uploadPhotoLayout = Utils.findRequiredViewAsType(source, R.id.upload_photo_layout, "field 'uploadPhotoLayout'", UpLoadLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_tip, "method 'onViewClick'");
    viewTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WashOrderUploadActivity target = this.target;
    // A null target marks an instance that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.tvSelectService = null;
    target.tvCategoryName = null;
    target.tvHintText = null;
    target.uploadPhotoLayout = null;
    target.mScrollView = null;

    // Removing the listeners stops later clicks from reaching the released activity.
    viewSelectService.setOnClickListener(null);
    viewSelectService = null;
    viewTip.setOnClickListener(null);
    viewTip = null;

    super.unbind();
  }
}
