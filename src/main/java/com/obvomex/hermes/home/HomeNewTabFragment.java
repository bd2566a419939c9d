/*
 * Runs the home tab: it loads the home configuration (a cached copy first on the first load, then
 * the network copy), turns it into module items for a two-column list, then appends paged goods
 * for the selected mall tab. Each home-model result replaces the module items, resets the goods
 * filter to the first tab and requests goods page 1, so goods always follow a home load. After the
 * home job set finishes, the guide runs, then the event dialog. Scroll callbacks show a floating
 * copy of the in-list tab row once it passes under the title bar. Login and logout broadcasts and
 * event-bus events drive refreshes, tab switches and the message red spot.
 */
package com.obvomex.hermes.home;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.cache.api.rx.APICacheRead;
import cn.buding.common.collection.PersistList;
import cn.buding.common.net.LoginManager;
import cn.buding.common.net.LoginSuccessState;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.net.api.APIRequest;
import cn.buding.common.rx.JobResult;
import cn.buding.common.rx.JobSet;
import cn.buding.common.rx.SingleStepJob;
import cn.buding.common.rx.SingleStepWorkJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.Dog;
import cn.buding.common.util.NTPTime;
import cn.buding.common.widget.MyToast;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseLazyFragment;
import com.obvomex.hermes.home.adapter.HomePageItemAdapter;
import com.obvomex.hermes.home.adapter.OrderFragmentAdapter;
import com.obvomex.hermes.home.adapter.homeviewholder.HomeTabViewHolder;
import com.obvomex.hermes.home.event.HomeBannerVideoEvent;
import com.obvomex.hermes.home.event.HomeFragmentRefreshEvent;
import com.obvomex.hermes.home.event.HomeTabCategoryEvent;
import com.obvomex.hermes.home.event.HomeTabSelectEvent;
import com.obvomex.hermes.home.event.HotTwoLuxuryEvent;
import com.obvomex.hermes.home.event.RefreshHomeEvent;
import com.obvomex.hermes.home.event.ScrollTopEvent;
import com.obvomex.hermes.home.filter.GoodsFilterModel;
import com.obvomex.hermes.home.model.DealWithDataUtils;
import com.obvomex.hermes.home.model.HomeBottomTab;
import com.obvomex.hermes.home.model.HomeFinalDataBean;
import com.obvomex.hermes.home.model.HomeGoodsInfoBean;
import com.obvomex.hermes.home.model.HomeGoodsInfoListBean;
import com.obvomex.hermes.home.model.HomePageItemType;
import com.obvomex.hermes.home.model.MallTabInfoBean;
import com.obvomex.hermes.home.model.MsgCount;
import com.obvomex.hermes.home.model.ShoppingBagInfo;
import com.obvomex.hermes.home.model.home.HomeModelBean;
import com.obvomex.hermes.home.model.home.HomeModuleType;
import com.obvomex.hermes.home.model.home.ModuleConfRespBean;
import com.obvomex.hermes.home.newbornview.NewbornZoneView;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.activity.EventDialogControl;
import com.obvomex.hermes.logic.activity.bean.DisplayPosition;
import com.obvomex.hermes.logic.activity.bean.EventDialogBean;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.push.message.MessageCenterActivity;
import com.obvomex.hermes.logic.push.model.MessageCountRespBean;
import com.obvomex.hermes.logic.search.GoodsSearchActivity;
import com.obvomex.hermes.logic.search.model.MostSearchedBean;
import com.obvomex.hermes.utils.LifeCycleKeyUtils;
import com.obvomex.hermes.utils.ServiceUtil;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.DefaultImageView;
import com.obvomex.hermes.widget.HomeMessageView;
import com.obvomex.hermes.widget.HomeShopCarView;
import com.obvomex.hermes.widget.TopSmoothScroller;
import com.obvomex.hermes.widget.autoscrolllayout.TextSwitcherView;
import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;
import rx.Subscriber;

/**
 * <b>包名:</b> com.obvomex.hermes.home<br>
 * <b>内容描述:</b> 首页新Fragment<br>
 */
public class HomeNewTabFragment extends BaseLazyFragment implements OnTabSelectListener {

    private static final String TAG = "HomeNewTabFragment";
    //首页item
    private List<HomeFinalDataBean> mHomeConfigtData = new ArrayList<>();
    //首页加载完商品列表数据
    private List<HomeFinalDataBean> mHomeData = new ArrayList<>();
    /**
     * Filled from the home model's exclusive welfare data, shown once the list scrolls past item
     * 4, and cleared whenever the login receiver fires.
     */
    @BindView(R.id.view_newborn)
    NewbornZoneView mViewNewBorn;

    @BindView(R.id.ib_titlebar_right_image)
    ImageButton mImageService;
    @BindView(R.id.rl_title_bar_bg)
    RelativeLayout mTitleBar;
    @BindView(R.id.tv_search_hint)
    TextView mTextSearchHint;

