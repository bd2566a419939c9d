/*
 * Binds views from the ConsignmentCommitInfoActivity layout into the activity's fields and routes
 * taps from seven of them to the activity's single onClick method. The two-argument constructor
 * does all lookups once, and the one-argument constructor supplies the window's decor view as the
 * root. The binding keeps the target and each clickable view so that unbind can later clear the
 * activity's view fields and detach every listener it attached. unbind may run only once per
 * binding.
 */
package com.obvomex.hermes.logic.consignment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class ConsignmentCommitInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null and uses that null to detect a second call.
   */
  private ConsignmentCommitInfoActivity target;

  /**
   * Each of these seven fields holds a view that received a click listener, so unbind can detach
   * it. Brand, style and next have no field on the target, so these references are the only handle
   * to them.
   */
  private View rightButtonView;

  private View deletePhotoView;

  private View selectImageView;

  private View reuploadImageView;

  private View selectBrandView;

  private View selectStyleView;

  private View nextView;

  public ConsignmentCommitInfoActivity_ViewBinding(ConsignmentCommitInfoActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  public ConsignmentCommitInfoActivity_ViewBinding(final ConsignmentCommitInfoActivity target,
      View source) {
    // The base class binds its own views from the same root before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an exception that quotes the description string when the id is
    // absent. A layout missing any of these ids therefore fails at bind time rather than later
    // through a null field.
    view = Utils.findRequiredView(source, R.id.ib_titlebar_right_image, "field 'mRightButton' and method 'onClick'");
    // castView checks that the found view has the expected class and fails with the quoted field
    // name if the layout uses a different widget.
    target.mRightButton = Utils.castView(view, R.id.ib_titlebar_right_image, "field 'mRightButton'", ImageButton.class);
    rightButtonView = view;
    // Every listener here forwards to the same target.onClick, which has to tell the views apart
    // by id. The debouncing base class ignores a second click that arrives before it re-enables,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_photo, "field 'mImgDeletePhoto' and method 'onClick'");
    target.mImgDeletePhoto = Utils.castView(view, R.id.iv_delete_photo, "field 'mImgDeletePhoto'", ImageView.class);
    deletePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only, with no click listener of its own, unlike the ll_select_image row
    // bound next.
    target.mImgSelectImage = Utils.findRequiredViewAsType(source, R.id.iv_select_image, "field 'mImgSelectImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_image, "field 'mSelectImage' and method 'onClick'");
    target.mSelectImage = Utils.castView(view, R.id.ll_select_image, "field 'mSelectImage'", LinearLayout.class);
    selectImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextSelectBrand = Utils.findRequiredViewAsType(source, R.id.tv_select_brand, "field 'mTextSelectBrand'", TextView.class);
    target.mTextSelectStyle = Utils.findRequiredViewAsType(source, R.id.tv_select_style, "field 'mTextSelectStyle'", TextView.class);
    target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEditRemark'", EditText.class);
    target.mTextRemarkCount = Utils.findRequiredViewAsType(source, R.id.tv_remark_count, "field 'mTextRemarkCount'", TextView.class);
    target.mLayoutUploading = Utils.findRequiredViewAsType(source, R.id.ll_uploading_image, "field 'mLayoutUploading'", LinearLayout.class);
    target.mLayoutUpLoadError = Utils.findRequiredViewAsType(source, R.id.ll_upload_error, "field 'mLayoutUpLoadError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reupload_image, "field 'mTextReuploadImage' and method 'onClick'");
    target.mTextReuploadImage = Utils.castView(view, R.id.tv_reupload_image, "field 'mTextReuploadImage'", TextView.class);
    reuploadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextReminder = Utils.findRequiredViewAsType(source, R.id.tv_reminder, "field 'mTextReminder'", TextView.class);
    target.mTextHint = Utils.findRequiredViewAsType(source, R.id.tv_consignment_commit_info_hint, "field 'mTextHint'", TextView.class);
    target.mTextSaleCouponHint = Utils.findRequiredViewAsType(source, R.id.tv_commit_sale_coupon_hint, "field 'mTextSaleCouponHint'", TextView.class);
    target.mExpectedPriceEd = Utils.findRequiredViewAsType(source, R.id.ed_expected_price, "field 'mExpectedPriceEd'", EditText.class);
    target.llExpedtedPrice = Utils.findRequiredViewAsType(source, R.id.ll_expected_price, "field 'llExpedtedPrice'", LinearLayout.class);
    // Bound only for its click ("method 'onClick'"), so no target field is assigned and
    // selectBrandView keeps the view.
    view = Utils.findRequiredView(source, R.id.ll_select_brand, "method 'onClick'");
    selectBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_style, "method 'onClick'");
    selectStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local variable so the field can be nulled first and a repeated
    // unbind hits the exception above.
    ConsignmentCommitInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field assigned in the constructor so the activity no longer references
    // this layout's views.
    target.mRightButton = null;
    target.mScrollView = null;
    target.mImgDeletePhoto = null;
    target.mImgSelectImage = null;
    target.mSelectImage = null;
    target.mTextSelectBrand = null;
    target.mTextSelectStyle = null;
    target.mEditRemark = null;
    target.mTextRemarkCount = null;
    target.mLayoutUploading = null;
    target.mLayoutUpLoadError = null;
    target.mTextReuploadImage = null;
    target.mTextReminder = null;
    target.mTextHint = null;
    target.mTextSaleCouponHint = null;
    target.mExpectedPriceEd = null;
    target.llExpedtedPrice = null;

    // Detaches the listeners, each of which captures target, and drops the stored views.
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    deletePhotoView.setOnClickListener(null);
    deletePhotoView = null;
    selectImageView.setOnClickListener(null);
    selectImageView = null;
    reuploadImageView.setOnClickListener(null);
    reuploadImageView = null;
    selectBrandView.setOnClickListener(null);
    selectBrandView = null;
    selectStyleView.setOnClickListener(null);
    selectStyleView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    // Base-class bindings are released only after this class's own.
    super.unbind();
  }
}
