/*
 * Lets the user add a new contact address, edit a saved one, or delete a saved one. initData
 * starts a request for the full city list and, when the intent carries an ExpressAddressesBean,
 * fills the form from it and switches to edit mode. Text watchers enable the save button only
 * while all four inputs hold text. The location picker is a bottom popup whose three tabs are
 * filled from the cached city list; itemClick records the picked names and ids, and doSaveClick
 * copies them into the bean it sends as an add or an update request.
 */
package com.obvomex.hermes.logic.mine.address;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.Dog;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.mine.address.model.CityListRespBean;
import com.obvomex.hermes.logic.mine.address.model.ExpressAddressesBean;
import com.obvomex.hermes.utils.PopupwindowsBgUtils;
import com.obvomex.hermes.utils.Selector;
import com.obvomex.hermes.utils.SoftInputUtils;
import com.obvomex.hermes.widget.CommonWindow;
import com.obvomex.hermes.widget.address.AddressSelectorTab;
import com.obvomex.hermes.widget.address.CityInterface;
import com.obvomex.hermes.widget.address.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

/**
 * 类描述： 编辑我的地址
 */
public class EditAddressActivity extends BaseActivity implements AddressSelectorTab.OnTabSelectedListener, OnItemClickListener {

    /**
     * Used only by the log call in getProvinceList.
     */
    private static final String TAG = "EditAddressActivity";

    /**
     * Intent extra keys read in initData; EXPRESS_ADDRESSES_BEAN is also the key under which a
     * saved bean is returned to the caller.
     */
    public static final String COME_FROM_CONFIRMORDER_IS_DEFAULT_FLAG = "come_from_confirmorder_is_default_flag";
    public static final String EXPRESS_ADDRESSES_BEAN = "expressAddressesBean";
    public static final String COME_FROM_CONFIRMORDER_EDIT_FLAG = "come_from_confirmorder_edit_flag";
    // 联系人姓名
    @BindView(R.id.edt_edit_address_name)
    EditText mEditAddressName;

    // 联系电话
    @BindView(R.id.edt_edit_address_phone_number)
    EditText mEditAddressPhoneNumber;

    // 地址信息
    @BindView(R.id.tv_edit_address_location)
    TextView mTvAddressLocation;
    // 地址详细信息
    @BindView(R.id.edt_edit_address_detail_location)
    EditText mEdtDetailLocation;
    // 保存
    @BindView(R.id.btn_edit_address_save)
    Button mBtnEditAddressSave;
    // 是否默认地址
    @BindView(R.id.check_box_edit_default_address)
    CheckBox mCbDefaultAddress;
    // 删除地址
    @BindView(R.id.btn_edit_address_delete)
    Button mBtnEditAddressDelete;

    // 是否有联系人姓名
    private Boolean isHasContactName = false;
    // 是否有联系人电话
    private Boolean isHasContactPhone = false;
    // 是否有省市信息
    private Boolean isHasProvinceAndCity = false;
    // 是否有详细信息
    private Boolean isHasDetailAddress = false;

    /**
     * Holds the popup from the latest showSeletAddress call so itemClick and the close icon can
     * dismiss it; each call replaces it.
     */
    private PopupWindow mPopupWindow;
    /**
     * Stays null until the city-list request completes, and stays null if it fails; the list
     * builders then return empty lists, so the picker shows nothing.
     */
    private CityListRespBean mCurrentCityListBean;
    /**
     * Ids picked in the picker. Add mode sends them as they are; onTabSelected reads cityId to
     * refill the district tab.
     */
    private int cityId = 1;
    private int districtId = 1;
    /**
     * Set only when a district is picked, then shown in the location text.
     */
    private String clickFinalAddress;
    /**
     * Names of the picked province, city and district. In edit mode initData seeds them from the
     * saved bean, so an untouched location is resent unchanged; clickProvinceName also decides
     * which cities the second tab lists.
     */
    private String clickProvinceName;
    private String clickCitieName;
    private String clickDistrictName;
    /**
     * Non-null means edit mode: it sets the title, shows the delete button, and makes save send an
     * update carrying this bean's ids instead of an add request.
     */
    private ExpressAddressesBean mHasSaveAddressBean;
    /**
     * Initial checkbox state from the intent; in edit mode the saved bean's own flag replaces it.
     */
    private boolean mIsDefault;
    /**
     * When true, a successful save returns the server's bean through setResult before finishing.
     */
    private Boolean mEditFlag;

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initView() {
        setRightButtonResource(R.drawable.icon_black_call);
        // Add-mode title; initData changes it when a saved bean is passed in.
        setTitle("添加地址");
        Selector.setDefaultBlackRadiusBg(mBtnEditAddressDelete);
    }

