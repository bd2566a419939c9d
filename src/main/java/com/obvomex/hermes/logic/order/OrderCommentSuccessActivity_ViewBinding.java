/*
 * Binds OrderCommentSuccessActivity's views after the base binding: it looks up the three
 * TextViews in the source view, assigns them to the activity's fields, and routes both buttons'
 * clicks through debouncing listeners to onClick. It keeps the target and both button views so
 * unbind can null the fields and detach the listeners, and a second unbind call throws.
 */
package com.obvomex.hermes.logic.order;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class OrderCommentSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderCommentSuccessActivity target;

  private View leftButtonView;

  private View rightButtonView;

  public OrderCommentSuccessActivity_ViewBinding(OrderCommentSuccessActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCommentSuccessActivity_ViewBinding(final OrderCommentSuccessActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mTextEventAction = Utils.findRequiredViewAsType(source, R.id.tv_event_action, "field 'mTextEventAction'", TextView.class);
    View view;
    // Fails with this description if the id is absent from the layout, naming both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.tv_left_button, "field 'mTextLeftButton' and method 'onClick'");
    target.mTextLeftButton = Utils.castView(view, R.id.tv_left_button, "field 'mTextLeftButton'", TextView.class);
    leftButtonView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_button, "field 'mTextRightButton' and method 'onClick'");
    target.mTextRightButton = Utils.castView(view, R.id.tv_right_button, "field 'mTextRightButton'", TextView.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderCommentSuccessActivity target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextEventAction = null;
    target.mTextLeftButton = null;
    target.mTextRightButton = null;

    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;

    // The base binding clears its own fields last.
    super.unbind();
  }
}
