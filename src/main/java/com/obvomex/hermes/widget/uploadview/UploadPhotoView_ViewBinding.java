/*
 * Connects an UploadPhotoView to the child views in its layout. The constructor finds six required
 * views by id, stores them in the view's fields, and sends clicks on five of them to the view's
 * single onClick. The five clickable views are also kept here so that unbind can detach their
 * listeners and clear the fields, after which this binding cannot be used again.
 */
package com.obvomex.hermes.widget.uploadview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class UploadPhotoView_ViewBinding implements Unbinder {
  private UploadPhotoView target;

  private View rlUploadRetryView;
  private View btnUploadPhotoRetryView;
  private View rlUploadDefaultView;
  private View ivPhotoDeleteView;
  private View rlUploadProgressView;

  /**
   * Uses the view itself as the root to search, for a view that holds its own layout.
   */
  public UploadPhotoView_ViewBinding(UploadPhotoView target) {
    this(target, target);
  }

  public UploadPhotoView_ViewBinding(final UploadPhotoView target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: it is found, cast into its field, kept for unbind,
    // and then given a listener.
    View view;
    target.mIvFrontNew = Utils.findRequiredViewAsType(source, R.id.iv_upload_photo_front_new, "field 'mIvFrontNew'", ImageView.class);
    // Throws if the id is missing from the layout, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.rl_upload_retry, "field 'mRlUploadRetry' and method 'onClick'");
    target.mRlUploadRetry = Utils.castView(view, R.id.rl_upload_retry, "field 'mRlUploadRetry'", RelativeLayout.class);
    rlUploadRetryView = view;
    // ButterKnife's debouncing listener drops further clicks until it is re-enabled on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five views share this one handler, so onClick has to tell them apart by the clicked
        // view.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_photo_retry, "field 'mBtnUploadPhotoRetry' and method 'onClick'");
    target.mBtnUploadPhotoRetry = Utils.castView(view, R.id.btn_upload_photo_retry, "field 'mBtnUploadPhotoRetry'", Button.class);
    btnUploadPhotoRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_default, "field 'mRlUploadDefault' and method 'onClick'");
    target.mRlUploadDefault = Utils.castView(view, R.id.rl_upload_default, "field 'mRlUploadDefault'", RelativeLayout.class);
    rlUploadDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_photo_front_delete, "field 'mIvPhotoDelete' and method 'onClick'");
    target.mIvPhotoDelete = Utils.castView(view, R.id.iv_upload_photo_front_delete, "field 'mIvPhotoDelete'", ImageView.class);
    ivPhotoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_state_progress, "field 'mRlUploadProgress' and method 'onClick'");
    target.mRlUploadProgress = Utils.castView(view, R.id.rl_upload_state_progress, "field 'mRlUploadProgress'", RelativeLayout.class);
    rlUploadProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UploadPhotoView target = this.target;
    // Because target is cleared first, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFrontNew = null;
    target.mRlUploadRetry = null;
    target.mBtnUploadPhotoRetry = null;
    target.mRlUploadDefault = null;
    target.mIvPhotoDelete = null;
    target.mRlUploadProgress = null;

    // Each listener captures target, so removing them stops the views from keeping the target
    // reachable.
    rlUploadRetryView.setOnClickListener(null);
    rlUploadRetryView = null;
    btnUploadPhotoRetryView.setOnClickListener(null);
    btnUploadPhotoRetryView = null;
    rlUploadDefaultView.setOnClickListener(null);
    rlUploadDefaultView = null;
    ivPhotoDeleteView.setOnClickListener(null);
    ivPhotoDeleteView = null;
    rlUploadProgressView.setOnClickListener(null);
    rlUploadProgressView = null;
  }
}
