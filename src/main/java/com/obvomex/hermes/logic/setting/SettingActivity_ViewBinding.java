/*
 * Binds SettingActivity's views by id from a source view, after BaseActivity_ViewBinding binds its
 * own. Eight rows and buttons are looked up, cast to their field types and kept in m*ClickView
 * fields. Each gets a DebouncingOnClickListener that forwards to SettingActivity.onClick. Three
 * more views, the version text, the container and the push label, are bound without listeners.
 * unbind nulls every field, removes the eight listeners, then calls super.unbind, and throws if
 * called a second time.
 */
package com.obvomex.hermes.logic.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingActivity target;

    private View mHelpClickView;
    private View mClearCacheClickView;
    private View mAboutClickView;
    private View mLogoutClickView;
    private View mPrivacyClickView;
    private View mLogCatClickView;
    private View mUserStatementClickView;
    private View mPushSwitchClickView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Defaults to the window's decor view, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        // Called first, so the base class's fields are bound before these.
        super(target, source);

        this.target = target;

        View view;
        // Throws if the id is absent. The description names both the field and the onClick method
        // for the error message.
        view = Utils.findRequiredView(source, R.id.rl_help, "field 'mRlHelp' and method 'onClick'");
        // The type is checked in a separate step because the plain View is also kept for clearing
        // its listener later.
        target.mRlHelp = Utils.castView(view, R.id.rl_help, "field 'mRlHelp'", RelativeLayout.class);
        // Kept so unbind can remove the listener that captures target.
        mHelpClickView = view;
        // Butter Knife's debouncing listener shares one enabled flag across its instances, so
        // quick repeated taps on any of these rows run onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting_clear_cache, "field 'mRlClearCache' and method 'onClick'");
        target.mRlClearCache = Utils.castView(view, R.id.rl_setting_clear_cache, "field 'mRlClearCache'", RelativeLayout.class);
        mClearCacheClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about, "field 'mRlAbout' and method 'onClick'");
        target.mRlAbout = Utils.castView(view, R.id.rl_about, "field 'mRlAbout'", RelativeLayout.class);
        mAboutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_setting_logout, "field 'btnQuiteApp' and method 'onClick'");
        target.btnQuiteApp = Utils.castView(view, R.id.btn_setting_logout, "field 'btnQuiteApp'", TextView.class);
        mLogoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views are bound by type in one step, with no listener.
        target.mTvSettingVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_setting_update_version_code, "field 'mTvSettingVersionCode'", TextView.class);
        target.mLlSettingContainer = Utils.findRequiredViewAsType(source, R.id.ll_setting_container, "field 'mLlSettingContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_privacy_statement, "field 'mRlPrivacyStatement' and method 'onClick'");
        target.mRlPrivacyStatement = Utils.castView(view, R.id.rl_privacy_statement, "field 'mRlPrivacyStatement'", RelativeLayout.class);
        mPrivacyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_log_cat, "field 'mRlLogCat' and method 'onClick'");
        target.mRlLogCat = Utils.castView(view, R.id.rl_log_cat, "field 'mRlLogCat'", RelativeLayout.class);
        mLogCatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_statement, "field 'mRlUserStatement' and method 'onClick'");
        target.mRlUserStatement = Utils.castView(view, R.id.rl_user_statement, "field 'mRlUserStatement'", RelativeLayout.class);
        mUserStatementClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_push_switch, "field 'mRlPushSwitch' and method 'onClick'");
        target.mRlPushSwitch = Utils.castView(view, R.id.rl_push_switch, "field 'mRlPushSwitch'", RelativeLayout.class);
        mPushSwitchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The push label is rewritten by initData and by the PushSwitchDialog callback.
        target.mTextPushSwitch = Utils.findRequiredViewAsType(source, R.id.tv_push_switch, "field 'mTextPushSwitch'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind fails here instead of dereferencing cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a re-entrant unbind also throws.
        this.target = null;

        // Nulls every view reference, so the activity no longer holds views after unbinding.
        target.mRlHelp = null;
        target.mRlClearCache = null;
        target.mRlAbout = null;
        target.btnQuiteApp = null;
        target.mTvSettingVersionCode = null;
        target.mLlSettingContainer = null;
        target.mRlPrivacyStatement = null;
        target.mRlLogCat = null;
        target.mRlUserStatement = null;
        target.mRlPushSwitch = null;
        target.mTextPushSwitch = null;

        // Each listener holds the activity, so it is detached before the view reference is
        // dropped.
        mHelpClickView.setOnClickListener(null);
        mHelpClickView = null;
        mClearCacheClickView.setOnClickListener(null);
        mClearCacheClickView = null;
        mAboutClickView.setOnClickListener(null);
        mAboutClickView = null;
        mLogoutClickView.setOnClickListener(null);
        mLogoutClickView = null;
        mPrivacyClickView.setOnClickListener(null);
        mPrivacyClickView = null;
        mLogCatClickView.setOnClickListener(null);
        mLogCatClickView = null;
        mUserStatementClickView.setOnClickListener(null);
        mUserStatementClickView = null;
        mPushSwitchClickView.setOnClickListener(null);
        mPushSwitchClickView = null;

        // Runs last, so the base class clears its own bindings after this class's.
        super.unbind();
    }
}
