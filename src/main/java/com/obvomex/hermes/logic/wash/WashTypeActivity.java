/*
 * Shows the cleaning or restoration category screen. initData reads the launch extras and the
 * saved city, then request runs three API jobs whose completion callbacks only store their results
 * in fields: category data, the city list and the event dialog. The JobSet lifecycle callback then
 * reads those fields. It shows the error page when no category data arrived, or fills the notice,
 * banner, indicator strip and category list and offers the event dialog. Choosing a city in the
 * location dialog saves it to preferences and repeats the whole request. Category taps open
 * WashBrandActivity with the same extra keys this screen reads, while banner and notice taps
 * follow their URLs.
 */
package com.obvomex.hermes.logic.wash;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.collection.PersistList;
import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.net.api.APIRequest;
import cn.buding.common.pref.PrefHelper;
import cn.buding.common.rx.JobResult;
import cn.buding.common.rx.JobSet;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.base.bean.ShareInfo;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.activity.EventDialogControl;
import com.obvomex.hermes.logic.activity.bean.DisplayPosition;
import com.obvomex.hermes.logic.activity.bean.EventDialogBean;
import com.obvomex.hermes.logic.base.bean.SimpleBanner;
import com.obvomex.hermes.logic.mine.address.model.CityListRespBean;
import com.obvomex.hermes.logic.wash.adapter.CommonTabIndictorAdapter;
import com.obvomex.hermes.logic.wash.adapter.WashTypeChooseAdapter;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.logic.wash.model.WashTypeBean;
import com.obvomex.hermes.utils.LifeCycleKeyUtils;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.share.ShareUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.obvomex.hermes.widget.dialog.LocationDialog;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class WashTypeActivity extends BaseActivity implements WashTypeChooseAdapter.OnTypeClickListener, OnBannerListener {
    /**
     * Extra keys read in initData and written again in onTypeItemClickListener, so the next screen
     * receives values under the same names.
     */
    public static final String CATEGORY_ID = "category_id";
    public static final String CATEGORY_NAME = "category_name";
    public static final String IS_WATCH_CATEGORY = "is_watch_category";
    public static final String PRIMARY_CATEGORY_ID = "primary_category_id";//首页一级分类id
    public static final String ORDER_TYPE = "order_type";
    public static final String ORDER_ID = "order_id";

    private static final String TAG = "WashTypeActivity";

    @BindView(R.id.layout_container)
    FrameLayout mLayoutContainer;

    @BindView(R.id.rl_home_tab_banner_container)
    RelativeLayout mBannerContainer;

    @BindView(R.id.home_top_recommand_banner)
    Banner mWashTypeBanner;

    @BindView(R.id.ll_location)
    LinearLayout mLayoutLocation;

    @BindView(R.id.tv_location_name)
    TextView mTextLocationName;

    @BindView(R.id.rv_wash_type)
    EmptyRecyclerView mRvWashType;

    @BindView(R.id.ll_home_banner_indictor_container)
    LinearLayout mIndicatorContainer;

    @BindView(R.id.ll_notice)
    LinearLayout mLayoutNotice;

    @BindView(R.id.tv_marqueen)
    TextView mTextMarqueen;

    private String mCategory_name;
    private int mCategoryId;
    private boolean mIsWatch;
    private String mOrderID;
    private String order_id;
    /**
     * Starts empty and is overwritten from the "city_name" preference in initData and by the
     * location dialog; it is handed to LocationDialog along with the city list.
     */
    private String mSelectCityName = "";
    private CommonTabIndictorAdapter mIndictorAdapter;
    private WashTypeChooseAdapter mTypeChooseAdapter;
    /**
     * Filled only when the city-list job completes; until then the location dialog receives null.
     */
    private CityListRespBean mCityListRespBean;
    /**
     * Set by the category job's completion callback and cleared by its error callback; the
     * lifecycle callback, share, notice and banner clicks all read it, so it holds the last
     * successful response until an error resets it.
     */
    private WashTypeBean mWashTypeBean;
    private int mPrimaryCategoryId;
    private int mWashOrRepairType;
    /**
     * Measured width of the indicator strip, recorded both by the global layout listener in
     * initView and by the post in setBanner; initMagicIndicator splits it among the banners.
     */
    private int mIndictorContainerWidth;
    private EventDialogBean mEventDialogBean;

    @Override
    protected void initData() {
        mCategory_name = getIntent().getStringExtra(CATEGORY_NAME);
        // Missing extras fall back to -1 for the ids, RESTORE for the order type and true for the
        // watch flag; any order type other than CLEAN is treated as repair throughout this screen.
        mCategoryId = getIntent().getIntExtra(CATEGORY_ID, -1);
        mPrimaryCategoryId = getIntent().getIntExtra(PRIMARY_CATEGORY_ID, -1);
        mWashOrRepairType = getIntent().getIntExtra(ORDER_TYPE, OrderType.RESTORE.value());
        mIsWatch = getIntent().getBooleanExtra(IS_WATCH_CATEGORY, true);
        mOrderID = getIntent().getStringExtra(ORDER_ID);
        if (mWashOrRepairType == OrderType.CLEAN.value()) {
            setTitle("清洗分类");
        } else {
            setTitle("修复分类");
        }
        // The assignment inside the condition stores whatever the preference returns in
        // mSelectCityName before it is tested, so the field takes that value even when it is empty
        // or null.
        if (!TextUtils.isEmpty(mSelectCityName = PrefHelper.getString("city_name"))) {
            mTextLocationName.setText(mSelectCityName);
        } else {
            mTextLocationName.setText("选城市");
        }

        request();
    }

    private void request() {
        // Each call builds a fresh JobSet, so the city-change path can call this again to refetch
        // all three responses.
        JobSet jobSet = new JobSet();
        jobSet.add(getData());
        jobSet.add(getCityList());
        jobSet.add(getEventDialogInfo());
        jobSet.order("A>B>C");
        // This callback ignores the results list and judges success only by the state the per-job
        // callbacks left in mWashTypeBean and mEventDialogBean.
        jobSet.lifecycle(new Action1() {
            @Override
            public void call(Object object) {
                handleResults((PersistList) object);
            }

            public void handleResults(PersistList<JobResult> results) {
                try {
                    if (mWashTypeBean != null) {
                        mBasePageManager.showContent();
                        setData(mWashTypeBean);
                        // The event dialog is offered only in the success branch, after the
                        // content has been shown and bound.
                        EventDialogControl eventDialogControl = new EventDialogControl();
                        eventDialogControl.showEventDialog(getSupportFragmentManager(), mEventDialogBean,
                                "restore_dialog", LifeCycleKeyUtils.RESTORE_EVENT_DIALOG);
                    } else {
                        mBasePageManager.showError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mBasePageManager.showError();
                }
            }
        });
        jobSet.execute();
    }

    private APIJob getEventDialogInfo() {
        // Asks for the dialog configured for the restore display position; the stored bean is
        // shown later by the lifecycle callback.
        APIRequest request = APIHelper.getHomeEvents(DisplayPosition.RESTORE.value);
        APIJob job = new APIJob<>(request);
        job.whenCompleted(new Action1() {
            @Override
            public void call(Object result) {
                setEventDialog((EventDialogBean) result);
            }

            public void setEventDialog(EventDialogBean data) {
                mEventDialogBean = data;
            }
        });
        return job;
    }


    private APIJob getData() {
        // Requests the category tree for the current order type, with the second argument passed
        // as true.
        APIJob job = new APIJob<>(APIHelper.getLuxuryCategoriesParams(mWashOrRepairType, true));
        job.whenCompleted(new Action1() {
            @Override
            public void call(Object object) {
                setWashType((WashTypeBean) object);
            }

            public void setWashType(WashTypeBean washTypeBean) {
                mWashTypeBean = washTypeBean;
            }
        }).whenError(new Action1() {
            @Override
            public void call(Object throwable) {
                handleDataError((Throwable) throwable);
            }

            public void handleDataError(Throwable e) {
                // Clearing the bean means a refetch after a city change cannot fall back to the
                // previous response, and the lifecycle check then shows the error page too.
                mWashTypeBean = null;
                mBasePageManager.showError();
            }
        });
        return job;
    }

    public APIJob getCityList() {
        APIJob cityListRespBeanAPIJob = new APIJob<>(APIHelper.getCitieListParams());
        cityListRespBeanAPIJob.whenCompleted(new Action1() {
            @Override
            public void call(Object object) {
                setCityList((CityListRespBean) object);
            }

            public void setCityList(CityListRespBean cityListRespBean) {
                try {
                    mCityListRespBean = cityListRespBean;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return cityListRespBeanAPIJob;
    }

    private void setData(final WashTypeBean body) {
        // The share button is shown only when the response carries share info that allows sharing;
        // shareClick repeats the same check before opening the dialog.
        showShareButton(body.getShare_info() != null && body.getShare_info().isCan_share());
        if (body.getRestore_notification() != null && !TextUtils.isEmpty(body.getRestore_notification().getTitle())) {
            mLayoutNotice.setVisibility(View.VISIBLE);
            mTextMarqueen.setText(body.getRestore_notification().getTitle());
            // Selecting the TextView is what lets a marquee-ellipsized TextView keep scrolling its
            // text.
            mTextMarqueen.setSelected(true);
        } else {
            mLayoutNotice.setVisibility(View.GONE);
        }

        setBanner(body);
        mTypeChooseAdapter.updateDataList(body.getLuxury_primary_categories());
    }

    private void setBanner(final WashTypeBean body) {
        // A null or empty banner list hides the whole banner container, indicator strip included.
        if (body.getBanners() != null && body.getBanners().size() > 0) {
            mBannerContainer.setVisibility(View.VISIBLE);
            mWashTypeBanner.setVisibility(View.VISIBLE);
            mWashTypeBanner.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            mWashTypeBanner.addBannerLifecycleObserver(this)//添加生命周期观察者
                    .setAdapter(new BannerImageAdapter<SimpleBanner>(body.getBanners()) {
                        @Override
                        public void onBindView(BannerImageHolder holder, SimpleBanner data, int position, int size) {
                            bindBanner(holder, data, position, size);
                        }

                        public void bindBanner(BannerImageHolder holder, SimpleBanner data, int position, int size) {
                            //图片加载自己实现
                            ImageLoaderUtil.getInstance().displayImageNoDefault(WashTypeActivity.this, R.drawable.icon_placeholder, data.getImage_url(), holder.imageView);
                        }
                    })
                    .setOnBannerListener(this)
                    .isAutoLoop(true)
                    .setLoopTime(5000L)
                    .start();
            // With a single banner the indicator strip is hidden, since there is nothing to page
            // between.
            if (body.getBanners().size() > 1) {
                mIndicatorContainer.setVisibility(View.VISIBLE);
                // Posting defers the measurement to a later message on the UI thread, giving the
                // now-visible strip a chance to be laid out before its width is read.
                mIndicatorContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        final int measuredWidth = mIndicatorContainer.getMeasuredWidth();
                        mIndictorContainerWidth = measuredWidth;
                        initMagicIndicator(body.getBanners());
                    }
                });
            } else {
                mIndicatorContainer.setVisibility(View.GONE);
            }

        } else {
            mBannerContainer.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starts a page-time statistic whose event id depends on whether this is the cleaning or
        // the repair screen.
        if (mWashOrRepairType == OrderType.CLEAN.value()) {
            StatisticsUtil.pushEventStart(this, StatisticsEventID.BDS0071);
        } else {
            StatisticsUtil.pushEventStart(this, StatisticsEventID.BDS0072);
        }
    }

    @Override
    protected void initView() {
        initLoadView(mLayoutContainer);
        setRightButtonResource(R.drawable.icon_black_call);
        // Sizes the banner container to the full screen width at a 2.2:1 ratio; for example, a
        // 1080 px wide screen gives 1080 / 2.2 = 490.9, truncated to 490 px high.
        ViewGroup.LayoutParams layoutParams = mBannerContainer.getLayoutParams();
        layoutParams.width = DisplayUtils.getScreenWidth(this);
        layoutParams.height = (int) (DisplayUtils.getScreenWidth(this) / 2.2);

        mIndicatorContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // On API 16 and above the listener removes itself after the first layout, so the
                // width is recorded once; on older versions it stays attached and updates on every
                // layout.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mIndicatorContainer.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                }
                mIndictorContainerWidth = mIndicatorContainer.getMeasuredWidth();


            }
        });
        mTypeChooseAdapter = new WashTypeChooseAdapter(this);
        mRvWashType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Separates the list rows with white 10 dp dividers.
        mRvWashType.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.white),0, DisplayUtils.dp2px(10.0F)));
        mTypeChooseAdapter.setOnTypeClickListener(this);
        mRvWashType.setAdapter(mTypeChooseAdapter);
    }

    @Override
    public void onTypeItemClickListener(WashTypeBean.LuxuryPrimaryCategoriesBean.LuxuryCategoriesBean categoriesBean, int position) {
        HashMap<String, String> statisticsMap = new HashMap<>();
        if (mWashOrRepairType == OrderType.CLEAN.value()) {
            statisticsMap.put("类型", "清洗");
        } else {
            statisticsMap.put("类型", "修复");
        }
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0006, statisticsMap);
        // The click position looks up the primary category in the adapter's list, while
        // categoriesBean supplies the secondary category's name, id and watch flag.
        WashTypeBean.LuxuryPrimaryCategoriesBean luxuryPrimaryCategoriesBean = mTypeChooseAdapter.getLuxuryPrimaryCategoriesBeans().get(position);
        Intent intent = new Intent(WashTypeActivity.this, WashBrandActivity.class);
        intent.putExtra(CATEGORY_NAME, categoriesBean.getCategory_name());
        intent.putExtra(CATEGORY_ID, categoriesBean.getCategory_id());
        intent.putExtra(PRIMARY_CATEGORY_ID, luxuryPrimaryCategoriesBean.getPrimary_category_id());
        intent.putExtra(IS_WATCH_CATEGORY, categoriesBean.isIs_watch_category());
        // Forwarding the order type keeps the brand screen on the cleaning or repair flow chosen
        // here.
        intent.putExtra(ORDER_TYPE, mWashOrRepairType);
        startActivity(intent);
    }

    @Override
    protected void imageRightClick(String url) {
        // The url argument is ignored; the base handler always receives the choose_type_page
        // string resource instead.
        super.imageRightClick(getResources().getString(R.string.choose_type_page));
    }

    public void initMagicIndicator(List<SimpleBanner> banners) {
        final List<View> views = new ArrayList<>();
        // Old indicator views are removed first, so a repeated request does not append a second
        // set.
        mIndicatorContainer.removeAllViews();
        if (banners.size() <= 0) return;
        // Each banner gets an equal share of the measured width, with integer division dropping
        // any remainder; for example, a 300 px strip and 3 banners give 100 px segments, each 2 dp
        // tall.
        int width = mIndictorContainerWidth / banners.size();
        Log.d(TAG, "initMagicIndicator: " + width);
        for (int i = 0; i < banners.size(); i++) {
            ImageView view = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, DisplayUtils.dp2px(2.0F));
            view.setLayoutParams(layoutParams);
            view.setBackgroundResource(R.drawable.selector_home_banner_indictor);
            mIndicatorContainer.addView(view);
            views.add(view);
            // Only the first segment starts enabled, matching the banner's first page before any
            // page change fires.
            if (i == 0) {
                view.setEnabled(true);
            } else {
                view.setEnabled(false);
            }
        }

        mWashTypeBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Indicators up to and including the selected page are highlighted
                for (int i = 0; i < views.size(); i++) {
                    // For example, with 4 banners and position 2, segments 0 to 2 are enabled and
                    // segment 3 is disabled, so the strip fills as the banner advances and resets
                    // when it loops back to 0.
                    if (i <= position) {
                        views.get(i).setEnabled(true);
                    } else {
                        views.get(i).setEnabled(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void shareClick() {
        // Does nothing until category data has loaded with share info that allows sharing.
        if (this.mWashTypeBean != null && mWashTypeBean.getShare_info() != null) {
            ShareInfo shareInfo = mWashTypeBean.getShare_info();
            if (shareInfo.isCan_share()) {
                String pageName = "";
                if (mWashOrRepairType == OrderType.CLEAN.value()) {
                    pageName = "清洗分类页";
                } else {
                    pageName = "修复分类页";
                }
                // The page name passed to the share dialog distinguishes the cleaning and repair
                // screens; the third argument is passed as null.
                ShareUtils.getInstance().showShareDialog(this, shareInfo, null, pageName);
            }
        }
    }

    @OnClick({R.id.ll_location, R.id.ll_notice})
    public void onViewClick(final View view) {
        switch (view.getId()) {
            case R.id.ll_location:
                LocationDialog dialog = new LocationDialog();
                // The dialog gets whatever city list the last city-list job stored, along with the
                // current city name.
                dialog.setData(mCityListRespBean, mSelectCityName);
                dialog.show(getSupportFragmentManager(), "location");
                dialog.setOnViewClickListener(new LocationDialog.OnViewClickListener() {
                    @Override
                    public void onViewClick(View v, CityListRespBean.City city) {
                        // City id and name are saved as strings so initData can restore the name
                        // on the next launch; request() below then reruns all three jobs.
                        PrefHelper.put("city_id", city.getCity_id() + "");
                        PrefHelper.put("city_name", city.getCity_name() + "");
                        mSelectCityName = city.getCityName();
                        mTextLocationName.setText(city.getCity_name());
                        dialog.dismiss();
                        request();
                    }
                });
                break;
            case R.id.ll_notice:
                // The notice opens a page only when its notification carries a non-empty URL.
                if (mWashTypeBean.getRestore_notification() != null && !TextUtils.isEmpty(mWashTypeBean.getRestore_notification().getUrl())) {
                    UrlJumpPageUtils.getInstance().jumpLogic(this, mWashTypeBean.getRestore_notification().getUrl());
                }
                break;
        }

    }

    @Override
    public void OnBannerClick(Object data, int position) {
        HashMap<String, String> map = new HashMap<>(1);
        // The recorded position is 1-based: position + 1 is added as integers before the string
        // concatenation, so position 0 is recorded as "1".
        map.put("位置", position + 1 + "");
        if (mWashOrRepairType == OrderType.CLEAN.value()) {
            StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0149, map);
        } else {
            StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0150, map);
        }
        // The bounds check keeps a click position beyond the current list from indexing past its
        // end, and banners with an empty URL are ignored.
        if (mWashTypeBean != null && mWashTypeBean.getBanners() != null && mWashTypeBean.getBanners().size() > position) {
            SimpleBanner simpleBanner = mWashTypeBean.getBanners().get(position);
            if (!TextUtils.isEmpty(simpleBanner.getUrl())) {
                UrlJumpPageUtils.getInstance().jumpLogic(mWashTypeBanner, this, simpleBanner.getUrl(), null, null);
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_wash_type;
    }
}
