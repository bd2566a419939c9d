/*
 * Settings screen covering the push switch, cache clearing, web pages for help, about, privacy and
 * the user agreement, and logout. All taps go through one onClick that switches on the view id.
 * The push flag lives in PrefHelper under "push_switch" and is shown as 开 or 关. initData reads
 * that flag, and the PushSwitchDialog callback writes it and refreshes the label. Logout first
 * asks for confirmation in a CommonWindow, then runs a logout API job. When the job completes, it
 * refreshes remote config, drops the stored login info, broadcasts the logout and closes this
 * screen.
 */
package com.obvomex.hermes.logic.setting;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.AppContext;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.pref.PrefHelper;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.base.LocalConfigs;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.base.dev.DevActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.utils.DataClearUtil;
import com.obvomex.hermes.utils.SpUtils;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.CommonWindow;

import okhttp3.Response;

import rx.functions.Action1;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.rl_help)
    RelativeLayout mRlHelp;                      //帮助中心
    @BindView(R.id.rl_setting_clear_cache)
    RelativeLayout mRlClearCache;                 //清除缓存
    @BindView(R.id.rl_about)
    RelativeLayout mRlAbout;                      //关于app
    @BindView(R.id.btn_setting_logout)
    TextView btnQuiteApp;                         //退出登录按钮
    @BindView(R.id.tv_setting_update_version_code)
    TextView mTvSettingVersionCode;
    @BindView(R.id.ll_setting_container)
    LinearLayout mLlSettingContainer;
    @BindView(R.id.rl_privacy_statement)
    RelativeLayout mRlPrivacyStatement;
    @BindView(R.id.rl_log_cat)
    RelativeLayout mRlLogCat;
    @BindView(R.id.rl_user_statement)
    RelativeLayout mRlUserStatement;
    @BindView(R.id.rl_push_switch)
    RelativeLayout mRlPushSwitch;
    @BindView(R.id.tv_push_switch)
    TextView mTextPushSwitch;

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        // Defaults to true when the key was never stored, so a fresh install shows 开.
        boolean isOn = PrefHelper.getBoolean("push_switch", true);
        mTextPushSwitch.setText(isOn ? "开" : "关");
    }

    @Override
    protected void initView() {
        setTitle("设置");
        // Hides the log-cat row that would open DevActivity.
        mRlLogCat.setVisibility(View.GONE);
    }


    /**
     * These ids must stay in step with the switch cases below and with the listeners set up in
     * SettingActivity_ViewBinding.
     */
    @OnClick({R.id.btn_setting_logout, R.id.rl_help, R.id.rl_setting_clear_cache, R.id.rl_about, R.id.rl_privacy_statement, R.id.rl_log_cat,
            R.id.rl_user_statement, R.id.rl_push_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_setting_logout:
                // Confirmation popup anchored on the logout button. Only the right button has a
                // click handler, and it calls logout(); the left button adds no action here.
                new CommonWindow.WindowParams().title(getString(R.string.setting_quite_hint)).context(this)
                        .parent(btnQuiteApp)
                        .leftButton(getString(R.string.setting_quite_no), R.color.bwg_ff333333)
                        .rightButton(getString(R.string.settig_quite_yes), R.color.white).rightButtonBgColor(R.color.tab_line_ff_D12920)
                        .rightClick(new CommonWindow.BtnClickInterface() {
                            @Override
                            public void onclick(View anchor) {
                                logout();
                            }
                        }).build().showPopupWindow();
                break;
            case R.id.rl_log_cat:
                Intent devIntent = new Intent(this, DevActivity.class);
                devIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(devIntent);
                break;
            case R.id.rl_setting_clear_cache:
                // The toast is shown as soon as cleanAllCache returns.
                DataClearUtil.cleanAllCache(this);
                MyToast.makeText(this, "清除成功").show();
                break;
            case R.id.rl_about:
                UrlJumpPageUtils.getInstance().jumpLogic(mRlAbout, this, "https://u.appvendor.example/9", null, null);
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0056);
                break;
            case R.id.rl_help:
                String helpHttpUrl;
                // LocalConfigs.isOnline() picks which of two help addresses is opened.
                if (LocalConfigs.isOnline()) {
                    helpHttpUrl = "https://u.appvendor.example/a";
                } else {
                    helpHttpUrl = "https://u.appvendor.example/k";
                }
                UrlJumpPageUtils.getInstance().jumpLogic(mRlHelp, this, helpHttpUrl, null, null);
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0057);
                break;
            case R.id.rl_privacy_statement:
                UrlJumpPageUtils.getInstance().jumpLogic(mRlPrivacyStatement, this, "https://u.appvendor.example/21", null, null);
                break;
            case R.id.rl_user_statement:
                UrlJumpPageUtils.getInstance().jumpLogic(mRlUserStatement, this, "https://u.appvendor.example/3j", null, null);
                break;
            case R.id.rl_push_switch:
                onPushSwitch();
                break;
            default:
                break;
        }
    }

    private void onPushSwitch() {
        // A new dialog is built on every tap. Its callback writes the preference first and then
        // the label, so the stored value and the text always match.
        final PushSwitchDialog fragmentDialog = new PushSwitchDialog();
        fragmentDialog.setOnPushSwitchCallBack(new PushSwitchDialog.PushSwitchCallBack() {
            @Override
            public void onBack(boolean isOn) {
                PrefHelper.put("push_switch", isOn);
                mTextPushSwitch.setText(isOn ? "开" : "关");
            }
        });
        fragmentDialog.show(getSupportFragmentManager(), "push_switch_dialog");
    }

    private void logout() {
        // Any exception thrown while building or starting the job is printed and swallowed, and
        // the screen stays open.
        try {
            StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0062);
            APIJob job = new APIJob<>(APIHelper.getLogoutParams());
            job.registerUI(this.mIndepentUI);
            // Attaches the base activity's loading dialog to the job's UI config.
            job.getUIConfig().setDialog(mLoadingDialog);
            // Raw Action1, so the result arrives as Object and is cast to an okhttp Response. A
            // result of any other type would throw ClassCastException.
            job.whenCompleted(new Action1() {
                @Override
                public void call(Object result) {
                    logoutSuccess((Response) result);
                }

                public void logoutSuccess(Response result) {
                    RemoteConfig.getInstance().refresh();
                    SpUtils.getInstance(SettingActivity.this).remove("user_login_info");
                    // Uses the application context, so the broadcast does not rely on this
                    // activity, which finishes on the next line.
                    LoginActivity.sendLogOutBroardCast(AppContext.getAppContext());
                    SettingActivity.this.finish();
                }
            }).execute();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
