/*
 * Fills the eight view fields of a ServicePraiseAdapter.ViewHolder from its item layout and clears
 * them again on unbind. The constructor looks up each id in the given source view through
 * findRequiredViewAsType, which fails if the view is missing or has another type; the string
 * argument names the field in that error. unbind may run only once, because it drops the held
 * target first.
 */
package com.obvomex.hermes.logic.fix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ServicePraiseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks bindings that were already
   * cleared.
   */
  private ServicePraiseAdapter.ViewHolder target;

  public ServicePraiseAdapter$ViewHolder_ViewBinding(ServicePraiseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'mUserImage'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
    target.mRating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'mRating'", RatingBar.class);
    target.mCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'mCommentTime'", TextView.class);
    target.mTagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'mTagFlow'", TagFlowLayout.class);
    target.mCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'mCommentText'", TextView.class);
    target.mRecyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recyclerview_image, "field 'mRecyclerViewImage'", SwipeRecyclerView.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mStoreName'", TextView.class);
  }

  @Override
  public void unbind() {
    ServicePraiseAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the holder no longer references the views after unbinding.
    target.mUserImage = null;
    target.mUserName = null;
    target.mRating = null;
    target.mCommentTime = null;
    target.mTagFlow = null;
    target.mCommentText = null;
    target.mRecyclerViewImage = null;
    target.mStoreName = null;
  }
}
