/*
 * Connects MyAddressActivity to its layout. Four views are looked up by id and stored in the
 * activity's fields, and the add-address button is wired to the activity's onClick through a
 * debouncing listener. unbind reverses all of this and then lets the base binding clear its own
 * part.
 */
package com.obvomex.hermes.logic.mine.address;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.obvomex.hermes.widget.EmptyBgView;
import com.obvomex.hermes.widget.EmptyRecyclerView;

public class MyAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyAddressActivity target;

  private View viewAddNewAddressNoData;

  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    // The window's decor view is used as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRvMyAddress = Utils.findRequiredViewAsType(source, R.id.rv_my_address, "field 'mRvMyAddress'", EmptyRecyclerView.class);
    target.mRlAddressContainer = Utils.findRequiredViewAsType(source, R.id.rl_my_address_container, "field 'mRlAddressContainer'", RelativeLayout.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.cl_no_address_container, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mEmptyBgView = Utils.findRequiredViewAsType(source, R.id.empty_view_address, "field 'mEmptyBgView'", EmptyBgView.class);
    // The button view is kept in a field so that unbind can detach its listener later.
    viewAddNewAddressNoData = Utils.findRequiredView(source, R.id.btn_add_new_address_no_data, "method 'onClick'");
    viewAddNewAddressNoData.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyAddressActivity target = this.target;
    // A second unbind fails here because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMyAddress = null;
    target.mRlAddressContainer = null;
    target.mConstraintLayout = null;
    target.mEmptyBgView = null;

    viewAddNewAddressNoData.setOnClickListener(null);
    viewAddNewAddressNoData = null;

    super.unbind();
  }
}
