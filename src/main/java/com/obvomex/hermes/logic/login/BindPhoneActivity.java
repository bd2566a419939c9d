/*
 * Links a phone number to the account whose token arrives in the intent. Text listeners track
 * which fields are filled and enable the bind button. Sending an SMS code checks for an 11-digit
 * number, starts a countdown and sends the request. If the server answers with error 1050, a
 * picture-captcha popup opens, and its confirm button resends the request with the captcha token
 * and the typed 4-character code. A successful bind sets RESULT_OK and finishes the activity.
 */
package com.obvomex.hermes.logic.login;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.exception.APIException;
import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.Dog;
import cn.buding.common.util.QuickClickUtils;
import cn.buding.common.widget.EditTextHint;
import cn.buding.common.widget.MyToast;
import cn.buding.common.widget.PhoneVerifyCodeView;
import cn.buding.common.widget.PicVerifyCodeView;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvomex.app.cameralib.stickercamera.ScreenMetrics;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.base.LocalConfigs;
import com.obvomex.hermes.base.listener.SimpleTextWatcher;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.login.model.SmsCaptchaType;
import com.obvomex.hermes.utils.PopupwindowsBgUtils;

import java.util.UUID;

import okhttp3.Response;

import rx.functions.Action1;

public class BindPhoneActivity extends BaseActivity {

    public static String TAG = BindPhoneActivity.class.getSimpleName();
    /**
     * Intent extra key for the account token read in initData.
     */
    public static String BIND_TOKEN = "bind_token";
    public static String HEAD_IMAGE_URL = "head_image_url";
    /**
     * API error code that makes getSmsCode open the picture-captcha popup.
     */
    public static final int NEED_PICTURE_CODE = 1050;

    @BindView(R.id.iv_login_image)
    ShapeableImageView mLoginImage;
    @BindView(R.id.et_bind_phone_number)
    EditTextHint etBindPhoneNumber;
    @BindView(R.id.bind_phone_verify_code)
    PhoneVerifyCodeView bindPhoneVerifyCode;
    @BindView(R.id.bind_picture_verify_code)
    PicVerifyCodeView bindPictureVerifyCode;
    @BindView(R.id.btn_bind)
    Button btnBind;

    /**
     * URL of the captcha image currently shown. Its r query parameter is the token sent along with
     * the typed code, and the URL is replaced whenever a new image is requested.
     */
    private String mPictureCodeUrl;
    private PopupWindow mPopupWindow;
    /**
     * These three flags record whether each input is non-empty; the text listeners set them and
     * updateLoginBtnPicture reads them.
     */
    private boolean isHasSmsCode = false;
    private boolean isHasPictureCode = false;
    private boolean isHasPhoneNumber = false;
    /**
     * Sent with the bind request; it is null when the extra is missing.
     */
    private String token;
    private String headImageUrl;

    @Override
    protected void initData() {
        token = getIntent().getStringExtra(BIND_TOKEN);
        headImageUrl = getIntent().getStringExtra(HEAD_IMAGE_URL);
        ImageLoaderUtil.getInstance().displayImageNoDefault(BindPhoneActivity.this, R.drawable.ic_default_portrait_image, headImageUrl, mLoginImage);

    }

    @Override
    protected void initView() {
        setTitle("关联手机");
        bindPhoneVerifyCode.setPhoneVerifyCodeListener(new PhoneVerifyCodeView.LoginPhoneVerifyCodeListener() {
            @Override
            public void phoneVerifyCodeAfterTextChanges(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    isHasSmsCode = false;
                } else {
                    isHasSmsCode = true;
                }
                updateLoginBtnPicture();
            }

            @Override
            public void phoneVerifyCodeUpdateFinish(int second) {

            }

            @Override
            public void phoneVerifyCodeUpdateTwenty(int second) {

            }

            @Override
            public void phoneVerifyCodeOnFocusChange(boolean hasFocus) {

            }

            @Override
            public void phoneVerifyCodesend() {
                if (QuickClickUtils.isCanClick()) {
                    // The first request carries no captcha, so the token and code are empty;
                    // isCanClick filters out repeated taps.
                    getSmsCode("", "");
                }
            }
        });

