/*
 * Lets the user pick services for one brand and category, then either start a new order or add the
 * services to an existing one. Two pages of the same fragment type hold the choices: one for combo
 * groups and one for single items. Each change a fragment reports through caculatePrice makes
 * caculateCountPrice run again, which rebuilds mDeliverBeans, the selection count and the bottom
 * price bar from both fragments' live lists. A collapsible panel lists the chosen items, and
 * removing one there also clears it in the fragment data. The confirm button submits mDeliverBeans
 * in one of two ways, chosen by mIs_add_service.
 */
package com.obvomex.hermes.logic.fix;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.exception.APIException;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.Dog;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.home.model.OrderStage;
import com.obvomex.hermes.home.model.OrderTab;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.evaluate.model.UpLoadOrderImageBean;
import com.obvomex.hermes.logic.fix.adapter.HotOrderViewPagerAdapter;
import com.obvomex.hermes.logic.fix.adapter.SelectCraftWorkItemAdapter;
import com.obvomex.hermes.logic.fix.model.AddServiceItemBean;
import com.obvomex.hermes.logic.fix.model.CuringOrderBean;
import com.obvomex.hermes.logic.fix.model.CuringServicesBean;
import com.obvomex.hermes.logic.fix.model.ServiceGroupBean;
import com.obvomex.hermes.logic.order.model.RefreshOrderState;
import com.obvomex.hermes.logic.wash.WashOrderNewActivity;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.logic.wash.model.SubmitWashOrderRespBean;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.indictor.IndictorHelper;
import com.obvomex.hermes.utils.indictor.IndictorParams;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.CommonWindow;
import com.obvomex.hermes.widget.popupwindow.PaymentPopupWindow;
import com.jaeger.library.StatusBarUtil;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Description: 通用工艺页面
 */

