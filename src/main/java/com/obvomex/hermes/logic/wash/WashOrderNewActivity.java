/*
 * Lets the user review a care order built on an earlier screen. It reads a CuringOrderBean from
 * the launching intent, shows its category, brand, part images and services, and keeps a map of
 * checked services. That map drives both a live price query and the final submission. Toggling a
 * service or the select-all box updates the map and then calls getOrderPrice, which re-prices the
 * order or zeroes the total when nothing is checked. Tapping category, brand or add-service
 * records an EditStep in mCurrentState before opening another screen, and onNewIntent uses that
 * step to reload everything, replace only the brand, or merge a new service list; image edits come
 * back through onActivityResult instead. Submitting sends the order, stores the returned prebill
 * id for the next submit and opens the confirmation screen, after which back navigation goes
 * straight home.
 */
package com.obvomex.hermes.logic.wash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.Dog;
import cn.buding.common.widget.MyToast;

import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.hitomi.tilibrary.support.GlideImageLoader2;
import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.home.model.HomeBottomTab;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.evaluate.model.UpLoadOrderImageBean;
import com.obvomex.hermes.logic.evaluate.model.ValuationOrderImage;
import com.obvomex.hermes.logic.fix.CraftworkActivity;
import com.obvomex.hermes.logic.fix.model.CuringOrderBean;
import com.obvomex.hermes.logic.fix.model.CuringServicesBean;
import com.obvomex.hermes.logic.mine.feedback.bean.UpLoadImageBean;
import com.obvomex.hermes.logic.order.ConfirmOrderActivity;
import com.obvomex.hermes.logic.order.model.DataFrom;
import com.obvomex.hermes.logic.order.model.RefreshOrderState;
import com.obvomex.hermes.logic.wash.adapter.WashOrderImageAdapter;
import com.obvomex.hermes.logic.wash.adapter.WashOrderServiceNewAdapter;
import com.obvomex.hermes.logic.wash.model.LuxuryObject;
import com.obvomex.hermes.logic.wash.model.OrderPriceResp;
import com.obvomex.hermes.logic.wash.model.OrderServiceItem;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.logic.wash.model.PartImageBean;
import com.obvomex.hermes.logic.wash.model.SubmitOrderListBean;
import com.obvomex.hermes.logic.wash.model.SubmitWashOrderRespBean;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.utils.transferee.IndictorLayout;
import com.obvomex.hermes.widget.CommonWindow;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.functions.Action1;

public class WashOrderNewActivity extends BaseActivity {

    /**
     * Extra key for the new brand id, read from the current intent by modifyBrand.
     */
    public static final String BRAND_ID = "brand_id";

    /**
     * Extra key for the new brand name, read by modifyBrand together with BRAND_ID.
     */
    public static final String BRAND_NAME = "brand_name";
    /**
     * Used twice: as the extra that carries the current upload groups to the brand screen, and as
     * the result key from which onActivityResult reads the edited upload groups.
     */
    public static final String UPLOAD_IMAGE = "upload_image";
    /**
     * Extra key of the serialized CuringOrderBean. setData and modifyService both re-read it on
     * every call, so whichever intent is current decides what they load.
     */
    public static final String WASH_ORDER_SELECT_DATA = "wash_order_select_data";
    /**
     * Request code for the image upload screen, matched in onActivityResult.
     */
    public static final int MODIFY_PART_IMAGEW = 3001;

    @BindView(R.id.recyclerview_service) RecyclerView recyclerviewService;
    @BindView(R.id.recyclerview_image) SwipeRecyclerView recyclerviewImage;
    @BindView(R.id.checkbox_all_choose) CheckBox checkboxAllChoose;
    @BindView(R.id.tv_total) TextView tvTotal;
    @BindView(R.id.btn_to_next) Button btnToNext;
    @BindView(R.id.fl_container) FrameLayout mFlContainer;

    @BindView(R.id.ll_category_layout) LinearLayout llCategoryLayout;
    @BindView(R.id.ll_brand_layout) LinearLayout llBrandLayout;
    @BindView(R.id.ll_picture_layout) LinearLayout llPictureLayout;

    @BindView(R.id.tv_category_name) TextView tvCategoryName;
    @BindView(R.id.tv_brand_name) TextView tvBrandName;
    @BindView(R.id.tv_picture_name) TextView tvPictureName;
    @BindView(R.id.tv_add_service) TextView tvAddService;

