/*
 * Shows a service home screen: an asset valuation header, horizontal lists of the user's items,
 * hot services and best-selling goods, and sections for recommendations, maintenance tips and
 * customer comments, all filled from one server response. getServiceData fetches that response and
 * hands it to setData, which shows or hides each section and reloads its adapter; tapping another
 * owned item calls getRecommendData, which refreshes only the lower sections. Scrolling drives the
 * title bar's opacity and status bar style through setAlpha, and pulling down past a threshold
 * starts a reload while the toolbar icon spins. A local login broadcast and an event bus message
 * count also feed the screen.
 */
package com.obvomex.hermes.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.glide.GlideCircleTransform;
import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.Dog;
import cn.buding.common.widget.ValuationArcView;

import com.gyf.immersionbar.ImmersionBar;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseLazyFragment;
import com.obvomex.hermes.base.LocalConfigs;
import com.obvomex.hermes.base.bean.ShareInfo;
import com.obvomex.hermes.home.adapter.homeservice.ServiceGoodsAdapter;
import com.obvomex.hermes.home.adapter.homeservice.ServiceHotSaleGoodsAdapter;
import com.obvomex.hermes.home.adapter.homeservice.ServiceMaintainAdapter;
import com.obvomex.hermes.home.adapter.homeservice.ServicePraiseAdapter;
import com.obvomex.hermes.home.adapter.homeservice.ServiceTabAdapter;
import com.obvomex.hermes.home.model.HomeInfoNewRespBean;
import com.obvomex.hermes.home.model.HotServiceBean;
import com.obvomex.hermes.home.model.MsgCount;
import com.obvomex.hermes.home.model.ObjectInfo;
import com.obvomex.hermes.home.model.ServiceHomeInfoResp;
import com.obvomex.hermes.home.servicewidget.CenterLayoutManager;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.consignment.model.SellWellGoodsResp;
import com.obvomex.hermes.logic.evaluate.ValuationHomeActivity;
import com.obvomex.hermes.logic.evaluate.ValuationOrderListActivity;
import com.obvomex.hermes.logic.fix.model.BusinessType;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.order.WebViewActivity;
import com.obvomex.hermes.logic.push.message.MessageCenterActivity;
import com.obvomex.hermes.logic.repairplan.adapter.RepairPhotoPagerAdapter;
import com.obvomex.hermes.logic.wash.WashTypeActivity;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.LoadStepImageUtil;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.ServiceUtil;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.DefaultImageView;
import com.obvomex.hermes.widget.DotIndictor;
import com.obvomex.hermes.widget.pullzoom.PullZoomView;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Lazy-loading fragment whose views are bound by ButterKnife from fragment_service; data lists are
 * replaced wholesale on each response and pushed into adapters created once in initView.
 */
public class HomeServiceFragment extends BaseLazyFragment {

    /**
     * Scroll distance in pixels over which the title bar fades from transparent to opaque; also
     * the point where initImmersionBar and isTransparent switch style.
     */
    private static final int FIRST_HEADER_HEIGHT = 360;
    /**
     * Latest vertical scroll offset, written only by the scroll listener in initProxy and read
     * when choosing the title bar style.
     */
    private int mTotalScroll = 0;
    @BindView(R.id.recyclerview_service_tab)
    SwipeRecyclerView recyclerviewServiceTab;
    @BindView(R.id.arcview_evaluate_paper)
    ValuationArcView arcviewEvaluatePaper;
    @BindView(R.id.rl_default_load)
    RelativeLayout rlDefaultLoad;
    @BindView(R.id.btn_service_no_goods_add)
    Button btnServiceNoGoodsAdd;
    @BindView(R.id.iv_default_load)
    DefaultImageView defaultImageView;
    @BindView(R.id.iv_service_tab_message)
    ImageView ivServiceTabMessage;
    @BindView(R.id.iv_service_toolbar_call)
    ImageView ivServiceToolbarCall;
    @BindView(R.id.rl_title_bar_bg)
    RelativeLayout rlTitleBarBg;
    @BindView(R.id.iv_service_rate)
    TextView ivServiceRate;
    @BindView(R.id.iv_service_top)
    ImageView ivServiceTop;
    @BindView(R.id.rl_home_message)
    RelativeLayout rlHomeMessage;
    @BindView(R.id.iv_service_add)
    ImageView ivServiceAdd;
    @BindView(R.id.rl_service_has_goods)
    RelativeLayout rlServiceHasGoods;
    @BindView(R.id.recyclerview_service_goods)
    SwipeRecyclerView recyclerviewServiceGoods;
    @BindView(R.id.tv_service_title)
    TextView tvServiceTitle;
    @BindView(R.id.tv_service_no_goods_tip)
    TextView tvServiceNoGoodsTip;
    @BindView(R.id.iv_service_hot_sale_goods)
    ImageView ivServiceHotSaleGoods;
    @BindView(R.id.recyclerview_service_hot_sale_goods)
    SwipeRecyclerView recyclerviewServiceHotSaleGoods;
    @BindView(R.id.ll_service_hot_sale_goods)
    LinearLayout llServiceHotSaleGoods;
    @BindView(R.id.iv_service_maintain)
    ImageView ivServiceMaintain;
    @BindView(R.id.tv_hot_sale_goods)
    TextView tvHotSaleGoods;
    @BindView(R.id.recyclerview_service_maintain)
    SwipeRecyclerView recyclerviewServiceMaintain;
    @BindView(R.id.ll_service_maintain)
    LinearLayout llServiceMaintain;
    @BindView(R.id.rl_serveic_recommend_container)
    RelativeLayout rlServeicRecommendContainer;
    @BindView(R.id.tv_service_go_maintain)
    TextView tvServiceGoMaintain;
    @BindView(R.id.iv_service_recommend)
    ImageView ivServiceRecommend;
    @BindView(R.id.ll_service_recommend)
    LinearLayout llServiceRecommend;
    @BindView(R.id.rl_service_title_bar)
    RelativeLayout rlServiceTitleBar;
    @BindView(R.id.rl_service_fragment_container)
    RelativeLayout rlServiceFragmentContainer;
    @BindView(R.id.iv_portrait_image_one)
    ImageView ivPortraitImageOne;
    @BindView(R.id.iv_portrait_image_two)
    ImageView ivPortraitImageTwo;
    @BindView(R.id.iv_portrait_image_three)
    ImageView ivPortraitImageThree;
    @BindView(R.id.iv_portrait_image_four)
    ImageView ivPortraitImageFour;
    @BindView(R.id.iv_portrait_image_five)
    ImageView ivPortraitImageFive;
    @BindView(R.id.tv_service_praise_count)
    TextView tvServicePraiseCount;
    @BindView(R.id.tv_service_tab_msg_count)
    TextView tvServiceTabMsgCount;
    @BindView(R.id.recyclerview_service_praise)
    SwipeRecyclerView recyclerviewServicePraise;
    @BindView(R.id.ll_service_praise)
    LinearLayout llServicePraise;
    @BindView(R.id.iv_service_praise)
    ImageView ivServicePraise;
 @BindView(R.id.service_valuation_tv)
 TextView serviceValuationTv;
    @BindView(R.id.viewpage_recommend)
    ViewPager viewpageRecommend;
    @BindView(R.id.service_top_indictor)
    DotIndictor serviceTopIndictor;

