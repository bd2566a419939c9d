/*
 * Connects NoNetWorkActivity's tv_start_network view to the activity's onClick method, adding to
 * the bindings BaseActivity_ViewBinding sets up. unbind removes the listener and releases the
 * target and view references before the superclass unbinds.
 */
package com.obvomex.hermes.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class NoNetWorkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NoNetWorkActivity target;

  private View view7f090a26;

  public NoNetWorkActivity_ViewBinding(NoNetWorkActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NoNetWorkActivity_ViewBinding(final NoNetWorkActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks tv_start_network, so a
    // missing button is caught during binding.
    view = Utils.findRequiredView(source, R.id.tv_start_network, "method 'onClick'");
    view7f090a26 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090a26.setOnClickListener(null);
    view7f090a26 = null;

    super.unbind();
  }
}