    private WashOrderServiceNewAdapter mServiceAdapter;
    private WashOrderImageAdapter mImageAdapter;
    private CuringOrderBean mCuringOrderBean;
    /**
     * Service list shown by the adapter. setData fills it from the order bean and modifyService
     * rebuilds it, and isCheckAll compares its size with the selection map.
     */
    private ArrayList<CuringServicesBean> mCuringServiceBean = new ArrayList<>();
    /**
     * Checked services keyed by service_id, so each id appears at most once. Both getOrderPrice
     * and toNext build their request items from its values.
     */
    private Map<Integer, CuringServicesBean> mSelectService = new HashMap<>();
    private OrderPriceResp mCurrentOrderPrice;
    /**
     * Ordinal of the EditStep last started from onViewClick. It starts at 0, which equals
     * MODIFY_SERVICE, and the picture button never changes it.
     */
    private int mCurrentState;
    /**
     * Prebill id returned by the last successful submit and passed into the next submit request.
     * LastPrebillReceiver resets it to an empty string.
     */
    private String last_prebill_id;
    /**
     * Becomes true once a submit attempt finishes, whether it succeeded or failed. From then on,
     * back navigation skips the give-up prompt and goes home.
     */
    private boolean hasSubmit = false;
    /**
     * Order type copied in setData. onNewIntent uses it to decide whether a brand change needs a
     * full reload.
     */
    private int mOrderType;

    private LastPrebillReceiver mBillIdReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;

    private Transferee mTransferee;
    private TransferConfig mConfig;

    /**
     * One entry per image, tagged with its part. It feeds the horizontal thumbnail strip and the
     * full-screen viewer.
     */
    private ArrayList<PartImageBean> mPartImageBeanList = new ArrayList<>();
    /**
     * One entry per uploaded part, holding all of that part's image URLs. This is the list toNext
     * submits.
     */
    private ArrayList<ValuationOrderImage> mValuationOrderImages = new ArrayList<>();

    /**
     * Kinds of edit that leave this screen and are applied in onNewIntent; only their ordinals are
     * stored, in mCurrentState.
     */
    enum EditStep {
        MODIFY_SERVICE,
        EDIT_BRAND,
        EDIT_CATEGORY
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_wash_order_new;
    }

