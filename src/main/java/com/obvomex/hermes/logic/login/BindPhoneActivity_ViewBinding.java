/*
 * Fills the activity's five view fields by ID and sends bind-button clicks to onViewClick through
 * a debouncing listener; the base binding handles the views it binds. unbind sets the fields to
 * null, removes the button's listener, and then lets the base binding unbind.
 */
package com.obvomex.hermes.logic.login;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.buding.common.widget.EditTextHint;
import cn.buding.common.widget.PhoneVerifyCodeView;
import cn.buding.common.widget.PicVerifyCodeView;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class BindPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindPhoneActivity target;

  private View btnBindView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mLoginImage = Utils.findRequiredViewAsType(source, R.id.iv_login_image, "field 'mLoginImage'", ShapeableImageView.class);
    target.etBindPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_number, "field 'etBindPhoneNumber'", EditTextHint.class);
    target.bindPhoneVerifyCode = Utils.findRequiredViewAsType(source, R.id.bind_phone_verify_code, "field 'bindPhoneVerifyCode'", PhoneVerifyCodeView.class);
    target.bindPictureVerifyCode = Utils.findRequiredViewAsType(source, R.id.bind_picture_verify_code, "field 'bindPictureVerifyCode'", PicVerifyCodeView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClick'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    // The button is kept so unbind can remove its click listener.
    btnBindView = view;
    // DebouncingOnClickListener drops clicks that come too close after one being handled, so a
    // double tap does not send two bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginImage = null;
    target.etBindPhoneNumber = null;
    target.bindPhoneVerifyCode = null;
    target.bindPictureVerifyCode = null;
    target.btnBind = null;

    // Removing the listener stops the button from holding a reference to the activity.
    btnBindView.setOnClickListener(null);
    btnBindView = null;

    // The base binding is unbound only after this class's own fields are cleared.
    super.unbind();
  }
}
