/*
 * Runs the phone-number login screen, which signs in either with an SMS code or through WeChat
 * authorization. Text watchers keep three "has input" flags that decide whether the login button
 * is enabled. Requesting an SMS code can fail with a server error asking for a picture captcha,
 * which opens a popup whose answer re-requests the SMS. Both login routes end in loginSuccess,
 * which stores the user JSON, broadcasts LOGIN_ACTION, notifies the LoginManager callback and then
 * calls doJump. doJump opens the target screen passed in the intent and finishes; finish clears
 * the shared callback, so every callback notification has to come before it.
 */
package com.obvomex.hermes.logic.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.AppContext;
import cn.buding.common.exception.APIException;
import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.LoginManager;
import cn.buding.common.net.LoginStateCallback;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.Dog;
import cn.buding.common.util.InputMethodUtil;
import cn.buding.common.util.JsonUtils;
import cn.buding.common.util.QuickClickUtils;
import cn.buding.common.widget.EditTextHint;
import cn.buding.common.widget.MyToast;
import cn.buding.common.widget.PhoneVerifyCodeView;
import cn.buding.common.widget.PicVerifyCodeView;

import com.gyf.immersionbar.ImmersionBar;
import com.obvomex.app.cameralib.stickercamera.DisplayHelper;
import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.base.LocalConfigs;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.login.model.SmsCaptchaType;
import com.obvomex.hermes.logic.login.model.UserResponBean;
import com.obvomex.hermes.logic.login.model.WeChatLoginBean;
import com.obvomex.hermes.utils.PopupwindowsBgUtils;
import com.obvomex.hermes.utils.SpUtils;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.utils.unicorn.UnicornUtils;
import com.obvomex.hermes.wxapi.WeChatLoginEvent;
import com.obvomex.sharelib.ShareConfig;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 验证码登录手机页面
 */

public class LoginActivity extends BaseActivity {

    /**
     * Log tag used by the Dog.d and Log.d calls below.
     */
    private static final String TAG = "LoginActivity";

    /**
     * Each flag is true while its field holds at least one character; updateLoginBtnPicture
     * combines them to enable the login button.
     */
    private boolean isHasSmsCode = false;
    private boolean isHasPictureCode = false;
    private boolean isHasPhoneNumber = false;

    /**
     * The current captcha popup, kept so a new showPictureWindow call can dismiss an open one
     * first, and so the popup's buttons can close it.
     */
    private PopupWindow mPopupWindow;
    /**
     * Captcha image URL currently shown; its "r" query value is sent as the picture id, so it must
     * match the image the user is reading.
     */
    private String mPictureCodeUrl;

    /**
     * Intent extra holding the Class to open after login; doJump reads it as a Serializable.
     */
    public static final String EXTRA_TARGET_CLASS = "extra_target_class";
    /**
     * Whether doJump should open the target class; toJumpLogin sets it true only when a Bundle is
     * passed.
     */
    public static final String EXTRA_SHOULD_DO_JUMP_AFTER_LOGIN = "EXTRA_SHOULD_DO_JUMP_AFTER_LOGIN";

    /**
     * Local broadcast actions sent after a login and a logout, using the actions declared here.
     */
    public static final String LOGIN_ACTION = "com.obvomex.login.action";
    public static final String LOGOUT_ACTION = "com.obvomex.logout.action";

    /**
     * WeChat API handle, created and registered in initView before weChatLogin can send an auth
     * request.
     */
    private IWXAPI mApi;

    /**
     * Request code for BindPhoneActivity; a RESULT_OK carrying this code continues login in
     * onActivityResult.
     */
    public static final int BIND_PHONE_REQUEST_CODE = 1051;

    /**
     * Server error code from the SMS request that means a picture captcha is needed first; it
     * opens showPictureWindow.
     */
    public static final int NEED_PICTURE_CODE = 1050;