    @BindView(R.id.service_scrollview)
    PullZoomView serviceScrollview;

    /**
     * Spinning refresh animation; kept so updateFinishRefreshState can cancel it when a load ends.
     */
    private Animation anim;
    /**
     * Pull distance, converted from 25 dp to pixels, beyond which the toolbar icon turns into a
     * refresh icon and rotates with the pull.
     */
    private float titleBarHeight = DisplayUtils.dp2px(25.0f);
    /**
     * Item lists backing each adapter; setData swaps in the response's lists and passes them to
     * the adapters with setList before notifying them.
     */
    private List<ObjectInfo> goodsList = new ArrayList<>();
    private List<HotServiceBean> tabList = new ArrayList<>();
    private List<SellWellGoodsResp> sellWellGoodsRespList = new ArrayList<>();
    private List<HomeInfoNewRespBean.GoodsInfosBean> recommendList = new ArrayList<>();
    private List<ServiceHomeInfoResp.RestoreCommonSense> maintainList = new ArrayList<>();
    private List<ServiceHomeInfoResp.RestoreComment> praiseList = new ArrayList<>();
    /**
     * One page view per group of three recommended goods, rebuilt by setRecommendData and shared
     * with the pager adapter and dot indicator.
     */
    private List<View> mViewList = new ArrayList<>();

    private ServiceGoodsAdapter goodsAdapter;
    private ServiceTabAdapter serviceTabAdapter;
    private ServiceHotSaleGoodsAdapter saleGoodsAdapter;
    private ServiceMaintainAdapter maintainAdapter;
    private ServicePraiseAdapter servicePraiseAdapter;
    /**
     * Item statistics from the last full load; setAlpha reads its object count, so a full load
     * must have run before it is used.
     */
    private ServiceHomeInfoResp.HousekeeperObjectStats mObjectStats;
    private ServiceHomeInfoResp.RecommendGoodsConfig recommendGoodsConfig;
    private ServiceHomeInfoResp.RestoreCommonSenseConfig restoreCommonSenseConfig;
    private ServiceHomeInfoResp.RestoreCommentConfig restoreCommentConfig;
    private ServiceHomeInfoResp.HotSaleGoodsConfig hotSaleGoodsConfig;
    /**
     * True from the moment a pull-to-refresh is released until the load finishes, so the icon
     * stays a refresh icon instead of reverting to the call icon.
     */
    private boolean isRefresh = false;
    /**
     * Set by setData from the object count; updateFinishRefreshState uses it to pick white icons
     * over the item header or black icons on the plain layout.
     */
    private boolean isHasGoods = false;
    /**
     * Index of the centered item in the owned-items list; a tap on this index opens the item, a
     * tap elsewhere moves the selection.
     */
    private int selectCurrent = 0;
    private LoginReceiver mLoginReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;