    @Override
    protected void initView() {
        setTitle("养护订单");

        // A single viewer instance is reused by every thumbnail tap; each tap applies a freshly
        // built config to it.
        mTransferee = Transferee.getDefault(this);

        // With the swipe gesture off, the screen can only be left through backClick or
        // onBackPressed, which show the give-up prompt before a submit.
        getSwipeBackLayout().setEnableGesture(false);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerLoginBroardCast();

        setRightButtonResource(R.drawable.icon_black_call);

        LinearLayoutManager horManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerviewImage.setLayoutManager(horManager);
        // Adds a 10dp gap between thumbnails, drawn in a color taken from resources.
        recyclerviewImage.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.color_00ffffff), DisplayUtils.dp2px(10.0F), 0));
        LinearLayoutManager verManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerviewService.setLayoutManager(verManager);
        // The adapter wraps mPartImageBeanList; setImage refills that list and calls setList to
        // refresh the strip.
        mImageAdapter = new WashOrderImageAdapter(R.layout.item_horizontal_img, mPartImageBeanList);

        checkboxAllChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when onClick runs, so isChecked reports the new
                // state. Checking records a statistics event. Unchecking empties the selection map
                // before caculateAllMoney clears every service flag.
                if (checkboxAllChoose.isChecked()) {
                    StatisticsUtil.pushEvent(WashOrderNewActivity.this, StatisticsEventID.BDS0011);
                } else {
                    mSelectService.clear();
                }
                caculateAllMoney();
            }
        });

        recyclerviewImage.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a thumbnail opens every part image in the full-screen viewer; nothing
                // happens while the strip is empty.
                if (mPartImageBeanList.size() > 0) {
                    // URLs keep the thumbnail order, so the tapped position indexes the same image
                    // in the viewer. With three thumbnails, tapping position 2 opens the third
                    // URL.
                    List<String> urlList = new ArrayList<>();
                    for (int i = 0; i < mPartImageBeanList.size(); i++) {
                        urlList.add(mPartImageBeanList.get(i).getImage_url());

                    }

                    // The config is rebuilt on each tap so that it reflects the current image list
                    // and index indicator.
                    mConfig = TransferConfig.build()
                        .setSourceImageList(urlList)
                        .enableJustLoadHitPage(true)
                        .setProgressIndicator(new com.hitomi.tilibrary.style.progress.ProgressPieIndicator())
                        .setIndexIndicator(new IndictorLayout(mPartImageBeanList, mTransferee))
                        .setImageLoader(new GlideImageLoader2(WashOrderNewActivity.this))
                        .enableHideThumb(false)
                        .bindRecyclerView(recyclerviewImage, R.id.iv_image_photo_view);
                    //当前图片为点击的图片
                    mConfig.setNowThumbnailIndex(position);

                    mTransferee.apply(mConfig).show();
                }
            }
        });
        recyclerviewImage.setAdapter(mImageAdapter);

        // setData later installs a new service adapter built from the order bean, which replaces
        // whatever is set here.
        recyclerviewService.setAdapter(mServiceAdapter);
    }

    @Override
    protected void initData() {
        // Runs on first load and again from onNewIntent after a category change or a restore-type
        // brand change. It empties both service collections, reloads everything from the current
        // intent, then selects every service and prices the order.
        mCuringServiceBean.clear();
        mSelectService.clear();
        setData();
        // setChecked does not fire the click listener, so caculateAllMoney is called directly to
        // mark every service and request the price.
        checkboxAllChoose.setChecked(true);
        caculateAllMoney();
    }

    private void setData() {
        // Reads the order from whichever intent is current. onNewIntent calls setIntent first, so
        // reloads see the new extras.
        mCuringOrderBean = (CuringOrderBean) getIntent().getSerializableExtra(WASH_ORDER_SELECT_DATA);

        // When the intent carries no bean, the labels, images and service list are left as they
        // were.
        if (mCuringOrderBean != null) {
            mOrderType = mCuringOrderBean.getOrderType();
            // An empty category name shows the grey placeholder; otherwise the name is shown in
            // dark text. setBrand follows the same rule.
            if (!TextUtils.isEmpty(mCuringOrderBean.getCategory_name())) {
                tvCategoryName.setText(mCuringOrderBean.getCategory_name());
                tvCategoryName.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            } else {
                tvCategoryName.setText("请选择");
                tvCategoryName.setTextColor(ContextCompat.getColor(this, R.color.color_c1c1c1));
            }

            setBrand();
            setImage();

            mCuringServiceBean.addAll(mCuringOrderBean.getServicesBeans());
            // A fresh adapter is created on each load, and the order bean's watch-category flag is
            // handed to it.
            mServiceAdapter = new WashOrderServiceNewAdapter(R.layout.item_wash_order_service, mCuringServiceBean, mCuringOrderBean.isIs_watch_category());
            recyclerviewService.setAdapter(mServiceAdapter);
            // Each per-row toggle first updates the selection map and the select-all box, then
            // re-prices the order.
            mServiceAdapter.SetOnCheckServiceListener(new WashOrderServiceNewAdapter.CheckServiceListener() {
                @Override
                public void onCheckService(CuringServicesBean service) {
                    caculateMoney(service);
                    getOrderPrice();
                }
            });
        }
    }

    private void setBrand() {
        if (!TextUtils.isEmpty(mCuringOrderBean.getBrand_name())) {
            tvBrandName.setText(mCuringOrderBean.getBrand_name());
            tvBrandName.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        } else {
            tvBrandName.setText("请选择");
            tvBrandName.setTextColor(ContextCompat.getColor(this, R.color.color_c1c1c1));
        }
    }

    /**
     * Rebuilds both image lists from the bean's upload groups. For part A with two images and part
     * B with one, mPartImageBeanList gets three entries tagged with their part, and
     * mValuationOrderImages gets two: A with two URLs and B with one.
     */
    private void setImage() {
        // Clearing first stops repeated calls from initData and onActivityResult from appending
        // duplicate entries.
        mPartImageBeanList.clear();
        mValuationOrderImages.clear();

        ArrayList<UpLoadOrderImageBean> upLoadOrderImageBeans = mCuringOrderBean.getUpload_order_images();
        if (upLoadOrderImageBeans != null) {
            for (UpLoadOrderImageBean bean : upLoadOrderImageBeans) {
                ArrayList<UpLoadImageBean> upLoadImageBeans = bean.getUpLoadImageBeans();

                ValuationOrderImage image = new ValuationOrderImage();
                image.setPart_id(bean.getPart_id());
                image.setPart_name(bean.getPart_name());
                ArrayList<String> imageList = new ArrayList<>();

                for (UpLoadImageBean upLoadImageBean : upLoadImageBeans) {
                    PartImageBean partImageBean = new PartImageBean();
                    partImageBean.setPart_id(bean.getPart_id());
                    partImageBean.setPart_name(bean.getPart_name());
                    partImageBean.setImage_url(upLoadImageBean.getImageUrl());
                    mPartImageBeanList.add(partImageBean);
                    imageList.add(upLoadImageBean.getImageUrl());
                }

                image.setImage_urls(imageList);

                mValuationOrderImages.add(image);
            }
        }

        // The label reads as edit when at least one image exists and as add when there are none.
        if (mPartImageBeanList.size() > 0) {
            tvPictureName.setText("编辑");
        } else {
            tvPictureName.setText("添加");
        }

        mImageAdapter.setList(mPartImageBeanList);
    }

    /**
     * Merges the service list sent back from the add-service screen into the current one, keeping
     * each service's check state by service_id.
     */
    private void modifyService() {
        CuringOrderBean bean = (CuringOrderBean) getIntent().getSerializableExtra(WASH_ORDER_SELECT_DATA);
        mCuringOrderBean.setServicesBeans(bean.getServicesBeans());

        ArrayList<CuringServicesBean> curingServicesBeans = mCuringOrderBean.getServicesBeans();
        if (curingServicesBeans != null && curingServicesBeans.size() > 0) {
            ArrayList<CuringServicesBean> tempList = new ArrayList<>();
            // For each incoming service, a matching id in the old list copies over its checked
            // flag. If the old list has 5 checked and 7 unchecked, and the new list has 5, 7 and
            // 9, then 5 stays checked, 7 stays unchecked and 9 keeps the flag it arrived with.
            for (CuringServicesBean servicesBean : curingServicesBeans) {
                for (CuringServicesBean servicesBean1 : mCuringServiceBean) {
                    if (servicesBean1.getService_id() == servicesBean.getService_id()) {
                        servicesBean.setChecked(servicesBean1.isChecked());
                    }
                }
                tempList.add(servicesBean);
            }

            mCuringServiceBean.clear();
            mCuringServiceBean.addAll(tempList);

            mServiceAdapter.setList(mCuringServiceBean);
        }

        // The map is rebuilt from the checked flags rather than patched, so any service missing
        // from the new list also leaves the selection.
        mSelectService.clear();

        for (CuringServicesBean servicesBean : mCuringServiceBean) {
            if (servicesBean.isChecked()) {
                mSelectService.put(servicesBean.getService_id(), servicesBean);
            }
        }

        isCheckAll();
        getOrderPrice();
    }

    /**
     * Applies the select-all box to every service of the order bean. When checked, each service is
     * flagged and added to the map. When unchecked, only the flags are cleared, because the click
     * listener has already emptied the map.
     */
    private void caculateAllMoney() {
        ArrayList<CuringServicesBean> curingServicesBeans = mCuringOrderBean.getServicesBeans();
        if (curingServicesBeans != null && curingServicesBeans.size() > 0) {
            for (CuringServicesBean servicesBean : curingServicesBeans) {
                if (checkboxAllChoose.isChecked()) {
                    mSelectService.put(servicesBean.getService_id(), servicesBean);
                    servicesBean.setChecked(true);
                } else {
                    servicesBean.setChecked(false);
                }
            }

            // The adapter is given the order bean's list here, not mCuringServiceBean.
            mServiceAdapter.setList(curingServicesBeans);
        }

        getOrderPrice();
    }

    /**
     * Adds or removes one toggled service by id. A null service only refreshes the select-all box.
     */
    private void caculateMoney(CuringServicesBean service) {
        if (service != null) {
            if (service.isChecked()) {
                mSelectService.put(service.getService_id(), service);
            } else {
                mSelectService.remove(service.getService_id());
            }
        }

        isCheckAll();
    }

    private void isCheckAll() {
        // Compares counts only. With three listed services and three entries in the map the box is
        // checked; with two it is cleared. Calling setChecked does not fire the click listener, so
        // the selection is not reset.
        if (mSelectService.size() == mCuringServiceBean.size()) {
            checkboxAllChoose.setChecked(true);
        } else {
            checkboxAllChoose.setChecked(false);
        }
    }

    /**
     * Each edit button records its EditStep before leaving, so onNewIntent knows how to apply what
     * comes back. The picture button uses a result request instead.
     */
    @OnClick({R.id.btn_to_next, R.id.tv_add_service, R.id.ll_category_layout, R.id.ll_picture_layout, R.id.ll_brand_layout})
    public void onViewClick(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.btn_to_next:
                toNext();
                break;

            case R.id.tv_add_service:
                mCurrentState = WashOrderNewActivity.EditStep.MODIFY_SERVICE.ordinal();
                intent = new Intent(this, CraftworkActivity.class);
                intent.putExtra("category_id", mCuringOrderBean.getCategory_id());
                intent.putExtra("category_name", mCuringOrderBean.getCategory_name());
                intent.putExtra("brand_id", mCuringOrderBean.getBrand_id());
                intent.putExtra("brand_name", mCuringOrderBean.getBrand_name());
                intent.putExtra("order_type", mCuringOrderBean.getOrderType());
                intent.putExtra("primary_category_id", mCuringOrderBean.getPrimary_category_id());
                intent.putExtra("is_watch_category", mCuringOrderBean.isIs_watch_category());

                // Builds parallel string lists over every listed service, checked or not. Services
                // 5 and 7 with default workshops 2 and 3 become ["5","7"] and ["2","3"].
                ArrayList<String> selectedList = new ArrayList<>();
                ArrayList<String> workshopList = new ArrayList<>();
                for (int i = 0; i < mCuringServiceBean.size(); i++) {
                    CuringServicesBean bean = mCuringServiceBean.get(i);
                    workshopList.add(bean.getDefault_service_workshop_id() + "");
                    selectedList.add(bean.getService_id() + "");
                }
                intent.putExtra("selected_service_ids", selectedList);
                intent.putExtra("selected_workshop_ids", workshopList);

                startActivity(intent);
                break;
            case R.id.ll_category_layout:
                mCurrentState = WashOrderNewActivity.EditStep.EDIT_CATEGORY.ordinal();
                intent = new Intent(this, WashTypeActivity.class);
                intent.putExtra("order_type", mCuringOrderBean.getOrderType());
                intent.putExtra("is_watch_category", mCuringOrderBean.isIs_watch_category());
                startActivity(intent);
                break;
            case R.id.ll_brand_layout:
                mCurrentState = WashOrderNewActivity.EditStep.EDIT_BRAND.ordinal();
                intent = new Intent(this, WashBrandActivity.class);
                intent.putExtra("category_name", mCuringOrderBean.getCategory_name());
                intent.putExtra("category_id", mCuringOrderBean.getCategory_id());
                intent.putExtra("primary_category_id", mCuringOrderBean.getPrimary_category_id());
                intent.putExtra("order_type", mCuringOrderBean.getOrderType());
                intent.putExtra("is_watch_category", mCuringOrderBean.isIs_watch_category());
                // The current upload groups travel to the brand screen under UPLOAD_IMAGE, with
                // is_upload_image set to false.
                intent.putExtra(UPLOAD_IMAGE, mCuringOrderBean.getUpload_order_images());
                intent.putExtra("is_upload_image", false);
                startActivity(intent);
                break;

            case R.id.ll_picture_layout:
                intent = new Intent(this, WashOrderUploadActivity.class);
                intent.putExtra("category_id", mCuringOrderBean.getCategory_id());
                intent.putExtra("category_name", mCuringOrderBean.getCategory_name());
                intent.putExtra("brand_id", mCuringOrderBean.getBrand_id());
                intent.putExtra("brand_name", mCuringOrderBean.getBrand_name());
                intent.putExtra("image_list", mCuringOrderBean.getUpload_order_images());
                // Opened in modify mode with the current groups; the edited groups come back
                // through onActivityResult under MODIFY_PART_IMAGEW.
                intent.putExtra("is_modify", true);
                startActivityForResult(intent, MODIFY_PART_IMAGEW);
                break;
        }

    }

    /**
     * Submits the order with the selected services and, on success, opens the confirmation screen.
     */
    private void toNext() {
        // The check counts part groups in mValuationOrderImages, not single images.
        if (mValuationOrderImages.size() <= 0) {
            MyToast.makeText(this, "请上传图物品图片").show();
            return;
        }

        List<SubmitOrderListBean> orderList = new ArrayList<>();
        List<OrderServiceItem> serviceList = new ArrayList<>();
        // The selected beans are collected alongside the request items, so the confirmation screen
        // gets full service data and not just ids.
        final ArrayList<CuringServicesBean> selectedServices = new ArrayList<>();
        SubmitOrderListBean submitOrderListBean = new SubmitOrderListBean();
        submitOrderListBean.setOrder_type(mCuringOrderBean.getOrderType());
        submitOrderListBean.setImages(mValuationOrderImages);

        LuxuryObject luxuryObject = new LuxuryObject();
        luxuryObject.setCategroy_id(mCuringOrderBean.getCategory_id());
        luxuryObject.setBrand_id(mCuringOrderBean.getBrand_id());
        submitOrderListBean.setLuxury_object(luxuryObject);

        // Iteration follows the HashMap's order, so the request items need not follow the
        // on-screen order.
        Set<Integer> set = mSelectService.keySet();
        for (Integer key : set) {
            CuringServicesBean curingServicesBean = mSelectService.get(key);
            selectedServices.add(curingServicesBean);
            //构造请求参数
            OrderServiceItem orderServiceItem = new OrderServiceItem();
            orderServiceItem.setService_id(curingServicesBean.getService_id());
            orderServiceItem.setCount(curingServicesBean.getCount());
            orderServiceItem.setCountable(curingServicesBean.isCountable());
            orderServiceItem.setService_workshop_id(curingServicesBean.getDefault_service_workshop_id());
            serviceList.add(orderServiceItem);
        }
        submitOrderListBean.setServices(serviceList);
        orderList.add(submitOrderListBean);

        // The previous prebill id, if any, goes with this request.
        APIJob job = new APIJob<SubmitWashOrderRespBean>(APIHelper.getSubmitWashOrderParams(orderList, last_prebill_id));
        job.whenCompleted(new Action1<SubmitWashOrderRespBean>() {
            @Override
            public void call(final SubmitWashOrderRespBean orderRespBean) {

                // The returned prebill id replaces the stored one and will be sent with the next
                // submit.
                WashOrderNewActivity.this.last_prebill_id = orderRespBean.getPrebill_id();

                Intent intent = new Intent(WashOrderNewActivity.this, ConfirmOrderActivity.class);
                setDeliverData(intent, orderRespBean, selectedServices);
                hasSubmit = true;

                // Posts a RefreshOrderState event on the default bus for any subscribers.
                EventBus.getDefault()
                        .post(new RefreshOrderState());

            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                // A failed submit also sets hasSubmit, so back navigation afterwards goes home
                // without the prompt.
                hasSubmit = true;
            }
        }).execute();
    }

    /**
     * Copies the order's fields into a new bean whose service list holds only the selected
     * services, wraps it in a one-item list and starts ConfirmOrderActivity.
     */
    private void setDeliverData(Intent intent, SubmitWashOrderRespBean orderRespBean, ArrayList<CuringServicesBean> selectedServices) {
        ArrayList<CuringOrderBean> deliverList = new ArrayList<>();
        CuringOrderBean curingOrderBean = new CuringOrderBean();
        curingOrderBean.setPrimary_category_id(mCuringOrderBean.getPrimary_category_id());
        curingOrderBean.setCategory_id(mCuringOrderBean.getCategory_id());
        curingOrderBean.setCategory_name(mCuringOrderBean.getCategory_name());
        curingOrderBean.setBrand_id(mCuringOrderBean.getBrand_id());
        curingOrderBean.setBrand_name(mCuringOrderBean.getBrand_name());
        curingOrderBean.setIs_watch_category(mCuringOrderBean.isIs_watch_category());
        curingOrderBean.setOpen(mCuringOrderBean.isOpen());
        curingOrderBean.setOrderId(mCuringOrderBean.getOrderId());
        curingOrderBean.setOrderType(mCuringOrderBean.getOrderType());
        curingOrderBean.setSelected(mCuringOrderBean.isSelected());
        curingOrderBean.setSquare_image(mCuringOrderBean.getSquare_image());
        curingOrderBean.setTotalPrice(mCuringOrderBean.getTotalPrice());
        curingOrderBean.setServicesBeans(selectedServices);
        deliverList.add(curingOrderBean);
        intent.putExtra("deliverDataList", deliverList);
        intent.putExtra("washOrderInfo", orderRespBean);
        intent.putExtra("is_watch_category", mCuringOrderBean.isIs_watch_category());
        // The CLEAN order type maps to the CLEAN data source; every other type, RESTORE included,
        // is sent as FIX.
        if (mCuringOrderBean.getOrderType() == OrderType.CLEAN.value()) {
            intent.putExtra("data_from", DataFrom.CLEAN.ordinal());
        } else {
            intent.putExtra("data_from", DataFrom.FIX.ordinal());
        }
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent must run before the dispatch, because setData, modifyService and modifyBrand
        // all read getIntent().
        super.onNewIntent(intent);
        setIntent(intent);

        // mCurrentState picks the handler. Because it starts at 0, a new intent that arrives
        // before any edit button was tapped is handled as MODIFY_SERVICE.
        if (mCurrentState == WashOrderNewActivity.EditStep.MODIFY_SERVICE.ordinal()) {
            modifyService();
        } else if (mCurrentState == WashOrderNewActivity.EditStep.EDIT_CATEGORY.ordinal()) {
            initData();
        } else if (mCurrentState == WashOrderNewActivity.EditStep.EDIT_BRAND.ordinal()) {
            // Restore-type orders reload everything after a brand change; other types only replace
            // the brand name and id.
            if (mOrderType == OrderType.RESTORE.value()) {
                initData();
            } else {
                modifyBrand();
            }
        }
    }

    /**
     * Only the brand fields and label change; the services, selection and images are kept.
     */
    private void modifyBrand() {
        Intent intent = getIntent();
        mCuringOrderBean.setBrand_name(intent.getStringExtra(BRAND_NAME));
        // A missing brand id extra yields 0.
        mCuringOrderBean.setBrand_id(intent.getIntExtra(BRAND_ID, 0));

        setBrand();
    }

    @Override
    protected void backClick(View view) {
        // Toolbar back behaves like onBackPressed: before any submit attempt it asks for
        // confirmation, and after one it records the event and goes home.
        if (!hasSubmit) {
            showCancelWindowHint(view);
        } else {
            toMainActivity();
            StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0010);
        }

    }

    @Override
    public void onBackPressed() {
        if (!hasSubmit) {
            // The frame container anchors the popup, because the hardware back key has no view of
            // its own to pass.
            showCancelWindowHint(mFlContainer);
        } else {
            toMainActivity();
            StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0010);
        }
    }

    private void registerLoginBroardCast() {
        // Registered with LocalBroadcastManager, so only broadcasts sent through it inside this
        // app reach the receiver.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.master.bao.update.last_prebill.action");
        mBillIdReceiver = new LastPrebillReceiver();
        mLocalBroadcastManager.registerReceiver(mBillIdReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initView.
        mLocalBroadcastManager.unregisterReceiver(mBillIdReceiver);
    }

    /**
     * Clears the stored prebill id when the update action arrives, so the next submit no longer
     * carries the old one.
     */
    class LastPrebillReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Dog.d("onReceive:  " + action);
            // The action is compared again even though the filter admits only this one.
            if (action.equals("com.master.bao.update.last_prebill.action")) {
                WashOrderNewActivity.this.last_prebill_id = "";
            }
        }
    }

    @Override
    protected void imageRightClick(String url) {
        // The passed url is ignored, and the craftwork page string is always used instead.
        super.imageRightClick(getResources().getString(R.string.craftwork_page));
    }

    /**
     * Shows a give-up prompt anchored to the given view. Only the left button gets a click handler
     * here; it records the event and returns home.
     */
    public void showCancelWindowHint(View view) {
        CommonWindow.WindowParams params = new CommonWindow.WindowParams();
        params.context(this)
                .focusable(true)
                .outsideTouchable(true)
                .parent(view)
                .title(getString(R.string.fix_order_give_up_hint))
                .subTitle(getString(R.string.repair_order_give_up_hint))
                .leftButton(getString(R.string.wash_order_cancel), R.color.bwg_333333)
                .rightButton(getString(R.string.wash_order_confirm), R.color.white)
                .leftClick(new CommonWindow.BtnClickInterface() {
                    @Override
                    public void onclick(View view) {
                        StatisticsUtil.pushEvent(WashOrderNewActivity.this, StatisticsEventID.BDS0010);
                        toMainActivity();
                    }
                })
                .build()
                .showPopupWindow();
    }

    /**
     * Opens the main screen on the home tab by ordinal and finishes this one, so the order screen
     * does not stay on the back stack.
     */
    private void toMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("show_home_tab", HomeBottomTab.HOME.ordinal());
        this.startActivity(intent);
        finish();
    }

    /**
     * Prices the current selection. The request mirrors toNext's service items but carries no
     * images.
     */
    private void getOrderPrice() {
        List<SubmitOrderListBean> orderList = new ArrayList<>();
        List<OrderServiceItem> serviceList = new ArrayList<>();
        SubmitOrderListBean submitOrderListBean = new SubmitOrderListBean();

        LuxuryObject luxuryObject = new LuxuryObject();
        luxuryObject.setCategroy_id(mCuringOrderBean.getCategory_id());
        luxuryObject.setBrand_id(mCuringOrderBean.getBrand_id());
        submitOrderListBean.setOrder_type(mCuringOrderBean.getOrderType());
        submitOrderListBean.setLuxury_object(luxuryObject);

        Set<Integer> set = mSelectService.keySet();
        for (Integer key : set) {
            CuringServicesBean curingServicesBean = mSelectService.get(key);

            //构造请求参数
            OrderServiceItem orderServiceItem = new OrderServiceItem();
            orderServiceItem.setService_id(curingServicesBean.getService_id());
            orderServiceItem.setCount(curingServicesBean.getCount());
            orderServiceItem.setCountable(curingServicesBean.isCountable());
            orderServiceItem.setService_workshop_id(curingServicesBean.getDefault_service_workshop_id());
            serviceList.add(orderServiceItem);
        }
        submitOrderListBean.setServices(serviceList);
        orderList.add(submitOrderListBean);

        // With nothing selected, Next is disabled, the bean total and the label are set to zero,
        // and no network call is made.
        if (serviceList.size() <= 0) {
            btnToNext.setEnabled(false);
            mCuringOrderBean.setTotalPrice(0);
            tvTotal.setText("¥0");
            return;
        } else {
            btnToNext.setEnabled(true);
        }

        // The loading dialog is attached to this job through its UI config.
        APIJob job = new APIJob<OrderPriceResp>(APIHelper.getOrderPrice(orderList, 0, true));
        job.registerUI(mIndepentUI);
        job.getUIConfig().setDialog(mLoadingDialog);
        job.whenCompleted(new Action1<OrderPriceResp>() {
            @Override
            public void call(OrderPriceResp priceResp) {
                // The pay fee becomes the bean total, which setDeliverData later forwards, and the
                // label shows it formatted with a ¥ prefix.
                mCurrentOrderPrice = priceResp;
                mCuringOrderBean.setTotalPrice(mCurrentOrderPrice.getPay_fee());

                tvTotal.setText("¥" + NumberFormatUtils.formatNumber(mCurrentOrderPrice.getPay_fee()));

            }
        }).whenError(new Action1<Throwable>() {
            // Errors are ignored, so the previous total stays on screen.
            @Override
            public void call(Throwable throwable) {

            }
        }).execute();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == MODIFY_PART_IMAGEW && data != null) {

            ArrayList<UpLoadOrderImageBean> list = (ArrayList<UpLoadOrderImageBean>) data.getSerializableExtra(UPLOAD_IMAGE);
            if (list != null) {
                mCuringOrderBean.setUpload_order_images(list);
                // setImage rebuilds both image lists and the add/edit label from the new groups.
                setImage();
            }
        }
    }
}