    @BindView(R.id.et_login_phone_number)
    EditTextHint edtPhoneNumber;
    @BindView(R.id.login_phone_verify_code)
    PhoneVerifyCodeView mPhoneVerifyCodeView;
    @BindView(R.id.login_picture_verify_code)
    PicVerifyCodeView mPicVerifyCodeView;
    @BindView(R.id.btn_sign_in)
    Button mBtnLogin;
    @BindView(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    @BindView(R.id.checkbox_agreement)
    CheckBox mCheckBoxAgreement;
    @BindView(R.id.tv_agreement_hint)
    TextView mTextAgreementHint;
    @BindView(R.id.fl_agreement)
    FrameLayout mFlAgreement;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;

    private int inputType = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean needImmersionBar() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        // Makes the status bar transparent with dark font and gives the navigation bar a light
        // color with dark icons; the title bar stays laid out beneath the status bar.
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(mBaseTitleBar, false).navigationBarDarkIcon(true).navigationBarColor(R.color.color_fbfbfb).statusBarDarkFont(true, 0.2f).statusBarAlpha(0f);
        immersionBar.init();
    }

    @Override
    protected void initData() {

        // Only the text-change and send callbacks of the SMS view do work; the countdown and focus
        // callbacks are left empty.
        mPhoneVerifyCodeView.setPhoneVerifyCodeListener(new PhoneVerifyCodeView.LoginPhoneVerifyCodeListener() {
            @Override
            public void phoneVerifyCodeUpdateFinish(int second) {

            }

            @Override
            public void phoneVerifyCodeUpdateTwenty(int second) {

            }

            @Override
            public void phoneVerifyCodeAfterTextChanges(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    isHasSmsCode = false;
                } else {
                    isHasSmsCode = true;
                }
                updateLoginBtnPicture();
            }

            @Override
            public void phoneVerifyCodeOnFocusChange(boolean hasFocus) {
            }

            @Override
            public void phoneVerifyCodesend() {
                // The first SMS request goes out with an empty picture id and code; the captcha
                // popup supplies real ones if the server then demands them.
                if (QuickClickUtils.isCanClick()) {
                    getSmsCode("", "");
                }
            }
        });
        mPicVerifyCodeView.setLoginPhonePicVerifyCodeListener(new PicVerifyCodeView.LoginPhonePicVerifyCodeListener() {
            @Override
            public void phonePicVerifyCodeAfterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    isHasPictureCode = false;
                } else {
                    isHasPictureCode = true;
                }
                updateLoginBtnPicture();
            }