public class CraftworkActivity extends BaseActivity implements HotOrderFragment.PriceListener,
        SelectCraftWorkItemAdapter.BtnReduceClickListener {

    private static final String TAG = "CraftworkActivity";
    @BindView(R.id.magic_indictor_craftwork)
    MagicIndicator mIndicator;
    @BindView(R.id.view_pager_craftwork)
    ViewPager mViewPager;
    @BindView(R.id.rl_hot_order_fragment_origin_price)
    RelativeLayout mRlOriginPrice;
    @BindView(R.id.btn_hot_order_confirm)
    Button mBtnHotOrderConfirm;
    @BindView(R.id.tv_hot_order_fix_price)
    TextView mTvOrderFixPrice;
    @BindView(R.id.tv_hot_order_total_price)
    TextView mTvOrderTotalPrice;
    @BindView(R.id.rl_hot_order_has_select_service)
    RelativeLayout mRlSelectService;
    @BindView(R.id.rv_select_craft_work)
    RecyclerView mRvSelectCraftWork;
    @BindView(R.id.view_hot_order_space)
    TextView mViewSelectSpace;
    @BindView(R.id.tv_select_number_count)
    TextView mTvSelectNumber;
    @BindView(R.id.rl_hot_order_all_bootom)
    RelativeLayout rlCraftWorkBottom;
    @BindView(R.id.tv_hot_order_select_count)
    TextView mTvOrderSelectCount;

    /**
     * Created only after an add-service submission succeeds, so it stays null until then;
     * onNewIntent checks it before asking it to reload the balance.
     */
    private PaymentPopupWindow mPaymentPopupWindow;
    /**
     * Built by initMagicIndictor; indictorCount reads tab title views through it, so that method
     * must not run before initView.
     */
    private IndictorHelper mIndictorHelper;
    // 选择的服务项目
    private ArrayList<CuringServicesBean> mDeliverBeans = new ArrayList<>();
    private int mPrimaryCateGoryId;
    private int mOrderType;

    /**
     * Recomputed from zero on every caculateCountPrice call. mFixPrice is the charged sum, and
     * mTotalPrice is the same sum using origin prices for discounted items; its row shows only
     * when it is larger.
     */
    private volatile int mFixPrice = 0;
    private volatile int mTotalPrice = 0;
    /**
     * Counts distinct chosen items, not quantities: a countable item with count 3 still adds 1.
     */
    private volatile int mCountSelect = 0;

    private int mBrand_id;
    private int mCategory_id;
    private String mCategory_name;
    private String mBrand_name;
    /**
     * Target order for the add-service request; it is also passed to both fragments.
     */
    private String mOrder_id;
    private HotOrderFragment mHotOrderFragment;
    private HotOrderFragment mSingleProcessFragment;
    /**
     * Picks the confirm path: true appends services to mOrder_id and opens payment, false hands a
     * new order to WashOrderNewActivity.
     */
    private boolean mIs_add_service;
    /**
     * Prebill id from the most recent successful add-service response; it stays empty until one
     * arrives.
     */
    public String last_prebill_id = "";
    private int mServiceId;
    private boolean mIsWatch;
    private String mSquareImage;
    @Override
    protected int getContentView() {
        return R.layout.activity_craftwork;
    }

    @Override
    protected void initData() {
    }
    /**
     * Images passed in by the caller, forwarded unchanged with a new order.
     */
    private ArrayList<UpLoadOrderImageBean> mUpLoadOrderImageBeans = new ArrayList<>();
    /**
     * Backs the selected-items panel; its rows report removals to
     * onPopupWindowReduceClickListener.
     */
    private SelectCraftWorkItemAdapter mSelectPopupWindowAdapter;

    @Override
    protected void initView() {
        setRightButtonResource(R.drawable.icon_black_call);
        // Missing extras fall back to -1 for the ids, 0 for service_group and RESTORE for the
        // order type.
        mBrand_id = getIntent().getIntExtra("brand_id", -1);
        mCategory_id = getIntent().getIntExtra("category_id", -1);
        mCategory_name = getIntent().getStringExtra("category_name");
        mBrand_name = getIntent().getStringExtra("brand_name");
        mPrimaryCateGoryId = getIntent().getIntExtra("primary_category_id", -1);
        int groupType = getIntent().getIntExtra("service_group", 0);
        mOrder_id = getIntent().getStringExtra("order_id");
        mOrderType = getIntent().getIntExtra("order_type", OrderType.RESTORE.value());
        mSquareImage = getIntent().getStringExtra("square_image");
        mIsWatch = getIntent().getBooleanExtra("is_watch_category", false);
        // Cleared before copying, so running initView again does not duplicate the images.
        mUpLoadOrderImageBeans.clear();
        ArrayList<UpLoadOrderImageBean> uploadImage = (ArrayList<UpLoadOrderImageBean>) getIntent().getSerializableExtra("upload_image");
        if (uploadImage != null) {
            mUpLoadOrderImageBeans.addAll(uploadImage);
        }
        mIs_add_service = getIntent().getBooleanExtra("is_add_service", false);
        // Only the button's look and label differ between the two modes; the behaviour split
        // happens in confirmOrderClick.
        if (mIs_add_service) {
            mBtnHotOrderConfirm.setBackgroundResource(R.drawable.selector_order_state_to_pay);
            mBtnHotOrderConfirm.setText(getResources().getString(R.string.craftwork_topay));
        } else {
            mBtnHotOrderConfirm.setBackgroundResource(R.drawable.selector_submit_order_step_bg);
            mBtnHotOrderConfirm.setText(getResources().getString(R.string.craftwork_confirm));
        }
        setTitle(mCategory_name + "-" + mBrand_name);
        Dog.d("initView: " + groupType);
        // Both raw lists go unchanged to both fragments, so either page can mark items that were
        // chosen before.
        ArrayList selected_service = (ArrayList) getIntent().getSerializableExtra("selected_service_ids");
        ArrayList selected_workshop = (ArrayList) getIntent().getSerializableExtra("selected_workshop_ids");
        List<Fragment> fragments = new ArrayList<>();
        // Both pages come from the same factory and differ only in the group value. The list order
        // (combos, then singles) must match the tab titles and the type - 1 index used in
        // indictorCount and for the starting page.
        mHotOrderFragment = HotOrderFragment.getIntance(mBrand_id, mCategory_id, mBrand_name, mCategory_name, ServiceGroupBean.COMBOS.value(), selected_service, selected_workshop, mOrder_id, mIsWatch);
        mSingleProcessFragment = HotOrderFragment.getIntance(mBrand_id, mCategory_id, mBrand_name, mCategory_name, ServiceGroupBean.SINGLES.value(), selected_service, selected_workshop, mOrder_id, mIsWatch);
        fragments.add(mHotOrderFragment);
        fragments.add(mSingleProcessFragment);
        HotOrderViewPagerAdapter hotOrderViewPagerAdapter = new HotOrderViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(hotOrderViewPagerAdapter);
        // Runs after the adapter is set because the helper binds the indicator to this view pager.
        initMagicIndictor();
        //设置viewPager 视图停留的位置
        mViewPager.setCurrentItem(groupType - 1);
        //构建选择列表RecyclerView
        mRvSelectCraftWork.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        // This activity registers itself as listener, so a reduce tap in the panel reaches
        // onPopupWindowReduceClickListener.
        mSelectPopupWindowAdapter = new SelectCraftWorkItemAdapter(this);
        mSelectPopupWindowAdapter.setOnBtnReduceClickListener(this);
        mRvSelectCraftWork.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bwg_EBEBEB), 2, 2));
        mRvSelectCraftWork.setAdapter(mSelectPopupWindowAdapter);
    }

    /**
     * Intent extras are not read again here, so the current selection stays; an existing payment
     * sheet only refreshes the user's balance.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mPaymentPopupWindow != null) {
            mPaymentPopupWindow.getUserBalanceJob();
        }
    }

    @OnClick({R.id.btn_hot_order_confirm,
            R.id.tv_hot_order_fix_price, R.id.tv_hot_order_fix_price_hint, R.id.tv_hot_order_select_count,
            R.id.view_hot_order_space,
            R.id.rl_hot_order_fragment_origin_price})
    public void onClick(View v) {
        // All four price-area views share one toggle, and the space view only closes the panel.
        switch (v.getId()) {
            case R.id.btn_hot_order_confirm:
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0109);
                confirmOrderClick();
                break;
            case R.id.tv_hot_order_select_count:
            case R.id.tv_hot_order_fix_price:
            case R.id.tv_hot_order_fix_price_hint:
            case R.id.rl_hot_order_fragment_origin_price:
                // The panel opens only when something is selected and it is closed. When it is
                // open, any of these taps closes it, and with nothing selected and the panel
                // closed the tap does nothing. Opening passes 136 to setCraftWorkStatusBar and
                // hides the count badge.
                if (mCountSelect != 0 && mRlSelectService.getVisibility() != View.VISIBLE) {
                    mRlSelectService.setVisibility(View.VISIBLE);
                    setCraftWorkStatusBar(136);
                    mTvSelectNumber.setText(String.valueOf(mCountSelect));
                    mSelectPopupWindowAdapter.updateData(mDeliverBeans);
                    StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0029);
                    mTvOrderSelectCount.setVisibility(View.INVISIBLE);
                } else if (mRlSelectService.getVisibility() == View.VISIBLE) {
                    mRlSelectService.setVisibility(View.GONE);
                    setCraftWorkStatusBar(0);
                    // Recomputing on close restores the count badge and drops items removed while
                    // the panel was open.
                    caculateCountPrice();
                }
                break;
            // Tapping the area outside the panel closes it the same way as the toggle does.
            case R.id.view_hot_order_space:
                mRlSelectService.setVisibility(View.GONE);
                caculateCountPrice();
                setCraftWorkStatusBar(0);
                break;
        }
    }

    /**
     * 按钮点击事件
     */
    private void confirmOrderClick() {
        // With nothing selected, neither path runs and only a toast is shown.
        if (mDeliverBeans.size() > 0) {
            if (mIs_add_service) {//追加
                List<AddServiceItemBean> addServiceItemBeans = new ArrayList<>();
                for (int i = 0; i < mDeliverBeans.size(); i++) {
                    CuringServicesBean curingServicesBean = mDeliverBeans.get(i);
                    AddServiceItemBean addServiceItemBean = new AddServiceItemBean();
                    // Items that are not countable are always sent with count 1; countable ones
                    // send their current count.
                    if (curingServicesBean.isCountable()) {
                        addServiceItemBean.setCount(curingServicesBean.getCount());
                    } else {
                        addServiceItemBean.setCount(1);
                    }
                    addServiceItemBean.setCountable(curingServicesBean.isCountable());
                    addServiceItemBean.setService_id(curingServicesBean.getService_id());
                    // Each item is submitted with its default workshop id.
                    addServiceItemBean.setService_workshop_id(curingServicesBean.getDefault_service_workshop_id());
                    addServiceItemBeans.add(addServiceItemBean);
                }


                // The request runs asynchronously, and the screen stays open while it is in
                // flight.
                new APIJob<>(APIHelper.getSubmitAddServiceOrder(addServiceItemBeans, mOrder_id))
                        .whenCompleted(new Action1<SubmitWashOrderRespBean>() {
                            @Override
                            public void call(SubmitWashOrderRespBean respBean) {
                                // On success, other screens are told to refresh order state, and a
                                // payment sheet anchored on the view pager is shown with the
                                // response.
                                last_prebill_id = respBean.getPrebill_id();
                                EventBus.getDefault().post(new RefreshOrderState());
                                mPaymentPopupWindow = new PaymentPopupWindow();
                                mPaymentPopupWindow.initData(mViewPager, respBean, CraftworkActivity.class, mIndepentUI, mLoadingDialog);
                                mPaymentPopupWindow.show(getSupportFragmentManager(), "payment");
                            }

                        })
                        .whenError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (throwable instanceof APIException) {
                                    APIException apiException = (APIException) throwable;
                                    // Only error code 1085 is handled here: a non-dismissable
                                    // window shows the server's detail text. Its button opens the
                                    // pending curing orders and closes this screen. Other errors
                                    // get no handling in this callback.
                                    if (apiException.getError().getCode() == 1085) {
                                        new CommonWindow.WindowParams().context(CraftworkActivity.this)
                                                .focusable(false)
                                                .outsideTouchable(false)
                                                .parent(mTvOrderFixPrice)
                                                .title(apiException.getError().getDetail())
                                                .rightButton("确定", R.color.white)
                                                .rightClick(new CommonWindow.BtnClickInterface() {
                                                    @Override
                                                    public void onclick(View view) {
                                                        UrlJumpPageUtils.getInstance().toOrder(CraftworkActivity.this, OrderTab.CURING.ordinal(), OrderStage.PENDING.value());
                                                        CraftworkActivity.this.finish();
                                                    }
                                                })
                                                .build().showPopupWindow();
                                    }
                                }
                            }

                        })
                        .execute();


            } else {
                // New-order path: the selection and the context from the intent are packed into
                // one bean for the next screen, and this activity finishes so back does not return
                // to it.
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0030);
                Intent intent = new Intent(CraftworkActivity.this, WashOrderNewActivity.class);
                CuringOrderBean curingOrderBean = new CuringOrderBean();
                curingOrderBean.setOrderType(mOrderType);
                curingOrderBean.setBrand_id(mBrand_id);
                curingOrderBean.setBrand_name(mBrand_name);
                curingOrderBean.setCategory_id(mCategory_id);
                curingOrderBean.setCategory_name(mCategory_name);
                curingOrderBean.setServicesBeans(mDeliverBeans);
                curingOrderBean.setPrimary_category_id(mPrimaryCateGoryId);
                curingOrderBean.setSquare_image(mSquareImage);
                curingOrderBean.setIs_watch_category(mIsWatch);
                curingOrderBean.setUpload_order_images(mUpLoadOrderImageBeans);
                intent.putExtra("wash_order_select_data", curingOrderBean);
                startActivity(intent);
                finish();
            }
        } else {
            MyToast.makeText(this, "请选择服务").show();
        }
    }

    /**
     * Tab titles come from craft_work_tab; indictorCount later reads the same array to add counts.
     */
    private void initMagicIndictor() {
        String[] strings = getResources().getStringArray(R.array.craft_work_tab);
        mIndictorHelper = new IndictorParams.Builder()
                .context(this)
                .magicIndictor(mIndicator)
                .needMiddlerDivider(true)
                .viewpager(mViewPager)
                .stringS(strings)
                .build()
                .config();
    }

    /**
     * 计算下部分价格
     *
     * @return 返回 实际价格
     */
    public int caculateCountPrice() {
        // Worked example: countable item price 50, count 2, discounted with origin 80 gives fix
        // 100, total 160, count 1. Adding an uncountable selected item at 30 with no discount
        // makes fix 130, total 190, count 2, so the origin-price row is shown.
        mFixPrice = 0;
        mTotalPrice = 0;
        mCountSelect = 0;
        // Works on the fragments' live beans, so any change a fragment makes to count or selection
        // is picked up here.
        List<CuringServicesBean> curingServicesBeanList = getAllShowData();
        // Refilled from scratch on every call, so mDeliverBeans always mirrors the current
        // fragment state.
        mDeliverBeans.clear();
        boolean isEnableConfirm = false;
        for (int i = 0; i < curingServicesBeanList.size(); i++) {
            CuringServicesBean curingServicesBean = curingServicesBeanList.get(i);
            // Countable items count as chosen when their count is nonzero; other items count when
            // their selected flag is set.
            if (curingServicesBean.isCountable()) {
                if (curingServicesBean.getCount() == 0) {
                    continue;
                } else {
                    mFixPrice = mFixPrice + (curingServicesBean.getPrice() * curingServicesBean.getCount());
                    if (curingServicesBean.isHas_discount()) {
                        mTotalPrice = mTotalPrice + (curingServicesBean.getOrigin_price() * curingServicesBean.getCount());
                    } else {
                        mTotalPrice = mTotalPrice + (curingServicesBean.getPrice() * curingServicesBean.getCount());
                    }
                    mCountSelect = mCountSelect + 1;
                    mDeliverBeans.add(curingServicesBean);
                }
            } else {
                if (!curingServicesBean.isSelected()) {
                    continue;
                } else {
                    mFixPrice = mFixPrice + curingServicesBean.getPrice();
                    if (curingServicesBean.isHas_discount()) {
                        mTotalPrice = mTotalPrice + (curingServicesBean.getOrigin_price());
                    } else {
                        mTotalPrice = mTotalPrice + (curingServicesBean.getPrice());
                    }
                    mCountSelect = mCountSelect + 1;
                    mDeliverBeans.add(curingServicesBean);
                }
            }
            // Reached only by items that were not skipped, so confirm is enabled exactly when at
            // least one item is chosen.
            isEnableConfirm = true;
        }
        mBtnHotOrderConfirm.setEnabled(isEnableConfirm);
        mTvOrderFixPrice.setText("¥" + NumberFormatUtils.formatNumber(mFixPrice));
        if (mTotalPrice > mFixPrice) {
            mRlOriginPrice.setVisibility(View.VISIBLE);
            mTvOrderTotalPrice.setText("¥" + NumberFormatUtils.formatNumber(mTotalPrice));
        } else {
            mRlOriginPrice.setVisibility(View.GONE);
        }
        // With nothing chosen, the badge is hidden and an open panel is closed, resetting the
        // status bar.
        if (mCountSelect == 0) {
            mTvOrderSelectCount.setVisibility(View.INVISIBLE);
            mRlSelectService.setVisibility(View.GONE);
            setCraftWorkStatusBar(0);
        } else {
            mTvOrderSelectCount.setVisibility(View.VISIBLE);
            mTvOrderSelectCount.setText("" + mCountSelect);
            //已选择的统计数量
            mTvSelectNumber.setText(String.valueOf(mCountSelect));
        }
        // Returns the charged sum; the totals are also kept in the fields.
        return mFixPrice;
    }

    /**
     * Builds a fresh list each call, combos page first and then singles, holding the fragments'
     * own bean objects.
     */
    public List<CuringServicesBean> getAllShowData() {
        List<CuringServicesBean> curingServicesBeanList = new ArrayList<>();
        List<CuringServicesBean> hotOrderFragmentList = mHotOrderFragment.getFragmentListData();
        List<CuringServicesBean> singleProcessFragmentList = mSingleProcessFragment.getFragmentListData();
        curingServicesBeanList.addAll(hotOrderFragmentList);
        curingServicesBeanList.addAll(singleProcessFragmentList);
        return curingServicesBeanList;
    }

    /**
     * Both pages redraw after a bean is changed from outside their own views, as the panel removal
     * does.
     */
    public void notifyAllDataChanged() {
        mHotOrderFragment.notifyHotDataChanged();
        mSingleProcessFragment.notifyHotDataChanged();
    }

    /**
     * Fragment callback; every selection change ends in a full recompute.
     */
    @Override
    public void caculatePrice() {
        caculateCountPrice();
    }

    /**
     * Index 1 is the singles page; the switch is not animated.
     */
    @Override
    public void jumptoSingleCraft() {
        mViewPager.setCurrentItem(1, false);
    }

    /**
     * The tab index is type - 1, the same mapping initView uses for the starting page. A count of
     * 0 shows the bare title, and a count of 3 shows the title followed by "(3)".
     */
    @Override
    public void indictorCount(int count, int type) {
        SimplePagerTitleView simplePagerTitleView = (SimplePagerTitleView) mIndictorHelper.getCommonNavigator().getPagerTitleView(type - 1);
        String[] titles = getResources().getStringArray(R.array.craft_work_tab);
        String countString = count != 0 ? "(" + count + ")" : "";
        if (type == ServiceGroupBean.COMBOS.value()) {
            simplePagerTitleView.setText(titles[0] + countString);
        } else if (type == ServiceGroupBean.SINGLES.value()) {
            simplePagerTitleView.setText(titles[1] + countString);
        }

    }

    /**
     * Finds the bean by service id across both pages and clears it, by setting count to 0 or
     * unselecting it. It then removes the panel row and recomputes. The break means only the first
     * match is changed, and with no match the row is left as is.
     */
    @Override
    public void onPopupWindowReduceClickListener(View itemView, CuringServicesBean item) {
        List<CuringServicesBean> curingServicesBeanList = getAllShowData();
        for (int i = 0; i < curingServicesBeanList.size(); i++) {
            CuringServicesBean curingServicesBean = curingServicesBeanList.get(i);
            if (curingServicesBean.getService_id() != item.getService_id()) {
                continue;
            } else {
                if (item.isCountable()) {
                    curingServicesBean.setCount(0);
                } else {
                    curingServicesBean.setSelected(false);
                }
                notifyAllDataChanged();
                // Relies on the row view's tag holding its Integer adapter position.
                mSelectPopupWindowAdapter.getServicesBeans().remove(((Integer) itemView.getTag()).intValue());
                mSelectPopupWindowAdapter.notifyDataSetChanged();
                caculateCountPrice();
                break;
            }
        }
    }

    /**
     * Starts a timed statistics event that onStop ends, so each visible period is measured.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatisticsUtil.pushEventStart(this, StatisticsEventID.BDS0028);
    }

    @Override
    protected void onStop() {
        super.onStop();
        StatisticsUtil.pushEventEnd(this, StatisticsEventID.BDS0028);
    }

    /**
     * Both the system back key and the toolbar back button log the same event.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0026);
    }

    @Override
    protected void backClick(View v) {
        super.backClick(v);
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0026);
    }

    /**
     * The passed phone value is ignored; the parent always receives this page's string resource
     * instead.
     */
    @Override
    protected void imageRightClick(String phone) {
        super.imageRightClick(getResources().getString(R.string.craftwork_page));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * On API 23 and up, the status bar is white with dark icons, and height is the third
     * StatusBarUtil.setColor argument (the bar's alpha): 136 while the panel is open, 0 when
     * closed. Older versions use transparent with a fixed 112 and ignore height.
     */
    public void setCraftWorkStatusBar(int height) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), height);
            StatusBarUtil.setLightMode(this);
        } else {
            StatusBarUtil.setColor(this, getResources().getColor(android.R.color.transparent), 112);
        }
    }
}
