/*
 * Wires the views of the SelectBagSampleActivity layout into the activity's fields and sends
 * clicks from five of them to the activity's onClick, then undoes all of it in unbind.
 * Construction looks up each view by resource id under the source view and throws if a required
 * view is missing or has the wrong type. The five clickable views are also kept in private fields
 * so that unbind can detach their listeners. The superclass binding is set up first and released
 * last, and unbind works only once because it clears target before anything else.
 */
package com.obvomex.hermes.logic.repairplan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.obvomex.hermes.widget.ScrollerViewPager;
import com.obvomex.hermes.widget.StarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Extends the base activity binding, so the base's views are bound alongside the ones listed here.
 */
public class SelectBagSampleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private SelectBagSampleActivity target;

  /**
   * Each of the five view fields keeps a clickable view only so unbind can remove its listener;
   * the activity's own field for that view is nulled separately.
   */
  private View viewSelectBagToRepair;

  private View viewCraftWorkLeft;

  private View viewEvaluateRight;

  private View viewEvaluateLeft;

  private View viewCraftWorkRight;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required lookups throw.
   */
  public SelectBagSampleActivity_ViewBinding(SelectBagSampleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectBagSampleActivity_ViewBinding(final SelectBagSampleActivity target, View source) {
    // Base bindings are created before this class's lookups run.
    super(target, source);

    this.target = target;

    View view;
    // The string argument only names the field in the exception message when the id is absent or
    // the view cannot be cast to the given class.
    target.mIvSelectShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_select_bag_shop_photo, "field 'mIvSelectShopPhoto'", ImageView.class);
    target.mTvSelectBagBrand = Utils.findRequiredViewAsType(source, R.id.tv_select_bag_brand, "field 'mTvSelectBagBrand'", TextView.class);
    target.mTvSelectBagType = Utils.findRequiredViewAsType(source, R.id.tv_select_bag_type, "field 'mTvSelectBagType'", TextView.class);
    target.mTvSelectBagColor = Utils.findRequiredViewAsType(source, R.id.tv_select_bag_color, "field 'mTvSelectBagColor'", TextView.class);
    target.mTvSelectBagMaterial = Utils.findRequiredViewAsType(source, R.id.tv_select_bag_material, "field 'mTvSelectBagMaterial'", TextView.class);
    target.mSelectBagStarView = Utils.findRequiredViewAsType(source, R.id.iv_select_bag_star, "field 'mSelectBagStarView'", StarView.class);
    target.mIvSelectBagPrice = Utils.findRequiredViewAsType(source, R.id.tv_select_bag_price, "field 'mIvSelectBagPrice'", TextView.class);
    target.mSelectBagVideoView = Utils.findRequiredViewAsType(source, R.id.video_view_select_bag, "field 'mSelectBagVideoView'", VideoView.class);
    target.mIvSelectBagVideoControl = Utils.findRequiredViewAsType(source, R.id.iv_select_bag_video_control, "field 'mIvSelectBagVideoControl'", ImageView.class);
    target.mRvSelectBagCraftWork = Utils.findRequiredViewAsType(source, R.id.rv_select_bag_craftwork, "field 'mRvSelectBagCraftWork'", EmptyRecyclerView.class);
    target.mViewPagerCraftWork = Utils.findRequiredViewAsType(source, R.id.view_pager_craftwork_photo, "field 'mViewPagerCraftWork'", ScrollerViewPager.class);
    // Split into find then cast because the raw view is needed both for the listener and for the
    // private field used by unbind.
    view = Utils.findRequiredView(source, R.id.btn_select_bag_to_repair, "field 'mBtnSelectBagToRepair' and method 'onClick'");
    target.mBtnSelectBagToRepair = Utils.castView(view, R.id.btn_select_bag_to_repair, "field 'mBtnSelectBagToRepair'", Button.class);
    viewSelectBagToRepair = view;
    // The Butter Knife debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share this one handler, so the activity must tell them apart by
        // v.getId().
        target.onClick(v);
      }
    });
    target.mViewPagerCaseEvaluate = Utils.findRequiredViewAsType(source, R.id.view_pager_case_evaluate, "field 'mViewPagerCaseEvaluate'", ScrollerViewPager.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_select_bag, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlSampleIndictor = Utils.findRequiredViewAsType(source, R.id.ll_select_sample_indictor_container, "field 'mLlSampleIndictor'", LinearLayout.class);
    target.mLlCraftworkIndictor = Utils.findRequiredViewAsType(source, R.id.ll_select_craftwork_indictor_container, "field 'mLlCraftworkIndictor'", LinearLayout.class);
    // Same find, cast, store and listen pattern as the repair button, repeated for each of the
    // four arrow image views.
    view = Utils.findRequiredView(source, R.id.iv_repair_select_bag_right, "field 'mIvEvaluateRight' and method 'onClick'");
    target.mIvEvaluateRight = Utils.castView(view, R.id.iv_repair_select_bag_right, "field 'mIvEvaluateRight'", ImageView.class);
    viewEvaluateRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_repair_select_bag_left, "field 'mIvEvaluateLeft' and method 'onClick'");
    target.mIvEvaluateLeft = Utils.castView(view, R.id.iv_repair_select_bag_left, "field 'mIvEvaluateLeft'", ImageView.class);
    viewEvaluateLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_repair_bag_craftwork_left, "field 'mIvCraftWorkLeft' and method 'onClick'");
    target.mIvCraftWorkLeft = Utils.castView(view, R.id.iv_repair_bag_craftwork_left, "field 'mIvCraftWorkLeft'", ImageView.class);
    viewCraftWorkLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_repair_bag_craftwork_right, "field 'mIvCraftWorkRight' and method 'onClick'");
    target.mIvCraftWorkRight = Utils.castView(view, R.id.iv_repair_bag_craftwork_right, "field 'mIvCraftWorkRight'", ImageView.class);
    viewCraftWorkRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectBagSampleActivity target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding counts as released even though the nulling below still uses the
    // local copy.
    this.target = null;

    // After this, any use of these fields in the activity sees null, so code running after unbind
    // must not touch them.
    target.mIvSelectShopPhoto = null;
    target.mTvSelectBagBrand = null;
    target.mTvSelectBagType = null;
    target.mTvSelectBagColor = null;
    target.mTvSelectBagMaterial = null;
    target.mSelectBagStarView = null;
    target.mIvSelectBagPrice = null;
    target.mSelectBagVideoView = null;
    target.mIvSelectBagVideoControl = null;
    target.mRvSelectBagCraftWork = null;
    target.mViewPagerCraftWork = null;
    target.mBtnSelectBagToRepair = null;
    target.mViewPagerCaseEvaluate = null;
    target.mSmartRefreshLayout = null;
    target.mLlSampleIndictor = null;
    target.mLlCraftworkIndictor = null;
    target.mIvEvaluateRight = null;
    target.mIvEvaluateLeft = null;
    target.mIvCraftWorkLeft = null;
    target.mIvCraftWorkRight = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    viewSelectBagToRepair.setOnClickListener(null);
    viewSelectBagToRepair = null;
    viewEvaluateRight.setOnClickListener(null);
    viewEvaluateRight = null;
    viewEvaluateLeft.setOnClickListener(null);
    viewEvaluateLeft = null;
    viewCraftWorkLeft.setOnClickListener(null);
    viewCraftWorkLeft = null;
    viewCraftWorkRight.setOnClickListener(null);
    viewCraftWorkRight = null;

    // The base is released last, in reverse order of construction.
    super.unbind();
  }
}
