/*
 * Binds LoginActivity's view fields to views found by id under a source view and routes clicks on
 * the sign-in button, the container and the WeChat icon to the activity's onViewClick through
 * debounced listeners. The constructor sets the base-class bindings first, then assigns the fields
 * and listeners. unbind reverses this: it nulls the activity fields, detaches the three listeners
 * and then calls the base unbind.
 */
package com.obvomex.hermes.logic.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.buding.common.widget.EditTextHint;
import cn.buding.common.widget.PhoneVerifyCodeView;
import cn.buding.common.widget.PicVerifyCodeView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null here marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * Views that get click listeners are kept so unbind can detach those listeners later.
   */
  private View btnSignInView;

  private View rlContainerView;

  private View ivWechatLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // Base-class fields are bound before this class assigns its own.
    super(target, source);

    this.target = target;

    View view;
    target.mPhoneVerifyCodeView = Utils.findRequiredViewAsType(source, R.id.login_phone_verify_code, "field 'mPhoneVerifyCodeView'", PhoneVerifyCodeView.class);
    target.mPicVerifyCodeView = Utils.findRequiredViewAsType(source, R.id.login_picture_verify_code, "field 'mPicVerifyCodeView'", PicVerifyCodeView.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_login_phone_number, "field 'edtPhoneNumber'", EditTextHint.class);
    // findRequiredView throws if the id is absent under source; the quoted text only labels that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'mBtnLogin' and method 'onViewClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_sign_in, "field 'mBtnLogin'", Button.class);
    btnSignInView = view;
    // Debounced, so a rapid burst of taps produces a single onViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
    target.mCheckBoxAgreement = Utils.findRequiredViewAsType(source, R.id.checkbox_agreement, "field 'mCheckBoxAgreement'", CheckBox.class);
    target.mFlAgreement = Utils.findRequiredViewAsType(source, R.id.fl_agreement, "field 'mFlAgreement'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_container, "field 'mRlContainer' and method 'onViewClick'");
    target.mRlContainer = Utils.castView(view, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    rlContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mTextAgreementHint = Utils.findRequiredViewAsType(source, R.id.tv_agreement_hint, "field 'mTextAgreementHint'", TextView.class);
    // The WeChat icon has no field, only a click handler, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'onViewClick'");
    ivWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneVerifyCodeView = null;
    target.mPicVerifyCodeView = null;
    target.edtPhoneNumber = null;
    target.mBtnLogin = null;
    target.ivLoginLogo = null;
    target.mCheckBoxAgreement = null;
    target.mFlAgreement = null;
    target.mRlContainer = null;
    target.mTextAgreementHint = null;

    // The anonymous listeners capture target, so removing them drops those references to the
    // activity.
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
    rlContainerView.setOnClickListener(null);
    rlContainerView = null;
    ivWechatLoginView.setOnClickListener(null);
    ivWechatLoginView = null;

    super.unbind();
  }
}
