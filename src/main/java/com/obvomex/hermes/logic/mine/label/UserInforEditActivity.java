/*
 * Shows the signed-in user's profile for editing and saves it back to the server. initData loads
 * the user and the city list, and setDataToView fills the form. Every edit (nickname, gender,
 * birthday, avatar upload, labels) is written into mCurrentUserBean, and the city choice goes into
 * cityId. Tapping the "保存" right text copies those into a SaveUserRequestBean and sends it. The
 * gender popup and the address popup share mPopupWindow. The address picker only has entries once
 * the city-list request has filled mCurrentCityListBean.
 */
package com.obvomex.hermes.logic.mine.label;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.rx.JobSet;
import cn.buding.common.util.Dog;
import cn.buding.common.util.JsonUtils;
import cn.buding.common.util.TimeUtils;
import cn.buding.common.widget.MyToast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvomex.app.cameralib.stickercamera.app.camera.CameraManager;
import com.obvomex.app.cameralib.stickercamera.app.camera.PhotoPathListener;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.home.event.RefreshMyTabEvent;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.login.model.Gender;
import com.obvomex.hermes.logic.login.model.SaveUserRequestBean;
import com.obvomex.hermes.logic.login.model.UserResponBean;
import com.obvomex.hermes.logic.mine.address.model.CityListRespBean;
import com.obvomex.hermes.logic.mine.label.model.UserLabelBean;
import com.obvomex.hermes.utils.PopupwindowsBgUtils;
import com.obvomex.hermes.utils.SoftInputUtils;
import com.obvomex.hermes.utils.SpUtils;
import com.obvomex.hermes.utils.UpYun;
import com.obvomex.hermes.utils.unicorn.UnicornUtils;
import com.obvomex.hermes.widget.CommonWindow;
import com.obvomex.hermes.widget.address.AddressSelectorTab;
import com.obvomex.hermes.widget.address.CityInterface;
import com.obvomex.hermes.widget.address.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class UserInforEditActivity extends BaseActivity implements View.OnClickListener, AddressSelectorTab.OnTabSelectedListener, OnItemClickListener {
    @BindView(R.id.iv_user_info_edit_header)
    ShapeableImageView ivUserInfoHeader;
    @BindView(R.id.tv_edit_user_info_birthday)
    TextView tvUserInfoBirthday;
    @BindView(R.id.tv_edit_user_info_sex)
    TextView tvUserInfoSex;
    @BindView(R.id.et_edit_user_info_nickname)
    EditText edtUserInfoNickName;
    @BindView(R.id.ll_user_info_edit_container)
    LinearLayout mUserInfoContainer;
    @BindView(R.id.tv_edit_user_info_city)
    TextView mTextUserInfoCity;
    @BindView(R.id.tv_edit_user_info_label)
    TextView mTextUserInfoLabel;
    /**
     * Shared by the gender popup and the address popup, so it holds whichever of the two was
     * opened last.
     */
    private PopupWindow mPopupWindow;
    /**
     * Starts as an empty bean so the nickname watcher and the edit handlers have a target before
     * the user request returns. It is later replaced by the server's bean and collects edits until
     * save.
     */
    private UserResponBean mCurrentUserBean = new UserResponBean();
    /**
     * Stays null until the city-list request succeeds. Until then getProvinceList returns an empty
     * list and the address picker shows nothing.
     */
    private CityListRespBean mCurrentCityListBean;
    private UpYun mUpYunManager;
    private String filePath = "";
    private String clickProvinceName;
    private String clickCitieName;
    private String clickFinalAddress;
    /**
     * Sent as city_id on save. It stays 0 unless a city was picked in the address popup during
     * this visit.
     */
    private int cityId = 0;
    /**
     * Item ids of the current labels. getLabelString rebuilds this list, and it is handed to the
     * label screen so that screen can mark them as selected.
     */
    private ArrayList<Integer> mSelectLabelID = new ArrayList<>();
    /**
     * Request code for the label screen. onActivityResult only reacts to this code.
     */
    public static int REQUEST_LABEL_CODE = 1001;
    private static final String TAG = "UserInforEditActivity";

    @Override
    protected int getContentView() {
        return R.layout.activity_user_infor_edit;
    }

    @Override
    protected void initData() {
        // Both requests run in one job set. Only a user-info failure shows the error page. A
        // city-list failure only shows a toast.
        JobSet jobSet = new JobSet();
        jobSet.add(getUserInfo());
        jobSet.add(getCitieList());
        jobSet.order("A|B");
        jobSet.execute();
    }

    private APIJob getUserInfo() {
        // Stores the loaded user and reveals the page content. On failure onError swaps in the
        // error page.
        APIJob<UserResponBean> userIfno = new APIJob<>(APIHelper.getUserInfoParams());
        userIfno.whenCompleted((Action1<UserResponBean>) this::onResult)
                .whenError((Action1<Throwable>) this::onError);
        return userIfno;
    }

    private APIJob getCitieList() {
        // Only fills mCurrentCityListBean. Nothing on screen changes until the address popup is
        // opened.
        APIJob<CityListRespBean> cities = new APIJob<>(APIHelper.getCitieListParams());
        cities.whenCompleted((Action1<CityListRespBean>) this::onResult)
                .whenError((Action1<Throwable>) t -> {
                    MyToast.makeText(this, "获取城市列表失败").show();
                });
        return cities;
    }

    /**
     * The cast in getCitieList picks this overload over the UserResponBean one.
     */
    private void onResult(CityListRespBean cityListRespBean) {
        mCurrentCityListBean = cityListRespBean;
    }

    /**
     * setText on the nickname field fires the TextWatcher, which writes into whatever
     * mCurrentUserBean holds at that moment. Because the view is filled before the field is
     * reassigned, that echo lands on the old bean, which is then replaced.
     */
    private void onResult(UserResponBean user) {
        setDataToView(user);
        mCurrentUserBean = user;
        mBasePageManager.showContent();
    }

    private void onError(Throwable t) {
        mBasePageManager.showError();
    }

    /**
     * Redraws every field from a bean. It is called after loading, after saving, and after each
     * gender or birthday edit, so the screen always mirrors the bean. Empty values show the "未完善"
     * hint instead of text.
     */
    private void setDataToView(UserResponBean user) {
        if (!TextUtils.isEmpty(user.getNickname().trim())) {
            edtUserInfoNickName.setText("" + user.getNickname());
        } else {
            edtUserInfoNickName.setHint("未完善");
        }
        // Gender 0 shows the hint, 1 shows "男" and 2 shows "女". Any other value leaves the view as
        // it was.
        int gender = user.getGender();
        if (gender == 0) {
            tvUserInfoSex.setHint("未完善");
        } else if (gender == 1) {
            tvUserInfoSex.setText("男");
        } else if (gender == 2) {
            tvUserInfoSex.setText("女");
        }
        ImageLoaderUtil.getInstance().displayImageNoDefault(this, R.drawable.ic_mine_default_avatar, user.getAvatar_url(), ivUserInfoHeader);



        // Birthday is held in seconds. 0 means unset, and otherwise it is multiplied by 1000 to
        // get the milliseconds that TimeUtils formats.
        if(user.getBirthday()==0){
            tvUserInfoBirthday.setHint("未完善");
        }else{
            tvUserInfoBirthday.setText(TimeUtils.YYYY_MM_DD(user.getBirthday()*1000));
        }

        if (!TextUtils.isEmpty(user.getCity())) {
            mTextUserInfoCity.setText(user.getCity());
        } else {
            mTextUserInfoCity.setHint("未完善");
        }
        String labelString = getLabelString(user);
        if (!TextUtils.isEmpty(labelString)) {
            mTextUserInfoLabel.setText(labelString);
        } else {
            mTextUserInfoLabel.setHint("未完善");
        }
    }

    /**
     * Joins the label names with "、" and rebuilds mSelectLabelID as a side effect. For example,
     * 运动, 音乐, 旅行 and 美食 give an 11-character string, which is cut to its first 10 characters plus
     * "...", giving "运动、音乐、旅行、美...".
     */
    private String getLabelString(UserResponBean user) {
        StringBuffer sBuffer = new StringBuffer();
        mSelectLabelID.clear();
        if (user.getLabel() != null && user.getLabel().size() > 0) {
            for (UserLabelBean userLabelBean : user.getLabel()) {
                // A null entry adds no id and no name. A label with an empty name still
                // contributes its id.
                if (userLabelBean != null) {
                    mSelectLabelID.add(userLabelBean.getItem_id());
                }
                String labelString = userLabelBean != null ? userLabelBean.getName() : null;
                if (!TextUtils.isEmpty(labelString)) {
                    // The separator is added only once something has been written, so the result
                    // has no leading "、".
                    if (!TextUtils.isEmpty(sBuffer.toString())) {
                        sBuffer.append("、");
                    }
                    sBuffer.append(labelString);
                }
            }
        }
        String string = sBuffer.toString();
        if (string.length() > 10) {
            string = string.substring(0, 10) + "...";
        }
        return string;
    }

    @Override
    protected void initView() {
        // The uploader must exist before the avatar is tapped, because upLoadImage uses it
        // directly.
        mUpYunManager = new UpYun(this);
        setTitle("个人信息");
        setRightTextViewContent("保存");
        initLoadView(mUserInfoContainer);
        // Every change to the nickname text is copied into mCurrentUserBean. This includes text
        // set by setDataToView, not just typing.
        edtUserInfoNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                if (mCurrentUserBean != null) {
                    mCurrentUserBean.setNickname(string);
                }
            }
        });
    }

    /**
     * Builds the request from the edited bean plus cityId. On success it redraws the form, stores
     * the returned user as JSON under "user_login_info", posts RefreshMyTabEvent on the default
     * EventBus, and closes the screen. On error nothing is shown and the screen stays open.
     */
    @Override
    protected void rightTextClick() {
        SaveUserRequestBean bean = new SaveUserRequestBean();
        if (mCurrentUserBean != null) {
            bean.setAvatar_url(mCurrentUserBean.getAvatar_url());
            bean.setBirthday(mCurrentUserBean.getBirthday());
            bean.setGender(mCurrentUserBean.getGender());
            bean.setNickname(mCurrentUserBean.getNickname());
            // Labels come from the bean itself, which onActivityResult updates when the label
            // screen returns.
            bean.setLabel(mCurrentUserBean.getLabel());
            bean.setCity_id(cityId);
            APIJob<UserResponBean> saveUserInfo = new APIJob<>(APIHelper.getSaveUserParams(bean));
            saveUserInfo.whenCompleted((Action1<UserResponBean>) user -> {
                setDataToView(user);
                mCurrentUserBean = user;
                String userJson = JsonUtils.toJsonString(user);
                SpUtils.getInstance(this).saveData("user_login_info", userJson);
                org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshMyTabEvent());

                // finish only closes the activity once the current callback returns, so the
                // setUserInfo call after it still runs.
                finish();
                UnicornUtils.getInstance().setUserInfo();
            }).whenError(t -> {
            }).execute();
        }
    }

    @OnClick({R.id.iv_user_info_edit_header, R.id.tv_edit_user_info_birthday, R.id.tv_edit_user_info_sex, R.id.tv_edit_user_info_city, R.id.tv_edit_user_info_label})
    public void onActivityClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_info_edit_header:
                // The chosen photo path is kept in filePath and uploaded right away. The avatar
                // URL only reaches the server when the user later taps save.
                CameraManager.getInst().openCamera(this, new PhotoPathListener() {
                    @Override
                    public void selectPhotoPath(String path) {
                        filePath = path;
                        upLoadImage(filePath);
                    }
                });
                break;
            case R.id.tv_edit_user_info_birthday:
                showBirthDayPickView();
                break;
            case R.id.tv_edit_user_info_sex:
                showSexPopupwindow(view);
                break;
            case R.id.tv_edit_user_info_city:
                showSeletAddress(mTextUserInfoCity);

                break;
            case R.id.tv_edit_user_info_label:
                Intent intent = new Intent(this, UserLabelActivity.class);
                // Passes both the current label beans and their ids gathered by getLabelString.
                // The result arrives in onActivityResult under REQUEST_LABEL_CODE.
                intent.putExtra(UserLabelActivity.SELECT_LABEL, mCurrentUserBean.getLabel());
                intent.putExtra(UserLabelActivity.SELECT_LABEL_ID, mSelectLabelID);
                startActivityForResult(intent, UserInforEditActivity.REQUEST_LABEL_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs all three conditions: the label request, an OK result, and non-null data. A
        // cancelled label screen leaves labels unchanged.
        if (requestCode == UserInforEditActivity.REQUEST_LABEL_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<UserLabelBean> selectLabel = (ArrayList<UserLabelBean>) data.getSerializableExtra(UserLabelActivity.SELECT_LABEL);
            if (selectLabel != null) {
                mCurrentUserBean.setLabel(selectLabel);
                // Recomputing the string also refreshes mSelectLabelID, so reopening the label
                // screen marks the new selection.
                String labelString = getLabelString(mCurrentUserBean);
                if (!TextUtils.isEmpty(labelString)) {
                    mTextUserInfoLabel.setText(labelString);
                } else {
                    mTextUserInfoLabel.setHint("未完善");
                }
            }
        }
    }

    @Override
    protected void backClick(View view) {
        showSaveHintPopupWindow(tvUserInfoBirthday);
    }

    /**
     * Closes any popup still showing in the shared field before replacing it. The background is
     * dimmed to 0.52 alpha here and set back to 1.0 in the dismiss listener.
     */
    public void showSexPopupwindow(View parent) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }

        PopupwindowsBgUtils.setBackGroundAlpha(this, 0.52f);
        final View popupView = LayoutInflater.from(this).inflate(R.layout.popupwindow_sex_choice, null);
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // All three choices go to this activity's onClick, which tells them apart by view id.
        popupView.findViewById(R.id.tv_popupwindow_sex_male).setOnClickListener(this);
        popupView.findViewById(R.id.tv_popupwindow_sex_female).setOnClickListener(this);
        popupView.findViewById(R.id.tv_popupwindow_sex_cancel).setOnClickListener(this);
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setAnimationStyle(R.style.share_dialog_slideup);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupwindowsBgUtils.setBackGroundAlpha(UserInforEditActivity.this, 1.0f);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the keyboard against the popup's own window token in case the popup's
                // input mode brought it up.
                if (inputMethodManager != null && inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(popupView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
    }

    /**
     * Opens a year-month-day picker as a bottom dialog, starting from the stored birthday if there
     * is one. The dim set here is undone both on cancel and on dialog dismiss.
     */
    public void showBirthDayPickView() {
        PopupwindowsBgUtils.setBackGroundAlpha(this, 0.52f);
        Calendar selectedDate = Calendar.getInstance();
        long showtimeMillis = 0;
        // Seconds are turned into milliseconds, and only year, month and day are copied into
        // selectedDate. The time of day from Calendar.getInstance() is left as it is.
        if (mCurrentUserBean != null && mCurrentUserBean.getBirthday() > 0) {
            showtimeMillis = mCurrentUserBean.getBirthday() * 1000;
            Date date = new Date(showtimeMillis);
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            selectedDate.set(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
        } else {
            // With no birthday it opens on 1 January 1990.
            selectedDate.set(1990, Calendar.JANUARY, 1);
        }


        com.bigkoo.pickerview.view.TimePickerView pickerView = new TimePickerBuilder(UserInforEditActivity.this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                String formDateTimeByDate = "yyyy-MM-dd";
                // The month is zero-based, so 1 is added, and no padding is applied. For example,
                // 5 January 1990 becomes the string "1990-1-5", which is parsed with the
                // "yyyy-MM-dd" pattern.
                long birthdayMillis = TimeUtils.strToTime(formDateTimeByDate, calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
                if (mCurrentUserBean != null) {
                    // Stored back in seconds. For example, 1500000000000 ms becomes 1500000000,
                    // and setDataToView then redraws the birthday text from it.
                    mCurrentUserBean.setBirthday((int) (birthdayMillis / 1000));
                    setDataToView(mCurrentUserBean);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒 是否可显示
                .isDialog(true)
                .setDate(selectedDate)
                .setCancelColor(getResources().getColor(R.color.bwg_ff333333))
                .setSubmitColor(getResources().getColor(R.color.color_f19722))
                .setTitleColor(getResources().getColor(R.color.bwg_ff333333))
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopupwindowsBgUtils.setBackGroundAlpha(UserInforEditActivity.this, 1.0f);
                    }
                }).build();
        Dialog dialog = pickerView.getDialog();
        if (dialog != null) {
            // Stretches the picker to full width and pins it to the bottom of the dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
                // A light window dim, since the activity background is already dimmed through
                // PopupwindowsBgUtils.
                window.setDimAmount(0.1f);
            }
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    PopupwindowsBgUtils.setBackGroundAlpha(UserInforEditActivity.this, 1.0f);
                }
            });
        }
        pickerView.show();
    }

    /**
     * Shows a cancel/confirm popup. Only the confirm button has a handler here, and it closes the
     * activity.
     */
    public void showSaveHintPopupWindow(View parent) {
        CommonWindow.WindowParams windowParams = new CommonWindow.WindowParams()
                .context(this)
                .focusable(true)
                .outsideTouchable(true)
                .parent(parent)
                .title(getString(R.string.user_info_save_hint))
                .leftButton(getString(R.string.common_popup_window_cancel), R.color.bwg_333333)
                .rightButton(getString(R.string.common_popup_window_confirm), R.color.white)
                .rightClick(new CommonWindow.BtnClickInterface() {
                    @Override
                    public void onclick(View v) {
                        finish();
                    }
                });
        CommonWindow cw = windowParams.build();
        cw.showPopupWindow();
    }

    /**
     * Handles the three buttons of the gender popup, all of which dismiss it first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_popupwindow_sex_male:
                mPopupWindow.dismiss();
                tvUserInfoSex.setText(getText(R.string.sex_male));
                if (mCurrentUserBean != null) {
                    // Stores the enum's ordinal as the gender code. setDataToView then redraws the
                    // sex field from that stored code, which can replace the text set just above.
                    mCurrentUserBean.setGender(Gender.MALE.ordinal());
                    setDataToView(mCurrentUserBean);
                }
                break;
            case R.id.tv_popupwindow_sex_female:
                mPopupWindow.dismiss();
                tvUserInfoSex.setText(getText(R.string.sex_female));
                if (mCurrentUserBean != null) {
                    mCurrentUserBean.setGender(Gender.FEMALE.ordinal());
                    setDataToView(mCurrentUserBean);
                }
                break;
            case R.id.tv_popupwindow_sex_cancel:
                mPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the local file at once as a preview while the upload runs in the background.
     */
    private void upLoadImage(String filePath) {
        ImageLoaderUtil.getInstance().displayImageNoDefault(this, R.drawable.ic_default_portrait_image, filePath, ivUserInfoHeader);
        mUpYunManager.writeFileAsync(filePath, new UpYun.UpYunCallback() {
            @Override
            public void onSuccess(String url, String key) {
                // The uploaded picture's url goes into avatar_url. On failure the previous avatar
                // value is kept.
                mCurrentUserBean.setAvatar_url(url);
            }

            @Override
            public void onProgress(int progress, String key) {
            }

            @Override
            public void onFail(String error, String key) {
            }
        });
    }

    /**
     * Builds a two-level picker: tab 0 lists provinces, tab 1 lists the cities of the province
     * tapped. The choice is handled in itemClick and onTabSelected. The new popup replaces
     * mPopupWindow without dismissing an older one.
     */
    public void showSeletAddress(View parent) {
        SoftInputUtils.hideSoftInput(this, parent);
        final View popupView = LayoutInflater.from(this).inflate(R.layout.popupwindow_edit_user_address, null);
        TextView iv_close = (TextView) popupView.findViewById(R.id.iv_popup_select_address_close);
        AddressSelectorTab selector = (AddressSelectorTab) popupView.findViewById(R.id.selector_edit_address);
        // Two tabs match the two levels that itemClick and onTabSelected handle (province and
        // city). Districts are not offered.
        selector.setTabAmount(2);
        selector.setCities(getProvinceList(mCurrentCityListBean));
        selector.setTextEmptyColor(getResources().getColor(R.color.bwg_ff333333));
        selector.setLineColor(getResources().getColor(R.color.tab_line_ff_D12920));
        selector.setListTextSize(12);
        selector.setListTextNormalColor(getResources().getColor(R.color.bwg_ff333333));
        selector.setOnItemClickListener(this);
        selector.setOnTabSelectedListener(this);
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable is set so that taps outside the popup can dismiss it along with
        // the outside-touchable flag.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(R.style.share_dialog_slideup);
        PopupwindowsBgUtils.setBackGroundAlpha(this, 0.52f);
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupwindowsBgUtils.setBackGroundAlpha(UserInforEditActivity.this, 1.0f);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null && inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(parent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });


    }

    /**
     * 获取 省列表
     */
    public ArrayList<CityListRespBean.City> getProvinceList(CityListRespBean cityList) {
        // Uses the first city seen for each province as that province's entry. For example, cities
        // X (P1), Y (P1) and Z (P2) give [X, Z]. The lookup scans the growing list for each city,
        // so the work grows with cities times provinces.
        ArrayList<CityListRespBean.City> provinces = new ArrayList<>();
        if (cityList != null) {
            List<CityListRespBean.City> cities = cityList.getCities();
            for (int i = 0; i < cities.size(); i++) {
                CityListRespBean.City city = cities.get(i);
                if (!containsKey(city.getProvince_name(), provinces)) {
                    provinces.add(city);
                }
            }
        }
        Dog.d(TAG, "getProvinceList: " + Arrays.toString(provinces.toArray()));
        return provinces;
    }

    /**
     * 获取当前 省下的 城市列表
     */
    public ArrayList<CityListRespBean.City> getCityList(String province_name, CityListRespBean cityList) {
        // Keeps every city whose province name exactly equals the given one. A null name matches
        // nothing and gives an empty list.
        ArrayList<CityListRespBean.City> provinceCities = new ArrayList<>();
        if (cityList != null) {
            List<CityListRespBean.City> cities = cityList.getCities();
            for (int i = 0; i < cities.size(); i++) {
                CityListRespBean.City city = cities.get(i);
                if (city.getProvince_name().equals(province_name)) {
                    provinceCities.add(city);
                }
            }
        }
        return provinceCities;
    }

    /**
     * 获取当前城市下的区县列表
     */
    public ArrayList<CityListRespBean.City.District> getDistrictList(int city_id, CityListRespBean cityList) {
        // Returns the districts of the first city whose id matches. It returns an empty list if
        // cityList is null or no city matches.
        ArrayList<CityListRespBean.City.District> districts = new ArrayList<>();
        if (cityList != null) {
            List<CityListRespBean.City> cities = cityList.getCities();
            for (int i = 0; i < cities.size(); i++) {
                CityListRespBean.City city = cities.get(i);
                if (city.getCity_id() == city_id) {
                    districts = (ArrayList<CityListRespBean.City.District>) city.getDistricts();
                    return districts;
                }
            }
        }
        return districts;
    }

    /**
     * Linear search for a province name already in the list. It is used by getProvinceList to drop
     * repeated provinces.
     */
    public boolean containsKey(String province_name, List<CityListRespBean.City> provinces) {
        boolean flag = false;
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getProvince_name().equals(province_name)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    @Override
    public void onTabSelected(AddressSelectorTab selectorTab, AddressSelectorTab.Tab tab) {
        int index = tab.getIndex();
        switch (index) {
            case 0:
                selectorTab.setCities(getProvinceList(mCurrentCityListBean));
                break;
            case 1:
                selectorTab.setCities(getCityList(clickProvinceName, mCurrentCityListBean));
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabReselected(AddressSelectorTab selectorTab, AddressSelectorTab.Tab tab) {
    }

    @Override
    public void itemClick(AddressSelectorTab selectorTab, CityInterface city, int selectLevel) {
        switch (selectLevel) {
            case 0:
                CityListRespBean.City bean = (CityListRespBean.City) city;
                clickProvinceName = bean.getProvince_name();
                selectorTab.setCities(getCityList(bean.getProvince_name(), mCurrentCityListBean));
                break;
            case 1:
                CityListRespBean.City mCityBean = (CityListRespBean.City) city;
                // Picking a city sets cityId for the next save and updates the city text, but
                // mCurrentUserBean's city is not changed here.
                cityId = mCityBean.getCity_id();
                clickCitieName = mCityBean.getCityName();
                clickFinalAddress = clickCitieName;
                mTextUserInfoCity.setText(clickCitieName);
                // The shared field holds this address popup, because showSeletAddress assigned it
                // when opening.
                mPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }

}
