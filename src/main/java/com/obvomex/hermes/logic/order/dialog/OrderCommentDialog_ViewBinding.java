/*
 * Connects the views of the comment dialog layout to OrderCommentDialog's fields, and routes
 * close-icon clicks to its onClick through a debouncing listener. The constructor looks up every
 * view with required lookups, which fail with a described error when an id is missing or has the
 * wrong type. unbind undoes all of it.
 */
package com.obvomex.hermes.logic.order.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.StarView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OrderCommentDialog_ViewBinding implements Unbinder {
  private OrderCommentDialog target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewClose;

  @UiThread
  public OrderCommentDialog_ViewBinding(OrderCommentDialog target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    target.mStarView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'mStarView'", StarView.class);
    target.mTagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'mTagFlow'", TagFlowLayout.class);
    target.mTextCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'mTextCommentText'", TextView.class);
    target.mRecyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recycler_view_image, "field 'mRecyclerViewImage'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommentDialog target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mStarView = null;
    target.mTagFlow = null;
    target.mTextCommentText = null;
    target.mRecyclerViewImage = null;

    // Clearing the listener removes the view's reference back to the fragment.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
