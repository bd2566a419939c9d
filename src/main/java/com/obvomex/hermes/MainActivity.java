/*
 * Hosts the app's bottom-tab home screen: a non-swipeable ViewPager of fragments kept in step with
 * a HomeTabView. On start or state restore, init handles any deep-link extra, turns off swipe-back
 * and runs a JobSet. That job set loads the tab configuration from cache and from the network,
 * starts the push SDK and checks for an APK update. Each tab-config result rebuilds mFragments and
 * the pager adapter. switchTab maps a HomeBottomTab ordinal to a position in mFragments and stores
 * it in mHomeTabIndex and mCurrentFragmentIndex, which back handling, status-bar colour and
 * onResume then read. Tab changes arrive from tab clicks, new intents and EventBus posts, and
 * touches and back presses are swallowed while the update dialog is showing.
 */
package com.obvomex.hermes;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.buding.common.cache.api.rx.APICacheRead;
import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.LoginManager;
import cn.buding.common.net.LoginSuccessState;
import cn.buding.common.net.NetUtil;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.pref.PrefHelper;
import cn.buding.common.rx.JobSet;
import cn.buding.common.rx.SingleStepJob;
import cn.buding.common.rx.SingleStepWorkJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.Dog;
import cn.buding.common.widget.MyToast;

import com.obvomex.app.cameralib.stickercamera.DisplayHelper;
import com.obvomex.hermes.base.BaseLazyFragment;
import com.obvomex.hermes.base.FullScreenBaseActivity;
import com.obvomex.hermes.base.LocalConfigs;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.base.bean.GlobalConfig;
import com.obvomex.hermes.home.HomeCategoryFragment;
import com.obvomex.hermes.home.HomeNewTabFragment;
import com.obvomex.hermes.home.HomeServiceFragment;
import com.obvomex.hermes.home.HomeTabManager;
import com.obvomex.hermes.home.MineFragment;
import com.obvomex.hermes.home.OrderTabFragment;
import com.obvomex.hermes.home.WebFragment;
import com.obvomex.hermes.home.adapter.HomePagerFragmentAdapter;
import com.obvomex.hermes.home.event.RefreshHomeEvent;
import com.obvomex.hermes.home.event.ScrollTopEvent;
import com.obvomex.hermes.home.model.HomeBottomTab;
import com.obvomex.hermes.home.model.MainNavigation;
import com.obvomex.hermes.home.model.SwitchTabEvent;
import com.obvomex.hermes.home.model.TabInfoBean;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.consignment.SaleHomeFragment;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.JumpActivityAnimation;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.XinGeManager;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.ApkUpdateUtils;
import com.obvomex.hermes.widget.ControlScrollViewPager;
import com.obvomex.hermes.widget.HomeTabView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;
import rx.Subscriber;

public class MainActivity extends FullScreenBaseActivity {

    private static final String TAG = "MainActivity";
    /**
     * Views bound by ButterKnife from activity_main; the three step images form the first-run
     * guide overlay driven by showGuide.
     */
    @BindView(R.id.view_pager_main)
    ControlScrollViewPager mViewPager;
    @BindView(R.id.home_tab)
    HomeTabView mHomeTab;
    @BindView(R.id.image_step_01)
    ImageView mImageStep01;
    @BindView(R.id.image_step_02)
    ImageView mImageStep02;
    @BindView(R.id.image_step_03)
    ImageView mImageStep03;
    @BindView(R.id.rl_main_load_container)
    RelativeLayout mRlLoadContainer;
    @BindView(R.id.rl_main)
    RelativeLayout mRlLayout;
    /**
     * Created by the update check; until then back and touch handling skip the update-dialog test.
     */
    private ApkUpdateUtils mApkUpdateUtils;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast rather than exit.
     */
    private long mLastBackClickTime = 0;
    private HomeNewTabFragment mHomeTabFragment;
    private HomePagerFragmentAdapter mHomeTabFragmentAdapter;
    private HomeCategoryFragment mCategoryFragment;
    /**
     * Both the shop tab and the web tab are WebFragment instances, so switchTab locates them by
     * instance with indexOf rather than by class with getIndex.
     */
    private WebFragment mShopTabFragment;
    private OrderTabFragment mOrderTabFragment;
    private HomeServiceFragment mHomeServiceFragment;
    private MineFragment mMineTabFragment;
    private SaleHomeFragment mSaleHomeFragment;
    private WebFragment mWebFragment;
    /**
     * Pager pages in tab-config order; initFragment clears and refills this list, and the adapter
     * is built on it.
     */
    private List<BaseLazyFragment> mFragments = new ArrayList<>();

