/*
 * Binds the style screen's list and refresh-layout fields to their views by id after the base
 * binding runs, and clears them again on unbind. The one-argument constructor binds against the
 * window's decor view. Calling unbind a second time throws IllegalStateException, because the
 * first call sets target to null.
 */
package com.obvomex.hermes.logic.evaluate;

import android.view.View;

import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChooseStyleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChooseStyleActivity target;

  public ChooseStyleActivity_ViewBinding(ChooseStyleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseStyleActivity_ViewBinding(ChooseStyleActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view has the wrong type, so the
    // layout must contain both views.
    target.mRvChooseBoxType = Utils.findRequiredViewAsType(source, R.id.rv_choose_box_type, "field 'mRvChooseBoxType'", EmptyRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_choose_brand, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChooseStyleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvChooseBoxType = null;
    target.mRefreshLayout = null;

    // Base-class fields are released last, which reverses the constructor's order.
    super.unbind();
  }
}
