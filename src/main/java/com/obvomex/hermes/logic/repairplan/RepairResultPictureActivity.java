/*
 * Shows the repair result of one order and lets the user confirm it. The order id and an initial
 * confirm flag come from the intent, and `getData` loads an `OrderPictureResponBean` through
 * `APIJob`. That response fills the item header, a pager of before/after image pairs with dot
 * indicators, and the return address, and it also replaces the confirm flag. The address id and
 * result update time kept from the response, or from an address picked in another screen, are sent
 * back by `confirmPicturePicture`, which refuses to run while the address id is 0. `setStatus`
 * must run before `setDataToView`, because the sale entry's visibility reads the confirm flag it
 * has just stored.
 */
package com.obvomex.hermes.logic.repairplan;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.exception.APIException;
import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.Dog;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.mine.address.EditAddressActivity;
import com.obvomex.hermes.logic.mine.address.MyAddressActivity;
import com.obvomex.hermes.logic.mine.address.model.ExpressAddressesBean;
import com.obvomex.hermes.logic.order.GoodsInforActivity;
import com.obvomex.hermes.logic.repairplan.adapter.RepairPhotoPagerAdapter;
import com.obvomex.hermes.logic.repairplan.model.ConfirmType;
import com.obvomex.hermes.logic.repairplan.model.OrderPictureResponBean;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.utils.transformer.AlphaPageTransformer;
import com.obvomex.hermes.widget.CommonWindow;
import com.obvomex.hermes.widget.ScrollerViewPager;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 查看效果图
 */
public class RepairResultPictureActivity extends BaseActivity {
    private static final String TAG = "RepairResultPictureActi";
    @BindView(R.id.iv_non_repair_plane_photo)
    ImageView mIvNonRepairPhoto;
    @BindView(R.id.tv_non_reapir_plan_brand)
    TextView mTvRepairPlanBrand;
    @BindView(R.id.iv_non_repair_plane_type)
    TextView mTvRepairPlanType;
    TextView mTvNonReapirDetailPlan;
    @BindView(R.id.view_pager_reapir_result)
    ScrollerViewPager mViewPagerRepairResult;
    @BindView(R.id.tv_repair_result_advice)
    TextView mTvRepairResultAdvice;
    @BindView(R.id.rl_address_layout)
    RelativeLayout mAddressLayout;
    @BindView(R.id.ll_add_send_address)
    LinearLayout mAddSendAddress;
    @BindView(R.id.tv_non_reapir_return_name)
    TextView mTvNonRepairReturnName;
    @BindView(R.id.tv_non_repair_return_phone_number)
    TextView mTvNonRepairReturnPhoneNumber;
    @BindView(R.id.tv_non_repair_return_address)
    TextView mTvNonRepairReturnAddress;
    @BindView(R.id.btn_repair_result_picture)
    TextView mBtnResultPicture;
    @BindView(R.id.ll_repair_picture_indictor_container)
    LinearLayout mLlPictureContainer;
    @BindView(R.id.ll_repair_result_picture_container)
    LinearLayout mLlRootContainer;
    @BindView(R.id.cl_repair_result_note)
    ConstraintLayout mClResultNote;
    @BindView(R.id.iv_non_repair_enter_hint)
    ImageView mIvModifyAddress;
    @BindView(R.id.tv_repair_plan_confirm_address_hint)
    TextView mTvConfirmAddress;
    @BindView(R.id.tv_repair_result_hint)
    TextView mTvRepairResultHint;
    @BindView(R.id.ll_sale)
    LinearLayout mSaleLayout;

    /**
     * Copied from each successful load and sent back unchanged as the third argument of the
     * confirm request.
     */
    private int resultUpdateTime;
    /**
     * 0 means no return address is known. It is set from the loaded response or from an address
     * screen's result, and the confirm action stops with a toast while it is 0.
     */
    private int mCurrentAddressId;