    @BindView(R.id.iv_home_search)
    ImageView mImageHomeSearch;
    @BindView(R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.iv_default_load)
    DefaultImageView mDefaultImageView;
    @BindView(R.id.rl_default_load)
    RelativeLayout mRlDefaultLoad;
    @BindView(R.id.home_recycler_view)
    XRecyclerView mRecyclerView;
    @BindView(R.id.home_message_view)
    HomeMessageView mHomeMessageView;
    @BindView(R.id.iv_home_float_button)
    HomeShopCarView mImageHomeFloatButton;
    /**
     * One-based goods page index. Refresh, getHomeInfo and tab switches reset it to 1, load-more
     * increments it, and a failed goods request decrements it so the next load-more asks for the
     * same page again.
     */
    private int page = 1;
    private LoginReceiver mLoginReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;
    private List<MostSearchedBean> mMostSearchedData = new ArrayList<>();
    @BindView(R.id.text_switcherview)
    TextSwitcherView mTextSwitcherView;
    @BindView(R.id.ll_home_title_bar)
    LinearLayout mLayoutHomeTitleBar;
    @BindView(R.id.ll_indicator_category)
    LinearLayout mFloatIndicatorTab;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mFloatSlidingTabView;
    @BindView(R.id.view_pager_top)
    ViewPager mFloatViewPager;