    @Override
    protected void initData() {
        // Watchers are attached before the form is filled below, so the setText calls in edit mode
        // run them and can enable the save button straight away.
        btnStateEnableListener();

        // 获取所有省市信息
        new APIJob<CityListRespBean>(APIHelper.getCitieListParams())
                .whenCompleted(new Action1() {
                    @Override
                    public void call(Object o) {
                        // Caches the response; the picker reads this cached object each time a tab
                        // list is built.
                        saveCityList((CityListRespBean) o);
                    }

                    public void saveCityList(CityListRespBean cityListRespBean) {
                        mCurrentCityListBean = cityListRespBean;
                    }
                })
                .whenError(new Action1() {
                    @Override
                    public void call(Object o) {
                        onCityListError((Throwable) o);
                    }

                    public void onCityListError(Throwable throwable) {
                        // On failure mCurrentCityListBean stays null, so every picker list comes
                        // out empty.
                        MyToast.makeText(EditAddressActivity.this, "获取城市列表失败").show();
                    }
                })
                .execute();

        // 判断是从添加还是编辑进来的
        mHasSaveAddressBean = (ExpressAddressesBean) getIntent().getSerializableExtra(EXPRESS_ADDRESSES_BEAN);
        // 是否是从confirmOrderActivity中进来要进行编辑
        mEditFlag = getIntent().getBooleanExtra(COME_FROM_CONFIRMORDER_EDIT_FLAG, false);
        // Applies in add mode; in edit mode the saved bean's flag overrides it below.
        mIsDefault = getIntent().getBooleanExtra(COME_FROM_CONFIRMORDER_IS_DEFAULT_FLAG, false);
        mCbDefaultAddress.setChecked(mIsDefault);
        if (mHasSaveAddressBean != null) {
            setTitle("编辑地址");
            mEditAddressName.setText(mHasSaveAddressBean.getContact_name());
            mEdtDetailLocation.setText(mHasSaveAddressBean.getDetail_address());
            mEditAddressPhoneNumber.setText(mHasSaveAddressBean.getContact_phone());
            // Same space-separated "province city district" form that itemClick writes.
            mTvAddressLocation.setText(mHasSaveAddressBean.getProvince_name() + " " + mHasSaveAddressBean.getCity_name() + " " + mHasSaveAddressBean.getDistrict_name());
            mCbDefaultAddress.setChecked(mHasSaveAddressBean.isIs_default());
            // Seeds the names doSaveClick sends, so saving without opening the picker keeps the
            // stored location.
            clickProvinceName = mHasSaveAddressBean.getProvince_name();
            clickCitieName = mHasSaveAddressBean.getCity_name();
            clickDistrictName = mHasSaveAddressBean.getDistrict_name();
            mBtnEditAddressDelete.setVisibility(View.VISIBLE);
            // 让光标始终在最后
            Editable editable = mEditAddressName.getText();
            // Moves the cursor of the name field to the end of the prefilled text.
            int len = editable.length();
            Selection.setSelection(editable, len);

        }
    }

    @OnClick({R.id.tv_edit_address_location, R.id.iv_edit_address_select_hint, R.id.btn_edit_address_save, R.id.btn_edit_address_delete})
    public void onClick(View v) {
        // The location text and the hint icon both open the picker; delete asks for confirmation
        // before any request.
        switch (v.getId()) {
            case R.id.tv_edit_address_location:
            case R.id.iv_edit_address_select_hint:
                showSeletAddress(v);
                break;
            case R.id.btn_edit_address_save:
                // 判断检查当前的信息是否合法跟全面
                doSaveClick();

                break;
            case R.id.btn_edit_address_delete:
                // 删除地址
                showDeleteAddRessPopupWindow(v);
                break;
            default:
                break;


        }
    }