    /**
     * Starts from the intent extra and is overwritten by the server flag on every successful load.
     * It gates the confirm button, the address click handlers and the sale entry.
     */
    private Boolean mCanConfirmResult;
    private String mOrder_id;
    private PopupWindow mPopupWindow;
    /**
     * Last successful response. The sale click reads its luxury object; the sale entry only
     * becomes visible after `setDataToView` has run, which happens in the same callback that sets
     * this field.
     */
    private OrderPictureResponBean mCurrentRespBean;
    /**
     * Kept so that a reload can detach the previous listener, which holds the previous indicator
     * list, before attaching a new one.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;


    /**
     * Intent extra keys read in `initData`.
     */
    public final static String ORDER_ID = "order_id";
    public static final String CAN_CONFIRM_RESULT = "can_confirm_result";
    @BindView(R.id.ll_goods_info)
    LinearLayout mLayoutGoodsInfo;

    @Override
    protected void initData() {
        // `initData` also runs from the error popup's button, so it rereads the intent and reloads
        // without a dialog.
        mOrder_id = getIntent().getStringExtra(ORDER_ID);
        // Defaults to false when the extra is absent.
        mCanConfirmResult = getIntent().getBooleanExtra(CAN_CONFIRM_RESULT, false);
        // Applied before the request so the title and buttons match the intent value while
        // loading.
        setStatus();
        Dog.d(TAG, "initData: " + mOrder_id);
        getData(false);
    }

