/*
 * Binds ExpressInfoActivity's two labels and its list view on top of the views handled by the
 * parent binding, and releases them in unbind.
 */
package com.obvomex.hermes.logic.order;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class ExpressInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExpressInfoActivity target;

  public ExpressInfoActivity_ViewBinding(ExpressInfoActivity target) {
    // Without an explicit root, lookups run against the window's decor view, so the activity's
    // content must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ExpressInfoActivity_ViewBinding(ExpressInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'mTvExpressCompany'", TextView.class);
    target.mTvExpressNumberCode = Utils.findRequiredViewAsType(source, R.id.tv_express_number_code, "field 'mTvExpressNumberCode'", TextView.class);
    target.mListViewExpress = Utils.findRequiredViewAsType(source, R.id.list_view_express, "field 'mListViewExpress'", ListView.class);
  }

  @Override
  public void unbind() {
    ExpressInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of clearing twice; the parent's
    // unbind runs only after this class's own fields are nulled.
    this.target = null;

    target.mTvExpressCompany = null;
    target.mTvExpressNumberCode = null;
    target.mListViewExpress = null;

    super.unbind();
  }
}