            @Override
            public void phonePicVerifyCodeOnFocusChange(boolean hasFocus) {
            }
        });
        // Tracks whether the phone field is empty. Only emptiness is checked here; the
        // 11-character rule is enforced on submit and on the SMS request.
        edtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    isHasPhoneNumber = false;
                } else {
                    isHasPhoneNumber = true;
                }
                updateLoginBtnPicture();
            }
        });
    }

    @Override
    protected void initView() {

        // The same app key is used to create and to register the API, so sendReq in weChatLogin is
        // tied to this app.
        mApi = WXAPIFactory.createWXAPI(this, ShareConfig.getInstance().getAppKey());
        mApi.registerApp(ShareConfig.getInstance().getAppKey());

        mBaseTitleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        mBaseTitleBar.setVisibility(View.VISIBLE);
        mBaseTitleBar.setBackgroundColor(0x00FFFFFF);

        // Builds one string from the hint, the user-agreement title, a one-character "和" joiner
        // and the privacy title, then marks the two titles clickable.
        String privacyAgreementAboutHintMasterNannyTips1 = getString(R.string.agreement_hint);
        String privacyAgreementAboutHintMasterNannyUserAgreement = getString(R.string.agreement_hint_master_bao);
        String privacyAgreementAboutHintMasterNannyPrivacyAgreement = getString(R.string.privacy_agreement_hint_master_bao);
        SpannableString msp = new SpannableString(privacyAgreementAboutHintMasterNannyTips1 +
                privacyAgreementAboutHintMasterNannyUserAgreement +
                "和" +
                privacyAgreementAboutHintMasterNannyPrivacyAgreement);

        // The first span covers the user-agreement title, from the end of the hint to the end of
        // that title. For example, with a 6-character hint and a 6-character title it spans [6,
        // 12).
        msp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_e32100));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                UrlJumpPageUtils.getInstance().jumpLogic(LoginActivity.this, "https://links.example/3j");
            }
        }, privacyAgreementAboutHintMasterNannyTips1.length(),
                (privacyAgreementAboutHintMasterNannyTips1 + privacyAgreementAboutHintMasterNannyUserAgreement).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second span starts one character after the first ends, skipping the joiner. In the
        // example above it starts at 13 and runs to the end of the string, because the added
        // non-breaking space has the same length, 1, as the joiner.
        msp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_e32100));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                UrlJumpPageUtils.getInstance().jumpLogic(LoginActivity.this, "https://links.example/21");
            }
        }, (privacyAgreementAboutHintMasterNannyTips1 + privacyAgreementAboutHintMasterNannyUserAgreement).length() + 1,
                (privacyAgreementAboutHintMasterNannyTips1 + privacyAgreementAboutHintMasterNannyUserAgreement + "\u00A0"
                        + privacyAgreementAboutHintMasterNannyPrivacyAgreement).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        mTextAgreementHint.setMovementMethod(LinkMovementMethod.getInstance());
        mTextAgreementHint.setText(msp);

        // Makes the whole agreement area a tap target that toggles the checkbox.
        mFlAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckBoxAgreement.setChecked(!mCheckBoxAgreement.isChecked());

            }
        });

        // A stored user means the person is already logged in, so the screen jumps to its target
        // and finishes at once.
        if (getUserInfoBean(this) != null) {
            doJump(true);
        } else {
            if (getUserInfoBean(LoginActivity.this) != null) {
                SpUtils.getInstance(AppContext.getAppContext()).remove("user_login_info");
                sendLogOutBroardCast(AppContext.getAppContext());
            }
        }
    }

    /**
     * Handles the login button, the WeChat icon and taps on the background, which hide the soft
     * keyboard.
     */
    @OnClick({R.id.btn_sign_in, R.id.rl_container, R.id.iv_wechat_login})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_in:
                // The agreement must be checked before either login route sends anything.
                if (!mCheckBoxAgreement.isChecked()) {
                    MyToast.makeText(this, "请阅读并勾选页面协议").show();
                    return;
                }
                final String phoneNumber = edtPhoneNumber.getText().toString().trim();
                String verifyCode = mPhoneVerifyCodeView.getPhoneVerifyCodeText();
                // Validation order: the phone must be exactly 11 characters after trimming, then
                // the SMS code must be 4 to 6 characters long; each failure shows its own hint
                // toast and sends no request.
                if (phoneNumber.length() != 11) {
                    MyToast.makeText(this, getResources().getString(R.string.phone_number_hint)).show();
                } else if (verifyCode.length() < 4 || verifyCode.length() > 6) {
                    MyToast.makeText(this, getResources().getString(R.string.phone_code_hint)).show();
                } else {
                    APIJob<UserResponBean> apijob = new APIJob<>(APIHelper.getLoginParams(phoneNumber, verifyCode));
                    apijob.whenCompleted(new Action1<UserResponBean>() {
                        @Override
                        public void call(UserResponBean responBean) {
                            // Stops the resend countdown once login succeeds, before loginSuccess
                            // finishes the screen.
                            mPhoneVerifyCodeView.getRegistCodeButton().stopCount();
                            StatisticsUtil.pushEvent(LoginActivity.this, StatisticsEventID.BDS0005);
                            loginSuccess(responBean);
                        }
                    }).whenError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            loginFailed();
                        }
                    }).execute();
                }


                break;
            case R.id.iv_wechat_login:
                weChatLogin();
                break;
            case R.id.rl_container:
                InputMethodUtil.hideSoftInput(this, mRlContainer.getWindowToken());
                break;
        }
    }

    /**
     * Reports failure to the registered callback, if there is one; the screen stays open so the
     * user can retry.
     */
    private void loginFailed() {
        LoginStateCallback stateCallback = LoginManager.getInstance().getStateCallback();
        if (stateCallback != null) {
            stateCallback.onLoginFail();
        }
    }

    /**
     * Shared end point of SMS login and of getUserInfo, which serves the WeChat and bind-phone
     * routes.
     */
    private void loginSuccess(UserResponBean userResponBean) {
        // Saves the user before broadcasting, so receivers that call getUserInfoBean already see
        // the new login.
        String json = JsonUtils.toJsonString(userResponBean);
        SpUtils.getInstance(this).saveData("user_login_info", json);
        RemoteConfig.getInstance().refresh();

        sendLoginBroardCast(this);

        // The callback has to be notified before doJump, because doJump calls finish, which resets
        // the LoginManager callback to null.
        LoginStateCallback stateCallback = LoginManager.getInstance().getStateCallback();
        if (stateCallback != null) {
            stateCallback.onLoginSuccess();
        }
        // Defaults to jumping when the extra is absent, although toJumpLogin always sets it.
        doJump(getIntent().getBooleanExtra(EXTRA_SHOULD_DO_JUMP_AFTER_LOGIN, true));

        UnicornUtils.getInstance().setUserInfo();
    }

    /**
     * The result does not come back here: it arrives later as a WeChatLoginEvent on EventBus,
     * handled by weChatLoginEvent, which also dismisses the loading dialog shown here.
     */
    private void weChatLogin() {
        if (!mCheckBoxAgreement.isChecked()) {
            MyToast.makeText(this, "请阅读并勾选页面协议").show();
            return;
        }

        mLoadingDialog.showLoading();

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        mApi.sendReq(req);
    }

    /**
     * 获取图形验证码路径
     */
    private String getPictureCodeUrl() {

        // A random UUID without hyphens gives 32 characters, so each captcha URL differs and the
        // server can tell the images apart by "r".
        String r = UUID.randomUUID().toString().replaceAll("-", "");

        return LocalConfigs.getApiHost() + "/captcha?r=" + r;
    }


    /**
     * Requests a login SMS code for the trimmed phone number; the picture id and code are empty on
     * the first try and filled in after the captcha popup.
     */
    private void getSmsCode(final String pictureId, final String pictureCode) {
        final String phoneNumber = edtPhoneNumber.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
            // The countdown starts before the request and is stopped again on any error, so a
            // failed send lets the user retry at once.
            mPhoneVerifyCodeView.getRegistCodeButton().startCount();
            APIJob<okhttp3.Response> getSmsApi = new APIJob<>(APIHelper.getSmsCodeParams(SmsCaptchaType.LOGIN.value(), phoneNumber, pictureId, pictureCode));
            getSmsApi.whenCompleted(new Action1<okhttp3.Response>() {
                @Override
                public void call(okhttp3.Response o) {
                    Dog.d(TAG, "call: " + o.code());
                }
            }).whenError(new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    mPhoneVerifyCodeView.getRegistCodeButton().stopCount();
                    if (throwable instanceof APIException) {
                        // Only an APIException with code NEED_PICTURE_CODE opens the captcha
                        // popup; other errors just stop the countdown.
                        if (((APIException) throwable).getError().getCode() == NEED_PICTURE_CODE) {
                            showPictureWindow();
                        }
                    }
                }
            }).execute();
        } else {
            MyToast.makeText(LoginActivity.this, getResources().getString(R.string.phone_number_hint)).show();
        }

    }

    /**
     * Shows the captcha popup, centered over the screen, with the background dimmed while it is
     * open.
     */
    public void showPictureWindow() {

        // Closes a popup that is already showing so that only one is visible and mPopupWindow
        // refers to the new one.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }

        View popView = LayoutInflater.from(this).inflate(R.layout.popupwindow_show_picture_code, null);
        Button buttonCancel = popView.findViewById(R.id.btn_picture_code_cancel);
        Button buttonSure = popView.findViewById(R.id.btn_picture_code_confirm);
        final EditText pictureCodeEdit = popView.findViewById(R.id.et_picture_code);
        final ImageView view = popView.findViewById(R.id.iv_picture_code);

        // Loads a fresh captcha and remembers its URL for the confirm button.
        mPictureCodeUrl = getPictureCode(view);

        // Popup width is the screen width minus 50dp; height follows the content.
        int width = DisplayHelper.getInstance().getWidthPixels() - DisplayUtils
                .dp2px(50.0f);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        mPopupWindow = new PopupWindow(popView, width, height);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setAnimationStyle(R.style.popupAnimation_alpha);
        // Dims the activity to 0.52 alpha; the dismiss listener restores it to 1 and hides the
        // keyboard on every close path, whether by the buttons or otherwise.
        PopupwindowsBgUtils.setBackGroundAlpha(this, 0.52f);
        mPopupWindow.showAtLocation(mBtnLogin, Gravity.CENTER, 0, 0);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupwindowsBgUtils.setBackGroundAlpha(LoginActivity.this, 1f);

                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService
                        (Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null && inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(mBtnLogin.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // Confirm needs exactly 4 characters, then re-requests the SMS with this captcha's "r" id
        // and closes the popup; anything else shows a hint and keeps it open.
        buttonSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pictureCode = pictureCodeEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(pictureCode) && pictureCode.length() == 4) {
                    // The id is read back from the stored URL, so it is always the id of the image
                    // currently displayed.
                    Uri uri = Uri.parse(mPictureCodeUrl);

                    getSmsCode(uri.getQueryParameter("r"), pictureCode);
                    mPopupWindow.dismiss();
                } else {
                    MyToast.makeText(LoginActivity.this, getResources().getString(R.string.picture_code_hint)).show();
                }
            }
        });
        // Tapping the image loads a new captcha and updates mPictureCodeUrl, so the id sent on
        // confirm stays in step with what is shown.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPictureCodeUrl = getPictureCode(view);
            }
        });
    }

    /**
     * Builds a new captcha URL, shows it in the given view through ImageLoaderUtil with a
     * placeholder, and returns the URL so the caller can keep it.
     */
    private String getPictureCode(ImageView view) {

        String pictureCodeUrl = getPictureCodeUrl();
        view.setImageURI(Uri.parse(pictureCodeUrl));
        ImageLoaderUtil.getInstance().displayImageNoDefault(this,
                R.drawable.ic_home_brand_placeholder, pictureCodeUrl, view);

        return pictureCodeUrl;
    }

    /**
     * With the picture-code view visible, the button needs a phone, a picture code and an SMS
     * code; otherwise it needs only the phone and the SMS code.
     */
    public void updateLoginBtnPicture() {
        if (mPicVerifyCodeView.getVisibility() == View.VISIBLE) {
            if (isHasPhoneNumber && isHasPictureCode && isHasSmsCode) {
                mBtnLogin.setEnabled(true);
            } else {
                mBtnLogin.setEnabled(false);
            }
        } else {
            if (isHasSmsCode && isHasPhoneNumber) {
                mBtnLogin.setEnabled(true);
            } else {
                mBtnLogin.setEnabled(false);
            }
        }
    }

    /**
     * 跳转之前逻辑
     *
     * @param shouldJump 是否跳转
     */
    public void doJump(boolean shouldJump) {
        // Opens the target screen only when the intent names one and shouldJump is true; in every
        // case this screen then finishes.
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_TARGET_CLASS) && shouldJump) {
            Class cl = (Class) intent.getSerializableExtra(EXTRA_TARGET_CLASS);
            Intent mainIntent = new Intent(this, cl);
            // For MainActivity, SINGLE_TOP with CLEAR_TOP brings an existing instance forward and
            // removes the activities above it, instead of stacking a new copy.
            if (cl == MainActivity.class) {
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            // All extras of the login intent are forwarded, so the target receives whatever the
            // caller put in the Bundle, including these login flags.
            mainIntent.putExtras(intent.getExtras());
            startActivity(mainIntent);
        }
        this.finish();
    }

    /**
     * Keeps getIntent current, so a login started again while this screen is open jumps with the
     * newest extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Reads the stored login JSON saved by loginSuccess and parses it into a UserResponBean;
     * callers treat null as logged out.
     */
    public static UserResponBean getUserInfoBean(Context context) {

        String userResponLoginInfo = (String) SpUtils.getInstance(context).getData("user_login_info", "");

        return JsonUtils.fromJson(userResponLoginInfo, UserResponBean.class);

    }

    public static void sendLoginBroardCast(Context context) {
        Intent intent = new Intent(LOGIN_ACTION);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Besides the local broadcast, this also logs the user out of the Unicorn SDK.
     */
    public static void sendLogOutBroardCast(Context context) {
        Intent intent = new Intent(LOGOUT_ACTION);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        Unicorn.logout();
    }

    /**
     * Starts the login screen from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
     * needed. Only the first Bundle is used, and passing one is what turns on the jump after
     * login.
     */
    public static void toJumpLogin(Bundle... bundles) {
        Log.d(TAG, "toJumpLogin: ");
        Intent intent = new Intent(AppContext.getAppContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundles != null && bundles.length > 0) {
            intent.putExtras(bundles[0]);
            intent.putExtra(EXTRA_SHOULD_DO_JUMP_AFTER_LOGIN, true);
        } else {
            intent.putExtra(EXTRA_SHOULD_DO_JUMP_AFTER_LOGIN, false);
        }
        AppContext.getAppContext().startActivity(intent);
    }

    /**
     * The callback is stored in the LoginManager singleton after the start request; the login
     * screen reads it on success, failure or cancel and clears it in finish.
     */
    public static void toJumpLoginCallBack(LoginStateCallback callBack, Bundle... bundles) {
        toJumpLogin(bundles);
        LoginManager.getInstance().setStateCallback(callBack);
    }

    /**
     * Cancel is reported before the default back handling, which finishes the activity and so
     * clears the callback.
     */
    @Override
    public void onBackPressed() {
        onLoginCancel();
        super.onBackPressed();
    }

    /**
     * Same ordering for the title-bar back button: notify cancel before the base handling runs.
     */
    @Override
    protected void backClick(View view) {
        onLoginCancel();
        super.backClick(view);
    }

    private void onLoginCancel() {
        LoginStateCallback stateCallback = LoginManager.getInstance().getStateCallback();
        if (stateCallback != null) {
            Dog.d(TAG, "stateCallback不是null");
            stateCallback.onLoginCancel();
        } else {
            Dog.d(TAG, "stateCallback为null");
        }
    }

    /**
     * A RESULT_OK from BindPhoneActivity means the WeChat account is now bound, so the login is
     * completed by fetching the user.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == BIND_PHONE_REQUEST_CODE) {
                /*登陆成功*/
                getUserInfo();
            }
        }
    }

    /**
     * Every exit path clears the shared callback, so a later login screen never notifies a stale
     * listener.
     */
    @Override
    public void finish() {
        super.finish();
        LoginManager.getInstance().setStateCallback(null);
    }

    /**
     * Receives the WeChat auth result through EventBus, since useEventBus returns true. A missing
     * or empty code is treated as the user cancelling.
     */
    @Subscribe
    public void weChatLoginEvent(WeChatLoginEvent event) {
        if (event != null && !TextUtils.isEmpty(event.code)) {
            postWeChatLogin(event.code);
        } else {
            mLoadingDialog.dissMissLoading();
            MyToast.makeText(LoginActivity.this, "取消微信登录").show();
        }
    }

    /**
     * Exchanges the WeChat code with the server. The response either asks for a phone binding,
     * which opens BindPhoneActivity with its token and avatar URL, or allows the user to be
     * fetched right away.
     */
    private void postWeChatLogin(String code) {
        APIJob<WeChatLoginBean> job = new APIJob<>(APIHelper.weChatLogin(code));
        job.whenCompleted(new Action1<WeChatLoginBean>() {
            @Override
            public void call(WeChatLoginBean weChatLoginBean) {
                mLoadingDialog.dissMissLoading();
                // A null response only dismisses the loading dialog; there is no jump and no
                // failure callback.
                if (null != weChatLoginBean) {
                    /*判断是否需要绑定手机*/
                    if (weChatLoginBean.isNeed_bind_phone()) {
                        /*需要绑定手机*/
                        Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                        intent.putExtra(BindPhoneActivity.BIND_TOKEN, weChatLoginBean.getToken());
                        intent.putExtra(BindPhoneActivity.HEAD_IMAGE_URL, weChatLoginBean.getHeadimgurl());
                        startActivityForResult(intent, BIND_PHONE_REQUEST_CODE);
                    } else {
                        /*不需要绑定手机 走登陆流程*/
                        getUserInfo();
                    }
                }
            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mLoadingDialog.dissMissLoading();
            }
        }).execute();
    }

    /**
     * Fetches the logged-in user with mLoadingDialog as the request's dialog, then finishes
     * through loginSuccess or loginFailed.
     */
    public void getUserInfo() {

        APIJob<UserResponBean> getUserInfo = new APIJob<>(APIHelper.getUserInfoParams());
        getUserInfo.registerUI(mIndepentUI);
        getUserInfo.getUIConfig().setDialog(mLoadingDialog);

        getUserInfo.whenCompleted(new Action1<UserResponBean>() {
            @Override
            public void call(UserResponBean responBean) {
                loginSuccess(responBean);
            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                loginFailed();
            }
        }).execute();
    }

}
