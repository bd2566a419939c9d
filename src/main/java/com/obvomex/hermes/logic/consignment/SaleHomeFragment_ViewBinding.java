/*
 * Wires SaleHomeFragment's annotated fields and click handler to the views of its layout and
 * undoes that wiring on unbind. The constructor finds each required view by id in the source view,
 * casts it and stores it in the target field. The three title bar buttons also get a debouncing
 * click listener that forwards to the fragment's onClick. Those button views are kept in fields so
 * that unbind can remove their listeners after it nulls the target fields.
 */
package com.obvomex.hermes.logic.consignment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.DefaultImageView;

public class SaleHomeFragment_ViewBinding implements Unbinder {
  private SaleHomeFragment target;

  private View viewTitleBarClose;

  private View viewRightShare;

  private View viewRightImage;

  /**
   * The findRequiredView helpers take a description string that names the field, and the method
   * for clickable views, which is used in the error raised when a view is missing or has the wrong
   * type.
   */
  public SaleHomeFragment_ViewBinding(final SaleHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mBaseTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_base_title_bar_container, "field 'mBaseTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_titlebar_close, "field 'mTitleBarClose' and method 'onClick'");
    target.mTitleBarClose = Utils.castView(view, R.id.ib_titlebar_close, "field 'mTitleBarClose'", ImageButton.class);
    viewTitleBarClose = view;
    // The debouncing listener drops quick repeat clicks before they reach target.onClick, which
    // then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_titlebar_right_share, "field 'mShareButton' and method 'onClick'");
    target.mShareButton = Utils.castView(view, R.id.ib_titlebar_right_share, "field 'mShareButton'", ImageButton.class);
    viewRightShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_titlebar_right_image, "field 'mRightButton' and method 'onClick'");
    target.mRightButton = Utils.castView(view, R.id.ib_titlebar_right_image, "field 'mRightButton'", ImageButton.class);
    viewRightImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'mRootView'", FrameLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mDefaultImageView = Utils.findRequiredViewAsType(source, R.id.default_image_view, "field 'mDefaultImageView'", DefaultImageView.class);
  }

  @Override
  public void unbind() {
    SaleHomeFragment target = this.target;
    // A second call to unbind fails fast, because target is cleared just below. Each binding can
    // be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseTitleBar = null;
    target.mTitleBarClose = null;
    target.mTextTitle = null;
    target.mShareButton = null;
    target.mRightButton = null;
    target.mRootView = null;
    target.mContainer = null;
    target.mDefaultImageView = null;

    // Listeners are removed as well as fields nulled, so that the views no longer hold a reference
    // back to the fragment.
    viewTitleBarClose.setOnClickListener(null);
    viewTitleBarClose = null;
    viewRightShare.setOnClickListener(null);
    viewRightShare = null;
    viewRightImage.setOnClickListener(null);
    viewRightImage = null;
  }
}
