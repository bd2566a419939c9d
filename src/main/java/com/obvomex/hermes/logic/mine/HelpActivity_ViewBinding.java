/*
 * Binds HelpActivity's expandable list on top of the base activity bindings and clears it again in
 * unbind.
 */
package com.obvomex.hermes.logic.mine;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class HelpActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HelpActivity target;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    // Base bindings run first, so the subclass lookup happens after them.
    super(target, source);

    this.target = target;

    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.list_view_expandable_help, "field 'mExpandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // Unbinding twice throws here; the own field is cleared before super.unbind releases the base
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandableListView = null;

    super.unbind();
  }
}
