/*
 * Shows one selected repair case: the case ID comes from the launching intent, an APIJob fetches
 * it, and the response fills the header, a star rating, a services list and two paged carousels.
 * The carousels hold evaluation items and before/after craftwork photos, and each has dot
 * indicators and left/right arrows. The last successful response is cached in mSelectCaseRespBean,
 * which the share action and the repair button read later. The repair button turns the case's
 * purchase URL query parameters into extras for CraftworkActivity. setDataToView fills
 * mCraftWorkListAdapter, so the adapter must already exist from initView when a response arrives;
 * pull-to-refresh repeats the same request.
 */
package com.obvomex.hermes.logic.repairplan;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.StringUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.base.bean.ShareInfo;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.fix.CraftworkActivity;
import com.obvomex.hermes.logic.fix.adapter.HotDetailAdapter;
import com.obvomex.hermes.logic.repairplan.adapter.RepairCraftWorkListAdapter;
import com.obvomex.hermes.logic.repairplan.adapter.RepairPhotoPagerAdapter;
import com.obvomex.hermes.logic.repairplan.model.SelectCaseRespBean;
import com.obvomex.hermes.logic.repairplan.model.ServiceType;
import com.obvomex.hermes.logic.wash.adapter.WashTyeViewPagerAdapter;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.logic.wash.model.ServiceDetail;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.ServiceDetailUtils;
import com.obvomex.hermes.utils.share.ShareUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.obvomex.hermes.widget.ScrollerViewPager;
import com.obvomex.hermes.widget.StarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class SelectBagSampleActivity extends BaseActivity implements OnRefreshListener {

    /**
     * Intent extra key for the case to show; getSelectBagData reads it with a default of -1 when
     * the extra is absent and sends that value in the request parameters.
     */
    public static final String SELECTED_CASE_ID = "selected_case_id";

    @BindView(R.id.refresh_layout_select_bag)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_select_bag_brand)
    TextView mTvSelectBagBrand;
    @BindView(R.id.tv_select_bag_type)
    TextView mTvSelectBagType;
    @BindView(R.id.iv_select_bag_shop_photo)
    ImageView mIvSelectShopPhoto;
    @BindView(R.id.tv_select_bag_color)
    TextView mTvSelectBagColor;
    @BindView(R.id.tv_select_bag_material)
    TextView mTvSelectBagMaterial;
    @BindView(R.id.tv_select_bag_price)
    TextView mIvSelectBagPrice;
    @BindView(R.id.iv_select_bag_video_control)
    ImageView mIvSelectBagVideoControl;
    @BindView(R.id.btn_select_bag_to_repair)
    Button mBtnSelectBagToRepair;
    @BindView(R.id.view_pager_case_evaluate)
    ScrollerViewPager mViewPagerCaseEvaluate;
    @BindView(R.id.iv_repair_select_bag_left)
    ImageView mIvEvaluateLeft;
    @BindView(R.id.iv_repair_select_bag_right)
    ImageView mIvEvaluateRight;
    @BindView(R.id.ll_select_sample_indictor_container)
    LinearLayout mLlSampleIndictor;
    @BindView(R.id.rv_select_bag_craftwork)
    EmptyRecyclerView mRvSelectBagCraftWork;
    @BindView(R.id.view_pager_craftwork_photo)
    ScrollerViewPager mViewPagerCraftWork;
    @BindView(R.id.iv_repair_bag_craftwork_left)
    ImageView mIvCraftWorkLeft;
    @BindView(R.id.iv_repair_bag_craftwork_right)
    ImageView mIvCraftWorkRight;
    @BindView(R.id.ll_select_craftwork_indictor_container)
    LinearLayout mLlCraftworkIndictor;
    @BindView(R.id.iv_select_bag_star)
    StarView mSelectBagStarView;
    @BindView(R.id.video_view_select_bag)
    VideoView mSelectBagVideoView;

    /**
     * Latest successful response; stays null until the first load completes and keeps its old
     * value when a later request fails.
     */
    private SelectCaseRespBean mSelectCaseRespBean;
    // 难度值按此换算为星级
    private static final int TOTAL_STAR = 5;
    /**
     * Difficulty is divided by this with integer division to get filled stars out of TOTAL_STAR.
     */
    private static final int TOATAL_STAR_TRANSFORM = 20;
    /**
     * Created once in initView; each load replaces its services list, and item clicks read the
     * same list back from it.
     */
    private RepairCraftWorkListAdapter mCraftWorkListAdapter;
    private PopupWindow mPopupWindow;
    /**
     * Re-read from the intent on every request and also sent as the case ID property of the
     * service-detail statistics event.
     */
    private int mCaseID;

    @Override
    protected int getContentView() {
        return R.layout.activity_select_bag;
    }

    /**
     * The first load goes through the refresh path, so the refresh header is closed with
     * finishRefresh rather than finishLoadMore.
     */
    @Override
    protected void initData() {
        getSelectBagData(false, mSmartRefreshLayout);
    }

    /**
     * 获取精选精选详情数据
     *
     * @param isLoadMore
     * @param refreshLayout
     */
    public void getSelectBagData(final boolean isLoadMore, final RefreshLayout refreshLayout) {
        // The ID is read again on each call, so a pull-to-refresh requests the same case the
        // activity was opened with.
        mCaseID = getIntent().getIntExtra(SELECTED_CASE_ID, -1);
        new APIJob<SelectCaseRespBean>(APIHelper.getSelectedCaseParams(mCaseID))
                .whenCompleted(new Action1<SelectCaseRespBean>() {
                    @Override
                    public void call(SelectCaseRespBean selectCaseRespBean) {
                        // The repair button is shown only after a successful load and hidden on
                        // error, so after a failed request it can't be pressed.
                        mBtnSelectBagToRepair.setVisibility(View.VISIBLE);
                        mSelectCaseRespBean = selectCaseRespBean;
                        setDataToView(selectCaseRespBean);
                        // Both the success and error callbacks stop the refresh indicator, so a
                        // request never leaves the header spinning.
                        updateFinishRefreshState(isLoadMore, refreshLayout);
                        mBasePageManager.showContent();
                    }
                })
                .whenError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        updateFinishRefreshState(isLoadMore, refreshLayout);
                        mBtnSelectBagToRepair.setVisibility(View.GONE);
                        mBasePageManager.showError();
                    }
                }).execute();
    }

    /**
     * isLoadMore picks which indicator to stop; load-more is disabled in initView and every call
     * in this class passes false, so here it always ends in finishRefresh.
     */
    private void updateFinishRefreshState(boolean isLoadMore, RefreshLayout refreshLayout) {
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Rebuilds all case views from one response: old indicator dots and page listeners are cleared
     * and new pager adapters are set, so repeated refreshes don't stack dots or listeners.
     */
    private void setDataToView(final SelectCaseRespBean selectCaseRespBean) {
        // 分享按钮显示与隐藏
        showShareButton(selectCaseRespBean != null && selectCaseRespBean.getShare_info() != null && selectCaseRespBean.getShare_info().isCan_share());
        // 精选案例图片
        ImageLoaderUtil.getInstance().displayImageNoDefault(this, R.drawable.ic_home_brand_placeholder,
                selectCaseRespBean.getSmall_image_url(), mIvSelectShopPhoto);
        // 精选案例基本信息
        mTvSelectBagBrand.setText("品牌：" + selectCaseRespBean.getBrand_name());
        mTvSelectBagType.setText("品类: " + selectCaseRespBean.getCategory_name());
        mTvSelectBagColor.setText("颜色: " + selectCaseRespBean.getColor());
        mTvSelectBagMaterial.setText("材质: " + selectCaseRespBean.getTexture());
        // The price goes through NumberFormatUtils before the currency prefix is added.
        mIvSelectBagPrice.setText("费用: ¥" + NumberFormatUtils.formatNumber(selectCaseRespBean.getPrice()));
        // 根据难度显示星级
        int starCount = selectCaseRespBean.getDifficulty() / TOATAL_STAR_TRANSFORM;
        mSelectBagStarView.setNumberStar(starCount, (TOTAL_STAR - starCount));
        //案例评估信息
        List<SelectCaseRespBean.SelectedCaseItemsBean> selected_case_items = selectCaseRespBean.getSelected_case_items();
        // With one evaluation item or none there is no other page to move to, so both arrows are
        // hidden.
        if (selected_case_items.size() <= 1) {
            mIvEvaluateLeft.setVisibility(View.GONE);
            mIvEvaluateRight.setVisibility(View.GONE);
        }
        // Dots from a previous load are removed before new ones are added for the current item
        // list.
        mLlSampleIndictor.removeAllViews();
        // This list is captured by the page listener below, so that listener toggles only the dots
        // built in this call.
        final List<ImageView> sampleIndictors = new ArrayList<>();
        setIndictorView(selected_case_items, sampleIndictors, mLlSampleIndictor);

        final List<View> evaluateViews = new ArrayList<>();
        // Each evaluation item is inflated with no parent into its own page showing the repair
        // photo, the item summary and the solution summary.
        for (int i = 0; i < selected_case_items.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_select_evaluate_detail_info, null);
            ImageView ivSelectBagRepairPhoto = (ImageView) view.findViewById(R.id.iv_select_bag_repair_photo);
            TextView tvSelectBagRepaireInfo = (TextView) view.findViewById(R.id.tv_select_bag_repair_info);
            TextView tvSelectBagRepairPlan = (TextView) view.findViewById(R.id.tv_select_bag_repair_plan);
            final SelectCaseRespBean.SelectedCaseItemsBean selectedCaseItemsBean = selected_case_items.get(i);
            ImageLoaderUtil.getInstance().displayImageNoDefault(this, R.drawable.ic_home_brand_placeholder, selectedCaseItemsBean.getImage_url(), ivSelectBagRepairPhoto);
            tvSelectBagRepaireInfo.setText(selectedCaseItemsBean.getItem_summary());
            tvSelectBagRepairPlan.setText(selectedCaseItemsBean.getSolution_summary());
            evaluateViews.add(view);
        }

        final RepairPhotoPagerAdapter evaluateAdapter = new RepairPhotoPagerAdapter(evaluateViews);
        mViewPagerCaseEvaluate.setAdapter(evaluateAdapter);

        // The old listener refers to the previous load's dot list, so it is removed before a new
        // one is attached.
        mViewPagerCaseEvaluate.clearOnPageChangeListeners();
        mViewPagerCaseEvaluate.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < sampleIndictors.size(); i++) {
                    sampleIndictors.get(i).setEnabled(false);
                }
                sampleIndictors.get(position).setEnabled(true);
                if (position == 0) {
                    mIvEvaluateRight.setVisibility(View.VISIBLE);
                    mIvEvaluateLeft.setVisibility(View.GONE);
                } else if (position == (evaluateAdapter.getCount() - 1)) {
                    mIvEvaluateRight.setVisibility(View.GONE);
                    mIvEvaluateLeft.setVisibility(View.VISIBLE);
                } else {
                    mIvEvaluateRight.setVisibility(View.VISIBLE);
                    mIvEvaluateLeft.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //工艺服务
        mCraftWorkListAdapter.updateServerBeanList(selectCaseRespBean.getServices());
        //工艺前后对比；
        final List<View> craftworkViews = new ArrayList<>();
        List<SelectCaseRespBean.VersusImagesBean> versusImages = selectCaseRespBean.getVersus_images();
        // Same rule as the evaluation pager: with at most one before/after pair both craftwork
        // arrows are hidden.
        if (versusImages.size() <= 1) {
            mIvCraftWorkRight.setVisibility(View.GONE);
            mIvCraftWorkLeft.setVisibility(View.GONE);
        }
        final List<ImageView> craftworkIndictors = new ArrayList<>();
        mLlCraftworkIndictor.removeAllViews();
        setIndictorView(versusImages, craftworkIndictors, mLlCraftworkIndictor);
        // Each versus entry becomes one page holding the before and after images with their
        // summaries.
        for (int i = 0; i < versusImages.size(); i++) {
            SelectCaseRespBean.VersusImagesBean versusImagesBean = versusImages.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_case_craftwork_photo, null);
            ImageView ivCraftworkBefore = (ImageView) view.findViewById(R.id.iv_craftwork_before);
            ImageView ivCraftworkAfter = (ImageView) view.findViewById(R.id.iv_craftwork_after);
            TextView tvCraftworkBeforeInfo = (TextView) view.findViewById(R.id.tv_craftwork_before_info);
            TextView tvCraftworkAfterInfo = (TextView) view.findViewById(R.id.tv_craftwork_after_info);

            ImageLoaderUtil.getInstance().displayImageNoDefault(this, R.drawable.ic_home_brand_placeholder, versusImagesBean.getImage_before(), ivCraftworkBefore);
            ImageLoaderUtil.getInstance().displayImageNoDefault(this, R.drawable.ic_home_brand_placeholder, versusImagesBean.getImage_after(), ivCraftworkAfter);
            tvCraftworkBeforeInfo.setText(versusImagesBean.getSummary_before());
            tvCraftworkAfterInfo.setText(versusImagesBean.getSummary_after());
            craftworkViews.add(view);
        }

        final RepairPhotoPagerAdapter craftworkAdapter = new RepairPhotoPagerAdapter(craftworkViews);
        mViewPagerCraftWork.setAdapter(craftworkAdapter);
        mViewPagerCraftWork.clearOnPageChangeListeners();
        mViewPagerCraftWork.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < craftworkIndictors.size(); i++) {
                    craftworkIndictors.get(i).setEnabled(false);
                }
                craftworkIndictors.get(position).setEnabled(true);
                if (position == 0) {
                    mIvCraftWorkLeft.setVisibility(View.GONE);
                    mIvCraftWorkRight.setVisibility(View.VISIBLE);
                } else if (position == (craftworkAdapter.getCount() - 1)) {
                    mIvCraftWorkRight.setVisibility(View.GONE);
                    mIvCraftWorkLeft.setVisibility(View.VISIBLE);
                } else {
                    mIvCraftWorkRight.setVisibility(View.VISIBLE);
                    mIvCraftWorkLeft.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Adds one dot per list entry to the container and to indicators, in the same order as the
     * pages; the container is visible only when there is more than one entry. The raw List type
     * lets both the evaluation items and the versus images use it.
     */
    private void setIndictorView(List list, List<ImageView> indicators, LinearLayout indictorContainer) {
        if (list.size() > 1) {
            indictorContainer.setVisibility(View.VISIBLE);
        } else {
            indictorContainer.setVisibility(View.GONE);
        }
        for (int i = 0; i < list.size(); i++) {
            ImageView mIndictor = new ImageView(this);
            mIndictor.setImageResource(R.drawable.selector_bag_sample_indictor);
            // LinearLayout.LayoutParams takes pixels, so each dot is 10x10 px with 5 px on either
            // side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);
            params.rightMargin = 5;
            params.leftMargin = 5;
            mIndictor.setLayoutParams(params);
            indictorContainer.addView(mIndictor);
            // Only the first dot starts enabled, matching the pager's initial page 0; the selector
            // drawable gives the visual for each state.
            if (i == 0) {
                mIndictor.setEnabled(true);
            } else {
                mIndictor.setEnabled(false);
            }
            indicators.add(mIndictor);
        }
    }

    @Override
    protected void initView() {
        setTitle("精选案例");
        setRightButtonResource(R.drawable.icon_black_call);
        initLoadView(mSmartRefreshLayout);

        //维修工艺
        mRvSelectBagCraftWork.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mCraftWorkListAdapter = new RepairCraftWorkListAdapter(this);
        // Clicks are ignored when the adapter has no list, the position is past its end, or the
        // entry at that position is null.
        mRvSelectBagCraftWork.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<SelectCaseRespBean.ServicesBean> servicesBeans = mCraftWorkListAdapter.getServicesBeans();
                if (servicesBeans == null || servicesBeans.size() <= position || servicesBeans.get(position) == null) {
                    return;
                }
                showServiceDetailPopupWindow(position, servicesBeans);
            }
        });
        mRvSelectBagCraftWork.setAdapter(mCraftWorkListAdapter);

        // Only pull-to-refresh is enabled, and it is routed to this activity's onRefresh.
        mSmartRefreshLayout.setEnableLoadMore(false).setOnRefreshListener(this);
    }

    /**
     * Records a statistics event carrying the case ID, then opens the service detail dialog for
     * the clicked service's ID and its default workshop ID.
     */
    private void showServiceDetailPopupWindow(int position, List<SelectCaseRespBean.ServicesBean> servicesBeans) {
        Map<String, String> properties = new HashMap<>();
        properties.put("案例ID", "" + mCaseID);
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0044, properties);
        ServiceDetailUtils.getInstance().showServiceDetailDialog(this, servicesBeans.get(position).getService_id()
                , servicesBeans.get(position).getDefault_service_workshop_id(), false, 1.0f);
    }

    @OnClick({R.id.btn_select_bag_to_repair, R.id.iv_repair_bag_craftwork_left,
            R.id.iv_repair_bag_craftwork_right, R.id.iv_repair_select_bag_left, R.id.iv_repair_select_bag_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_select_bag_to_repair:
                // Each numeric query parameter defaults to 0 when absent or empty; for a query of
                // brand_id=12&category_id= this gives brandId 12 and categoryId 0.
                Uri purchaseUri = Uri.parse(mSelectCaseRespBean.getPurchase_url());
                int brandId = 0;
                if (!TextUtils.isEmpty(purchaseUri.getQueryParameter("brand_id"))) {
                    brandId = Integer.parseInt(purchaseUri.getQueryParameter("brand_id"));
                }
                int categoryId = 0;
                if (!TextUtils.isEmpty(purchaseUri.getQueryParameter("category_id"))) {
                    categoryId = Integer.parseInt(purchaseUri.getQueryParameter("category_id"));
                }
                int serviceGroup = 0;
                if (!TextUtils.isEmpty(purchaseUri.getQueryParameter("service_group"))) {
                    serviceGroup = Integer.parseInt(purchaseUri.getQueryParameter("service_group"));
                }

                int primarCategoryId = 0;
                if (!TextUtils.isEmpty(purchaseUri.getQueryParameter("primary_category_id"))) {
                    primarCategoryId = Integer.parseInt(purchaseUri.getQueryParameter("primary_category_id"));
                }
                // The ID lists are taken from the full purchase URL string by parameter name;
                // brand and category names come straight from the query and are null when missing.
                ArrayList<String> selectServiceIds = StringUtils.getSelctedServiceId(mSelectCaseRespBean.getPurchase_url(), "selected_service_ids");
                ArrayList<String> selectWorkshopIds = StringUtils.getSelctedServiceId(mSelectCaseRespBean.getPurchase_url(), "selected_workshop_ids");
                String brandName = purchaseUri.getQueryParameter("brand_name");
                String categoryName = purchaseUri.getQueryParameter("category_name");
                Intent intent = new Intent(this, CraftworkActivity.class);
                intent.putExtra("brand_id", brandId);
                intent.putExtra("category_id", categoryId);
                intent.putExtra("brand_name", brandName);
                intent.putExtra("category_name", categoryName);
                intent.putExtra("service_group", serviceGroup);
                intent.putExtra("primary_category_id", primarCategoryId);


                intent.putExtra("selected_service_ids", selectServiceIds);
                intent.putExtra("selected_workshop_ids", selectWorkshopIds);

                // The order type is fixed to RESTORE for every order started from this screen.
                intent.putExtra("order_type", OrderType.RESTORE.value());
                startActivity(intent);
                // The event is pushed after the craftwork screen has been started.
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0045);
                break;
            case R.id.iv_repair_bag_craftwork_left:
                // count - 1 is the last valid index, which dealWithLeftAndRightPage uses as its
                // upper bound.
                dealWithLeftAndRightPage(true, mViewPagerCraftWork, mViewPagerCraftWork.getAdapter().getCount() - 1);
                break;
            case R.id.iv_repair_bag_craftwork_right:
                dealWithLeftAndRightPage(false, mViewPagerCraftWork, mViewPagerCraftWork.getAdapter().getCount() - 1);
                break;
            case R.id.iv_repair_select_bag_left:
                dealWithLeftAndRightPage(true, mViewPagerCaseEvaluate, mViewPagerCaseEvaluate.getAdapter().getCount() - 1);
                break;
            case R.id.iv_repair_select_bag_right:
                dealWithLeftAndRightPage(false, mViewPagerCaseEvaluate, mViewPagerCaseEvaluate.getAdapter().getCount() - 1);
                break;

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh requests the case data again and closes the refresh header when it completes.
        getSelectBagData(false, refreshLayout);
    }

    /**
     * Moves one page left or right, stopping at 0 and at pageCount, which callers pass as the last
     * index. Example: with 3 pages pageCount is 2, so pressing right on index 2 does nothing. A
     * page change through setCurrentItem fires onPageSelected, which then updates the dots and
     * arrows.
     */
    public void dealWithLeftAndRightPage(boolean isLeft, ViewPager viewPager, int pageCount) {
        int pageIndex = viewPager.getCurrentItem();
        if (isLeft) {
            if (pageIndex > 0) {
                pageIndex--;
                viewPager.setCurrentItem(pageIndex);
            }
        } else {
            if (pageIndex < pageCount) {
                pageIndex++;
                viewPager.setCurrentItem(pageIndex);
            }
        }
    }

    /**
     * Fills a service-detail layout from a ServiceDetail, switching on service type: COMBO shows
     * the restore-services list, process image, duration and optional promise, while SINGLE hides
     * the list and promise. For any other type sampleUrls stays an empty list.
     */
    private void setHotDetailToView(View view, ServiceDetail hotDetail) {
        TextView tvWidthHotDetailTitle = (TextView) view.findViewById(R.id.tv_hot_detail_title);
        TextView tvWidthHotDetailInfo = (TextView) view.findViewById(R.id.tv_hot_detail_limit);
        ScrollerViewPager width_hot_detail_pager = (ScrollerViewPager) view.findViewById(R.id.view_pager_hot_detail);
        TextView tvHotDetailSampleHint = (TextView) view.findViewById(R.id.tv_hot_order_detail_sample_hint);
        RecyclerView rvHotOrderDetail = (RecyclerView) view.findViewById(R.id.rv_hot_order_detail);
        TextView tvHotOrderDetailServiceHint = (TextView) view.findViewById(R.id.tv_hot_order_detail_service_hint);
        LinearLayout ll_hot_order_header = (LinearLayout) view.findViewById(R.id.ll_hot_order_rv_header_hint);

        ImageView ivHotDetailProcessImage = (ImageView) view.findViewById(R.id.iv_hot_detail_step);
        TextView tvHotDetailFixDays = (TextView) view.findViewById(R.id.tv_hot_detail_fix_days);
        TextView tvHotDetailPromise = (TextView) view.findViewById(R.id.tv_hot_detail_promise);
        TextView tvHotDetailPromiseHint = (TextView) view.findViewById(R.id.tv_hot_detail_promise_hint);

        tvWidthHotDetailTitle.setText(hotDetail.getTitle());
        List<String> sampleUrls = new ArrayList<>();
        if (hotDetail.getService_type() == ServiceType.COMBO.value()) {
            sampleUrls = hotDetail.getCombo().getCase_image_urls();
            rvHotOrderDetail.setVisibility(View.VISIBLE);
            tvHotOrderDetailServiceHint.setVisibility(View.VISIBLE);
            ll_hot_order_header.setVisibility(View.VISIBLE);
            rvHotOrderDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            HotDetailAdapter adapter = new HotDetailAdapter(this);
            adapter.updateServerBeanList(hotDetail.getCombo().getRestore_services());
            rvHotOrderDetail.setAdapter(adapter);

            ImageLoaderUtil.getInstance().displayImageNoDefault(this, R.drawable.ic_home_banner_placeholder, hotDetail.getCombo().getProcess_image_url(), ivHotDetailProcessImage);

            tvHotDetailFixDays.setText(hotDetail.getCombo().getService_duration_summary());
            // The promise and its hint are shown only when the combo has a non-empty promise text;
            // otherwise both are hidden.
            if (!TextUtils.isEmpty(hotDetail.getCombo().getService_promise())) {
                tvHotDetailPromiseHint.setVisibility(View.VISIBLE);
                tvHotDetailPromise.setText(hotDetail.getCombo().getService_promise());
            } else {
                tvHotDetailPromiseHint.setVisibility(View.GONE);
                tvHotDetailPromise.setVisibility(View.GONE);
            }
        } else if (hotDetail.getService_type() == ServiceType.SINGLE.value()) {
            sampleUrls = hotDetail.getRestore_product().getCase_image_urls();
            rvHotOrderDetail.setVisibility(View.GONE);
            tvHotOrderDetailServiceHint.setVisibility(View.GONE);
            ll_hot_order_header.setVisibility(View.GONE);
            ImageLoaderUtil.getInstance().displayImageNoDefault(this, R.drawable.ic_home_banner_placeholder, hotDetail.getRestore_product().getProcess_image_url(), ivHotDetailProcessImage);
            tvHotDetailFixDays.setText(hotDetail.getRestore_product().getService_duration_summary());
            tvHotDetailPromiseHint.setVisibility(View.GONE);
            tvHotDetailPromise.setVisibility(View.GONE);
        }
        List<View> viewPagerViews = new ArrayList<>();
        // Without sample images the pager and its hint are hidden, though an adapter with an empty
        // page list is still set.
        if (sampleUrls != null && sampleUrls.size() > 0) {
            for (int i = 0; i < sampleUrls.size(); i++) {
                View sampleView = LayoutInflater.from(this).inflate(R.layout.item_hot_detail_sample_pager, null);
                ImageView ivHotDetailPagerSample = (ImageView) sampleView.findViewById(R.id.iv_hot_detail_pager_sample);
                ImageLoaderUtil.getInstance().displayImageNoDefault(this, R.drawable.ic_home_banner_placeholder, sampleUrls.get(i), ivHotDetailPagerSample);
                viewPagerViews.add(sampleView);
            }
        } else {
            width_hot_detail_pager.setVisibility(View.GONE);
            tvHotDetailSampleHint.setVisibility(View.GONE);
        }
        WashTyeViewPagerAdapter pagerAdapter = new WashTyeViewPagerAdapter();
        pagerAdapter.updatePagerAdapter(viewPagerViews);
        width_hot_detail_pager.setAdapter(pagerAdapter);
        // The info text is the summary and the service introduction joined by a line break.
        tvWidthHotDetailInfo.setText(hotDetail.getSummary() + "\n" + hotDetail.getService_introduction());
    }

    @Override
    protected void shareClick() {
        if (mSelectCaseRespBean != null && mSelectCaseRespBean.getShare_info() != null) {
            ShareInfo shareInfo = mSelectCaseRespBean.getShare_info();
            if (shareInfo.isCan_share()) {
                ShareUtils.getInstance().showShareDialog(this, shareInfo,
                        null, "精选案例");
            }
        }
    }

    @Override
    protected void imageRightClick(String text) {
        super.imageRightClick
                (getResources().getString(R.string.sample_page));
    }
}
