/*
 * Builds a consignment sale home screen inside a fragment's container and keeps it in sync with
 * two data objects: a sale-info object that fills the banners, the sale-step banner, the platform
 * introduction image, the ranking row and the question list, and a real-time object that fills an
 * auto-scrolling ticker of recent orders. Clicks push statistics events and open URLs.
 * Pull-to-refresh fetches nothing here; it only posts a RefreshSaleHomeEvent, and setData ends the
 * refresh animation. Real-time orders are polled in a loop: setSaleOrderData schedules a
 * SaleHomeHandler message, the handler issues an API call, and its result goes back through
 * setSaleOrderData. The host forwards onResume, onPause and onDestoryView so the ticker and the
 * loop stop and restart with it.
 */
package com.obvomex.hermes.logic.consignment.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.widget.BaseScrollView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseLazyFragment;
import com.obvomex.hermes.home.adapter.BannerSaleStepAdapter;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.activity.bean.EventDialogBean;
import com.obvomex.hermes.logic.base.bean.SimpleBanner;
import com.obvomex.hermes.logic.consignment.adapter.ConsignmentQuestionAdapter;
import com.obvomex.hermes.logic.consignment.adapter.ConsignmentTopAdapter;
import com.obvomex.hermes.logic.consignment.adapter.SaleHomeOrderMessageAdapter;
import com.obvomex.hermes.logic.consignment.eventbus.RefreshSaleHomeEvent;
import com.obvomex.hermes.logic.consignment.model.RecycleSaleModel;
import com.obvomex.hermes.logic.consignment.model.SaleQuestion;
import com.obvomex.hermes.logic.consignment.model.SaleStepModel;
import com.obvomex.hermes.logic.evaluate.ValuationHomeActivity;
import com.obvomex.hermes.logic.evaluate.model.ValuationSaleInfo;
import com.obvomex.hermes.logic.evaluate.model.ValuationSaleRealTimeInfoBean;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.LoadStepImageUtil;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.obvomex.hermes.widget.autopoll.AutoPollLinearLayoutManager;
import com.obvomex.hermes.widget.autopoll.AutoPollRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

//老版回收首页
public class SaleHomeOldView implements AutoPollRecyclerView.UpDateCallBack,OnRefreshListener,OnBannerListener{

