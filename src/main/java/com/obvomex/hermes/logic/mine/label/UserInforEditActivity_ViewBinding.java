/*
 * Wires the profile-edit screen's views to fields of UserInforEditActivity and sends taps on five
 * of them to its onActivityClick, using ButterKnife's internal helpers. The constructor finds each
 * view in the source tree, casts it and stores it in the target's field. For the clickable views
 * it also keeps a reference and installs a debouncing listener. unbind undoes this in reverse: it
 * clears the target's fields, detaches the listeners, drops the kept references and then runs the
 * base class's unbind. Binding must happen before unbind, and a second unbind throws.
 */
package com.obvomex.hermes.logic.mine.label;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class UserInforEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which then uses the null value as its guard against running twice.
   */
  private UserInforEditActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view; the sex, birthday, city and
   * label references below serve the same purpose.
   */
  private View mHeaderView;

  private View mSexView;

  private View mBirthdayView;

  private View mCityView;

  private View mLabelView;

  /**
   * Binds against the window's decor view, so ids anywhere in the activity's layout can be found.
   */
  public UserInforEditActivity_ViewBinding(UserInforEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInforEditActivity_ViewBinding(final UserInforEditActivity target, View source) {
    // The base binding runs first, so the fields it owns are bound before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_user_info_edit_header, "field 'ivUserInfoHeader' and method 'onActivityClick'");
    target.ivUserInfoHeader = Utils.castView(view, R.id.iv_user_info_edit_header, "field 'ivUserInfoHeader'", ShapeableImageView.class);
    mHeaderView = view;
    // All five clickable views share this debounced listener, so a burst of taps does not fire
    // onActivityClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivityClick(p0);
      }
    });
    // The nickname field only receives input, so no view reference or listener is kept for it.
    target.edtUserInfoNickName = Utils.findRequiredViewAsType(source, R.id.et_edit_user_info_nickname, "field 'edtUserInfoNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_user_info_sex, "field 'tvUserInfoSex' and method 'onActivityClick'");
    target.tvUserInfoSex = Utils.castView(view, R.id.tv_edit_user_info_sex, "field 'tvUserInfoSex'", TextView.class);
    mSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_user_info_birthday, "field 'tvUserInfoBirthday' and method 'onActivityClick'");
    target.tvUserInfoBirthday = Utils.castView(view, R.id.tv_edit_user_info_birthday, "field 'tvUserInfoBirthday'", TextView.class);
    mBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivityClick(p0);
      }
    });
    target.mUserInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_user_info_edit_container, "field 'mUserInfoContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_user_info_city, "field 'mTextUserInfoCity' and method 'onActivityClick'");
    target.mTextUserInfoCity = Utils.castView(view, R.id.tv_edit_user_info_city, "field 'mTextUserInfoCity'", TextView.class);
    mCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_user_info_label, "field 'mTextUserInfoLabel' and method 'onActivityClick'");
    target.mTextUserInfoLabel = Utils.castView(view, R.id.tv_edit_user_info_label, "field 'mTextUserInfoLabel'", TextView.class);
    mLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivityClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInforEditActivity target = this.target;
    // Fails fast on a second unbind instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserInfoHeader = null;
    target.edtUserInfoNickName = null;
    target.tvUserInfoSex = null;
    target.tvUserInfoBirthday = null;
    target.mUserInfoContainer = null;
    target.mTextUserInfoCity = null;
    target.mTextUserInfoLabel = null;

    // Detaching the listeners matters because each anonymous listener holds the activity, and a
    // view left with its listener would keep the activity reachable.
    mHeaderView.setOnClickListener(null);
    mHeaderView = null;
    mSexView.setOnClickListener(null);
    mSexView = null;
    mBirthdayView.setOnClickListener(null);
    mBirthdayView = null;
    mCityView.setOnClickListener(null);
    mCityView = null;
    mLabelView.setOnClickListener(null);
    mLabelView = null;

    // The base unbind runs last, after this class has released its own bindings.
    super.unbind();
  }
}