    /**
     * Only the reload after an address screen returns OK without data passes true. That registers
     * `mIndepentUI` with `mLoadingDialog`; otherwise only the page manager reflects success or
     * failure.
     */
    private void getData(boolean showLoadingDialog) {
        APIJob<OrderPictureResponBean> job = new APIJob<>(APIHelper.getOrderPictureParams(mOrder_id));
        if (showLoadingDialog) {
            job.registerUI(mIndepentUI);
            job.getUIConfig().setDialog(mLoadingDialog);
        }
        job.whenCompleted(new Action1<OrderPictureResponBean>() {
                    @Override
                    public void call(OrderPictureResponBean respon) {
                        // A null response is treated the same as a request error.
                        if (respon != null) {
                            mCanConfirmResult = respon.isCan_confirm_result();
                            setStatus();
                            setDataToView(respon);
                            resultUpdateTime = respon.getResult_update_time();
                            mCurrentRespBean = respon;
                            // Falls back to 0 when the response has no receive address, which is
                            // the value the confirm action rejects.
                            mCurrentAddressId = respon.getReceive_address() != null
                                    ? respon.getReceive_address().getAddress_id() : 0;
                            mBasePageManager.showContent();
                        } else {
                            mBasePageManager.showError();
                        }

                    }
                })
                .whenError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mBasePageManager.showError();
                    }
                }).execute();
    }

    /**
     * Both branches set the same address label. Only the hint text, the title, the confirm button
     * and the edit arrow differ between them.
     */
    private void setStatus() {
        if (mCanConfirmResult) {
            mBtnResultPicture.setVisibility(View.VISIBLE);
            mTvConfirmAddress.setText("送回地址");
            mTvRepairResultHint.setText("修复效果确认");
            setTitle("确认效果图");
            mIvModifyAddress.setVisibility(View.VISIBLE);
        } else {
            mBtnResultPicture.setVisibility(View.GONE);
            mTvConfirmAddress.setText("送回地址");
            mTvRepairResultHint.setText("修复效果");
            setTitle("查看效果图");
            mIvModifyAddress.setVisibility(View.GONE);

        }
    }

    private void setDataToView(OrderPictureResponBean orderPictureResponBean) {
        // The sale entry needs both the server's sale flag and a confirmable result.
        if (orderPictureResponBean.isCan_sale() && mCanConfirmResult) {
            mSaleLayout.setVisibility(View.VISIBLE);
        } else {
            mSaleLayout.setVisibility(View.GONE);
        }
        if (orderPictureResponBean.isCan_check_object_photos()) {
            mLayoutGoodsInfo.setVisibility(View.VISIBLE);
        } else {
            mLayoutGoodsInfo.setVisibility(View.GONE);
        }

        // Reads the luxury object without a null check, so the response must carry one.
        ImageLoaderUtil.getInstance().displayImageNoDefault(this, R.drawable.ic_home_brand_placeholder, orderPictureResponBean.getLuxury_object().getImage_url(), mIvNonRepairPhoto);
        mTvRepairPlanBrand.setText("品牌：" + orderPictureResponBean.getLuxury_object().getBrand_name());
        mTvRepairPlanType.setText("品类：" + orderPictureResponBean.getLuxury_object().getCategory_name());
        ArrayList<OrderPictureResponBean.VersusImage> versusImages = orderPictureResponBean.getVersus_images();
        // Old dots are removed first; without this each reload would append a new set after the
        // previous one.
        mLlPictureContainer.removeAllViews();
        List<ImageView> indicators = new ArrayList<>();
        List<View> pagerViews = new ArrayList<>();
        // With a null list the pager gets an adapter with no pages and the indicator list stays
        // empty.
        if (versusImages != null) {
            setIndictorView(versusImages, indicators, mLlPictureContainer);
            for (int i = 0; i < versusImages.size(); i++) {
                // Inflated with a null parent because the pager adapter attaches each view itself.
                View view = LayoutInflater.from(this).inflate(R.layout.item_repair_result_view_pager, null);
                OrderPictureResponBean.VersusImage versusImage = versusImages.get(i);
                ImageView ivRepairBefore = (ImageView) view.findViewById(R.id.iv_repair_result_before_fix);
                ImageView ivRepairAfter = (ImageView) view.findViewById(R.id.iv_repair_result_after_fix);
                TextView tvRepairPosition = (TextView) view.findViewById(R.id.tv_repair_result_fix_position);
                tvRepairPosition.setText(versusImage.getTitle() + "");
                ImageLoaderUtil.getInstance().displayImageNoDefault(this, R.drawable.ic_home_brand_placeholder, versusImage.getImage_a_url(), ivRepairBefore);
                ImageLoaderUtil.getInstance().displayImageNoDefault(this, R.drawable.ic_home_brand_placeholder, versusImage.getImage_b_url(), ivRepairAfter);

                pagerViews.add(view);
                // The click reads the pager's current item rather than the loop index, so the
                // viewer opens at the page that is showing. It also receives the whole image list.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(RepairResultPictureActivity.this, RepairPhotoActivity.class);
                        intent.putExtra("versus_images", versusImages);
                        intent.putExtra("current_position", mViewPagerRepairResult.getCurrentItem());
                        startActivity(intent);
                    }
                });
            }
        }
        RepairPhotoPagerAdapter repairPhotoPagerAdapter = new
                RepairPhotoPagerAdapter(pagerViews);
        mViewPagerRepairResult.setAdapter(repairPhotoPagerAdapter);
        mViewPagerRepairResult.setPageTransformer(false, new AlphaPageTransformer());
        // Removing the old listener prevents it from updating the dots of an earlier load.
        if (mPageChangeListener != null) {
            mViewPagerRepairResult.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every dot is disabled and then the selected one is enabled. For example, with 3
                // pages, selecting position 2 leaves only the third dot enabled.
                for (int i = 0; i < indicators.size(); i++) {
                    indicators.get(i).setEnabled(false);
                }
                indicators.get(position).setEnabled(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        };
        mViewPagerRepairResult.addOnPageChangeListener(mPageChangeListener);

        // The address card is shown only for a present address whose id is not 0. Otherwise the
        // add-address entry replaces it.
        if (orderPictureResponBean.getReceive_address() != null) {
            ExpressAddressesBean expressAddressesBean = orderPictureResponBean.getReceive_address();
            if (expressAddressesBean != null && expressAddressesBean.getAddress_id() != 0) {
                mAddressLayout.setVisibility(View.VISIBLE);
                mAddSendAddress.setVisibility(View.GONE);
                mTvNonRepairReturnName.setText(expressAddressesBean.getContact_name() + "");
                mTvNonRepairReturnPhoneNumber.setText(expressAddressesBean.getContact_phone());
                // Province, city and district are joined without separators, followed by a space
                // and the detail address.
                mTvNonRepairReturnAddress.setText(expressAddressesBean.getProvince_name() + expressAddressesBean.getCity_name() + expressAddressesBean.getDistrict_name() + " " + expressAddressesBean.getDetail_address());
            } else {
                mAddressLayout.setVisibility(View.GONE);
                mAddSendAddress.setVisibility(View.VISIBLE);
            }
        } else {
            mAddressLayout.setVisibility(View.GONE);
            mAddSendAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置轮播图指示器
     */
    private void setIndictorView(List<?> list, List<ImageView> indicators, LinearLayout container) {
        // The dot row is hidden for zero or one image, but one dot is still created per image so
        // the indicator list matches the page count.
        if (list.size() > 1) {
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.selector_bag_sample_indictor);
            // `LinearLayout.LayoutParams` takes pixels, so each dot is 10×10 px with 5 px margins
            // on both sides.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10,
                    10);
            layoutParams.rightMargin = 5;
            layoutParams.leftMargin = 5;
            imageView.setLayoutParams(layoutParams);
            container.addView(imageView);
            // Only the first dot starts enabled, matching the pager's initial item 0.
            if (i == 0) {
                imageView.setEnabled(true);
            } else {
                imageView.setEnabled(false);
            }

            indicators.add(imageView);
        }
    }

    @Override
    protected void initView() {
        setRightButtonResource(R.drawable.icon_black_call);
        // Binds the loading and error states to the root container; `getData` later switches it
        // with `showContent` or `showError`.
        initLoadView(mLlRootContainer);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_repair_result_picture;
    }

    @Override
    protected void imageRightClick(String title) {
        // The incoming title is ignored, and the page's own string resource is passed to the base
        // handler instead.
        super.imageRightClick(getResources().getString(R.string.picture_confirm_page));
    }

    @OnClick({R.id.btn_repair_result_picture, R.id.rl_address_layout, R.id.ll_add_send_address, R.id.ll_goods_info, R.id.ll_sale})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_repair_result_picture:
                confirmPicturePicture();
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0039);
                break;
            case R.id.rl_address_layout:
                // When the result cannot be confirmed, tapping the address card does nothing.
                if (mCanConfirmResult) {
                    Intent addressIntent = new Intent(this, MyAddressActivity.class);
                    addressIntent.putExtra("back_data_flag", true);
                    // The chosen address comes back in `onActivityResult` under
                    // `REQUEST_ADDRESS_CODE`.
                    startActivityForResult(addressIntent, REQUEST_ADDRESS_CODE);
                }
                break;
            case R.id.ll_add_send_address:
                if (mCanConfirmResult) {
                    StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0038);
                    Intent addIntent = new Intent(this,
                            EditAddressActivity.class);
                    addIntent.putExtra("come_from_confirmorder_edit_flag",
                            true);
                    // The new address comes back under `ADD_ADDRESS_REQUEST_CODE`.
                    startActivityForResult(addIntent, ADD_ADDRESS_REQUEST_CODE);
                }
                break;
            case R.id.ll_goods_info:
                toGoodInforDetais();
                break;
            case R.id.ll_sale:
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0177);
                // Passes the order id and the luxury object of the last loaded response.
                Intent saleIntent = new Intent(this, RepairToSaleActivity.class);
                saleIntent.putExtra(RepairToSaleActivity.ORDER_ID, mOrder_id);
                saleIntent.putExtra(RepairToSaleActivity.ORDER_INFO, mCurrentRespBean.getLuxury_object());
                startActivity(saleIntent);
                break;
            default:
                break;
        }
    }

    private void toGoodInforDetais() {
        Intent intent = new Intent(this, GoodsInforActivity.class);
        intent.putExtra(GoodsInforActivity.ORDER_ID, mOrder_id);
        // Opens the goods details as a restore order with the repair-result flag set.
        intent.putExtra(GoodsInforActivity.ORDER_TYPE, OrderType.RESTORE.value());
        intent.putExtra(GoodsInforActivity.IS_REPAIR_RESULT, true);
        startActivity(intent);
    }

    /**
     * These request codes let `onActivityResult` tell the picker result (100) from the add-address
     * result (101).
     */
    public static final int REQUEST_ADDRESS_CODE = 100;
    public static final int ADD_ADDRESS_REQUEST_CODE = 101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the current address unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == ADD_ADDRESS_REQUEST_CODE) {
                // An add-address result without data is ignored.
                if (data != null) {
                    mAddressLayout.setVisibility(View.VISIBLE);
                    mAddSendAddress.setVisibility(View.GONE);
                    // The address is read from the `expressAddressesBean` extra. Storing its id
                    // means the next confirm request sends this address instead of the loaded one.
                    ExpressAddressesBean expressAddressesBean = (ExpressAddressesBean) data.getSerializableExtra("expressAddressesBean");
                    mCurrentAddressId = expressAddressesBean.getAddress_id();
                    mTvNonRepairReturnName.setText(expressAddressesBean.getContact_name() + "");
                    mTvNonRepairReturnPhoneNumber.setText(expressAddressesBean.getContact_phone());
                    mTvNonRepairReturnAddress.setText(expressAddressesBean.getProvince_name() + expressAddressesBean.getCity_name() + expressAddressesBean.getDistrict_name() + expressAddressesBean.getDetail_address());
                }

            } else if (requestCode == REQUEST_ADDRESS_CODE) {
                if (data != null) {
                    mAddressLayout.setVisibility(View.VISIBLE);
                    mAddSendAddress.setVisibility(View.GONE);
                    ExpressAddressesBean expressAddressesBean = (ExpressAddressesBean) data.getSerializableExtra("expressAddressesBean");
                    mCurrentAddressId = expressAddressesBean.getAddress_id();
                    mTvNonRepairReturnName.setText(expressAddressesBean.getContact_name() + "");
                    mTvNonRepairReturnPhoneNumber.setText(expressAddressesBean.getContact_phone());
                    mTvNonRepairReturnAddress.setText(expressAddressesBean.getProvince_name() + expressAddressesBean.getCity_name() + expressAddressesBean.getDistrict_name() + expressAddressesBean.getDetail_address());
                } else {
                    // The picker returned OK without an address, so the page reloads with a
                    // loading dialog to show the server's current address.
                    getData(true);
                }
            }

        }
    }


    /**
     * Sends the order id, the current address id and `resultUpdateTime`. On success it opens the
     * success screen and finishes this one; on error it shows a popup, a toast with the server's
     * detail text, or a generic network message.
     */
    private void confirmPicturePicture() {
        int addressId = mCurrentAddressId;
        // For example, when the response had no receive address and none was picked since, the id
        // is 0 and no request is sent.
        if (addressId == 0) {
            MyToast.makeText(this, "请添加地址", Toast.LENGTH_SHORT).show();
            return;
        }
        new APIJob<Object>(APIHelper.getConfirmPictureParams(mOrder_id, addressId, resultUpdateTime))
                .whenCompleted(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        Intent successIntent = new Intent(RepairResultPictureActivity.this, ConfirmPaySuccessActivity.class);
                        // The confirm type is passed as its enum ordinal.
                        successIntent.putExtra("pciture_confirm_type", ConfirmType.PICTURE.ordinal());
                        // The hint resource is formatted with a second string wrapped in a colored
                        // font tag.
                        successIntent.putExtra("success_info_hint", String.format(getString(R.string.success_confirm_is_all_refound_hint),
                                String.format("<font color='#F19722'>%s</font>", getString(R.string.success_confirm_three_day_hint))));
                        startActivity(successIntent);

                        // Finishing removes this page, so going back from the success screen does
                        // not return to it.
                        finish();
                    }
                }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Only an `APIException` carries a server code and detail text. Any other
                // throwable gets the fixed network-error message.
                if (throwable instanceof APIException) {
                    APIException apiException = (APIException) throwable;
                    int code = apiException.getError().getCode();
                    String detail = apiException.getError().getDetail();
                    // Error code 1081 gets a popup showing the server's detail text; other codes
                    // show it as a toast.
                    if (code == 1081) {
                        new CommonWindow.WindowParams().context(RepairResultPictureActivity.this).focusable(false).outsideTouchable(false).parent(mTvRepairPlanBrand)
                                .title(apiException.getError().getDetail())
                                .rightButton("确定", R.color.white)
                                .rightClick(new CommonWindow.BtnClickInterface() {
                                    @Override
                                    public void onclick(View view) {
                                        // Reruns `initData`, which resets the flag from the intent
                                        // and then reloads the order from the server.
                                        initData();
                                    }
                                }).build().showPopupWindow();
                    } else {
                        MyToast.makeText(RepairResultPictureActivity.this, detail, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    MyToast.makeText(RepairResultPictureActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        }).execute();
    }


}