    /**
     * Pager position of the visible page as last set by switchTab; back handling and the
     * status-bar colour read it.
     */
    private int mCurrentFragmentIndex = 0;
    private boolean isScrollTop = false;

    /**
     * Normally the pager position set by switchTab, but onNewIntent briefly stores the raw
     * HomeBottomTab ordinal here before switchTab overwrites it.
     */
    private int mHomeTabIndex = 0;
    private int mOrderTab = 0;
    private int mOrderState = 0;
    private int mRefreshState;
    /**
     * HomeBottomTab ordinal asked for by the last intent, reapplied after a server tab
     * configuration arrives so the request survives the pager rebuild.
     */
    private int mRequestedHomeTab = 0;

    /**
     * Intent extra keys read in onNewIntent; each defaults to 0 when absent.
     */
    public static final String SHOW_HOME_TAB = "show_home_tab";
    public static final String SHOW_ORDER_TAB = "show_order_tab";
    public static final String SHOW_ORDER_STATE = "show_order_state";
    public static final String SHOW_HOME_TAB_REFRESH = "show_home_tab_refresh";


    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean needImmersionBar() {
        return true;
    }

    /**
     * Deep-link handling runs first, before the tab jobs, so a pending jump is not delayed by
     * network loading.
     */
    private void init() {
        bdsUrlJump(getIntent());
        getSwipeBackLayout().setEnableGesture(false);
        initDialog();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * * 初始化
     */
    private void initDialog() {
        // The cache job is always a cache read, so the tab bar can be built from stored data
        // before the network reply replaces it.
        JobSet jobSet = JobSet.newIns();
        // 后台获取主页面Tab和内容
        jobSet.add(getTabInfo(true));
        jobSet.add(getTabInfo(false));

        jobSet.add(initXinGe());
        jobSet.add(initApkUpdateWorkJob());

        // The order expression refers to the jobs by the sequence in which they were added above,
        // so reordering or inserting add calls changes which job each letter means.
        jobSet.order("A>(B|C|D)");
        jobSet.execute();
    }

    /**
     * Builds a job that yields the tab configuration: a live API call only when the network is up
     * and isCache is false, otherwise a cache read. Both success and error rebuild the tab bar,
     * fragments and pager, so with two jobs the UI can be built twice, first from cache and then
     * from the server.
     */
    private SingleStepJob<MainNavigation> getTabInfo(boolean isCache) {
        SingleStepJob<MainNavigation> job;
        if (NetUtil.isNetworkAvailable(this) && !isCache) {
            job = new APIJob<>(APIHelper.getHomeTab());
        } else {
            job = new APICacheRead<>(APIHelper.getHomeTab());
        }
        job.whenCompleted(new Action1<MainNavigation>() {
            @Override
            public void call(MainNavigation mainNavigation) {
                if (isCache) {
                    Dog.d(TAG, "缓存Tab配置数据");
                } else {
                    Dog.d(TAG, "服务器Tab配置数据");
                }

                List<TabInfoBean> navigationTabs;
                // A null result, for example an empty cache, falls back to the built-in default
                // tabs rather than leaving the bar empty.
                if (mainNavigation != null) {
                    navigationTabs = mainNavigation.getMain_navigations();
                } else {
                    // 使用默认的导航
                    navigationTabs = MainNavigation.getDefaultNativations();
                }

                // Both normal and selected icons are preloaded so switching tabs does not wait on
                // image loading.
                for (int i = 0; i < navigationTabs.size(); i++) {
                    ImageLoaderUtil.getInstance().preloadImage(MainActivity.this, navigationTabs.get(i).getIcon_url());
                    ImageLoaderUtil.getInstance().
                            preloadImage(MainActivity.this, navigationTabs.get(i).getSelected_icon_url());
                }

                // Order matters: initFragment must fill mFragments before initViewPager builds the
                // adapter and sets the offscreen limit from its size.
                HomeTabManager.getInstance().setMainNavigations(navigationTabs);
                // 初始化Tabs，配置View和添加Fragment
                mHomeTab.initView(navigationTabs);
                initFragment(navigationTabs);
                initViewPager();
                mHomeTab.addOnItemClickListener(new HomeTabView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, TabInfoBean info) {
                        if (info != null) {
                            // Refresh state 0 and effect true: a tap animates the tab change but
                            // never forces a home refresh through switchTab.
                            SwitchTabEvent switchTabEvent = new SwitchTabEvent(info.getTab(), 0, true);
                            // Runs before switchTab because it compares the home fragment's
                            // position with the pager's current item, which switchTab then
                            // changes; re-tapping Home while on Home therefore posts a refresh
                            // unless the scroll-top flag is set.
                            homeTabRefresh(switchTabEvent);
                            switchTab(switchTabEvent);
                        }
                    }
                });
                // Reapplies the tab asked for by an earlier intent (0 when none) now that the
                // pager exists, and forwards the order sub-tab and state.
                showOrderTabFragment(mRequestedHomeTab, mOrderTab, mOrderState, 0);
            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // 使用默认的TAB配置内容
                List<TabInfoBean> navigationTabs = MainNavigation.getDefaultNativations();
                HomeTabManager.getInstance().setMainNavigations(navigationTabs);
                // 初始化Tabs，配置View和添加Fragment
                mHomeTab.initView(navigationTabs);
                initFragment(navigationTabs);
                initViewPager();
                mHomeTab.addOnItemClickListener(new HomeTabView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, TabInfoBean info) {
                        if (info != null) {
                            SwitchTabEvent switchTabEvent = new SwitchTabEvent(info.getTab(), 0, true);
                            homeTabRefresh(switchTabEvent);
                            switchTab(switchTabEvent);
                        }
                    }
                });
            }
        });
        return job;
    }

    private void initViewPager() {
        mHomeTabFragmentAdapter = new HomePagerFragmentAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                mHomeTab.changeTab(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        mViewPager.setAdapter(mHomeTabFragmentAdapter);
        // A limit equal to the page count keeps every fragment alive, so switching tabs does not
        // rebuild pages.
        mViewPager.setOffscreenPageLimit(mFragments.size());
    }

    //初始化APK更新
    private SingleStepWorkJob initApkUpdateWorkJob() {
        // The work job finishes only when checkUpDateApk completes the subscriber, not when doJob
        // returns.
        return new SingleStepWorkJob<Object>() {
            @Override
            protected Object doJob(Subscriber subscriber) throws Throwable {
                checkUpDateApk(subscriber);
                return null;
            }
        };
    }

    //检查更新逻辑
    private void checkUpDateApk(Subscriber subscriber) {
        // The update UI is attached to the load container, and the subscriber completes either
        // when no newer version exists or when the dialog is dismissed.
        mApkUpdateUtils = new ApkUpdateUtils(mRlLoadContainer, this);
        mApkUpdateUtils.setOnCheckAkUpDateCallback(new ApkUpdateUtils.OnCheckApkUpDateCallback() {
            @Override
            public void noNewApp(String msg) {
                subscriber.onCompleted();
            }


            @Override
            public void dismissDialog() {
                subscriber.onCompleted();
            }
        });
        mApkUpdateUtils.updateVersion(this);
    }

    private SingleStepWorkJob initXinGe() {
        return new SingleStepWorkJob() {
            @Override
            protected Object doJob(Subscriber subscriber) throws Throwable {
                XinGeManager.initXinGeSdk();
                return null;
            }
        };
    }


    /**
     * 跳转页面
     */
    private void bdsUrlJump(Intent intent) {
        try {
            if (intent != null) {
                String bds_uri = intent.getStringExtra("bds_uri");
                if (!TextUtils.isEmpty(bds_uri)) {
                    UrlJumpPageUtils.getInstance().jumpLogic(this, bds_uri);
                    JumpActivityAnimation.startRightToLeft(this);
                    intent.putExtra("bds_uri", "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void initView() {
        // Sizes the load container to the full screen height so the update overlay covers the
        // whole screen.
        int screenHeight = DisplayHelper.getInstance().getHeightPixels();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
        mRlLoadContainer.setLayoutParams(layoutParams);
        initLoadView(mRlLoadContainer);
        mBasePageManager.showContent();
        // Swiping is turned off, so pages change only through setCurrentItem in switchTab.
        mViewPager.setScrollable(false);
        setTitle("示例应用");
        mViewPager.setCurrentItem(0, false);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Dog.d(TAG, "onRestoreInstanceState");
        // Restored instances re-run init so the tab configuration and pager are rebuilt.
        init();
    }

    @Override
    protected void initData() {
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the requested home tab, order sub-tab, order state and refresh flag, then switches
        // at once; mRequestedHomeTab keeps the request for when a later tab load rebuilds the
        // pager.
        mHomeTabIndex = intent.getIntExtra(SHOW_HOME_TAB, 0);
        mRequestedHomeTab = mHomeTabIndex;
        mOrderTab = intent.getIntExtra(SHOW_ORDER_TAB, 0);
        mOrderState = intent.getIntExtra(SHOW_ORDER_STATE, 0);
        mRefreshState = intent.getIntExtra(SHOW_HOME_TAB_REFRESH, 0);
        showOrderTabFragment(mHomeTabIndex, mOrderTab, mOrderState, mRefreshState);
        bdsUrlJump(intent);
    }

    /**
     * Switches the pager to homeTabIndex; only when that is the ORDER tab and its fragment exists
     * are the sub-tab and state passed down.
     */
    private void showOrderTabFragment(int homeTabIndex, int orderTabIndex, int orderStateIndex, int refreshState) {
        switchTab(new SwitchTabEvent(homeTabIndex, refreshState, false));
        if (homeTabIndex == HomeBottomTab.ORDER.ordinal()) {
            if (mOrderTabFragment != null)
                mOrderTabFragment.showOrderTab(orderTabIndex, orderStateIndex);
        }
    }

    @Override
    protected int getStatusBarColorId() {
        // The home and service pages draw under a transparent status bar and every other page gets
        // white. Because getIndex returns 0 for a missing class, position 0 also counts as home
        // when no home fragment exists.
        return getIndex(HomeNewTabFragment.class) == mCurrentFragmentIndex
                ? R.color.transparent
                : getIndex(HomeServiceFragment.class) == mCurrentFragmentIndex
                ? R.color.transparent
                : R.color.white;
    }

    /**
     * 按两次返回，退出程序
     */
    @Override
    public void onBackPressed() {
        // The index check guards against a stale position after mFragments was rebuilt with fewer
        // pages.
        if (mCurrentFragmentIndex < mFragments.size()
                && mFragments.get(mCurrentFragmentIndex) instanceof WebFragment) {
            // The visible web tab handles back first so it can step through its own history. If it
            // consumes it, the app stays open.
            BaseLazyFragment currentFragment = mFragments.get(mCurrentFragmentIndex);
            if (mShopTabFragment != null && currentFragment == mShopTabFragment && mShopTabFragment.onBackPressed()) {
                return;
            }
            if (mWebFragment != null && currentFragment == mWebFragment && mWebFragment.onBackPressed()) {
                return;
            }
        }
        // While the update dialog is showing, back does nothing, so the update cannot be skipped.
        if (mApkUpdateUtils != null) {
            if (mApkUpdateUtils.isShowing()) {
                return;        //如果正在更新不相应物理按键
            }
        }
        // Two presses within 2000 ms exit. Example: a press at 10000 ms shows the toast; one at
        // 11500 ms (diff 1500) exits; one at 12500 ms (diff 2500) only shows the toast again and
        // resets the time.
        long curClickTime = System.currentTimeMillis();
        long diffTime = curClickTime - mLastBackClickTime;
        if (diffTime < 2000) {
            super.onBackPressed();
            // After finishing the activity the process is killed outright, so nothing after these
            // calls runs.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        } else {
            mLastBackClickTime = curClickTime;
            MyToast.makeText(this, "再按一次退出示例应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false drops every touch event for the whole window while the update dialog
        // shows.
        if (mApkUpdateUtils != null) {
            if (mApkUpdateUtils.isShowing()) {
                return false;        //如果正在更新吐司不处理按钮
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Turns tab configs into pages in the same order. A tab value matching no HomeBottomTab branch
     * becomes a web page if it has a URL and is skipped if not, and a skip shifts later fragment
     * positions away from tab-bar positions. mWebFragment is reassigned for each web-type tab, so
     * only the last one is referenced.
     */
    private void initFragment(List<TabInfoBean> infos) {
        mFragments.clear();
        for (int i = 0; i < infos.size(); i++) {
            TabInfoBean info = infos.get(i);
            int homeTab = info.getTab();
            if (homeTab == HomeBottomTab.HOME.ordinal()) {
                // The old home fragment's pending work is cancelled before it is replaced on a
                // rebuild.
                if (mHomeTabFragment != null) {
                    mHomeTabFragment.cancelAll();
                }
                mHomeTabFragment = HomeNewTabFragment.newInstance();
                mFragments.add(mHomeTabFragment);
            } else if (homeTab == HomeBottomTab.ORDER.ordinal()) {
                mOrderTabFragment = OrderTabFragment.newInstance(true);
                mFragments.add(mOrderTabFragment);
            } else if (homeTab == HomeBottomTab.SALE.ordinal()) {
                mSaleHomeFragment = SaleHomeFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putBoolean("extra_from_TAB", true);
                bundle.putInt("type", OrderType.SALE.value());
                mSaleHomeFragment.setArguments(bundle);
                mFragments.add(mSaleHomeFragment);
            } else if (homeTab == HomeBottomTab.WEB.ordinal()) {
                mWebFragment = WebFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("extra_url", info.getUrl());
                bundle.putBoolean("extra_from_TAB", true);
                mWebFragment.setArguments(bundle);
                mFragments.add(mWebFragment);
            } else if (homeTab == HomeBottomTab.SHOP.ordinal()) {
                mShopTabFragment = WebFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("extra_url",
                        TextUtils.isEmpty(info.getUrl()) ? LocalConfigs.getShopDefaultUrl() : info.getUrl());
                bundle.putBoolean("extra_from_TAB", true);
                mShopTabFragment.setArguments(bundle);
                mFragments.add(mShopTabFragment);
            } else if (homeTab == HomeBottomTab.MY.ordinal()) {
                mMineTabFragment = MineFragment.newInstance();
                mFragments.add(mMineTabFragment);
            } else if (homeTab == HomeBottomTab.SERVICE.ordinal()) {
                // As with home, the previous service fragment's work is cancelled before
                // replacement.
                if (mHomeServiceFragment != null) {
                    mHomeServiceFragment.cancelAll();
                }
                mHomeServiceFragment = HomeServiceFragment.newInstance();
                mFragments.add(mHomeServiceFragment);
            } else if (homeTab == HomeBottomTab.CATEGORY.ordinal()) {
                mCategoryFragment = new HomeCategoryFragment();
                mFragments.add(mCategoryFragment);
            } else if (!TextUtils.isEmpty(info.getUrl())) { // 使用URL加载网页
                mWebFragment = WebFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("extra_url", info.getUrl());
                bundle.putBoolean("extra_from_TAB", true);
                mWebFragment.setArguments(bundle);
                mFragments.add(mWebFragment);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, which switchTab and scrollTop use to receive events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps the event's HomeBottomTab ordinal to a pager position, falling back to 0 when the
     * fragment is missing. Example: home at position 0 is reported as position "1" and tab_index
     * stays 0. It also records statistics, prepares the target page's immersion bar, and then
     * moves both the pager and the tab bar.
     */
    @Subscribe
    public void switchTab(final SwitchTabEvent switchTabEvent) {
        // 转换index
        int tab_index = 0;
        if (switchTabEvent.getValue() == HomeBottomTab.HOME.ordinal()) {
            if (mHomeTabFragment != null) {
                tab_index = getIndex(mHomeTabFragment.getClass());
                HashMap<String, String> umengParams = new HashMap<>();
                umengParams.put("位置", (tab_index + 1) + "");
                StatisticsUtil.pushEvent(getApplicationContext(), StatisticsEventID.BDS0513, umengParams);
                // Refresh state 1, sent through the SHOW_HOME_TAB_REFRESH extra, posts a home
                // refresh instead of only resetting the immersion bar.
                if (switchTabEvent.getRefreshState() == 1) {
                    EventBus.getDefault().post(new RefreshHomeEvent());
                } else {
                    mHomeTabFragment.initImmersionBar();
                }

                // Only when Home is already showing does a set scroll-top flag scroll the feed up;
                // the flag is then cleared so the next tap refreshes instead.
                if (tab_index == mViewPager.getCurrentItem()) {
                    List<TabInfoBean> tabInfoBeans = mHomeTab.getTabInfos();
                    if (tabInfoBeans != null) {
                        for (TabInfoBean tabInfoBean : tabInfoBeans) {
                            if (tabInfoBean.isScrollTop()) {
                                // 如果在当前的Fragment页面，支持scroll to top
                                mHomeTabFragment.scrollTop();
                                tabInfoBean.setScrollTop(false);
                            }
                        }
                    }
                }
            }
        } else if (switchTabEvent.getValue() == HomeBottomTab.SHOP.ordinal()) {
            if (mShopTabFragment != null) {
                int shopIndex = mFragments.indexOf(mShopTabFragment);
                if (shopIndex >= 0) {
                    tab_index = shopIndex;
                }
                mShopTabFragment.initImmersionBar();
            }
        } else if (switchTabEvent.getValue() == HomeBottomTab.ORDER.ordinal()) {
            if (mOrderTabFragment != null) {
                tab_index = getIndex(mOrderTabFragment.getClass());
                mOrderTabFragment.initImmersionBar();
            }
        } else if (switchTabEvent.getValue() == HomeBottomTab.MY.ordinal()) {
            if (mMineTabFragment != null) {
                tab_index = getIndex(mMineTabFragment.getClass());
                HashMap<String, String> umengParams = new HashMap<>();
                umengParams.put("位置", (tab_index + 1) + "");
                StatisticsUtil.pushEvent(getApplicationContext(), StatisticsEventID.BDS0513, umengParams);
                mMineTabFragment.initImmersionBar();
            }
        } else if (switchTabEvent.getValue() == HomeBottomTab.SALE.ordinal()) {
            if (mSaleHomeFragment != null) {
                HashMap<String, String> umengParams = new HashMap<>();
                umengParams.put("位置", (getIndex(mSaleHomeFragment.getClass()) + 1) + "");
                StatisticsUtil.pushEvent(getApplicationContext(), StatisticsEventID.BDS0513, umengParams);
                //埋点BDS0433
                umengParams.clear();
                umengParams.put("位置", (getIndex(mSaleHomeFragment.getClass()) + 1) + "");
                StatisticsUtil.pushEvent(MainActivity.this, StatisticsEventID.BDS0433, umengParams);
                tab_index = getIndex(mSaleHomeFragment.getClass());
                mSaleHomeFragment.initImmersionBar();
            }
        } else if (switchTabEvent.getValue() == HomeBottomTab.SERVICE.ordinal()) {
            if (mHomeServiceFragment != null) {
                HashMap<String, String> umengParams = new HashMap<>();
                umengParams.put("位置", (getIndex(mHomeServiceFragment.getClass()) + 1) + "");
                StatisticsUtil.pushEvent(getApplicationContext(), StatisticsEventID.BDS0513, umengParams);
                // Without a logged-in user the login screen opens and this same event is retried
                // after login; the early return leaves the pager where it was.
                if (LoginActivity.getUserInfoBean(this) == null) {
                    LoginActivity.toJumpLogin();
                    LoginManager.getInstance().setStateCallback(new LoginSuccessState() {
                        @Override
                        public void onLoginSuccess() {
                            switchTab(switchTabEvent);
                        }
                    });
                    return;
                }
                tab_index = getIndex(mHomeServiceFragment.getClass());
                mHomeServiceFragment.initImmersionBar();
            }
        } else if (switchTabEvent.getValue() == HomeBottomTab.CATEGORY.ordinal()) {
            if (mCategoryFragment != null) {
                tab_index = getIndex(mCategoryFragment.getClass());

                HashMap<String, String> umengParams = new HashMap<>();
                umengParams.put("位置", (tab_index + 1) + "");
                StatisticsUtil.pushEvent(getApplicationContext(), StatisticsEventID.BDS0513, umengParams);
                //埋点BDS0432
                umengParams.clear();
                umengParams.put("位置", (tab_index + 1) + "");
                StatisticsUtil.pushEvent(MainActivity.this, StatisticsEventID.BDS0432, umengParams);
                mCategoryFragment.initImmersionBar();
            }
        } else if (switchTabEvent.getValue() == HomeBottomTab.WEB.ordinal()) {
            if (mWebFragment != null) {
                int webIndex = mFragments.indexOf(mWebFragment);
                if (webIndex >= 0) {
                    tab_index = webIndex;
                }
            }
        }
        // Both index fields take the pager position, not the tab ordinal, from here on.
        mHomeTabIndex = tab_index;
        mCurrentFragmentIndex = tab_index;
        mViewPager.setCurrentItem(tab_index, false);
        mHomeTab.changeTab(tab_index, switchTabEvent.getHasEffect());
    }

    /**
     * Posts a home refresh only when Home is re-tapped while showing and its tab is not flagged
     * for scroll-top. The fragment position is used as an index into the tab infos, assuming both
     * lists line up.
     */
    private void homeTabRefresh(SwitchTabEvent switchTabEvent) {
        if (switchTabEvent.getValue() == HomeBottomTab.HOME.ordinal()) {
            if (mHomeTabFragment != null) {
                int tab_index = getIndex(mHomeTabFragment.getClass());
                if (tab_index == mViewPager.getCurrentItem()) {
                    List<TabInfoBean> tabInfoBeans = mHomeTab.getTabInfos();
                    if (tabInfoBeans != null && tabInfoBeans.size() > tab_index) {
                        if (tabInfoBeans.get(tab_index) != null && !(tabInfoBeans.get(tab_index).isScrollTop())) {
                            EventBus.getDefault().post(new RefreshHomeEvent());
                        }
                    }
                }
            }
        }
    }

    // 找到时返回其位置，找不到返回0
    private int getIndex(Class clazz) {
        for (int i = 0; i < mFragments.size(); i++) {
            if (clazz.isAssignableFrom(mFragments.get(i).getClass())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void getNetWorkAvailable(boolean isAvailable) {
        super.getNetWorkAvailable(isAvailable);
        // Only the change from offline to online re-runs initData, which repeats the whole init,
        // including the network tab fetch.
        if (isAvailable && !mLastNetWorkStatus) {
            initData();
        }
        mLastNetWorkStatus = isAvailable;
    }



    /**
     * Applies the event only when its index equals mHomeTabIndex, then records the flag and marks
     * the matching tab so the next tap on it scrolls to top.
     */
    @Subscribe
    public void scrollTop(ScrollTopEvent scrollTopEvent) {
        if (mHomeTabIndex == scrollTopEvent.homeTabIndex) {
            isScrollTop = scrollTopEvent.isScrollTop;
            setTabScrollTop(scrollTopEvent.homeTabIndex, scrollTopEvent.isScrollTop);
        }

    }

    private void setTabScrollTop(int homeTab, boolean scrollTop) {
        List<TabInfoBean> tabInfoBeans = mHomeTab.getTabInfos();
        if (tabInfoBeans != null) {
            for (int i = 0; i < tabInfoBeans.size(); i++) {
                TabInfoBean tabInfoBean = tabInfoBeans.get(i);
                // Matches against each tab's getTab value and calls changeTab on each match so the
                // tab bar shows the new flag.
                if (tabInfoBean != null && tabInfoBean.getTab() == homeTab) {
                    tabInfoBean.setScrollTop(scrollTop);
                    mHomeTab.changeTab(i, false);
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // mHomeTabIndex is used as a position in mFragments; the size check avoids an empty list
        // before any tab load, but not an index past the end.
        if (mFragments.size() > 0) {
            BaseLazyFragment baseLazyFragment = mFragments.get(mHomeTabIndex);
            if (baseLazyFragment != null) {
                baseLazyFragment.initImmersionBar();
            }
        }
    }

    /***
     * 显示引导
     * @param subscriber
     */
    public void showGuide(Subscriber subscriber) {
        // The key is set to true before the check, so the guide shows at most once even if the
        // user leaves partway through.
        String GUIDE_KEY = "main_v3.6.0";
        boolean hasGuided = PrefHelper.getBoolean(GUIDE_KEY, false);
        PrefHelper.put(GUIDE_KEY, true);
        GlobalConfig config = RemoteConfig.getInstance().getConfig();

        // A missing remote config counts as permission to show the guide.
        if (!hasGuided && (config == null || config.isShow_guides())) {
            mImageStep01.setVisibility(View.VISIBLE);
            // Each tap moves to the next step image; the subscriber completes only after the third
            // image is tapped, so a job waiting on it stays pending until then.
            mImageStep01.setOnClickListener(view -> {
                mImageStep01.setVisibility(View.GONE);
                mImageStep02.setVisibility(View.VISIBLE);
                mImageStep03.setVisibility(View.GONE);
            });

            mImageStep02.setOnClickListener(view -> {
                mImageStep01.setVisibility(View.GONE);
                mImageStep02.setVisibility(View.GONE);
                mImageStep03.setVisibility(View.VISIBLE);
            });

            mImageStep03.setOnClickListener(view -> {
                mImageStep01.setVisibility(View.GONE);
                mImageStep02.setVisibility(View.GONE);
                mImageStep03.setVisibility(View.GONE);
                subscriber.onCompleted();
            });
            // Height divided by width picks the image set: 2340/1080 ≈ 2.17 gets the tall images,
            // 1920/1080 ≈ 1.78 gets the small ones.
            float scaling = (float) DisplayUtils.getScreenHeight(this) / DisplayUtils.getScreenWidth(this);
            if (scaling >= 1.8) {
                mImageStep01.setImageResource(R.drawable.image_guide_step01);
                mImageStep02.setImageResource(R.drawable.image_guide_step02);
                mImageStep03.setImageResource(R.drawable.image_guide_step03);
            } else {
                mImageStep01.setImageResource(R.drawable.image_guide_step01_small);
                mImageStep02.setImageResource(R.drawable.image_guide_step02_small);
                mImageStep03.setImageResource(R.drawable.image_guide_step03_small);
            }
        } else {
            // With no guide to show, the subscriber completes at once so waiting work is not held
            // up.
            subscriber.onCompleted();
        }
    }

}
