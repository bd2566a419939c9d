/*
 * Finds each of OrderCommentActivity's bound views by id in a source view, which is the decor view
 * by default, and stores them in its fields after the base binding runs. The commit button is also
 * kept in its own field and given a debounced listener that forwards clicks to the activity's
 * onClick. Unbinding clears every field, detaches that listener, and then lets the base class
 * unbind; a second call throws IllegalStateException.
 */
package com.obvomex.hermes.logic.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.buding.common.widget.BaseScrollView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.obvomex.hermes.widget.CustomRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OrderCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderCommentActivity target;

  private View commitCommentView;

  public OrderCommentActivity_ViewBinding(OrderCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderCommentActivity_ViewBinding(final OrderCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", LinearLayout.class);
    target.mImageOrder = Utils.findRequiredViewAsType(source, R.id.iv_order_image, "field 'mImageOrder'", ImageView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'mRatingBar'", CustomRatingBar.class);
    target.mTagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'mTagFlow'", TagFlowLayout.class);
    target.mEditInputText = Utils.findRequiredViewAsType(source, R.id.et_input_text, "field 'mEditInputText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment_image, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The commit view is looked up once and used for both the field and the click handler; the
    // message names both, so a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.tv_commit_comment, "field 'mTextCommit' and method 'onClick'");
    target.mTextCommit = Utils.castView(view, R.id.tv_commit_comment, "field 'mTextCommit'", TextView.class);
    commitCommentView = view;
    // Debouncing drops rapid repeat clicks, so a burst of taps on the button reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTextCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_text_count, "field 'mTextCommentCount'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", BaseScrollView.class);
  }

  @Override
  public void unbind() {
    OrderCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutContainer = null;
    target.mImageOrder = null;
    target.mRatingBar = null;
    target.mTagFlow = null;
    target.mEditInputText = null;
    target.mRecyclerView = null;
    target.mTextCommit = null;
    target.mTextCommentCount = null;
    target.mScrollView = null;

    // The listener is cleared through the kept view reference, since the activity's field was just
    // nulled; super.unbind runs last, after this class's fields.
    commitCommentView.setOnClickListener(null);
    commitCommentView = null;

    super.unbind();
  }
}
