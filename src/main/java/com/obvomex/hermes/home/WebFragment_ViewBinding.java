/*
 * Links a WebFragment's fields to the views of its layout and routes clicks from five of those
 * views to the fragment's single onClick method, using ButterKnife's helpers. The constructor
 * looks up each view by id in the source view, casts it and stores it in the matching target
 * field. For the clickable views it also keeps its own reference and attaches a debouncing
 * listener. unbind reverses all of this: it nulls the target's fields, detaches each listener and
 * drops the kept references. After unbind has run, a second call throws.
 */
package com.obvomex.hermes.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class WebFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats the null as the sign that the bindings are already
   * cleared.
   */
  private WebFragment target;

  /**
   * The clickable views are held here only so that unbind can remove their listeners after the
   * target's fields have been cleared.
   */
  private View viewTitleBarClose;

  private View viewWebClose;

  private View viewTitleBarRightShare;

  private View viewTitleBarRightMenu;

  private View viewTitleBarRightImage;

  public WebFragment_ViewBinding(final WebFragment target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw if the layout has no view with this id or the view has the
    // wrong type, and the quoted text names the field in that error.
    target.mTitleBarContainer = Utils.findRequiredViewAsType(source, R.id.rl_base_title_bar_container, "field 'mTitleBarContainer'", RelativeLayout.class);
    // The lookup and the cast are separate steps so that the same View can be stored in the target
    // field, kept locally and given a listener.
    view = Utils.findRequiredView(source, R.id.ib_titlebar_close, "field 'mImageTitleBack' and method 'onClick'");
    target.mImageTitleBack = Utils.castView(view, R.id.ib_titlebar_close, "field 'mImageTitleBack'", ImageButton.class);
    viewTitleBarClose = view;
    // A debouncing listener ignores clicks that come in too quickly after one another, so one tap
    // cannot fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // All five listeners call the same target.onClick, so that method must tell the buttons apart
    // by the id of the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_web_close, "field 'mImageTitleClose' and method 'onClick'");
    target.mImageTitleClose = Utils.castView(view, R.id.iv_web_close, "field 'mImageTitleClose'", ImageView.class);
    viewWebClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_titlebar_right_share, "field 'mImageShare' and method 'onClick'");
    target.mImageShare = Utils.castView(view, R.id.ib_titlebar_right_share, "field 'mImageShare'", ImageButton.class);
    viewTitleBarRightShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_titlebar_right_menu, "field 'mImageMenu' and method 'onClick'");
    target.mImageMenu = Utils.castView(view, R.id.ib_titlebar_right_menu, "field 'mImageMenu'", ImageButton.class);
    viewTitleBarRightMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_titlebar_right_image, "field 'mImageService' and method 'onClick'");
    target.mImageService = Utils.castView(view, R.id.ib_titlebar_right_image, "field 'mImageService'", ImageButton.class);
    viewTitleBarRightImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The progress bar and web view are only assigned; they get no listeners, so unbind only has
    // to null them.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_load_web_view, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_home_banner, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebFragment target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarContainer = null;
    target.mImageTitleBack = null;
    target.mImageTitleClose = null;
    target.mTextTitle = null;
    target.mImageShare = null;
    target.mImageMenu = null;
    target.mImageService = null;
    target.mProgressBar = null;
    target.mWebView = null;

    // Removing each listener ends the views' hold on the anonymous listeners, which capture the
    // fragment.
    viewTitleBarClose.setOnClickListener(null);
    viewTitleBarClose = null;
    viewWebClose.setOnClickListener(null);
    viewWebClose = null;
    viewTitleBarRightShare.setOnClickListener(null);
    viewTitleBarRightShare = null;
    viewTitleBarRightMenu.setOnClickListener(null);
    viewTitleBarRightMenu = null;
    viewTitleBarRightImage.setOnClickListener(null);
    viewTitleBarRightImage = null;
  }
}