    /**
     * Builds the bean from the form and sends it. Only the phone is checked here, as a 1 followed
     * by exactly ten digits: 13800000000 passes, while 12345 or an eleven-digit number starting
     * with 2 shows the hint toast. The other inputs are covered by the save button's enabled
     * state.
     */
    private void doSaveClick() {

        // 地址详细信息
        String detailAddress = mEdtDetailLocation.getText().toString().trim();
        // 姓名
        String contactName = mEditAddressName.getText().toString().trim();
        // 手机号
        String contactPhone = mEditAddressPhoneNumber.getText().toString().trim();
        if (!TextUtils.isEmpty(contactPhone) && contactPhone.matches("1\\d{10}")) {
            // 封装需要存储的对象
            ExpressAddressesBean currentAddressBean = new ExpressAddressesBean();

            // Edit keeps the saved address id plus the city and district ids; itemClick overwrites
            // those ids on the saved bean when a new district is picked, so they stay in step with
            // the names.
            if (mHasSaveAddressBean != null) {
                // 重新赋值操作
                currentAddressBean.setAddress_id(mHasSaveAddressBean.getAddress_id());
                currentAddressBean.setCity_id(mHasSaveAddressBean.getCity_id());
                currentAddressBean.setDistrict_id(mHasSaveAddressBean.getDistrict_id());
            } else {
                // 添加地址操作
                currentAddressBean.setCity_id(cityId);
                currentAddressBean.setDistrict_id(districtId);
            }

            // Names come from the picker fields, or from the saved bean via initData when nothing
            // new was picked.
            currentAddressBean.setProvince_name(clickProvinceName);
            currentAddressBean.setCity_name(clickCitieName);
            currentAddressBean.setDistrict_name(clickDistrictName);
            currentAddressBean.setIs_default(mCbDefaultAddress.isChecked());
            currentAddressBean.setContact_phone(contactPhone);
            currentAddressBean.setContact_name(contactName);
            currentAddressBean.setDetail_address(detailAddress);

            APIJob<ExpressAddressesBean> expressJob;

            // The same bean goes out as an update when editing and as a new address otherwise.
            if (mHasSaveAddressBean != null) {
                expressJob = new APIJob<>(APIHelper.getUpdateAddressParams(currentAddressBean));
            } else {
                expressJob = new APIJob<>(APIHelper.getAddNewAddressParams(currentAddressBean));
            }

            expressJob.whenCompleted(new Action1() {
                @Override
                public void call(Object o) {
                    onAddressSaved((ExpressAddressesBean) o);
                }

                public void onAddressSaved(ExpressAddressesBean expressAddressesBean) {
                    // The bean returned to the caller is the completed request's result, not
                    // currentAddressBean.
                    if (mEditFlag) {
                        Intent intent = new Intent();
                        intent.putExtra(EXPRESS_ADDRESSES_BEAN, expressAddressesBean);
                        // 回调到ConfirmOrderActivity
                        setResult(RESULT_OK, intent);
                    }
                    // Finishes whether or not a result was set.
                    finish();
                }
            }).whenError(new Action1() {
                @Override
                public void call(Object o) {
                    onSaveError((Throwable) o);
                }

                public void onSaveError(Throwable throwable) {

                }
            }).execute();
        } else {
            // Shown for an empty phone as well as for one that fails the pattern.
            MyToast.makeText(EditAddressActivity.this, getResources().getString(R.string.edit_address_phone_hint)).show();
        }
    }

    @Override
    public void onTabReselected(AddressSelectorTab tab, AddressSelectorTab.Tab selectedTab) {

    }

