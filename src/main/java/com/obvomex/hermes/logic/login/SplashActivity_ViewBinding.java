/*
 * Connects SplashActivity to its layout: the constructor looks up five views under a root view,
 * stores them in the activity's fields, and routes clicks on the ad layout and the ignore button
 * to target.onClick through debouncing listeners. unbind undoes this once, nulling the fields and
 * detaching both listeners.
 */
package com.obvomex.hermes.logic.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.customjzvd.SplashAdJzvdStd;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept, like viewBtnIgnore, only so unbind can detach the click listener set in the constructor.
   */
  private View viewLayoutAd;

  private View viewBtnIgnore;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.layout_ad, "field 'mLayoutAd' and method 'onClick'");
    target.mLayoutAd = Utils.castView(view, R.id.layout_ad, "field 'mLayoutAd'", RelativeLayout.class);
    viewLayoutAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImageSplashAd = Utils.findRequiredViewAsType(source, R.id.iv_splash_ad, "field 'mImageSplashAd'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_splash_ad, "field 'mVideoView'", SplashAdJzvdStd.class);
    view = Utils.findRequiredView(source, R.id.btn_ignore, "field 'mTextIngore' and method 'onClick'");
    target.mTextIngore = Utils.castView(view, R.id.btn_ignore, "field 'mTextIngore'", TextView.class);
    viewBtnIgnore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVideoSplash = Utils.findRequiredViewAsType(source, R.id.video_splash, "field 'mVideoSplash'", SplashAdJzvdStd.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutAd = null;
    target.mImageSplashAd = null;
    target.mVideoView = null;
    target.mTextIngore = null;
    target.mVideoSplash = null;

    viewLayoutAd.setOnClickListener(null);
    viewLayoutAd = null;
    viewBtnIgnore.setOnClickListener(null);
    viewBtnIgnore = null;
  }
}
