/*
 * Assigns HintWebViewDialog's title and WebView fields from the inflated layout and routes clicks
 * on the close view to the dialog's onClick through a debouncing listener. unbind reverses this
 * once, clearing the fields and the listener and dropping the target.
 */
package com.obvomex.hermes.widget.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class HintWebViewDialog_ViewBinding implements Unbinder {
  private HintWebViewDialog target;

  private View closeView;

  @UiThread
  public HintWebViewDialog_ViewBinding(final HintWebViewDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTextTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_dialog, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.close_web_dialog, "method 'onClick'");
    closeView = view;
    // The debouncing listener drops repeat taps that arrive before the current one is handled, so
    // dismiss is not triggered twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HintWebViewDialog target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was nulled the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mWebView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