    /**
     * Factory method; the fragment takes no arguments.
     */
    public static HomeServiceFragment newInstance() {
        return new HomeServiceFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    protected boolean needImmersionBar() {
        return true;
    }

    /**
     * Returns true so the event bus can deliver MsgCount events to updateMessageCountBean below.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The login receiver is registered here and unregistered in onDestroy, so it lives for the
     * whole fragment, not just its view.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        registerLoginBroardCast();
    }

    /**
     * Shows the loading placeholder before the request; both success and error callbacks in
     * getServiceData hide it again.
     */
    @Override
    protected void initData() {
        //do request
        rlDefaultLoad.setVisibility(View.VISIBLE);
        defaultImageView.setVisibility(View.VISIBLE);
        getServiceData();
    }

    /**
     * Past the header height the title bar is opaque white with dark status bar text; otherwise
     * the status bar is fully transparent with light text.
     */
    @Override
    public void initImmersionBar() {
        if (mTotalScroll > FIRST_HEADER_HEIGHT) {
            ImmersionBar.with(this).titleBar(rlServiceTitleBar, false).navigationBarDarkIcon(true).navigationBarColor(R.color.color_fbfbfb).statusBarAlpha(1.0f).
                    statusBarDarkFont(true, 0.2f).addViewSupportTransformColor(rlServiceTitleBar, R.color.white).init();
        } else {
            ImmersionBar.with(this).titleBar(rlServiceTitleBar, false).navigationBarDarkIcon(true).navigationBarColor(R.color.color_fbfbfb).statusBarDarkFont(false).statusBarAlpha(0.0f).init();
        }
    }

    /**
     * Sets up pull-to-zoom refresh, the scroll-driven title bar, and the five lists with their
     * layout managers, spacing and click handlers; the adapters are created here once and only
     * refilled later.
     */
    @Override
    protected void initView() {
        initLoadView(rlServiceFragmentContainer);
        serviceScrollview.setIsParallax(false);
        serviceScrollview.setIsZoomEnable(true);
        serviceScrollview.setSensitive(1.5f);
        serviceScrollview.setZoomTime(500);
        // Attaches the scroll listener that fades the title bar.
        initProxy();
        serviceScrollview.setOnPullZoomListener(new PullZoomView.OnPullZoomListener() {
            // Called while pulling; the difference scrollY - y is the pull distance. Past
            // titleBarHeight the icon becomes a refresh icon rotated by abs(scrollY) degrees, so a
            // pull of 120 px turns it 120 degrees.
            @Override
            public void onPullZoom(int y, int scrollY) {
                if (scrollY - y > titleBarHeight) {
                    // White refresh icon when the item header is visible behind the toolbar, black
                    // one on the plain layout.
                    if (rlServiceHasGoods.getVisibility() == View.VISIBLE) {
                        ivServiceToolbarCall.setImageResource(R.drawable.icon_refresh);
                    } else {
                        ivServiceToolbarCall.setImageResource(R.drawable.icon_black_refresh);
                    }
                    ivServiceToolbarCall.setPivotX(ivServiceToolbarCall.getWidth() / 2);
                    ivServiceToolbarCall.setPivotY(ivServiceToolbarCall.getHeight() / 2);
                    ivServiceToolbarCall.setRotation(Math.abs(scrollY));

                } else if (!isRefresh) {
                    ivServiceToolbarCall.setRotation(0);
                    if (rlServiceHasGoods.getVisibility() == View.VISIBLE) {
                        ivServiceToolbarCall.setImageResource(R.drawable.icon_white_call);
                    } else {
                        ivServiceToolbarCall.setImageResource(R.drawable.icon_black_call);
                    }
                }
            }

            // On release, a pull of more than 300 px triggers a full reload; isRefresh is set
            // first so later pull callbacks and setAlpha keep the refresh icon while loading.
            @Override
            public void onActionUp(int y, int scrollY) {
                if (scrollY - y > 300) {    //process refresh action
                    isRefresh = true;
                    ivServiceToolbarCall.setRotation(0);
                    getServiceData();
                    startRotateAnimation();
                }
            }
        });

        // CenterLayoutManager lets a tapped item be smoothly scrolled to the middle of the
        // horizontal list.
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(getContext());
        centerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // DefaultItemDecoration takes a color, then a width and height; here 8 dp gaps between
        // items with a thin horizontal edge.
        recyclerviewServiceGoods.addItemDecoration(new DefaultItemDecoration(
                ContextCompat.getColor(getContext(), R.color.color_00ffffff),
                DisplayUtils.dp2px(8), DisplayUtils.dp2px(0.5f)));
        recyclerviewServiceGoods.setLayoutManager(centerLayoutManager);
        recyclerviewServiceGoods.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (selectCurrent == position) {
                    UrlJumpPageUtils.getInstance().jumpLogic(itemView, getContext(), goodsList.get(position).getUrl(), null, null);
                } else {
                    // A fresh RecyclerView.State is passed because the scroll call needs one and
                    // no state is held by this code.
                    centerLayoutManager.smoothScrollToPosition(recyclerviewServiceGoods, new RecyclerView.State(), position);
                    selectCurrent = position;
                    goodsAdapter.setSelect(selectCurrent);
                    getRecommendData(goodsList.get(position).getObject_id());
                }

            }
        });
        goodsAdapter = new ServiceGoodsAdapter(goodsList);
        recyclerviewServiceGoods.setAdapter(goodsAdapter);

        LinearLayoutManager layoutManagerTab = new LinearLayoutManager(getContext());
        layoutManagerTab.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewServiceTab.setLayoutManager(layoutManagerTab);
        // Hot service tabs: each tap logs a statistics event with the 1-based position (position 0
        // is sent as "1"), then routes by the tab's business type.
        recyclerviewServiceTab.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                //location: 1-N
                HashMap<String, String> map = new HashMap<>();
                map.put("位置", (position + 1) + "");
                StatisticsUtil.pushEvent(mActivity, StatisticsEventID.BDS0339, map);
                HotServiceBean hotServiceBean = tabList.get(position);
                dealwithJumpLogic(hotServiceBean.getUrl(), hotServiceBean.getBusiness_type(), hotServiceBean.getShare_info());
            }
        });
        serviceTabAdapter = new ServiceTabAdapter(tabList);
        recyclerviewServiceTab.setAdapter(serviceTabAdapter);

        LinearLayoutManager hotSaleGoodsLayoutManager = new LinearLayoutManager(getContext());
        hotSaleGoodsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 20 dp horizontal gaps and no vertical divider between best-selling goods.
        recyclerviewServiceHotSaleGoods.addItemDecoration(new DefaultItemDecoration(
                ContextCompat.getColor(getContext(), R.color.color_00ffffff),
                DisplayUtils.dp2px(20), 0));
        recyclerviewServiceHotSaleGoods.setLayoutManager(hotSaleGoodsLayoutManager);
        // Every item in the best-selling list opens the same page from the section config, and
        // only when that config and its URL are present; the tapped position is not used.
        recyclerviewServiceHotSaleGoods.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (hotSaleGoodsConfig != null && !TextUtils.isEmpty(hotSaleGoodsConfig.getGoods_url())) {
                    UrlJumpPageUtils.getInstance().jumpLogic(getContext(), hotSaleGoodsConfig.getGoods_url());
                }
            }
        });
        saleGoodsAdapter = new ServiceHotSaleGoodsAdapter(sellWellGoodsRespList);
        recyclerviewServiceHotSaleGoods.setAdapter(saleGoodsAdapter);


        LinearLayoutManager maintainLayoutManager = new LinearLayoutManager(getContext());
        maintainLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // No horizontal divider, 40 dp vertical spacing between maintenance tips.
        recyclerviewServiceMaintain.addItemDecoration(new DefaultItemDecoration(
                ContextCompat.getColor(getContext(), R.color.color_00ffffff),
                0, DisplayUtils.dp2px(40)));
        recyclerviewServiceMaintain.setLayoutManager(maintainLayoutManager);
        // Any maintenance tip opens the wash type screen preset to the restore order type,
        // whatever row was tapped.
        recyclerviewServiceMaintain.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(getContext(), WashTypeActivity.class);
                intent.putExtra("order_type", OrderType.RESTORE.value());
                getContext().startActivity(intent);
            }
        });
        maintainAdapter = new ServiceMaintainAdapter(maintainList);
        recyclerviewServiceMaintain.setAdapter(maintainAdapter);

        LinearLayoutManager praiselayoutManager = new LinearLayoutManager(getContext());
        praiselayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Thin 0.5 dp divider line between comments; this list has no click handler.
        recyclerviewServicePraise.addItemDecoration(new DefaultItemDecoration(
                ContextCompat.getColor(getContext(), R.color.color_e2e2e2),
                0, DisplayUtils.dip2px(0.5f)));
        recyclerviewServicePraise.setLayoutManager(praiselayoutManager);
        servicePraiseAdapter = new ServicePraiseAdapter(praiseList);
        recyclerviewServicePraise.setAdapter(servicePraiseAdapter);
    }

    /**
     * Maps a business type to a destination: cleaning and restore open the wash type screen with
     * the matching order type, valuation and sale go through jumpHomeCategoryPage, and URL opens
     * the given link. Any other type does nothing, and shareInfo is not used.
     */
    private void dealwithJumpLogic(String url, int business_type, ShareInfo shareInfo) {
        if (business_type == BusinessType.CLEANING.value()) {
            Intent intent = new Intent(getContext(), WashTypeActivity.class);
            intent.putExtra("order_type", OrderType.CLEAN.value());
            getContext().startActivity(intent);
        } else if (business_type == BusinessType.RESTORE.value()) {
            Intent intent = new Intent(getContext(), WashTypeActivity.class);
            intent.putExtra("order_type", OrderType.RESTORE.value());
            getContext().startActivity(intent);
        } else if (business_type == BusinessType.VALUATION.value()) {
            jumpHomeCategoryPage(getContext(), true);
        } else if (business_type == BusinessType.SALE.value()) {
            jumpHomeCategoryPage(getContext(), false);
        } else if (business_type == BusinessType.URL.value()) {
            UrlJumpPageUtils.getInstance().jumpLogic(getContext(), url);
        }
    }

    /**
     * Valuation opens the valuation home screen with the valuation order type; otherwise the sale
     * home page is opened.
     */
    private void jumpHomeCategoryPage(Context context, boolean isValuation) {
        if (isValuation) {
            Intent intent = new Intent(context, ValuationHomeActivity.class);
            intent.putExtra("type", OrderType.VALUATION.value());
            context.startActivity(intent);
        } else {
            //all sell
            UrlJumpPageUtils.getInstance().toSaleHome(context);
        }
    }


    /**
     * One click handler for all toolbar and section buttons, switched on the view id; ids sharing
     * a case behave the same.
     */
    @OnClick({R.id.iv_service_toolbar_call, R.id.btn_service_no_goods_add, R.id.iv_service_add, R.id.iv_service_maintain,
            R.id.iv_service_tab_message, R.id.tv_service_tab_msg_count, R.id.service_valuation_tv, R.id.tv_service_go_maintain,
            R.id.tv_hot_sale_goods})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // The call icon opens the customer service helper, passing the mine page title string.
            case R.id.iv_service_toolbar_call:
                ServiceUtil.getInstance().showService(getActivity(), getResources().getString(R.string.mine_page));
                break;
            // Both add buttons open a web page whose address is chosen by LocalConfigs.isOnline().
            case R.id.btn_service_no_goods_add:
            case R.id.iv_service_add:
                String ivUrl;
                if (LocalConfigs.isOnline()) {
                    ivUrl = "https://links.example/3b";
                } else {
                    ivUrl = "https://links.example/39";
                }
                intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("extra_url", ivUrl);
                startActivity(intent);
                break;
            // Tapping the maintenance title image only navigates when the section config carries a
            // title jump URL.
            case R.id.iv_service_maintain:
                //click title
                if (restoreCommonSenseConfig != null && !TextUtils.isEmpty(restoreCommonSenseConfig.getTitle_page_jump())) {
                    UrlJumpPageUtils.getInstance().jumpLogic(getContext(), restoreCommonSenseConfig.getTitle_page_jump());
                }
                break;
            // The message icon and its badge log the same event and go through
            // LoginActivity.toJumpLogin with MessageCenterActivity as the target class in the
            // bundle.
            case R.id.iv_service_tab_message:
            case R.id.tv_service_tab_msg_count:
                StatisticsUtil.pushEvent(getActivity(), StatisticsEventID.BDS0204);
                Bundle bundle = new Bundle();
                bundle.putSerializable("extra_target_class", MessageCenterActivity.class);
                LoginActivity.toJumpLogin(bundle);
                break;
            case R.id.service_valuation_tv:
                //value order list page
                intent = new Intent(getContext(), ValuationOrderListActivity.class);
                startActivity(intent);
                break;
            // Opens the wash type screen with no order type extra, unlike the tip list clicks,
            // which pass restore.
            case R.id.tv_service_go_maintain:
                StatisticsUtil.pushEvent(mActivity, StatisticsEventID.BDS0341);
                startActivity(new Intent(getContext(), WashTypeActivity.class));
                break;
            case R.id.tv_hot_sale_goods:
                UrlJumpPageUtils.getInstance().toSaleHome(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * Builds the in-valuation label with the count colored and not underlined. The prefix and its
     * following space take four characters, so the span starts at index 4: for count 12 the text
     * is the prefix, a space, "12", a space and the unit, and the span covers indices 4 to 6.
     */
    private SpannableString getValuationCount(int count) {
        String text = "" + count;
        SpannableString ss = new SpannableString("估值中" + " " + text + " " + "件");
        // The ClickableSpan is used only for its updateDrawState styling; its onClick is empty.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.color_ff511c));
                ds.setUnderlineText(false);
            }
        }, 4, 4 + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // highlight the count
        return ss;
    }

    /**
     * 拉取首页数据
     */
    public void getServiceData() {
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.showLoading();
        }

        APIJob api = new APIJob<>(APIHelper.getServiceHomeInfo());
        api.whenCompleted(new Action1<ServiceHomeInfoResp>() {
                    @Override
                    public void call(ServiceHomeInfoResp resp) {
                        setData(resp, true);
                        updateFinishRefreshState();
                        mLoadingDialog.dissMissLoading();
                        rlDefaultLoad.setVisibility(View.GONE);
                        defaultImageView.setVisibility(View.GONE);
                        defaultImageView.cancelLoading();
                        mBasePageManager.showContent();
                    }
                })
                .whenError(new Action1<Throwable>() {
                    // On failure the refresh state and loading views are cleared the same way as
                    // on success, then the page manager shows its error view instead of content.
                    @Override
                    public void call(Throwable throwable) {
                        updateFinishRefreshState();
                        mLoadingDialog.dissMissLoading();
                        rlDefaultLoad.setVisibility(View.GONE);
                        defaultImageView.setVisibility(View.GONE);
                        defaultImageView.cancelLoading();
                        //show error page
                        mBasePageManager.showError();
                    }
                });
        api.execute();
    }

    /**
     * Applies a response to the screen. With show true it also rebuilds the valuation header,
     * owned items, hot tabs and best-selling goods; recommendation, maintenance and comment
     * sections are updated either way. Each section is hidden when its config or list is null or
     * empty. A null response changes nothing.
     */
    public void setData(ServiceHomeInfoResp resp, boolean show) {
        if (resp == null) return;
        // getRecommendData passes false so a per-item response leaves the header and top lists
        // untouched.
        if (show) {
            mObjectStats = resp.getHousekeeper_object_stats();
            goodsList = resp.getObject_infos();

            // With no items the header is hidden, the add prompt is shown, and setAlpha(1.0f)
            // makes the title bar opaque since no header image sits behind it.
            if (mObjectStats.getObject_count() == 0) {
                isHasGoods = false;
                rlServiceHasGoods.setVisibility(View.GONE);
                tvServiceNoGoodsTip.setVisibility(View.VISIBLE);
                btnServiceNoGoodsAdd.setVisibility(View.VISIBLE);
                setAlpha(1.0f);
            } else {
                isHasGoods = true;
                rlServiceHasGoods.setVisibility(View.VISIBLE);
                tvServiceNoGoodsTip.setVisibility(View.GONE);
                btnServiceNoGoodsAdd.setVisibility(View.GONE);
                // When nothing has been valued yet, the arc shows the pending label with the
                // second color array and hides the money text and the rate badge.
                if (mObjectStats.getObject_valuated_count() == 0) {
                    arcviewEvaluatePaper.getArcView().setBorderColor(Color.parseColor("#33ffffff"));
                    arcviewEvaluatePaper.getArcView().setArcColors(FormColortwo);
                    arcviewEvaluatePaper.getArcView().setBottomText("资产总价");
                    arcviewEvaluatePaper.getArcView().setStepNumber("评估中");
                    arcviewEvaluatePaper.getArcView().setMoneyTextShow(false);

                    ivServiceRate.setVisibility(View.GONE);
                } else {
                    arcviewEvaluatePaper.getArcView().setBorderColor(Color.parseColor("#00ffffff"));
                    // The second argument is total_price / 100 and the first is that value divided
                    // by 0.8 and truncated; for a total_price of 50000 this gives 500 and 625.
                    arcviewEvaluatePaper.setCurrentCount((int) (mObjectStats.getTotal_price() / 100 / 0.8), mObjectStats.getTotal_price() / 100, true);
                    arcviewEvaluatePaper.getArcView().setBottomText("已估值" + mObjectStats.getObject_valuated_count() + "件" + " " + "资产总价");

                    ivServiceRate.setVisibility(View.VISIBLE);
                    arcviewEvaluatePaper.getArcView().setArcColors(formColor);
                    arcviewEvaluatePaper.getArcView().setMoneyTextShow(true);
                    // Percentages below 60 are shown as 60, so 45 reads as over 60% and 72 reads
                    // as over 72%.
                    if (mObjectStats.getExceed_percent() < 60) {
                        ivServiceRate.setText("超过60%用户");
                    } else {
                        ivServiceRate.setText("超过" + mObjectStats.getExceed_percent() + "%用户");
                    }
                }

                // The in-valuation line appears only when some items are still being valued and
                // uses getValuationCount for its styled text.
                if (mObjectStats.getObject_valuating_count() > 0) {
                    serviceValuationTv.setText(getValuationCount(mObjectStats.getObject_valuating_count()));
                    serviceValuationTv.setVisibility(View.VISIBLE);
                } else {
                    serviceValuationTv.setVisibility(View.GONE);
                }
                goodsAdapter.setList(goodsList);
                goodsAdapter.notifyDataSetChanged();
            }

            //set hot tab data
            tabList = resp.getHot_Services();
            if (tabList != null && tabList.size() > 0) {
                recyclerviewServiceTab.setVisibility(View.VISIBLE);
                serviceTabAdapter.setList(tabList);
                serviceTabAdapter.notifyDataSetChanged();
            } else {
                recyclerviewServiceTab.setVisibility(View.GONE);
            }

            //hot sale goods config
            hotSaleGoodsConfig = resp.getHot_sale_goods_config();
            if (hotSaleGoodsConfig != null && hotSaleGoodsConfig.getSell_well_goods() != null && hotSaleGoodsConfig.getSell_well_goods().size() > 0) {
                if (!TextUtils.isEmpty(hotSaleGoodsConfig.getTitle_image())) {
                    LoadStepImageUtil.loadForImage(getContext(), hotSaleGoodsConfig.getTitle_image(), ivServiceHotSaleGoods);
                } else {
                    ivServiceHotSaleGoods.setImageResource(R.drawable.icon_service_hot_sale_goods);
                }

                sellWellGoodsRespList = hotSaleGoodsConfig.getSell_well_goods();
                llServiceHotSaleGoods.setVisibility(View.VISIBLE);
                saleGoodsAdapter.setList(sellWellGoodsRespList);
                saleGoodsAdapter.notifyDataSetChanged();
            } else {
                llServiceHotSaleGoods.setVisibility(View.GONE);
            }
        }

        //recommend goods set data
        recommendGoodsConfig = resp.getRecommend_goods_config();
        if (recommendGoodsConfig != null && recommendGoodsConfig.getGoods_infos() != null && recommendGoodsConfig.getGoods_infos().size() > 0) {
            llServiceRecommend.setVisibility(View.VISIBLE);
            recommendList = recommendGoodsConfig.getGoods_infos();
            setRecommendData();
            if (!TextUtils.isEmpty(recommendGoodsConfig.getRecommend_goods_title_image_url())) {
                LoadStepImageUtil.loadForImage(getContext(), recommendGoodsConfig.getRecommend_goods_title_image_url(), ivServiceRecommend);
            } else {
                ivServiceRecommend.setImageResource(R.drawable.icon_service_recommend);
            }
        } else {
            llServiceRecommend.setVisibility(View.GONE);
        }

        //maintain set data
        restoreCommonSenseConfig = resp.getRestore_common_sense_config();
        if (restoreCommonSenseConfig != null && restoreCommonSenseConfig.getRestore_common_senses() != null && restoreCommonSenseConfig.getRestore_common_senses().size() > 0) {
            llServiceMaintain.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(restoreCommonSenseConfig.getTitle_image())) {
                LoadStepImageUtil.loadForImage(getContext(), restoreCommonSenseConfig.getTitle_image(), ivServiceMaintain);
            } else {
                ivServiceMaintain.setImageResource(R.drawable.icon_service_maintain);
            }
            maintainList = restoreCommonSenseConfig.getRestore_common_senses();
            maintainAdapter.setList(maintainList);
            maintainAdapter.notifyDataSetChanged();
        } else {
            llServiceMaintain.setVisibility(View.GONE);
        }

        //praise set data
        restoreCommentConfig = resp.getRestore_comment_cofig();
        if (restoreCommentConfig != null && restoreCommentConfig.getRestore_comments() != null && restoreCommentConfig.getRestore_comments().size() > 0) {
            llServicePraise.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(restoreCommentConfig.getTitle_image())) {
                LoadStepImageUtil.loadForImage(getContext(), restoreCommentConfig.getTitle_image(), ivServicePraise);
            } else {
                ivServicePraise.setImageResource(R.drawable.icon_service_praise);
            }
            praiseList = restoreCommentConfig.getRestore_comments();
            servicePraiseAdapter.setList(praiseList);
            servicePraiseAdapter.notifyDataSetChanged();

            tvServicePraiseCount.setText(restoreCommentConfig.getSame_restore_num() + "人养护了同款物品");
            if (restoreCommentConfig != null && restoreCommentConfig.getAvatar_urls() != null && restoreCommentConfig.getAvatar_urls().size() > 0) {
                setPraisePortrait();
            }
        } else {
            llServicePraise.setVisibility(View.GONE);
        }
    }

    /**
     * Loads up to five avatar URLs into the five image slots as circles, showing slots up to the
     * list size and hiding the rest. Slot one's visibility is never changed here. For sizes above
     * five the default case leaves every slot as it was.
     */
    public void setPraisePortrait() {
        switch (restoreCommentConfig.getAvatar_urls().size()) {
            case 1:
                ImageLoaderUtil.getInstance().displaytransformaImage(getContext(), R.drawable.ic_default_portrait_image, restoreCommentConfig.getAvatar_urls().get(0),
                        ivPortraitImageOne, new GlideCircleTransform(getContext()));
                ivPortraitImageTwo.setVisibility(View.GONE);
                ivPortraitImageThree.setVisibility(View.GONE);
                ivPortraitImageFour.setVisibility(View.GONE);
                ivPortraitImageFive.setVisibility(View.GONE);
                break;
            case 2:
                ImageLoaderUtil.getInstance().displaytransformaImage(getContext(), R.drawable.ic_default_portrait_image, restoreCommentConfig.getAvatar_urls().get(0),
                        ivPortraitImageOne, new GlideCircleTransform(getContext()));
                ImageLoaderUtil.getInstance().displaytransformaImage(getContext(), R.drawable.ic_default_portrait_image, restoreCommentConfig.getAvatar_urls().get(1),
                        ivPortraitImageTwo, new GlideCircleTransform(getContext()));
                ivPortraitImageTwo.setVisibility(View.VISIBLE);
                ivPortraitImageThree.setVisibility(View.GONE);
                ivPortraitImageFour.setVisibility(View.GONE);
                ivPortraitImageFive.setVisibility(View.GONE);
                break;
            case 3:
                ImageLoaderUtil.getInstance().displaytransformaImage(getContext(), R.drawable.ic_default_portrait_image, restoreCommentConfig.getAvatar_urls().get(0),
                        ivPortraitImageOne, new GlideCircleTransform(getContext()));
                ImageLoaderUtil.getInstance().displaytransformaImage(getContext(), R.drawable.ic_default_portrait_image, restoreCommentConfig.getAvatar_urls().get(1),
                        ivPortraitImageTwo, new GlideCircleTransform(getContext()));
                ImageLoaderUtil.getInstance().displaytransformaImage(getContext(), R.drawable.ic_default_portrait_image, restoreCommentConfig.getAvatar_urls().get(2),
                        ivPortraitImageThree, new GlideCircleTransform(getContext()));
                ivPortraitImageTwo.setVisibility(View.VISIBLE);
                ivPortraitImageThree.setVisibility(View.VISIBLE);
                ivPortraitImageFour.setVisibility(View.GONE);
                ivPortraitImageFive.setVisibility(View.GONE);
                break;
            case 4:
                ImageLoaderUtil.getInstance().displaytransformaImage(getContext(), R.drawable.ic_default_portrait_image, restoreCommentConfig.getAvatar_urls().get(0),
                        ivPortraitImageOne, new GlideCircleTransform(getContext()));
                ImageLoaderUtil.getInstance().displaytransformaImage(getContext(), R.drawable.ic_default_portrait_image, restoreCommentConfig.getAvatar_urls().get(1),
                        ivPortraitImageTwo, new GlideCircleTransform(getContext()));
                ImageLoaderUtil.getInstance().displaytransformaImage(getContext(), R.drawable.ic_default_portrait_image, restoreCommentConfig.getAvatar_urls().get(2),
                        ivPortraitImageThree, new GlideCircleTransform(getContext()));
                ImageLoaderUtil.getInstance().displaytransformaImage(getContext(), R.drawable.ic_default_portrait_image, restoreCommentConfig.getAvatar_urls().get(3),
                        ivPortraitImageFour, new GlideCircleTransform(getContext()));
                ivPortraitImageTwo.setVisibility(View.VISIBLE);
                ivPortraitImageThree.setVisibility(View.VISIBLE);
                ivPortraitImageFour.setVisibility(View.VISIBLE);
                ivPortraitImageFive.setVisibility(View.GONE);
                break;
            // All five slots are filled; this case falls through into default, which only breaks.
            case 5:
                ImageLoaderUtil.getInstance().displaytransformaImage(getContext(), R.drawable.ic_default_portrait_image, restoreCommentConfig.getAvatar_urls().get(0),
                        ivPortraitImageOne, new GlideCircleTransform(getContext()));
                ImageLoaderUtil.getInstance().displaytransformaImage(getContext(), R.drawable.ic_default_portrait_image, restoreCommentConfig.getAvatar_urls().get(1),
                        ivPortraitImageTwo, new GlideCircleTransform(getContext()));
                ImageLoaderUtil.getInstance().displaytransformaImage(getContext(), R.drawable.ic_default_portrait_image, restoreCommentConfig.getAvatar_urls().get(2),
                        ivPortraitImageThree, new GlideCircleTransform(getContext()));
                ImageLoaderUtil.getInstance().displaytransformaImage(getContext(), R.drawable.ic_default_portrait_image, restoreCommentConfig.getAvatar_urls().get(3),
                        ivPortraitImageFour, new GlideCircleTransform(getContext()));
                ImageLoaderUtil.getInstance().displaytransformaImage(getContext(), R.drawable.ic_default_portrait_image, restoreCommentConfig.getAvatar_urls().get(4),
                        ivPortraitImageFive, new GlideCircleTransform(getContext()));
                ivPortraitImageTwo.setVisibility(View.VISIBLE);
                ivPortraitImageThree.setVisibility(View.VISIBLE);
                ivPortraitImageFour.setVisibility(View.VISIBLE);
                ivPortraitImageFive.setVisibility(View.VISIBLE);
            default:
                break;
        }
    }

    /**
     * Splits recommendList into pages of three goods, each inflated from item_service_recommend,
     * then hands the pages to the pager and the dot indicator. For 7 goods, i takes 0, 3 and 6,
     * giving three pages, the last holding one item.
     */
    public void setRecommendData() {
        View viewEntry;
        mViewList.clear();
        int size = recommendList.size();
        for (int i = 0; i < size; i += 3) {
            // Inflated with a null parent, so the page is not attached until the pager adds it.
            viewEntry = LayoutInflater.from(getContext()).inflate(R.layout.item_service_recommend, null);

            final LinearLayout layoutOne = viewEntry.findViewById(R.id.item_service_recommend_layout);
            ImageView imageOne = viewEntry.findViewById(R.id.item_service_recommend_image);
            TextView realPriceOne = viewEntry.findViewById(R.id.item_service_recommend_reail_price);
            TextView priceOne = viewEntry.findViewById(R.id.item_service_recommend_price);
            priceOne.getPaint().setAntiAlias(true);//抗锯齿
            // Adds the strike-through flag to the market price views, keeping the flags already
            // set.
            priceOne.setPaintFlags(priceOne.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            TextView linOne = viewEntry.findViewById(R.id.item_service_recommend_line);

            final LinearLayout layoutTwo = viewEntry.findViewById(R.id.item_service_recommend_layout_two);
            ImageView imageTwo = viewEntry.findViewById(R.id.item_service_recommend_image_two);
            TextView realPriceTow = viewEntry.findViewById(R.id.item_service_recommend_reail_price_two);
            TextView priceTow = viewEntry.findViewById(R.id.item_service_recommend_price_two);
            priceTow.getPaint().setAntiAlias(true);//抗锯齿
            priceTow.setPaintFlags(priceTow.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            TextView lineTwo = viewEntry.findViewById(R.id.item_service_recommend_line_two);

            final LinearLayout layoutThree = viewEntry.findViewById(R.id.item_service_recommend_layout_three);
            ImageView imageThree = viewEntry.findViewById(R.id.item_service_recommend_image_three);
            TextView realPriceThree = viewEntry.findViewById(R.id.item_service_recommend_reail_price_three);
            TextView priceThree = viewEntry.findViewById(R.id.item_service_recommend_price_three);
            priceThree.getPaint().setAntiAlias(true);//抗锯齿
            priceThree.setPaintFlags(priceThree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Inside the loop i is always below size, so slot one is filled whenever its item is
            // non-null.
            if (i < size) {
                final HomeInfoNewRespBean.GoodsInfosBean goodsInfos = recommendList.get(i);
                if (goodsInfos != null) {
                    ImageLoaderUtil.getInstance().displayImage(getContext(), R.drawable.icon_placeholder, goodsInfos.getGoods_image_url(), imageOne);
                    realPriceOne.setText("¥" + NumberFormatUtils.formatNumber(goodsInfos.getGoods_price()));

                    priceOne.setText("¥" + NumberFormatUtils.formatNumber(goodsInfos.getGoods_market_price()));
                    // The market price is shown only when it is above zero; otherwise the view is
                    // removed from layout.
                    if (goodsInfos.getGoods_market_price() > 0) {
                        priceOne.setText("¥" + NumberFormatUtils.formatNumber(goodsInfos.getGoods_market_price()));
                        priceOne.setVisibility(View.VISIBLE);
                    } else {
                        priceOne.setVisibility(View.GONE);
                    }

                    // Item clicks log the recommendation statistics event, then open the goods
                    // detail URL; the final local is captured by the listener.
                    layoutOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //item click;
                            StatisticsUtil.pushEvent(mActivity, StatisticsEventID.BDS0340);
                            UrlJumpPageUtils.getInstance().jumpLogic(layoutOne, getContext(), goodsInfos.getGoods_detail_url(), null, null);
                        }
                    });
                }
            }

            // Slot two and the divider before it appear only when a second item exists; when it
            // does not, slots two and three and both dividers are made invisible, keeping their
            // space so slot one stays the same width.
            if ((i + 1) < size) {
                final HomeInfoNewRespBean.GoodsInfosBean goodsInfos2 = recommendList.get(i + 1);
                if (goodsInfos2 != null) {
                    layoutTwo.setVisibility(View.VISIBLE);
                    linOne.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.getInstance().displayImage(getContext(), R.drawable.icon_placeholder, goodsInfos2.getGoods_image_url(), imageTwo);
                    realPriceTow.setText("¥" + NumberFormatUtils.formatNumber(goodsInfos2.getGoods_price()));

                    if (goodsInfos2.getGoods_market_price() > 0) {
                        priceTow.setText("¥" + NumberFormatUtils.formatNumber(goodsInfos2.getGoods_market_price()));
                        priceTow.setVisibility(View.VISIBLE);
                    } else {
                        priceTow.setVisibility(View.GONE);
                    }

                    layoutTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //item click;
                            StatisticsUtil.pushEvent(mActivity, StatisticsEventID.BDS0340);
                            UrlJumpPageUtils.getInstance().jumpLogic(layoutTwo, getContext(), goodsInfos2.getGoods_detail_url(), null, null);
                        }
                    });
                }
            } else {
                layoutTwo.setVisibility(View.INVISIBLE);
                layoutThree.setVisibility(View.INVISIBLE);
                linOne.setVisibility(View.INVISIBLE);
                lineTwo.setVisibility(View.INVISIBLE);
            }

            // Slot three and its divider are handled like slot two; INVISIBLE rather than GONE
            // keeps the three-column spacing on a short last page.
            if ((i + 2) < size) {
                final HomeInfoNewRespBean.GoodsInfosBean goodsInfos3 = recommendList.get(i + 2);
                if (goodsInfos3 != null) {
                    layoutThree.setVisibility(View.VISIBLE);
                    lineTwo.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.getInstance().displayImage(getContext(), R.drawable.icon_placeholder, goodsInfos3.getGoods_image_url(), imageThree);
                    realPriceThree.setText("¥" + NumberFormatUtils.formatNumber(goodsInfos3.getGoods_price()));

                    priceThree.setText("¥" + NumberFormatUtils.formatNumber(goodsInfos3.getGoods_market_price()));
                    if (goodsInfos3.getGoods_market_price() > 0) {
                        priceThree.setText("¥" + NumberFormatUtils.formatNumber(goodsInfos3.getGoods_market_price()));
                        priceThree.setVisibility(View.VISIBLE);
                    } else {
                        priceThree.setVisibility(View.GONE);
                    }

                    layoutThree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //item click;
                            StatisticsUtil.pushEvent(mActivity, StatisticsEventID.BDS0340);
                            UrlJumpPageUtils.getInstance().jumpLogic(layoutThree, getContext(), goodsInfos3.getGoods_detail_url(), null, null);
                        }
                    });
                }
            } else {
                layoutThree.setVisibility(View.INVISIBLE);
                lineTwo.setVisibility(View.INVISIBLE);
            }
            mViewList.add(viewEntry);
        }

        // A new pager adapter is set on every rebuild, so earlier pages are dropped along with
        // their listeners.
        RepairPhotoPagerAdapter adapter = new RepairPhotoPagerAdapter(mViewList);
        viewpageRecommend.setAdapter(adapter);
        serviceTopIndictor.bindDataAndView(mViewList, viewpageRecommend);
    }

    /**
     * get recommend data
     */
    public void getRecommendData(int objectId) {
        APIJob api = new APIJob<>(APIHelper.getServiceRecommendinfo(objectId));
        api.whenCompleted(new Action1<ServiceHomeInfoResp>() {
                    @Override
                    public void call(ServiceHomeInfoResp resp) {
                        setData(resp, false);
                    }
                })
                .whenError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        api.execute();
    }

    /**
     * Hides the badge at zero and caps the number shown: 42 shows "42", 150 shows "99+".
     */
    private void setMessageCount(int count) {
        if (count == 0) {
            tvServiceTabMsgCount.setVisibility(View.GONE);
        } else {
            tvServiceTabMsgCount.setVisibility(View.VISIBLE);
            if (count > 99) {
                tvServiceTabMsgCount.setText("99+");
            } else {
                tvServiceTabMsgCount.setText(count + "");
            }
        }
    }

    /**
     * Fades the title bar as the page scrolls: alpha is scrollY / FIRST_HEADER_HEIGHT clamped to
     * 0..1, so 180 px gives 0.5 and 720 px gives 1.
     */
    public void initProxy() {
        serviceScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldX, int oldY) {
                mTotalScroll = scrollY;

                float alpha = mTotalScroll * 1.0f / FIRST_HEADER_HEIGHT;
                if (alpha > 1) {
                    alpha = 1;
                } else if (alpha < 0) {
                    alpha = 0;
                }
                setAlpha(alpha);
                // At the top the maintenance adapter's alpha animation is cancelled; otherwise it
                // gets the scroll delta, such as 50 for a move from 150 to 200.
                if (scrollY == 0) {
                    maintainAdapter.cancelAlphaanimation();
                } else {
                    maintainAdapter.startatAlpha(scrollY - oldY);
                }
                Dog.d("dev", "dev scrolly = " + (scrollY - oldY));
            }
        });
    }

    /**
     * Applies the title bar alpha and matching icons. With no owned items the alpha is forced to
     * 1, so the bar stays opaque whatever the scroll. At exactly 1 the status bar gets dark text
     * and black icons; below 1 it gets light text and white icons, with the refresh icon kept
     * while isRefresh is set.
     */
    private void setAlpha(float alpha) {
        ivServiceToolbarCall.setRotation(0);
        if (mObjectStats.getObject_count() == 0) {
            alpha = 1.0f;
        }
        rlTitleBarBg.setAlpha(alpha);
        if (alpha == 1.0f) {
            ImmersionBar.with(this).titleBar(rlServiceTitleBar, false).statusBarAlpha(1.0f).
                    statusBarDarkFont(true, 0.2f).addViewSupportTransformColor(rlServiceTitleBar, R.color.white).init();
            ivServiceTabMessage.setImageResource(R.drawable.icon_message_black);
            if (isRefresh) {
                ivServiceToolbarCall.setImageResource(R.drawable.icon_black_refresh);
            } else {
                ivServiceToolbarCall.setImageResource(R.drawable.icon_black_call);
            }
        } else {
            ImmersionBar.with(this).titleBar(rlServiceTitleBar, false).
                    statusBarAlpha(alpha).statusBarDarkFont(false).addViewSupportTransformColor(rlServiceTitleBar, R.color.white).init();
            ivServiceTabMessage.setImageResource(R.drawable.icon_message_white);
            if (isRefresh) {
                ivServiceToolbarCall.setImageResource(R.drawable.icon_refresh);
            } else {
                ivServiceToolbarCall.setImageResource(R.drawable.icon_white_call);
            }
        }
    }

    /**
     * Ends a refresh: clears the flag, stops the spin, resets rotation and restores the call and
     * message icons in white over the item header or black without it.
     */
    private void updateFinishRefreshState() {
        isRefresh = false;
        if (anim != null) anim.cancel();
        ivServiceToolbarCall.setRotation(0);
        if (isHasGoods) {
            ivServiceToolbarCall.setImageResource(R.drawable.icon_white_call);
            ivServiceTabMessage.setImageResource(R.drawable.icon_message_white);
        } else {
            ivServiceToolbarCall.setImageResource(R.drawable.icon_black_call);
            ivServiceTabMessage.setImageResource(R.drawable.icon_message_black);
        }
    }

    /**
     * Event bus handler for unread message counts; a null event is ignored.
     */
    @Subscribe
    public void updateMessageCountBean(MsgCount count) {
        if (count != null) {
            setMessageCount(count.getCount());
        }
    }

    /**
     * Spins the call icon a full turn around its center every 450 ms, linearly and without end,
     * until updateFinishRefreshState cancels it.
     */
    private void startRotateAnimation() {
        anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF
                , 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setFillAfter(true);
        anim.setDuration(450);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.RESTART);
        anim.setInterpolator(new LinearInterpolator());
        ivServiceToolbarCall.startAnimation(anim);
    }

    /**
     * Arc colors used when items have been valued; the second array is used while nothing has been
     * valued yet.
     */
    int[] formColor = {Color.parseColor("#d4a255"), Color.parseColor("#bfF9B43A"), Color.parseColor("#bfFB541A")};
    int[] FormColortwo = {Color.parseColor("#00ffffff"), Color.parseColor("#00ffffff")};

    /**
     * Listens on the local broadcast manager for the login action, so only broadcasts sent inside
     * this app through that manager reach the receiver.
     */
    private void registerLoginBroardCast() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.obvomex.login.action");
        mLoginReceiver = new LoginReceiver();
        mLocalBroadcastManager.registerReceiver(mLoginReceiver, intentFilter);
    }

    /**
     * Reloads the whole screen through initData when the login action arrives.
     */
    class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.obvomex.login.action")) {
                initData();
            }
        }
    }

    /**
     * Hides the loading placeholder when the view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (defaultImageView != null) {
            defaultImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Unregisters the login receiver; both fields are checked in case registration never happened.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mLocalBroadcastManager != null && mLoginReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mLoginReceiver);
        }
    }

    /**
     * Reports whether the page is still within the header zone, where the title bar is not fully
     * opaque.
     */
    public boolean isTransparent() {
        return mTotalScroll < FIRST_HEADER_HEIGHT;
    }

    /**
     * Hides the loading placeholder and stops its animation without touching data or the page
     * manager.
     */
    public void cancelAll() {
        rlDefaultLoad.setVisibility(View.GONE);
        defaultImageView.setVisibility(View.GONE);
        defaultImageView.cancelLoading();
    }
}
