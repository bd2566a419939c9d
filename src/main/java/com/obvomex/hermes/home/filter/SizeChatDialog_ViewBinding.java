/*
 * Connects SizeChatDialog to its layout. The constructor looks up each required view in the root
 * and stores it in the dialog's fields. It also routes clicks on the reference, back, reset and
 * confirm views to OnViewClick through debounced listeners. unbind reverses this by nulling the
 * dialog's view fields and the kept click views, and it may run only once.
 */
package com.obvomex.hermes.home.filter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SizeChatDialog_ViewBinding implements Unbinder {
  private SizeChatDialog target;

  /**
   * The four click views are kept so that unbind can remove their listeners.
   */
  private View viewSizeReference;

  private View viewConfirm;

  private View viewBack;

  private View viewReset;

  public SizeChatDialog_ViewBinding(final SizeChatDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.tv_size_name, "field 'mTitleName'", TextView.class);
    // tv_size_reference is both a field and a click target, so it is looked up once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_size_reference, "field 'mTextSizeReference' and method 'OnViewClick'");
    target.mTextSizeReference = Utils.castView(view, R.id.tv_size_reference, "field 'mTextSizeReference'", TextView.class);
    viewSizeReference = view;
    // DebouncingOnClickListener filters rapid repeat taps before it calls OnViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.mRecyclerViewSizeChat = Utils.findRequiredViewAsType(source, R.id.recyclerview_size_chat, "field 'mRecyclerViewSizeChat'", SwipeRecyclerView.class);
    target.mRecyclerViewSizeCorresponding = Utils.findRequiredViewAsType(source, R.id.recyclerview_size_corresponding, "field 'mRecyclerViewSizeCorresponding'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnViewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'OnViewClick'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'OnViewClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SizeChatDialog target = this.target;
    // Because target is cleared first, a second unbind fails here instead of reaching the nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mTextSizeReference = null;
    target.mRecyclerViewSizeChat = null;
    target.mRecyclerViewSizeCorresponding = null;

    // Removing the listeners drops their references to the dialog.
    viewSizeReference.setOnClickListener(null);
    viewSizeReference = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