    @BindView(R.id.iv_platform_introduction)
    ImageView mImagePlatformIntroduction;
    @BindView(R.id.ll_consignment_top)
    LinearLayout mLayoutConsignmentTop;
    @BindView(R.id.rv_consignment_top)
    EmptyRecyclerView mRecyclerConsignmentTop;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.banner_sale_home_fragment)
    Banner mSaleHomeBanner;

    /**
     * Butter Knife routes clicks on the five listed ids here; each branch pushes a statistics
     * event and then opens a page or URL.
     */
    @OnClick({R.id.iv_platform_introduction, R.id.ll_consignment_top,R.id.tv_consignment_valuation, R.id.tv_consignment_sale,R.id.ll_question_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_platform_introduction:
                StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0439);
                // The jump needs loaded sale info and a non-empty URL, but the BDS0439 event above
                // is pushed on every click.
                if (mSaleInfo!=null&&!TextUtils.isEmpty(mSaleInfo.getPlatform_advantages_jump_url())) {
                    UrlJumpPageUtils.getInstance().jumpLogic(mImagePlatformIntroduction, mContext,mSaleInfo.getPlatform_advantages_jump_url(),null,null);
                }
                break;
            case R.id.tv_consignment_valuation:
                StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0531);
                Intent valuationIntent=new Intent(mContext, ValuationHomeActivity.class);
                // The valuation screen receives the valuation order type under the "type" extra
                // and is launched through the fragment.
                valuationIntent.putExtra("type", OrderType.VALUATION.value());
                mFragment.startActivity(valuationIntent);
                break;
            case R.id.tv_consignment_sale:
                HashMap<String, String> map=new HashMap<>();
                // Position "2" tags this sale entry in BDS0530 events.
                map.put("位置","2");
                StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0530,map);
                RecycleSaleModel recycleSaleModel=new RecycleSaleModel();
                // All three flags are set to true on the model handed to the sale submit page.
                recycleSaleModel.setNeedExpectedPrice(true);
                recycleSaleModel.setNeedExamine(true);
                recycleSaleModel.setCanModifyCategory(true);
                UrlJumpPageUtils.getInstance().toJumpSaleSubmit(mContext,recycleSaleModel);
                break;
            case R.id.ll_consignment_top:
                // Unlike the platform introduction branch, the BDS0438 event is pushed only when
                // the jump will actually happen.
                if (mSaleInfo!=null&&!TextUtils.isEmpty(mSaleInfo.getGoods_url())) {
                    StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0438);
                    UrlJumpPageUtils.getInstance().jumpLogic(mLayoutConsignmentTop,mContext,mSaleInfo.getGoods_url(),null,null);
                }
                break;
            case R.id.ll_question_more:
                // The "more" link opens the URL of the first question, so it relies on setData
                // having loaded sale info; setQuestion shows this section only when the question
                // list is non-empty.
                SaleQuestion question=mSaleInfo.getQuestions().get(0);
                if (question!=null&&!TextUtils.isEmpty(question.getUrl())) {
                    HashMap<String, String> map1=new HashMap<>();
                    // Position "1" matches the 1-based position the question list listener reports
                    // for its first row.
                    map1.put("位置","1");
                    StatisticsUtil.pushEvent(mContext,StatisticsEventID.BDS0305,map1);
                    UrlJumpPageUtils.getInstance().jumpLogic(view, mContext,question.getUrl(),null,null);
                }
                break;
        }
    }

    @BindView(R.id.ll_layout)
    RelativeLayout mLayout;
    @BindView(R.id.recycler_question)
    EmptyRecyclerView mRecyclerViewQuestion;

    private BaseLazyFragment mFragment;
    @BindView(R.id.tv_consignment_valuation)
    TextView mConsignmentValuation;
    @BindView(R.id.tv_consignment_sale)
    TextView mConsignmentSale;

    private int mTotalScroll = 0;//ScrollView滚动的距离
    private float titleBarHeight = DisplayUtils.dp2px(25.0f);
    private static final int FIRST_HEADER_HEIGHT = 360;

    private ConsignmentTopAdapter mConsignmentTopAdapter;

    private ConsignmentQuestionAdapter mQuestionAdapter;
    @BindView(R.id.ll_question)
    LinearLayout mLayoutQuestion;
    @BindView(R.id.ll_sale_ranking)
    LinearLayout mLayoutSaleRanking;
    @BindView(R.id.ll_platform_introduction)
    LinearLayout mLayoutPlatformIntroduction;
    @BindView(R.id.banner_sale_step)
    Banner mSaleStepBanner;
    @BindView(R.id.rl_sale_step)
    LinearLayout mRlSaleStep;
    private SaleHomeOrderMessageAdapter mMessageAdapter;
    @BindView(R.id.recyclerview_order_message)
    AutoPollRecyclerView mRecyclerViewMessage;
    private Handler mStepHandler = new Handler();
    private int mCount = 0;
    private boolean isRunning = false;
    /**
     * Holds zero or one step entry; setData rebuilds it on each call, and the step banner's click
     * listener reads it by position.
     */
    private List<SaleStepModel> stepList = new ArrayList<>();
    private List<View> mViewList = new ArrayList<>();
    private static final int TIME = 3000;
    /**
     * Null until setData runs; most click paths check it before use.
     */
    private ValuationSaleInfo mSaleInfo;
    /**
     * Replaced by setData and by each poll result; its last finish time and request interval
     * decide the next poll.
     */
    private ValuationSaleRealTimeInfoBean mRealTimeInfor;
    @BindView(R.id.content_scrollview)
    BaseScrollView verticalScrollView;
    /**
     * Passed as-is to the real-time API request.
     */
    private int type;
    private SaleHomeHandler mHandler;
    /**
     * The only message code SaleHomeHandler acts on; it triggers one poll of real-time orders.
     */
    private static final int UPDATE_REALTIME_INFOR = 1;
    private boolean isFromTab = false;
    private BaseScrollView.OnScrollChangedListener mOnScrollChangedListener;

    /**
     * Passing null stores null but leaves whatever listener the scroll view already has in place.
     */
    public void setOnScrollChangedListener(BaseScrollView.OnScrollChangedListener onScrollChangedListener) {
        this.mOnScrollChangedListener = onScrollChangedListener;
        if (mOnScrollChangedListener != null)
            verticalScrollView.setOnScrollChangedListener(mOnScrollChangedListener);
    }

    public SaleHomeHandler getHandler() {
        return mHandler;
    }

    private ViewGroup mContainerView;
    private Context mContext;
    private List<SimpleBanner> mBanners = new ArrayList<>();
    private int itemPosition;
    private EventDialogBean mEventDialogBean;
    private View mView;

    /**
     * Builds the whole view at once, so the fragment must already be attached: the context and the
     * handler's activity both come from it.
     */
    public SaleHomeOldView(BaseLazyFragment fragment, ViewGroup containerView){
        if (fragment==null&&containerView==null) return;
        this.mFragment=fragment;
        this.mContainerView = containerView;
        this.mContext = fragment.getContext();
        this.mHandler = new SaleHomeHandler(fragment.getActivity());
        init();
    }

    /**
     * Does nothing before init has inflated mView.
     */
    public void setVisiable(int visiable){
        if (mView!=null) {
            mView.setVisibility(visiable);
        }
    }

    private void init() {
        // Inflated without a root, so the layout params given to addView below make the view fill
        // the container.
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_sale_home_old, null);
        mContainerView.addView(mView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        // Binding must follow inflation; until then every @BindView field is null.
        ButterKnife.bind(this, mView);
        initView();
    }

    private void initView() {
        mSmartRefreshLayout.setOnRefreshListener(this);
        // Load-more is disabled so only pull-down refresh reaches onRefresh.
        mSmartRefreshLayout.setEnableLoadMore(false);
        ViewGroup.LayoutParams layoutParams = mSaleHomeBanner.getLayoutParams();
        layoutParams.width = DisplayUtils.getScreenWidth(mContext);
        // Height is width divided by 1.56; for a 1080 px wide screen that is 1080 / 1.56 = 692.3,
        // cast to 692 px.
        layoutParams.height = (int) (DisplayUtils.getScreenWidth(mContext) / 1.56);
        mSaleHomeBanner.setLayoutParams(layoutParams);
        // The lifecycle observer ties autoplay to the fragment; slides change every 5000 ms, and
        // the adapter keeps the mBanners list that setBannerData later refills.
        mSaleHomeBanner.addBannerLifecycleObserver(mFragment)
                .setLoopTime(5000)
                .isAutoLoop(true)
                .setAdapter(new BannerImageAdapter(mBanners) {
                    @Override
                    public void onBindView(Object holder, Object item, int position, int size) {
                        bindImage((BannerImageHolder) holder, (SimpleBanner) item, position, size);
                    }

                    public void bindImage(BannerImageHolder imageView, SimpleBanner simpleHomeBaner, int position, int size) {
                        // Shows the banner's image URL with the placeholder drawable.
                        ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.icon_placeholder, simpleHomeBaner.getImage_url(), imageView.imageView);
                    }
                })
                .setOnBannerListener(this)
                .start();
        AutoPollLinearLayoutManager linearLayoutManager = new AutoPollLinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        // Stacking from the end anchors ticker rows to the bottom of the list.
        linearLayoutManager.setStackFromEnd(true);
        mRecyclerViewMessage.setLayoutManager(linearLayoutManager);
        mRecyclerViewMessage.setHasFixedSize(true);
        mRecyclerViewMessage.setItemAnimator(new DefaultItemAnimator());
        // The ticker calls onUpDate back through this callback.
        mRecyclerViewMessage.setOnUpDateCallBack(this);
        mMessageAdapter = new SaleHomeOrderMessageAdapter(mContext);
        mRecyclerViewMessage.setAdapter(mMessageAdapter);
        // Every item in the ranking row opens the same goods URL as the section header.
        mRecyclerConsignmentTop.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mSaleInfo != null && !TextUtils.isEmpty(mSaleInfo.getGoods_url())) {
                    UrlJumpPageUtils.getInstance().jumpLogic(mLayoutConsignmentTop, mContext, mSaleInfo.getGoods_url(), null, null);
                }
            }
        });
        LinearLayoutManager consignmentTopLayoutManager = new LinearLayoutManager(mContext);
        consignmentTopLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // White dividers of 14 dp separate the horizontal ranking items.
        mRecyclerConsignmentTop.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(mContext, R.color.white), DisplayUtils.getPixel(mContext, 14.0f), 0));
        mRecyclerConsignmentTop.setLayoutManager(consignmentTopLayoutManager);
        mConsignmentTopAdapter = new ConsignmentTopAdapter(mContext);
        mRecyclerConsignmentTop.setAdapter(mConsignmentTopAdapter);
        mRecyclerViewQuestion.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mSaleInfo != null&&mSaleInfo.getQuestions()!=null) {
                    // The position indexes mSaleInfo's question list directly, which matches the
                    // rows because setQuestion hands that same list to the adapter.
                    SaleQuestion question=mSaleInfo.getQuestions().get(position);
                    if (question!=null&&!TextUtils.isEmpty(question.getUrl())) {
                        HashMap<String,String> map=new HashMap<>();
                        // The tracked position is 1-based; the third row reports "3".
                        map.put("位置",""+(position+1));
                        StatisticsUtil.pushEvent(mContext,StatisticsEventID.BDS0305,map);
                        UrlJumpPageUtils.getInstance().jumpLogic(view, mContext,question.getUrl(),null,null);
                    }
                }
            }
        });
        LinearLayoutManager questionLayoutManager = new LinearLayoutManager(mContext);
        questionLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewQuestion.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(mContext, R.color.white),0, DisplayUtils.getPixel(mContext, 14.0f)));
        mRecyclerViewQuestion.setLayoutManager(questionLayoutManager);
        mQuestionAdapter = new ConsignmentQuestionAdapter(mContext);
        mRecyclerViewQuestion.setAdapter(mQuestionAdapter);
    }

    /**
     * Stores both objects, then shows or hides each section from the sale info and starts the
     * order ticker and polling from the real-time info.
     */
    public void setData(ValuationSaleInfo saleInfo, ValuationSaleRealTimeInfoBean realTimeInfoBean) {
        this.mSaleInfo = saleInfo;
        this.mRealTimeInfor = realTimeInfoBean;
        // Called before the null check, so a pull-to-refresh ends even when the new sale info is
        // null.
        mSmartRefreshLayout.finishRefresh();
        if (mSaleInfo!=null) {
            mView.setVisibility(View.VISIBLE);
            // Cleared first so repeated setData calls do not pile up step entries.
            this.stepList.clear();
            String saleStepImageUrl = mSaleInfo.getNew_business_process_image_url();
            if (!TextUtils.isEmpty(saleStepImageUrl)) {
                SaleStepModel stepModel = new SaleStepModel();
                stepModel.setStep_image_url(saleStepImageUrl);
                stepModel.setStep_url(mSaleInfo.getBusiness_process_url());
                stepModel.setTitle("寄卖流程");
                stepList.add(stepModel);
            }
            // True only when a step image URL was present, since at most one entry is added above.
            if (stepList.size()>0) {
                mRlSaleStep.setVisibility(View.VISIBLE);
                // Each call with a step entry sets up the step banner again with a new adapter and
                // click listener.
                mSaleStepBanner.addBannerLifecycleObserver(mFragment)
                        .setLoopTime(5000)
                        .isAutoLoop(true)
                        .setAdapter(new BannerSaleStepAdapter(mContext,stepList))
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                // Bounds and null check guard against a click position outside the
                                // current step list.
                                if (stepList!=null&&stepList.size()>position&&stepList.get(position)!=null) {
                                    UrlJumpPageUtils.getInstance().jumpLogic(mContext,stepList.get(position).getStep_url());
                                }
                            }
                        }).start();
            }else {
                mRlSaleStep.setVisibility(View.GONE);
            }
            // Each section hides itself when its part of the sale info is empty.
            setBannerData();
            setPlatformIntroduction();
            setSaleOrderData();
            setSaleRankingData();
            setQuestion();
        }else mView.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // No data is requested here; setData is what ends the refresh.
        EventBus.getDefault().post(new RefreshSaleHomeEvent());
    }

    private void setQuestion() {
        if (mSaleInfo.getQuestions() != null && mSaleInfo.getQuestions().size() > 0) {
            mLayoutQuestion.setVisibility(View.VISIBLE);
            // The adapter also receives the sale info's UI version.
            mQuestionAdapter.upData(mSaleInfo.getQuestions(), mSaleInfo.getUi_version());
        } else {
            mLayoutQuestion.setVisibility(View.GONE);
        }
    }

    private void setSaleRankingData() {
        if (mSaleInfo.getGoods() != null && mSaleInfo.getGoods().size() > 0) {
            mLayoutSaleRanking.setVisibility(View.VISIBLE);
            mConsignmentTopAdapter.upData(mSaleInfo.getGoods());
        } else {
            mLayoutSaleRanking.setVisibility(View.GONE);
        }
    }

    private void setBannerData() {
        if (mSaleHomeBanner!=null) {
            if (mSaleInfo.getBanners()!=null&&mSaleInfo.getBanners().size()>0) {
                mSaleHomeBanner.setVisibility(View.VISIBLE);
                // Clearing and refilling keeps the same list instance the banner adapter was built
                // with.
                mBanners.clear();
                mBanners.addAll(mSaleInfo.getBanners());
                mSaleHomeBanner.setDatas(mBanners);
            }else {
                mSaleHomeBanner.setVisibility(View.GONE);
            }
        }
    }


    private void setPlatformIntroduction() {
        // The section is shown only when the new platform image URL is non-empty.
        if (!TextUtils.isEmpty(mSaleInfo.getNew_platform_advantages_image_url())) {
            mLayoutPlatformIntroduction.setVisibility(View.VISIBLE);
            LoadStepImageUtil.loadForImage(mContext,mSaleInfo.getNew_platform_advantages_image_url(), mImagePlatformIntroduction);
        }else {
            mLayoutPlatformIntroduction.setVisibility(View.GONE);
        }
    }

    /**
     * Runs from setData and after each successful poll; with no orders, no next poll is scheduled
     * and the loop stops.
     */
    public void setSaleOrderData() {
        try {
            if (mRealTimeInfor != null) {
                if (mRealTimeInfor.getRealtime_order_infos() != null && mRealTimeInfor.getRealtime_order_infos().size() > 0) {
                    mMessageAdapter.upDate(mRealTimeInfor.getRealtime_order_infos());
                    // The ticker auto-scrolls only with more than three rows: three stay still,
                    // four scroll.
                    if (mMessageAdapter.getItemCount() > 3)
                        mRecyclerViewMessage.start();
                    // Removing any pending message first keeps at most one poll queued, even when
                    // setData and a poll result both arrive.
                    mHandler.removeMessages(UPDATE_REALTIME_INFOR);
                    // The interval is in seconds, so 30 becomes a 30000 ms delay.
                    mHandler.sendEmptyMessageDelayed(UPDATE_REALTIME_INFOR, mRealTimeInfor.getRequest_interval() * 1000);
                    ((AutoPollLinearLayoutManager) mRecyclerViewMessage.getLayoutManager()).scrollToPositionWithOffset(mMessageAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                }
            }
        } catch (Exception ex) {
            // Any exception here is printed and swallowed; if it is thrown before the next poll is
            // scheduled, polling stops.
            ex.printStackTrace();
        }
    }

    @Override
    public void onUpDate() {
        // Refreshes the ticker rows whenever the auto-poll view reports an update.
        if (mMessageAdapter != null) {
            mMessageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // Needs sale info loaded; the banner only shows slides after setData has supplied them.
        if(mSaleInfo.getBanners().size() > position){//防止数组越界。
            HashMap<String,String> map=new HashMap<>();
            map.put("位置",""+(position+1));
            StatisticsUtil.pushEvent(mContext,StatisticsEventID.BDS0301,map);
            // The banner's share info is handed to the jump along with its URL.
            SimpleBanner banner=mSaleInfo.getBanners().get(position);
            UrlJumpPageUtils.getInstance().jumpLogic(mSaleHomeBanner, mContext,banner.getUrl(),null, banner.getShare_info());
        }
    }

    /**
     * An inner class, so it reads mRealTimeInfor and can call the outer poll method; it holds the
     * activity only weakly.
     */
    public class SaleHomeHandler extends Handler {
        /**
         * A weak reference means a queued poll does not keep the activity alive.
         */
        private WeakReference<Activity> activityRef;

        public SaleHomeHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = null;
            if (activityRef != null) {
                activity = activityRef.get();
            }
            // Once the activity is gone the message is dropped, which also ends the polling loop.
            if (activity == null) {
                return;
            }

            if (msg != null) {
                switch (msg.what) {
                    case UPDATE_REALTIME_INFOR:
                        if (mRealTimeInfor != null) {
                            // Polls again using the last finish time from the most recent
                            // real-time info.
                            getRealtimeValuationInfos(mRealTimeInfor.getLast_finish_time(), true);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Builds the API job; when shouldExecute is false it only returns the unstarted job, and a
     * later result is stored without updating the ticker.
     */
    private APIJob getRealtimeValuationInfos(int lastFinishTime, final boolean shouldExecute) {
        final APIJob<ValuationSaleRealTimeInfoBean> valuationRealTimeInfoBean = new APIJob<>(APIHelper.getRealtimeValuationInfos(type, lastFinishTime));
        valuationRealTimeInfoBean.whenCompleted(new Action1<ValuationSaleRealTimeInfoBean>() {
            @Override
            public void call(ValuationSaleRealTimeInfoBean valuationSaleRealTimeInfoBean) {
                setRealTimeInfor(valuationSaleRealTimeInfoBean);
            }

            void setRealTimeInfor(ValuationSaleRealTimeInfoBean valuationSaleRealTimeInfoBean) {
                // The result replaces the stored info before the ticker is rebuilt from it.
                mRealTimeInfor = valuationSaleRealTimeInfoBean;
                if (shouldExecute) {
                    // Going back through setSaleOrderData reschedules the next poll, which keeps
                    // the loop running.
                    setSaleOrderData();
                }
            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handleError(throwable);
            }

            void handleError(Throwable throwable) {
                // On failure it retries after 60 * 10000 = 600,000 ms, but only when earlier
                // real-time info exists.
                if (mRealTimeInfor != null)
                    mHandler.sendEmptyMessageDelayed(UPDATE_REALTIME_INFOR, 60 * 10000);
            }
        });
        // The job is started only when shouldExecute is true; otherwise the caller gets it
        // unstarted.
        if (shouldExecute)
            valuationRealTimeInfoBean.execute();
        return valuationRealTimeInfoBean;
    }

    /**
     * Restarts the ticker whenever orders exist, without the more-than-three check that
     * setSaleOrderData applies.
     */
    public void onResume() {
        if (mRecyclerViewMessage != null) {
            if (mRealTimeInfor != null) {
                if (mRealTimeInfor.getRealtime_order_infos() != null && mRealTimeInfor.getRealtime_order_infos().size() > 0) {
                    mRecyclerViewMessage.start();
                }
            }
        }
    }

    /**
     * Stops ticker scrolling while the host is paused; onResume starts it again.
     */
    public void onPause() {
        if (mRecyclerViewMessage != null) {
            mRecyclerViewMessage.stop();
        }
    }


    /**
     * 销毁view
     */
    public void onDestoryView() {
        // Stops the ticker so it no longer scrolls after the view is destroyed.
        if (mRecyclerViewMessage != null) {
            mRecyclerViewMessage.stop();
        }
        // Passing null removes every queued message and callback, which cancels the pending poll.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
