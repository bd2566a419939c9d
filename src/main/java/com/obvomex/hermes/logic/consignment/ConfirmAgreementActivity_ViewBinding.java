/*
 * Wires a confirm-agreement activity to its layout. The constructor looks up each required view
 * under a root view and stores it in the activity's fields. It gives three of those views
 * debounced click listeners that all call the activity's onClick. unbind reverses this by nulling
 * the fields and removing the listeners, and it may run only once.
 */
package com.obvomex.hermes.logic.consignment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class ConfirmAgreementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConfirmAgreementActivity target;

  private View mSubsidyCouponView;
  private View mCancelView;
  private View mConfirmView;

  public ConfirmAgreementActivity_ViewBinding(ConfirmAgreementActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmAgreementActivity_ViewBinding(final ConfirmAgreementActivity target, View source) {
    // The parent binding runs first, binding its own views before this class binds the agreement
    // screen's.
    super(target, source);

    this.target = target;

    target.mTextAgreementTitle = Utils.findRequiredViewAsType(source, R.id.tv_agreement_title, "field 'mTextAgreementTitle'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_select_subsidy_coupon, "field 'mLlSelectSubsidyCoupon' and method 'onClick'");
    target.mLlSelectSubsidyCoupon = Utils.castView(view, R.id.ll_select_subsidy_coupon, "field 'mLlSelectSubsidyCoupon'", LinearLayout.class);
    // The raw view is kept so unbind can remove its listener later.
    mSubsidyCouponView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share this one handler, so onClick must tell them apart by the
        // view's id.
        target.onClick(v);
      }
    });
    target.mTextSubsidy = Utils.findRequiredViewAsType(source, R.id.tv_subsidy, "field 'mTextSubsidy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTextCancel' and method 'onClick'");
    target.mTextCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTextCancel'", TextView.class);
    mCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTextConfirm' and method 'onClick'");
    target.mTextConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTextConfirm'", TextView.class);
    mConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextAgreementHint = Utils.findRequiredViewAsType(source, R.id.tv_agreement_hint, "field 'mTextAgreementHint'", TextView.class);
    target.mTextHint = Utils.findRequiredViewAsType(source, R.id.tv_hint_text, "field 'mTextHint'", TextView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_web_view, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmAgreementActivity target = this.target;
    // Because target is nulled right after this check, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextAgreementTitle = null;
    target.mLlSelectSubsidyCoupon = null;
    target.mTextSubsidy = null;
    target.mTextCancel = null;
    target.mTextConfirm = null;
    target.mTextAgreementHint = null;
    target.mTextHint = null;
    target.mFrameLayout = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    mSubsidyCouponView.setOnClickListener(null);
    mSubsidyCouponView = null;
    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;

    // The parent unbinds last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