        bindPictureVerifyCode.setLoginPhonePicVerifyCodeListener(new PicVerifyCodeView.LoginPhonePicVerifyCodeListener() {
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

        etBindPhoneNumber.addTextChangedListener(new SimpleTextWatcher() {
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

    /**
     * When the picture-code view is visible, all three inputs must be filled; otherwise only the
     * phone and SMS code are needed. For example, if the phone and SMS code are filled but the
     * visible picture field is empty, the button stays disabled.
     */
    public void updateLoginBtnPicture() {
        if (bindPictureVerifyCode.getVisibility() == View.VISIBLE) {
            if (isHasPhoneNumber && isHasPictureCode && isHasSmsCode) {
                btnBind.setEnabled(true);
            } else {
                btnBind.setEnabled(false);
            }
        } else {
            if (isHasSmsCode && isHasPhoneNumber) {
                btnBind.setEnabled(true);
            } else {
                btnBind.setEnabled(false);
            }
        }
    }

    public void showPictureWindow() {
        // Dismisses any popup that is still open before a new one is built.
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_show_picture_code, null);
        Button btnCancel = contentView.findViewById(R.id.btn_picture_code_cancel);
        Button btnConfirm = contentView.findViewById(R.id.btn_picture_code_confirm);
        EditText etPictureCode = contentView.findViewById(R.id.et_picture_code);
        ImageView ivPictureCode = contentView.findViewById(R.id.iv_picture_code);

        // Each time the popup opens, it gets a fresh captcha token and image.
        mPictureCodeUrl = getPictureCode(ivPictureCode);

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The popup is the screen width minus 50dp wide.
        mPopupWindow = new PopupWindow(contentView, ScreenMetrics.getInstance().getScreenWidth() - DisplayUtils.dp2px(50), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setAnimationStyle(R.style.popupAnimation_alpha);
        // Dims the window to 0.52 alpha; the dismiss listener restores it to 1.
        PopupwindowsBgUtils.setBackGroundAlpha(this, 0.52f);
        mPopupWindow.showAtLocation(btnBind, Gravity.CENTER, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupwindowsBgUtils.setBackGroundAlpha(BindPhoneActivity.this, 1f);
                InputMethodManager imm = (InputMethodManager) BindPhoneActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive()) {
                    // Hides the keyboard that may have been opened for the captcha input.
                    imm.hideSoftInputFromWindow(btnBind.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pictureCode = etPictureCode.getText().toString().trim();
                // Only a code of exactly 4 characters, after trimming, is sent.
                if (TextUtils.isEmpty(pictureCode) || pictureCode.length() != 4) {
                    MyToast.makeText(BindPhoneActivity.this, getResources().getString(R.string.picture_code_hint)).show();
                } else {
                    // Example: for a URL ending in /captcha?r=abc, the token sent is abc, matching
                    // the image the user saw.
                    Uri uri = Uri.parse(mPictureCodeUrl);
                    String captchaToken = uri.getQueryParameter("r");
                    getSmsCode(captchaToken, pictureCode);
                    mPopupWindow.dismiss();
                }
            }
        });
        ivPictureCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap loads a new image under a new token, and the URL stored here keeps the
                // token and image in step.
                mPictureCodeUrl = getPictureCode(ivPictureCode);
            }
        });

    }

    /**
     * Sends the SMS-code request for the typed phone number, with an optional captcha token and
     * code.
     */
    private void getSmsCode(String captchaToken, String pictureCode) {
        String phone = etBindPhoneNumber.getText().toString().trim();
        // Example: a 10-digit number only shows the hint toast, and no request or countdown
        // starts.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            MyToast.makeText(this, getResources().getString(R.string.phone_number_hint)).show();
        } else {
            // The countdown starts before the request; the error handler stops it so the user can
            // retry.
            bindPhoneVerifyCode.getRegistCodeButton().startCount();
            new APIJob<>(APIHelper.getSmsCodeParams(SmsCaptchaType.LOGIN.value(), phone, captchaToken, pictureCode))
                    .whenCompleted(new Action1() {
                        @Override
                        public void call(Object o) {
                            // Success only logs the HTTP status code.
                            handleSmsResponse((Response) o);
                        }

                        public void handleSmsResponse(Response response) {
                            int code = response.code();
                            Dog.d(TAG, "call: " + code);
                        }
                    }).whenError(new Action1() {
                @Override
                public void call(Object o) {
                    handleSmsError((Throwable) o);
                }

                public void handleSmsError(Throwable throwable) {
                    bindPhoneVerifyCode.getRegistCodeButton().stopCount();
                    if (throwable instanceof APIException) {
                        // Only error 1050 opens the captcha popup; any other failure just stops
                        // the countdown.
                        if (((APIException) throwable).getError().getCode() == NEED_PICTURE_CODE) {
                            showPictureWindow();
                        }
                    }
                }
            }).execute();
        }
    }

    /**
     * Builds a new captcha URL, sets it on the view and loads it with a placeholder. The URL is
     * returned so the caller can store the token that matches the image shown.
     */
    private String getPictureCode(ImageView ivPictureCode) {
        String pictureCodeUrl = getPictureCodeUrl();
        ivPictureCode.setImageURI(Uri.parse(pictureCodeUrl));
        ImageLoaderUtil.getInstance().displayImageNoDefault(this, R.drawable.ic_home_brand_placeholder, pictureCodeUrl, ivPictureCode);
        return pictureCodeUrl;
    }

    private String getPictureCodeUrl() {
        // Makes a random UUID without hyphens, 32 hex characters, to use as the captcha token.
        String captchaToken = UUID.randomUUID().toString().replaceAll("-", "");
        return LocalConfigs.getApiHost() + "/captcha?r=" + captchaToken;
    }

    @OnClick({R.id.btn_bind})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                String phone = etBindPhoneNumber.getText().toString().trim();
                String phoneCode = bindPhoneVerifyCode.getPhoneVerifyCodeText();
                // The phone must be exactly 11 characters and the SMS code 4 to 6 characters, or a
                // hint toast is shown instead of a request.
                if (phone.length() != 11) {
                    MyToast.makeText(this, getResources().getString(R.string.phone_number_hint)).show();
                } else if (phoneCode.length() < 4 || phoneCode.length() > 6) {
                    MyToast.makeText(this, getResources().getString(R.string.phone_code_hint)).show();
                } else {
                    // On success, the countdown stops and the activity returns RESULT_OK to its
                    // caller.
                    new APIJob<>(APIHelper.bindPhone(token, phone, phoneCode))
                            .whenCompleted(new Action1() {
                                @Override
                                public void call(Object o) {
                                    bindPhoneVerifyCode.getRegistCodeButton().stopCount();
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }).execute();
                }
                break;
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_phone;
    }

}
