/*
 * Binds the activity's views, found in the source view, to its fields, and routes clicks on the
 * location text, the save and delete buttons and the hint icon to its onClick through debouncing
 * listeners. unbind later clears the fields and listeners, and works only once.
 */
package com.obvomex.hermes.logic.mine.address;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class EditAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditAddressActivity target;

  /**
   * Each clicked view is kept so unbind can remove its listener.
   */
  private View view2131298367;

  private View view2131296441;

  private View view2131296440;

  private View view2131296990;

  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Without a source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEditAddressName = Utils.findRequiredViewAsType(source, R.id.edt_edit_address_name, "field 'mEditAddressName'", EditText.class);
    target.mEditAddressPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_edit_address_phone_number, "field 'mEditAddressPhoneNumber'", EditText.class);
    // The view is fetched first and cast afterwards because it needs both a field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_edit_address_location, "field 'mTvAddressLocation' and method 'onClick'");
    target.mTvAddressLocation = Utils.castView(view, R.id.tv_edit_address_location, "field 'mTvAddressLocation'", TextView.class);
    view2131298367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtDetailLocation = Utils.findRequiredViewAsType(source, R.id.edt_edit_address_detail_location, "field 'mEdtDetailLocation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_edit_address_save, "field 'mBtnEditAddressSave' and method 'onClick'");
    target.mBtnEditAddressSave = Utils.castView(view, R.id.btn_edit_address_save, "field 'mBtnEditAddressSave'", Button.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCbDefaultAddress = Utils.findRequiredViewAsType(source, R.id.check_box_edit_default_address, "field 'mCbDefaultAddress'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_edit_address_delete, "field 'mBtnEditAddressDelete' and method 'onClick'");
    target.mBtnEditAddressDelete = Utils.castView(view, R.id.btn_edit_address_delete, "field 'mBtnEditAddressDelete'", Button.class);
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The hint icon has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_edit_address_select_hint, "method 'onClick'");
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditAddressName = null;
    target.mEditAddressPhoneNumber = null;
    target.mTvAddressLocation = null;
    target.mEdtDetailLocation = null;
    target.mBtnEditAddressSave = null;
    target.mCbDefaultAddress = null;
    target.mBtnEditAddressDelete = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131298367.setOnClickListener(null);
    view2131298367 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296990.setOnClickListener(null);
    view2131296990 = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
