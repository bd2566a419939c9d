/*
 * Binds thirteen WashOrderNewActivity views by id and routes clicks on five of them to the single
 * method onViewClick: the category, brand and picture rows, the add-service text and the next
 * button. Each listener is a DebouncingOnClickListener, so rapid repeat taps are dropped, and it
 * passes on the clicked view, which is the only argument onViewClick receives. The five clickable
 * views are also held in their own fields, so unbind can detach their listeners after it has
 * nulled the activity's fields.
 */
package com.obvomex.hermes.logic.wash;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class WashOrderNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WashOrderNewActivity target;

  /**
   * One reference per clickable view; each is set in the constructor and cleared in unbind.
   */
  private View viewCategoryLayout;

  private View viewBrandLayout;

  private View viewPictureLayout;

  private View viewAddService;

  private View viewToNext;

  @UiThread
  public WashOrderNewActivity_ViewBinding(WashOrderNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains these ids; the one-argument constructor passes the
   * window's decor view. A missing id or a mismatched type throws here, during binding.
   */
  @UiThread
  public WashOrderNewActivity_ViewBinding(final WashOrderNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_category_layout, "field 'llCategoryLayout' and method 'onViewClick'");
    target.llCategoryLayout = Utils.castView(view, R.id.ll_category_layout, "field 'llCategoryLayout'", LinearLayout.class);
    viewCategoryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_brand_layout, "field 'llBrandLayout' and method 'onViewClick'");
    target.llBrandLayout = Utils.castView(view, R.id.ll_brand_layout, "field 'llBrandLayout'", LinearLayout.class);
    viewBrandLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvPictureName = Utils.findRequiredViewAsType(source, R.id.tv_picture_name, "field 'tvPictureName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_picture_layout, "field 'llPictureLayout' and method 'onViewClick'");
    target.llPictureLayout = Utils.castView(view, R.id.ll_picture_layout, "field 'llPictureLayout'", LinearLayout.class);
    viewPictureLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // recyclerviewImage is looked up as a SwipeRecyclerView and recyclerviewService as a plain
    // RecyclerView. A layout change to either widget must keep a compatible class, or the typed
    // lookup fails.
    target.recyclerviewImage = Utils.findRequiredViewAsType(source, R.id.recyclerview_image, "field 'recyclerviewImage'", SwipeRecyclerView.class);
    target.recyclerviewService = Utils.findRequiredViewAsType(source, R.id.recyclerview_service, "field 'recyclerviewService'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_service, "field 'tvAddService' and method 'onViewClick'");
    target.tvAddService = Utils.castView(view, R.id.tv_add_service, "field 'tvAddService'", TextView.class);
    viewAddService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // checkboxAllChoose and tvTotal are bound as plain fields, and no listener is attached to them
    // here.
    target.checkboxAllChoose = Utils.findRequiredViewAsType(source, R.id.checkbox_all_choose, "field 'checkboxAllChoose'", CheckBox.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_next, "field 'btnToNext' and method 'onViewClick'");
    target.btnToNext = Utils.castView(view, R.id.btn_to_next, "field 'btnToNext'", Button.class);
    viewToNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WashOrderNewActivity target = this.target;
    // Works only once, like the other bindings: the guard throws on a second call. After the
    // thirteen fields are nulled, the five listeners are detached through the stored views, and
    // the base binding is released last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContainer = null;
    target.tvCategoryName = null;
    target.llCategoryLayout = null;
    target.tvBrandName = null;
    target.llBrandLayout = null;
    target.tvPictureName = null;
    target.llPictureLayout = null;
    target.recyclerviewImage = null;
    target.recyclerviewService = null;
    target.tvAddService = null;
    target.checkboxAllChoose = null;
    target.tvTotal = null;
    target.btnToNext = null;

    viewCategoryLayout.setOnClickListener(null);
    viewCategoryLayout = null;
    viewBrandLayout.setOnClickListener(null);
    viewBrandLayout = null;
    viewPictureLayout.setOnClickListener(null);
    viewPictureLayout = null;
    viewAddService.setOnClickListener(null);
    viewAddService = null;
    viewToNext.setOnClickListener(null);
    viewToNext = null;

    super.unbind();
  }
}