    private int mConfigLength = 0;
    /**
     * Offset passed to dealWidthGoodsData: 0 for the first page, otherwise the number of goods
     * items already held before the new page is appended.
     */
    private int mCurrentLength = 0;
    private HomePageItemAdapter mHomeItemAdapter;
    /**
     * Tab list from the latest home model, read by initGoodsListParam to pick the first tab's
     * banner id as the default filter.
     */
    private List<MallTabInfoBean> mMallTabInfos;
    private GoodsFilterModel mGoodsFilterModel = new GoodsFilterModel();
    private MsgCount mMsgCount;
    /**
     * Same tab list, set by initTabData and indexed by tab position in switchTabClick, so
     * positions must match the tab strip built from it.
     */
    private List<MallTabInfoBean> mMallTabInfoBean;
    /**
     * Last selected tab; switchTabClick ignores a repeat selection, and rebuilding the tabs resets
     * it to 0.
     */
    private int mCurrentTabPosition = 0;
    /**
     * Set once the list has scrolled into the goods section; the floating tab bar is only shown
     * while it is true, and scrollTop and homeRefresh clear it.
     */
    private boolean isInitFilter = false;
    /**
     * True while the floating tab bar sits at translationY 0, false while it is slid 44dp up out
     * of sight; operationFloatTop animates to whichever state this holds.
     */
    private boolean isShowFloatTop = true;
    /**
     * Scroll distance past which the banner's video is told to stop; computed in initView.
     */
    private int bannerHeight = 0;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // Skipped when the fragment is not attached, since the immersion bar needs the host
        // activity.
        if (getActivity() != null) {
            ImmersionBar.with(this)
                    .titleBar(mLayoutHomeTitleBar, false)
                    .statusBarAlpha(1.0F)
                    .statusBarDarkFont(true, 0.2F)
                    .navigationBarDarkIcon(true)
                    .navigationBarColor(R.color.color_fbfbfb)
                    .addViewSupportTransformColor(mLayoutHomeTitleBar, R.color.white)
                    .init();
        }
    }

    public static HomeNewTabFragment newInstance() {
        return new HomeNewTabFragment();
    }

    /**
     * Listens on the local broadcast manager for the login and logout actions; onDestroy
     * unregisters the same receiver instance.
     */
    private void registerLoginBroardCast() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.obvomex.login.action");
        intentFilter.addAction("com.obvomex.logout.action");
        mLoginReceiver = new HomeNewTabFragment.LoginReceiver();
        mLocalBroadcastManager.registerReceiver(mLoginReceiver, intentFilter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_tab_new;
    }

    @Override
    protected boolean needImmersionBar() {
        return true;
    }


    @Override
    protected void initView() {
        // The loading placeholder is hidden at once; the first load shows the default image in
        // initData instead, until cancelAll removes it.
        initLoadView(mContainer);
        mBasePageManager.hideLoading();
        mBasePageManager.showContent();
        mRecyclerView.setArrowImageView(R.drawable.icon_refresh_logo);
        // Banner height is 0.9333 of the screen width, truncated to int: a 1080px-wide screen
        // gives 1007px.
        bannerHeight = (int) (DisplayUtils.getScreenWidth(getContext()) * 0.9333F);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Pull-to-refresh resets the page, the scroll distance and the filter, then reloads
            // home info from the network only (false skips the cache read); that load then fetches
            // goods page 1.
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                mRecyclerView.sy = 0;
                //刷新意味着重置参数
                initGoodsListParam();
                getHomeInfo(false);
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // Page can be 0 after page 1 fails and handleGoodsListError decrements it; this
                // puts it back to 1 instead of asking for page 1 by incrementing from 0.
                if (page <= 0) {
                    page = 1;
                } else {
                    page++;
                }
                getGoodsList(false, false);
            }
        });
        mTextSwitcherView.setSwitcherLayout(R.layout.item_switcher_view);
        registerLoginBroardCast();
        mImageHomeSearch.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

        // Two columns: goods items take one span each, so two share a row, while everything else
        // spans the full width.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Refresh header, headers and footers always take the whole row.
                boolean isHeaderOrFooter = mRecyclerView.isHeader(position) ||
                        mRecyclerView.isFooter(position) ||
                        mRecyclerView.isRefreshHeader(position);
                if (isHeaderOrFooter) {
                    return layoutManager.getSpanCount();
                }
                // Adapter positions are shifted by one for the refresh header, so list position 5
                // reads data index 4.
                int currentPosition = position > 0 ? position - 1 : 0;
                if (mHomeItemAdapter != null && mHomeItemAdapter.getData().size() > currentPosition) {
                    HomeFinalDataBean bean = mHomeItemAdapter.getData().get(currentPosition);
                    if (bean.getType() == HomePageItemType.TYPE_GOODS.getValue()) {
                        return 1;
                    } else {
                        return layoutManager.getSpanCount();
                    }
                }
                // Positions with no matching data item fall back to a single span.
                return 1;
            }
        });
        // The adapter receives the floating view pager so the in-list tab row can work with the
        // same pager.
        mHomeItemAdapter = new HomePageItemAdapter(getFragmentManager(), getContext(), this, mFloatViewPager);
        mRecyclerView.setAdapter(mHomeItemAdapter);
        // Scroll listeners are attached only after the adapter is set, because they read the
        // layout manager and adapter positions.
        initProxy();
    }

    @Override
    protected void initData() {
        // The default image stays visible until the first home model arrives and cancelAll hides
        // it.
        mRlDefaultLoad.setVisibility(View.VISIBLE);
        mDefaultImageView.setVisibility(View.VISIBLE);
        getHomeInfo(true);
        getHomeMessageCount();
    }

    /**
     * Load-more stays disabled while the home configuration is loading, because a goods page would
     * be appended to items that are about to be replaced; both the completion and error handlers
     * turn it back on.
     */
    private void getHomeInfo(boolean isFirst) {
        page = 1;
        mRecyclerView.setLoadingMoreEnabled(false);
        JobSet jobSet = JobSet.newIns();
        APIRequest request = APIHelper.getNewHomeInfoParams();
        // Only the first load reads the cached response, so the screen can fill before the network
        // answers.
        if (isFirst) {
            jobSet.add(getHomeInfoJob(request, true));
        }
        SingleStepJob<HomeModelBean> job = getHomeInfoJob(request, false);
        jobSet.add(dialogInfoJob());
        jobSet.add(job);
        // The letters follow the add order: with isFirst the jobs are cache read (A), dialog info
        // (B) and network home info (C); otherwise only dialog info (A) and network home info (B)
        // are added.
        if (isFirst) {
            jobSet.order("A>(B>C)");
        } else {
            jobSet.order("A>B");
        }

        // The job results are ignored here; finishing the set just starts the guide and
        // event-dialog chain.
        jobSet.lifecycle(new Action1() {
            @Override
            public void call(Object jobs) {
                onHomeJobsDone((PersistList<JobResult>) jobs);
            }

            public void onHomeJobsDone(PersistList<JobResult> result) {
                showDialogWork();
            }
        });

        jobSet.execute();

    }

    //弹窗和引导页
    private void showDialogWork() {
        // The guide runs before the event dialog, so the dialog cannot cover the guide.
        JobSet jobSet = JobSet.newIns();
        jobSet.add(showGuide());
        jobSet.add(showActivityDialog());
        jobSet.order("A>B");
        jobSet.execute();
    }

    /**
     * The subscriber is passed to MainActivity, which decides when this step is done; this step
     * does not complete it itself. The cast requires the host activity to be MainActivity.
     */
    private SingleStepWorkJob showGuide() {
        return new SingleStepWorkJob() {
            @Override
            protected Object doJob(Subscriber subscriber) throws Throwable {
                ((MainActivity) mActivity).showGuide(subscriber);
                return null;
            }
        };
    }

    private SingleStepWorkJob showActivityDialog() {
        return new SingleStepWorkJob() {
            @Override
            protected Object doJob(Subscriber subscriber) throws Throwable {
                // The dialog is shown only while the home tab is visible; otherwise onVisible
                // shows it later if isVisiableNext was set by a login change.
                if (isFragmentVisible()) {
                    new EventDialogControl()
                            .showEventDialog(
                                    getFragmentManager(),
                                    mEventDialogBean,
                                    "home_dialog",
                                    LifeCycleKeyUtils.HOME_EVENT_DIALOG);
                }
                // Completes even when nothing was shown, so the job chain always finishes.
                subscriber.onCompleted();
                return null;
            }
        };
    }

    /**
     * Result of the latest dialog info job, read by showActivityDialog; it stays null until that
     * job completes.
     */
    private EventDialogBean mEventDialogBean;

    private APIJob dialogInfoJob() {
        // Asks for the events configured for the home display position; the result only becomes
        // available to later dialog steps.
        APIRequest dialogRequest = APIHelper.getHomeEvents(DisplayPosition.HOME.value);
        APIJob dialogJob = new APIJob(dialogRequest);
        dialogJob.whenCompleted(new Action1() {
            @Override
            public void call(Object result) {
                handleEventDialog((EventDialogBean) result);
            }

            public void handleEventDialog(EventDialogBean bean) {
                mEventDialogBean = bean;
            }
        });
        return dialogJob;
    }


    /**
     * Latest home model, cache or network. It stays null until one arrives, and the error handler
     * uses that to choose between the full error page and a toast.
     */
    private HomeModelBean mHomeModelBean;

    private SingleStepJob<HomeModelBean> getHomeInfoJob(APIRequest request, boolean isFirst) {
        SingleStepJob<HomeModelBean> job;
        // The cache read and the network call share one completion handler; isFirst only changes
        // the log text and the flag passed on to the data helpers.
        if (isFirst) {
            job = new APICacheRead(request);
        } else {
            job = new APIJob(request);
        }
        job.whenCompleted(new Action1() {
            @Override
            public void call(Object result) {
                handleHomeInfo((HomeModelBean) result);
            }

            public void handleHomeInfo(HomeModelBean model) {
                // A null model leaves the screen as it is, but the line after this block still
                // re-enables load-more.
                if (model != null) {
                    mBasePageManager.showContent();
                    cancelAll();
                    try {
                        // Goods from the previous load are dropped before the new module items are
                        // built, so stale goods are never shown under the new configuration.
                        mHomeData.clear();
                        mHomeModelBean = model;
                        Dog.d(TAG, (isFirst ? "MainActivity 缓存：" : "服务器数据：") + "数据部署成功" + NTPTime.currentTimeMillis());
                        // Must run after mHomeModelBean is assigned, because the header views,
                        // search words and tabs are all read from it.
                        showHomeInfoData(isFirst);
                        List<HomeFinalDataBean> data = DealWithDataUtils.getInstance().dealWithData(mHomeModelBean, isFirst);
                        // The module items are stored apart from the goods. Their count is the
                        // adapter position that getTabLocation and scrollToTabLocation use for the
                        // tab row, once the refresh header's offset is counted.
                        mHomeConfigtData.clear();
                        mHomeConfigtData.addAll(data);
                        mHomeItemAdapter.updateInfo(data);
                        EventBus.getDefault().post(new HomeFragmentRefreshEvent());
                        getTwoLuxuryPosition(mHomeModelBean.getModule_list());
                        mMallTabInfos = mHomeModelBean.getMall_tab_infos();
                        //筛选条件
                        initGoodsListParam();
                        getGoodsList(isFirst, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mRecyclerView != null) {
                            if (isRefresh) {
                                mRecyclerView.refreshComplete();
                                isRefresh = false;
                            }
                            mRecyclerView.loadMoreComplete();
                        }
                    }
                }
                mRecyclerView.setLoadingMoreEnabled(true);
            }
        });
        job.whenError(new Action1() {
            @Override
            public void call(Object arg) {
                handleHomeInfoError((Throwable) arg);
            }

            // Any failure of the cached or network home job ends the indicators and re-enables
            // load-more, so the user can try again.
            public void handleHomeInfoError(Throwable throwable) {
                Dog.d(TAG, throwable.getMessage());
                try {
                    cancelAll();
                    if (isRefresh) {
                        mRecyclerView.refreshComplete();
                        isRefresh = false;
                    }
                    mRecyclerView.setLoadingMoreEnabled(true);
                    mRecyclerView.loadMoreComplete();
                    // With nothing loaded yet the full error page is shown; with earlier data on
                    // screen, only a network toast appears and the old content stays.
                    if (mHomeModelBean == null) {
                        mBasePageManager.showError();
                    } else {
                        MyToast.makeText(getContext(), "当前网络异常，请检查网络设置").show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return job;
    }

    /**
     * Set to the index of the first Bubbles module plus 2; stays unchanged when no such module
     * exists.
     */
    private int twoLuxuryPosition = 0;

    private void getTwoLuxuryPosition(List<ModuleConfRespBean> moduleList) {
        if (moduleList == null || moduleList.size() <= 0) {
            return;
        }
        // Stops at the first Bubbles module: one at index 3 gives 5.
        for (int i = 0; i < moduleList.size(); i++) {
            ModuleConfRespBean moduleConfRespBean = moduleList.get(i);
            boolean bubbles = moduleConfRespBean.getModule_type() == HomeModuleType.Bubbles.value;
            if (bubbles) {
                twoLuxuryPosition = i + 2;
                break;
            }
        }
    }

    /**
     * Builds a fresh filter holding only the first tab's banner id, so every other filter is back
     * to its default. Without tabs, the existing filter is kept.
     */
    private void initGoodsListParam() {
        List<MallTabInfoBean> tabInfos = mMallTabInfos;
        if (tabInfos == null || tabInfos.size() <= 0) {
            return;
        }
        //处理默认选中参数
        MallTabInfoBean mallTabInfoBean = tabInfos.get(0);
        if (mallTabInfoBean != null) {
            int activityBannerId = mallTabInfoBean.getActivity_banner_id();
            mGoodsFilterModel = new GoodsFilterModel();
            mGoodsFilterModel.setActivityBannerId(activityBannerId);
        }
    }

    /**
     * True only during a pull-to-refresh; whichever handler finishes first calls refreshComplete
     * and clears it, so the header is not completed twice.
     */
    boolean isRefresh = false;

    /**
     * Requests the current page with every filter value. Only tab switches pass showLoading, so
     * refresh and load-more rely on the list's own indicators.
     */
    private void getGoodsList(final boolean isFirst, boolean showLoading) {
        APIJob job = new APIJob(APIHelper.getHomeGoodsList(
                mGoodsFilterModel.getActivityBannerId(),
                page,
                mGoodsFilterModel.getBrandID(),
                mGoodsFilterModel.getPriceOrder(),
                mGoodsFilterModel.getGoodsSource(),
                mGoodsFilterModel.getSortId(),
                mGoodsFilterModel.getSellIDS(),
                mGoodsFilterModel.getFinessIDS(),
                mGoodsFilterModel.getCategoryIDS(),
                mGoodsFilterModel.getSizeIDS(),
                mGoodsFilterModel.getScopeID())
        );
        if (showLoading) {
            mLoadingDialog.showLoading();
        }
        job.whenCompleted(new Action1() {
            @Override
            public void call(Object result) {
                handleGoodsList((HomeGoodsInfoListBean) result);
            }

            public void handleGoodsList(HomeGoodsInfoListBean model) {
                mLoadingDialog.dissMissLoading();
                if (model != null && model.getGoods_infos() != null) {
                    List<HomeGoodsInfoBean> goodList = model.getGoods_infos();
                    // The helper gets mCurrentLength as the current goods offset and isFirst as
                    // passed in, and returns ready list items.
                    List<HomeFinalDataBean> data = DealWithDataUtils.getInstance().dealWidthGoodsData(goodList, mCurrentLength, isFirst);
                    // Page 1 replaces all goods and clears no-more, so a new tab or a refresh can
                    // page again.
                    if (page == 1) {
                        mHomeData.clear();
                        mRecyclerView.setNoMore(false);
                        if (isRefresh) {
                            mRecyclerView.refreshComplete();
                            isRefresh = false;
                        }
                        mHomeData.addAll(data);
                        mCurrentLength = 0;
                        mHomeItemAdapter.updateInfo(mHomeData, 0);
                    } else {
                        // Records how many items exist before this page is appended: with 40 held
                        // and page 3 arriving, it becomes 40.
                        mCurrentLength = mHomeData.size();
                        // Fewer than 20 goods on a later page is taken as the last page. The first
                        // page clears no-more, so a new tab or refresh can load further pages.
                        boolean isFinish = goodList.size() < 20;
                        mRecyclerView.setNoMore(isFinish);
                        mRecyclerView.loadMoreComplete();
                        mHomeData.addAll(data);
                        mHomeItemAdapter.updateInfo(mHomeData, 0);
                    }
                } else {
                    if (isRefresh) {
                        mRecyclerView.refreshComplete();
                        isRefresh = false;
                    }
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        job.whenError(new Action1() {
            @Override
            public void call(Object arg) {
                handleGoodsListError((Throwable) arg);
            }

            public void handleGoodsListError(Throwable throwable) {
                mLoadingDialog.dissMissLoading();
                // Rolls the page back so the next load-more repeats it: page 3 fails, page becomes
                // 2, and the next load-more asks for 3 again.
                page--;
                if (isRefresh) {
                    mRecyclerView.refreshComplete();
                    isRefresh = false;
                }
                mRecyclerView.loadMoreComplete();
                Dog.d(TAG, throwable.getMessage());
            }

        });

        job.execute();
    }

    private void getHomeMessageCount() {
        // Only logged-in users have a count; logged-out users just get the red spot hidden.
        if (LoginActivity.getUserInfoBean(mActivity) != null) {
            APIJob job = new APIJob(APIHelper.getMessageCount());
            job.whenCompleted(new Action1() {
                @Override
                public void call(Object result) {
                    handleMessageCount((MessageCountRespBean) result);
                }

                public void handleMessageCount(MessageCountRespBean model) {
                    try {
                        // Adds up every unread count; a null list throws inside the try, so no
                        // event is posted and the red spot keeps its last state.
                        List<MessageCountRespBean.MessageCount> messageCounts = model.getUnread_message_counts();
                        int count = 0;
                        for (int i = 0; i < messageCounts.size(); i++) {
                            MessageCountRespBean.MessageCount messageCount = messageCounts.get(i);
                            count += messageCount.getCount();
                        }
                        MsgCount msgCount = new MsgCount();
                        msgCount.setCount(count);
                        // Posted sticky so that subscribers registered later still receive the
                        // latest count; updateMessageCountBean in this class handles it.
                        EventBus.getDefault().postSticky(msgCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            job.whenError(new Action1() {
                @Override
                public void call(Object arg) {
                    handleMessageCountError((Throwable) arg);
                }

                // Failures are ignored, leaving the red spot as it was.
                public void handleMessageCountError(Throwable throwable) {
                }
            });
            job.execute();
        } else {
            //未登录
            mHomeMessageView.hideRedSpot();
        }
    }

    //更新数据
    private void showHomeInfoData(boolean isCacheData) {
        // The floating tab bar is hidden because the tabs are rebuilt just below and the list
        // position may no longer match.
        mFloatIndicatorTab.setVisibility(View.GONE);
        setMostSearch();
        mViewNewBorn.setData(mHomeModelBean.getExclusive_welfare());
        initTabData();
    }

    /**
     * With recommended words the switcher replaces the hint; without them, the switcher is hidden
     * and the plain keyword hint is shown.
     */
    private void setMostSearch() {
        mMostSearchedData.clear();
        if (mHomeModelBean.getSearch_recommend() != null) {
            mMostSearchedData.addAll(mHomeModelBean.getSearch_recommend());
        }
        mTextSwitcherView.setData(mMostSearchedData);
        if (mMostSearchedData.size() > 0) {
            mTextSwitcherView.setVisibility(View.VISIBLE);
            mTextSearchHint.setHint("");
        } else {
            mTextSearchHint.setHint("请输入商品关键词");
            mTextSwitcherView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.home_message_view, R.id.ib_titlebar_right_image, R.id.rl_title_bar_bg, R.id.iv_home_float_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_titlebar_right_image:
                ServiceUtil.getInstance().showService(getContext(), "首页");
                break;
            case R.id.rl_title_bar_bg:
                StatisticsUtil.pushEvent(getContext(), StatisticsEventID.BDS0496);
                // Opens search with the word currently shown by the switcher if its index is
                // inside the list; otherwise search opens with no preset word.
                if (mMostSearchedData.size() > mTextSwitcherView.mCurrentIndex) {
                    MostSearchedBean mostSearchedBean = mMostSearchedData.get(mTextSwitcherView.mCurrentIndex);
                    GoodsSearchActivity.start(getContext(), mostSearchedBean);
                } else {
                    GoodsSearchActivity.start(getContext(), null);
                }
                break;
            case R.id.home_message_view:
                StatisticsUtil.pushEvent(getContext(), StatisticsEventID.BDS0497);
                Bundle bundle = new Bundle();
                // The message center is passed as the target in the bundle and opened through the
                // login jump, so a logged-out user logs in first.
                bundle.putSerializable("extra_target_class", MessageCenterActivity.class);
                toJump(bundle);
                break;
            case R.id.iv_home_float_button:
                StatisticsUtil.pushEvent(getContext(), StatisticsEventID.BDS0512);
                toJumpShoppingBag();
                break;
            default:
                break;
        }
    }

    //购物袋跳转
    private void toJumpShoppingBag() {
        // When logged out, a login callback calls this method again after a successful login, so
        // the shopping bag opens once the user is in.
        if (LoginActivity.getUserInfoBean(getContext()) == null) {
            LoginActivity.toJumpLogin();
            LoginManager.getInstance().setStateCallback(new LoginSuccessState() {
                @Override
                public void onLoginSuccess() {
                    toJumpShoppingBag();
                }
            });
        } else {
            // Does nothing until a home model with a shopping bag URL has loaded.
            if (mHomeModelBean == null) {
                return;
            }
            ShoppingBagInfo shoppingBagInfo = mHomeModelBean.getShopping_bag_info();
            if (shoppingBagInfo == null) {
                return;
            }
            if (!TextUtils.isEmpty(shoppingBagInfo.getUrl())) {
                UrlJumpPageUtils.getInstance().jumpLogic(getContext(), shoppingBagInfo.getUrl());
            }
        }
    }

    private void toJump(Bundle bundle) {
        LoginActivity.toJumpLogin(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the latest message count whenever the fragment resumes.
        showMessage();
        Dog.d("MainActivity", "HomeNewTabFramgent onResume");
        if (getContext() != null) {
            StatisticsUtil.pushEventStart(getContext(), StatisticsEventID.BDS0515);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        showMessage();
        // Set by LoginReceiver after a login or logout; the event dialog is shown once on the next
        // visible pass and the flag is then cleared.
        if (isVisiableNext) {
            showActivityDialog().execute();
            isVisiableNext = false;
        }
        Dog.d("MainActivity", "HomeNewTabFramgent onVisible");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Leaving the tab sends the same banner video event as scrolling past the banner, and
        // closes the timing statistic started in onResume.
        EventBus.getDefault().post(new HomeBannerVideoEvent());
        if (getContext() != null) {
            StatisticsUtil.pushEventEnd(getContext(), StatisticsEventID.BDS0515);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing also sends the banner video event and ends the same statistic, because
        // onInvisible may not run when the whole screen goes to the background.
        EventBus.getDefault().post(new HomeBannerVideoEvent());
        if (getContext() != null) {
            StatisticsUtil.pushEventEnd(getContext(), StatisticsEventID.BDS0515);
        }
    }


    /**
     * Rebuilds the floating tab strip from the model's tabs; without tabs the previous strip is
     * left unchanged.
     */
    private void initTabData() {
        mMallTabInfoBean = mHomeModelBean.getMall_tab_infos();
        if (mMallTabInfoBean != null && mMallTabInfoBean.size() > 0) {
            mCurrentTabPosition = 0;
            List<String> orderTabTitle = new ArrayList<>();
            List<Fragment> fragmentList = new ArrayList<>();
            // Each page is an empty placeholder, because the goods for a tab are loaded into the
            // recycler by switchTabClick, not shown in the pager.
            for (MallTabInfoBean bean : mMallTabInfoBean) {
                orderTabTitle.add(bean.getTab_name());
                //占位fragment
                fragmentList.add(new EmptyFragment());
            }
            String[] indicatorTabs = new String[orderTabTitle.size()];
            orderTabTitle.toArray(indicatorTabs);

            OrderFragmentAdapter pagerAdapter = new OrderFragmentAdapter(getChildFragmentManager(), fragmentList);
            // Keeps focus from moving into the placeholder pages.
            mFloatViewPager.setDescendantFocusability(ViewPager.FOCUS_BLOCK_DESCENDANTS);
            mFloatViewPager.setAdapter(pagerAdapter);

            mFloatSlidingTabView.setViewPager(mFloatViewPager, indicatorTabs);
            mFloatSlidingTabView.setOnTabSelectListener(this);
            // Moves the indicator onto the first tab, matching mCurrentTabPosition reset to 0 just
            // above.
            mFloatSlidingTabView.onPageScrolled(0, 0, 0);
        }
    }

    @Override
    public void onTabSelect(int position) {
        isRefresh = false;
        HashMap<String, String> stringMap = new HashMap<>();
        // The statistic uses a one-based position: tab 0 is reported as "1".
        stringMap.put("位置", position + 1 + "");
        StatisticsUtil.pushEvent(getContext(), StatisticsEventID.BDS0509, stringMap);
        // Posted sticky so that components created later still learn which category is selected.
        EventBus.getDefault().postSticky(new HomeTabCategoryEvent(position));
        scrollToTabLocation();
        switchTabClick(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    private void switchTabClick(int position) {
        // A repeat selection does nothing, so it cannot refetch the same page.
        if (position == mCurrentTabPosition) {
            return;
        }
        mCurrentTabPosition = position;
        page = 1;
        mFloatViewPager.setCurrentItem(position);
        mFloatSlidingTabView.onPageScrolled(position, 0, 0);
        // A new filter with only this tab's banner id drops any other filter that was set for the
        // previous tab.
        mGoodsFilterModel = new GoodsFilterModel();
        mGoodsFilterModel.setActivityBannerId(mMallTabInfoBean.get(position).getActivity_banner_id());
        getGoodsList(false, true);
    }

    public void initProxy() {
        mRecyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        // The floating shopping bag button is shown only while the list is idle
                        // and hidden during any scroll.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            mImageHomeFloatButton.showAnimation();
                        } else {
                            mImageHomeFloatButton.hideAnimation();
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (mRecyclerView.sy > bannerHeight) { //tip:  recyclerView.sy 表示滑动的距离。bannerHeight 表示banner高度
                            EventBus.getDefault().post(new HomeBannerVideoEvent());
                        }

                        Dog.d(TAG, "onScrolled：" + dy);
                        // The last visible adapter position drives the floating tab bar, the
                        // newborn view and the scroll-to-top button.
                        int lastVisibleItemPosition = ((GridLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
                        Dog.d(TAG, "lastVisibleItemPosition：" + lastVisibleItemPosition);
                        getTabLocation(dy, lastVisibleItemPosition);
                        if (lastVisibleItemPosition > 4) {
                            mViewNewBorn.showView();
                        }

                        // Past position 30 the bottom navigation is told to offer scroll-to-top
                        // for the home tab; otherwise it is told to hide it.
                        if (lastVisibleItemPosition > 30) {
                            EventBus.getDefault().post(new ScrollTopEvent(HomeBottomTab.HOME.ordinal(), true));
                        } else {
                            EventBus.getDefault().post(new ScrollTopEvent(HomeBottomTab.HOME.ordinal(), false));
                        }
                    }
                });
    }

    /**
     * Skipped until a home model with tabs exists, because there is no tab row to track.
     */
    private void getTabLocation(int dy, int lastVisibleItemPosition) {
        if (mHomeModelBean == null || mHomeModelBean.getMall_tab_infos() == null ||
                mHomeModelBean.getMall_tab_infos().size() <= 0) {
            return;
        }
        // Acts only once the last visible position reaches the end of the module items, which is
        // where the goods section begins.
        if (lastVisibleItemPosition >= mHomeConfigtData.size()) {
            if (!isInitFilter) {
                isInitFilter = true;
            }
            // The view holder at this position is checked to be the tab row; if it is not bound or
            // not a HomeTabViewHolder, top stays 0.
            RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mHomeConfigtData.size());
            int top = 0;
            if (viewHolder instanceof HomeTabViewHolder) {
                HomeTabViewHolder holder = (HomeTabViewHolder) viewHolder;
                int[] location = new int[2];
                holder.getSlidingTabLayout().getLocationOnScreen(location);
                top = location[1];
            }
            Dog.d("tabLocation", top + ".....");
            // Bottom of the title bar is the status bar height plus 68dp: at a density of 3 with a
            // 72px status bar that is 72 + 204 = 276px.
            int titleBarBottom = DisplayUtils.getStatusBartHeight(mActivity) + DisplayUtils.dp2px(68.0F);
            // Once the tab row reaches the title bar the floating copy is shown. Scrolling down
            // with the row within 44dp of the top slides it up out of sight; scrolling up slides
            // it back. The flag check stops the animation from replaying on every scroll event.
            if (isInitFilter && top <= titleBarBottom) {
                mFloatIndicatorTab.setVisibility(View.VISIBLE);
                if (dy > 0 && top <= DisplayUtils.dp2px(44.0F) && isShowFloatTop) {
                    isShowFloatTop = false;
                    operationFloatTop();
                } else if (dy < 0 && !isShowFloatTop) {
                    isShowFloatTop = true;
                    operationFloatTop();
                }

            } else {
                mFloatIndicatorTab.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Returns to the top and clears the scroll distance and filter state, so the floating bar
     * stays hidden until the goods section is reached again.
     */
    public void scrollTop() {
        isInitFilter = false;
        ((GridLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        mRecyclerView.sy = 0;
        mFloatIndicatorTab.setVisibility(View.GONE);
    }

    /**
     * Shows the floating bar fully, then puts the tab row 15dp above the list's top edge.
     */
    public void scrollToTabLocation() {
        mFloatIndicatorTab.setVisibility(View.VISIBLE);
        mFloatSlidingTabView.setVisibility(View.VISIBLE);
        if (!isShowFloatTop) {
            isShowFloatTop = true;
            operationFloatTop();
        }
        int headerViewHeight = DisplayUtils.dp2px(15.0F);
        ((GridLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(mHomeConfigtData.size(), -headerViewHeight);
    }


    /**
     * Both directions run over 44dp in 300ms: showing moves from -44dp to 0 and hiding moves from
     * 0 to -44dp.
     */
    private void operationFloatTop() {
        if (isShowFloatTop) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mFloatIndicatorTab, "translationY", -DisplayUtils.dp2px(44.0F), DisplayUtils.dp2px(0.0F));
            animator.setDuration(300);
            animator.start();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mFloatIndicatorTab, "translationY", 0.0F, -DisplayUtils.dp2px(44.0F));
            animator.setDuration(300);
            animator.start();
        }
    }

    /**
     * Lets other components select a tab; the same rules as a tap apply, so the current tab is
     * ignored.
     */
    @Subscribe
    public void switchTab(HomeTabSelectEvent event) {
        if (event != null) {
            switchTabClick(event.position);
        }
    }

    /**
     * Ignored while a pull-to-refresh is already running, so only one refresh is in flight.
     * Otherwise it goes to the top and starts the list's refresh, which ends in onRefresh.
     */
    @Subscribe
    public void homeRefresh(RefreshHomeEvent event) {
        if (mRecyclerView.getDefaultRefreshHeaderView().getState() == ArrowRefreshHeader.STATE_REFRESHING) {
            return;
        }
        isInitFilter = false;
        mRecyclerView.sy = 0;
        mFloatIndicatorTab.setVisibility(View.GONE);
        ((GridLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        mRecyclerView.refresh();
    }

    /**
     * Stores the count and updates the red spot; counts posted before this view existed still
     * arrive because they are sticky.
     */
    @Subscribe
    public void updateMessageCountBean(MsgCount event) {
        mMsgCount = event;
        showMessage();
    }

    @Subscribe
    public void scrollToHotTwoLuxury(HotTwoLuxuryEvent event) {
        // Scrolls only when a positive target exists and has not yet been passed: first visible
        // position at or above it.
        int postion = ((GridLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        Dog.d("当前可见条目为：" + postion);
        if (event != null && event.position > 0 && postion <= event.position) {
            TopSmoothScroller smoothScroller = new TopSmoothScroller(getActivity(), -DisplayUtils.dp2px(35.0F), 0);
            // One is added for the refresh header, because the event position refers to data
            // items.
            smoothScroller.setTargetPosition(event.position + 1);
            mRecyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        }
    }

    /**
     * With no count received yet, the red spot is left as it is.
     */
    public void showMessage() {
        if (mMsgCount != null) {
            if (mMsgCount.getCount() > 0) {
                mHomeMessageView.showRedSpot();
            } else {
                mHomeMessageView.hideRedSpot();
            }
        }
    }


    /**
     * Hides the default loading image and stops its animation; the null checks allow calls from
     * job callbacks that run after the views are gone.
     */
    public void cancelAll() {
        if (mRlDefaultLoad != null && mDefaultImageView != null) {
            mRlDefaultLoad.setVisibility(View.GONE);
            mDefaultImageView.setVisibility(View.GONE);
            mDefaultImageView.cancelLoading();
        }
    }

    /**
     * Set by a login or logout broadcast so that onVisible shows the event dialog once afterwards.
     */
    private boolean isVisiableNext = false;

    /**
     * On login or logout, asks for a home refresh through the event bus, which homeRefresh
     * handles. Any received broadcast also clears the newborn view, since its data depends on the
     * user.
     */
    class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Dog.d(TAG, "onReceive: " + action);
            if (action.equals("com.obvomex.login.action") ||
                    action.equals("com.obvomex.logout.action")) {
                isVisiableNext = true;
                EventBus.getDefault().post(new RefreshHomeEvent());
            }
            if (mViewNewBorn != null) {
                mViewNewBorn.setData(null);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销登录广播
        if (mLocalBroadcastManager != null && mLoginReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mLoginReceiver);
        }
    }
}
