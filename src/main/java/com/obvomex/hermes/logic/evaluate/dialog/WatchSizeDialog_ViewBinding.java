/*
 * Links WatchSizeDialog to its inflated layout. The constructor finds the acknowledge button,
 * fails if it is missing, and routes the button's debounced clicks to the dialog's onClick. unbind
 * removes that listener and drops both references.
 */
package com.obvomex.hermes.logic.evaluate.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class WatchSizeDialog_ViewBinding implements Unbinder {
  private WatchSizeDialog target;

  private View btnWatchSizeKnow;

  public WatchSizeDialog_ViewBinding(final WatchSizeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_watch_size_know, "method 'onClick'");
    btnWatchSizeKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnWatchSizeKnow.setOnClickListener(null);
    btnWatchSizeKnow = null;
  }
}