    @Override
    public void onTabSelected(AddressSelectorTab tab, AddressSelectorTab.Tab selectedTab) {
        // Refills a tab's list when the user goes back to it: 0 gives one entry per province, 1
        // the cities of the last picked province name, 2 the districts of the last picked city id.
        int index = selectedTab.getIndex();
        switch (index) {
            case 0:
                tab.setCities(getProvinceList(mCurrentCityListBean));
                break;
            case 1:
                tab.setCities(getCityList(clickProvinceName, mCurrentCityListBean));
                break;
            case 2:
                tab.setCities(getDistrictList(cityId, mCurrentCityListBean));
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new popup on each call, starting on the province list, dims the activity to 0.52
     * alpha while it shows, and on dismiss restores full alpha and hides the keyboard.
     */
    public void showSeletAddress(final View anchor) {
        // Hides the keyboard before the popup opens at the bottom.
        SoftInputUtils.hideSoftInput(this,anchor);
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_edit_address_detail, null);
        ImageView closeIv = (ImageView) contentView.findViewById(R.id.iv_popup_select_address_close);

        AddressSelectorTab seletAddressTab = (AddressSelectorTab) contentView.findViewById(R.id.selector_edit_address);
        // 默认显示省、市、区
        seletAddressTab.setTabAmount(3);
        seletAddressTab.setCities(getProvinceList(mCurrentCityListBean));
        seletAddressTab.setTextEmptyColor(getResources().getColor(R.color.bwg_ff333333));
        seletAddressTab.setLineColor(getResources().getColor(R.color.tab_line_ff_D12920));
        seletAddressTab.setListTextSize(12);
        seletAddressTab.setListTextNormalColor(getResources().getColor(R.color.bwg_ff333333));
        
        // This activity handles both the item clicks and the tab switches of the selector.
        seletAddressTab.setOnItemClickListener(this);
        seletAddressTab.setOnTabSelectedListener(this);


        // 创建选择地址的popupWindow
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable, with the background set below, lets a tap outside the
        // popup dismiss it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // 给popupWindow背景替换为透明色
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 给popupWindow添加动画效果
        mPopupWindow.setAnimationStyle(R.style.share_dialog_slideup);
        // 添加背景色的透明度
        PopupwindowsBgUtils.setBackGroundAlpha(this, 0.52f);
        // The anchor only supplies the window; the popup sits at the bottom edge.
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 让背景色恢复原样
                PopupwindowsBgUtils.setBackGroundAlpha(EditAddressActivity.this, 1.0f);
                // PopupWindow消失的时候默认键盘也消失
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Uses the anchor's window token, since the popup's own views may already be
                // detached.
                if (imm != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(anchor.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        // 点击关闭图标关闭该popupWindow
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing also runs the listener above, so the alpha and keyboard are reset.
                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void itemClick(AddressSelectorTab tab, CityInterface item, int position) {
        // position is taken as the tab level, matching the casts: 0 province, 1 city, 2 district.
        // For example, picking province A stores its name and lists A's cities; picking city C
        // stores C's id and name and lists its districts; picking district D stores its id and
        // name and shows "A C D".
        switch (position) {
            case 0:
                CityListRespBean.City cityProvince = (CityListRespBean.City) item;
                clickProvinceName = cityProvince.getProvince_name();
                // Only the province name is stored; the City entry picked here is just the first
                // one seen for that province.
                tab.setCities(getCityList(cityProvince.getProvince_name(), mCurrentCityListBean));
                break;
            case 1:
                CityListRespBean.City cityListBean = (CityListRespBean.City) item;
                // cityId is also what onTabSelected uses to rebuild the district tab.
                cityId = cityListBean.getCity_id();
                clickCitieName = cityListBean.getCityName();
                tab.setCities(getDistrictList(cityListBean.getCity_id(), mCurrentCityListBean));
                break;
            case 2:
                CityListRespBean.City.District disticetBean = (CityListRespBean.City.District) item;
                districtId = disticetBean.getDistrict_id();
                clickDistrictName = disticetBean.getDistrict_name();
                // In edit mode the saved bean takes the newly picked ids, which doSaveClick reads.
                if (mHasSaveAddressBean != null) {
                    mHasSaveAddressBean.setCity_id(cityId);
                    mHasSaveAddressBean.setDistrict_id(districtId);
                }
                // Uses the stored province and city names, so the text matches the names
                // doSaveClick sends.
                clickFinalAddress = clickProvinceName + " " + clickCitieName + " " + disticetBean.getDistrict_name();
                // Setting the text fires the location watcher, which can enable the save button.
                mTvAddressLocation.setText(clickFinalAddress);
                // Closing the popup here ends the pick after the third level.
                mPopupWindow.dismiss();
                break;
            default:
                break;

        }
    }


    /**
     * Keeps the first City entry of each province name, in list order, so the province tab shows
     * one row per province: entries A1 and A2 in province A and B1 in B give [A1, B1]. Each entry
     * is checked with containsKey against the result so far.
     */
    public ArrayList<CityListRespBean.City> getProvinceList(CityListRespBean cityListRespBean) {
        ArrayList<CityListRespBean.City> cityArrayList = new ArrayList<>();
        if (cityListRespBean != null) {
            List<CityListRespBean.City> allList = cityListRespBean.getCities();

            for (int index = 0; index < allList.size(); index++) {
                CityListRespBean.City currentBean = allList.get(index);
                boolean contains = containsKey(currentBean.getProvince_name(), cityArrayList);
                if (!contains) {
                    cityArrayList.add(currentBean);
                }
            }
        }
        Dog.d(TAG, "getProvinceList: " + Arrays.toString(cityArrayList.toArray()));
        return cityArrayList;
    }

    /**
     * Returns every City entry whose province name equals provinceName, in list order; a null
     * provinceName matches none, and a null response gives an empty list.
     */
    public ArrayList<CityListRespBean.City> getCityList(String provinceName, CityListRespBean cityListRespBean) {
        ArrayList<CityListRespBean.City> cityArrayList = new ArrayList<>();
        if (cityListRespBean != null) {
            List<CityListRespBean.City> allList = cityListRespBean.getCities();

            for (int index = 0; index < allList.size(); index++) {
                CityListRespBean.City currentBean = allList.get(index);
                if (currentBean.getProvince_name().equals(provinceName)) {
                    cityArrayList.add(currentBean);
                }
            }
        }
        return cityArrayList;
    }

    /**
     * Returns the districts of the first City whose id matches; no match or a null response gives
     * a new empty list.
     */
    public ArrayList<CityListRespBean.City.District> getDistrictList(int cityId, CityListRespBean cityListRespBean) {
        ArrayList<CityListRespBean.City.District> districtArrayList = new ArrayList<>();
        if (cityListRespBean != null) {
            List<CityListRespBean.City> allList = cityListRespBean.getCities();

            for (int index = 0; index < allList.size(); index++) {
                CityListRespBean.City currentBean = allList.get(index);
                if (currentBean.getCity_id() == cityId) {
                    districtArrayList = currentBean.getDistricts();
                    return districtArrayList;
                }
            }
        }
        return districtArrayList;
    }

    /**
     * Linear scan over the list, stopping at the first entry with the same province name.
     */
    public boolean containsKey(String key, List<CityListRespBean.City> cityArrayList) {
        boolean contains = false;

        for (int index = 0; index < cityArrayList.size(); index++) {
            CityListRespBean.City currentBean = cityArrayList.get(index);
            if (currentBean.getProvince_name().equals(key)) {
                contains = true;
                break;
            }
        }

        return contains;
    }

    @Override
    protected void imageRightClick(String url) {
        // The url argument is ignored. The add_address_page string is always passed on.
        super.imageRightClick(getResources().getString(R.string.add_address_page));
    }

    /**
     * 显示popWindow
     *
     * @param parent
     */
    public void showDeleteAddRessPopupWindow(final View parent) {
        // Builds a confirm window; only its right button sends the delete request. The delete
        // button is made visible only in edit mode, where mHasSaveAddressBean is set.
        CommonWindow.WindowParams params = new CommonWindow.WindowParams()
                .title(getString(R.string.my_address_delete_hint))
                .context(EditAddressActivity.this)
                .focusable(true)
                .outsideTouchable(true)
                .parent(parent)
                .leftButton(getString(R.string.common_popup_window_cancel), R.color.bwg_333333)
                .rightButton(getString(R.string.common_popup_window_confirm), R.color.white)
                .rightButtonBgColor(R.color.tab_line_ff_D12920)
                .rightClick(new CommonWindow.BtnClickInterface() {
                    @Override
                    public void onclick(View t) {
                        // 请求接口，进行删除操作
                        int addressId = mHasSaveAddressBean.getAddress_id();
                        // Deletes by the saved address id alone.
                        new APIJob<>(APIHelper.getDeleteAddressParams(addressId))
                                .whenCompleted(new Action1() {
                                    @Override
                                    public void call(Object o) {
                                        // Returns RESULT_OK with no data, unlike a save, which
                                        // returns the bean.
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                })
                                .whenError(new Action1() {
                                    @Override
                                    public void call(Object o) {
                                        onDeleteError((Throwable) o);
                                    }

                                    public void onDeleteError(Throwable throwable) {

                                    }
                                })
                                .execute();

                    }
                });
        // The window is built and shown on each delete click.
        CommonWindow window = params.build();
        window.showPopupWindow();
    }

    /**
     * Each watcher updates one flag after a text change and then recomputes the save button.
     */
    public void btnStateEnableListener() {
        // 监听编辑框的状态变化
        mEditAddressName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty means no characters; a name of only spaces counts as present here,
                // although doSaveClick trims it before sending.
                if (TextUtils.isEmpty(s)) {
                    isHasContactName = false;
                } else {
                    isHasContactName = true;
                }
                updateSaveClickBg();
            }
        });

        // 检查联系电话编辑框
        mEditAddressPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sets its flag on every change, including when the field is emptied;
                // doSaveClick's phone check still rejects an empty number.
                isHasContactPhone = true;
                updateSaveClickBg();
            }
        });

        // 详细地址编辑框
        mEdtDetailLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    isHasDetailAddress = false;
                } else {
                    isHasDetailAddress = true;
                }
                updateSaveClickBg();
            }
        });

        // 检查具体省、市、区的选择

        mTvAddressLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires when itemClick or initData sets the location text.
                if (TextUtils.isEmpty(s)) {
                    isHasProvinceAndCity = false;
                } else {
                    isHasProvinceAndCity = true;
                }
                updateSaveClickBg();
            }
        });
    }

    /**
     * Enabled only while all four flags are true: with name, phone and detail typed but no
     * location picked, the button stays disabled.
     */
    public void updateSaveClickBg() {
        if (isHasContactName && isHasContactPhone && isHasDetailAddress && isHasProvinceAndCity) {
            mBtnEditAddressSave.setEnabled(true);
        } else {
            mBtnEditAddressSave.setEnabled(false);
        }
    }
}
