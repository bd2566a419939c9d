/*
 * Connects SubmitSuccessActivity's seven annotated fields to its layout views, and routes clicks
 * on the left button, right button and coupon layout to the activity's onClick, which tells them
 * apart by view id. The three clickable views are kept in fields so that unbind can detach their
 * listeners. unbind may run only once; it clears the fields and listeners, then lets the base
 * class clean up its own bindings.
 */
package com.obvomex.hermes.logic.consignment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class SubmitSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SubmitSuccessActivity target;

  /**
   * The three views that received click listeners, held until unbind removes those listeners.
   */
  private View view7f0908ee;

  private View view7f0909da;

  private View view7f090424;

  @UiThread
  public SubmitSuccessActivity_ViewBinding(SubmitSuccessActivity target) {
    // Uses the activity's window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitSuccessActivity_ViewBinding(final SubmitSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mTextSuccessText = Utils.findRequiredViewAsType(source, R.id.tv_success_text, "field 'mTextSuccessText'", TextView.class);
    target.mTextSuccessDec = Utils.findRequiredViewAsType(source, R.id.tv_success_dec, "field 'mTextSuccessDec'", TextView.class);
    target.mLayoutSuccessButton = Utils.findRequiredViewAsType(source, R.id.ll_success_button, "field 'mLayoutSuccessButton'", LinearLayout.class);
    // This view is both stored in a field and wired to onClick, so the lookup message names both
    // uses in case the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_left_button, "field 'mTextLeftButton' and method 'onClick'");
    target.mTextLeftButton = Utils.castView(view, R.id.tv_left_button, "field 'mTextLeftButton'", TextView.class);
    view7f0908ee = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a quick double tap does not start two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_button, "field 'mTextRightButton' and method 'onClick'");
    target.mTextRightButton = Utils.castView(view, R.id.tv_right_button, "field 'mTextRightButton'", TextView.class);
    view7f0909da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon_view, "field 'mLayoutCouponView' and method 'onClick'");
    target.mLayoutCouponView = Utils.castView(view, R.id.ll_coupon_view, "field 'mLayoutCouponView'", LinearLayout.class);
    view7f090424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitSuccessActivity target = this.target;
    // A second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextSuccessText = null;
    target.mTextSuccessDec = null;
    target.mLayoutSuccessButton = null;
    target.mTextLeftButton = null;
    target.mTextRightButton = null;
    target.mLayoutCouponView = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // reachable.
    view7f0908ee.setOnClickListener(null);
    view7f0908ee = null;
    view7f0909da.setOnClickListener(null);
    view7f0909da = null;
    view7f090424.setOnClickListener(null);
    view7f090424 = null;

    super.unbind();
  }
}
