/*
 * Shows the online valuation home screen. It reads an order type from the launching intent, loads
 * the page data and the live order feed together through a JobSet, and then fills the banner,
 * advantage image, step row, two-column category grid and an auto-scrolling order message list.
 * Each non-empty feed response schedules a handler message after the server's request interval,
 * and the handler fetches the feed again with the previous last finish time. A failed refetch
 * retries after ten minutes. Category taps navigate only when the type equals the valuation order
 * type. Scrolling stops on pause and restarts on resume.
 */
package com.obvomex.hermes.logic.evaluate;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.collection.PersistList;
import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.rx.JobResult;
import cn.buding.common.rx.JobSet;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.base.bean.ShareInfo;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.base.bean.SimpleBanner;
import com.obvomex.hermes.logic.consignment.ValuationSaleBrandActivity;
import com.obvomex.hermes.logic.consignment.adapter.ValuationteCategoryAdapter;
import com.obvomex.hermes.logic.evaluate.adapter.ValuationSaleOrderAdapter;
import com.obvomex.hermes.logic.evaluate.model.ValuationPrimaryCategory;
import com.obvomex.hermes.logic.evaluate.model.ValuationSaleInfo;
import com.obvomex.hermes.logic.evaluate.model.ValuationSaleRealTimeInfoBean;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.LoadStepImageUtil;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.share.ShareUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.obvomex.hermes.widget.autopoll.AutoPollLinearLayoutManager;
import com.obvomex.hermes.widget.autopoll.AutoPollRecyclerView;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import rx.functions.Action1;

/**
 * 估值首页
 */
public class ValuationHomeActivity extends BaseActivity implements
        AutoPollRecyclerView.UpDateCallBack, OnBannerListener {

    @BindView(R.id.ll_layout)
    LinearLayout mLayout;
    @BindView(R.id.banner_valuation_home_banner)
    Banner mBanner;
    @BindView(R.id.tv_content_text)
    TextView mTextContenttext;
    @BindView(R.id.rv_valuation_home_categroy)
    EmptyRecyclerView mRvEvaluateCategroy;
    @BindView(R.id.ll_valuation_step)
    LinearLayout mValuationStep;
    @BindView(R.id.ll_order_message)
    LinearLayout mOrderMessage;
    @BindView(R.id.recyclerview_order_message)
    AutoPollRecyclerView mRecyclerViewMessage;
    @BindView(R.id.iv_valuation_advantage)
    ImageView mImageAdvantage;
    //回收品类适配器
    private ValuationteCategoryAdapter mAdapter;
    /**
     * Feeds the auto-polling message list; updated from each feed response.
     */
    private ValuationSaleOrderAdapter mMessageAdapter;
    //回收首页数据
    private ValuationSaleInfo mValuationSaleInfo;
    /**
     * Latest feed response; non-null means at least one feed call succeeded, which gates polling
     * retries and the resume restart.
     */
    private ValuationSaleRealTimeInfoBean mRealTimeInfor;

    /**
     * Drives the repeating feed refresh; onDestroy removes every pending message.
     */
    private RefreshHandler mHandler = new RefreshHandler(this);

    /**
     * Message code that makes the handler fetch the feed again.
     */
    private static final int UPDATE_REALTIME_INFOR = 1;

    /**
     * Sent with both API requests and compared in toJump; stays 0 when there is no intent, and
     * becomes -1 when the extra is absent.
     */
    private int type;
    public static final String TYPE = "type";

    @Override
    protected int getContentView() {
        return R.layout.activity_valuation_home;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra(TYPE, -1);
        }
        // Runs before requestData so the title and statistics start are set first; type is already
        // read at this point.
        init();
        requestData();
    }

    private void requestData() {
        JobSet jobSet = new JobSet();
        jobSet.add(getValuationSaleInfo());
        // Passing false keeps this job from running on its own and from rendering the feed in its
        // callback; setData renders it later, once page info exists.
        jobSet.add(getRealtimeValuationInfos(0, false));
        jobSet.order("A|B");
        // Runs after the set finishes: the page shows only if page info arrived, so a failed feed
        // call alone does not block the page.
        jobSet.lifecycle(new Action1<PersistList<JobResult>>() {
            @Override
            public void call(PersistList<JobResult> results) {
                try {
                    if (mValuationSaleInfo != null) {
                        mBasePageManager.showContent();

                        setData();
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

    //获取在线估值首页数据
    private APIJob getValuationSaleInfo() {
        // On success the result is stored for the lifecycle callback to read; on error the field
        // is cleared and the error page is shown.
        APIJob apiJob = new APIJob<ValuationSaleInfo>(APIHelper.getValuationSaleInfo(type));
        apiJob.whenCompleted(new Action1<ValuationSaleInfo>() {
            @Override
            public void call(ValuationSaleInfo valuationSaleInfo) {
                mValuationSaleInfo = valuationSaleInfo;
            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mValuationSaleInfo = null;
                mBasePageManager.showError();
            }
        });

        return apiJob;
    }

    //获取订单实时估值信息
    private APIJob getRealtimeValuationInfos(final int lastFinishTime, final boolean execute) {
        APIJob apiJob = new APIJob<ValuationSaleRealTimeInfoBean>(APIHelper.getRealtimeValuationInfos(type, lastFinishTime));
        apiJob.whenCompleted(new Action1<ValuationSaleRealTimeInfoBean>() {

            @Override
            public void call(ValuationSaleRealTimeInfoBean valuationSaleRealTimeInfoBean) {
                mRealTimeInfor = valuationSaleRealTimeInfoBean;
                if (execute) {
                    setValuationOrderData();
                }
            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Retries after 600000 ms (10 minutes), but only when an earlier response exists,
                // so a failure on the very first load never starts polling.
                if (mRealTimeInfor != null) {
                    //发起倒计时请求
                    mHandler.sendEmptyMessageDelayed(UPDATE_REALTIME_INFOR, 60 * 10 * 1000);
                }
            }
        });

        if (execute) {
            apiJob.execute();
        }

        return apiJob;
    }

    private void setData() {
        if (mValuationSaleInfo != null) {
            // The share button shows only when share_info is present and can_share is true.
            showShareButton(mValuationSaleInfo.getShare_info() != null ? mValuationSaleInfo.getShare_info().isCan_share() : false);
            //设置banner 轮播图
            setBannerData();
            //设置优势图片
            String imageUrl = mValuationSaleInfo.getAdvantage_image_url();
            // The advantage image is hidden when the URL is null or empty.
            if (!TextUtils.isEmpty(imageUrl)) {
                mImageAdvantage.setVisibility(View.VISIBLE);
                LoadStepImageUtil.loadForImagePadding(this, imageUrl, mImageAdvantage);
            } else {
                mImageAdvantage.setVisibility(View.GONE);
            }

            //估值步骤可点击标识
            if (!TextUtils.isEmpty(mValuationSaleInfo.getBusiness_process_url())) {
                mValuationStep.setVisibility(View.VISIBLE);
            } else {
                mValuationStep.setVisibility(View.GONE);
            }
            //刷新品类列表
            mAdapter.upData(mValuationSaleInfo.getPrimary_categories());

            // The feed has already been stored by the JobSet, so it is rendered here once page
            // info is in place.
            setValuationOrderData();
        } else {
            mBasePageManager.showError();
        }

    }

    private void setValuationOrderData() {
        try {
            // Nothing changes and no refresh is scheduled when the feed is missing or empty, so an
            // empty response ends polling.
            if (mRealTimeInfor != null && mRealTimeInfor.getRealtime_order_infos() != null && mRealTimeInfor.getRealtime_order_infos().size() > 0) {
                // Converts seconds to milliseconds, for example scroll_interval 3 gives 3000.
                mRecyclerViewMessage.TIME_AUTO_POLL = mRealTimeInfor.getScroll_interval() * 1000;
                mMessageAdapter.upDate(mRealTimeInfor.getRealtime_order_infos());
                // Auto-scroll starts only for more than three messages; with three or fewer the
                // list stays still.
                if (mMessageAdapter.getItemCount() > 3) {
                    mRecyclerViewMessage.start();
                }
                // Schedules the next fetch request_interval seconds later, for example 30 becomes
                // 30000 ms, so each non-empty response queues one follow-up. The list then jumps
                // to its last item.
                mHandler.sendEmptyMessageDelayed(UPDATE_REALTIME_INFOR, mRealTimeInfor.getRequest_interval() * 1000);
                ((AutoPollLinearLayoutManager) mRecyclerViewMessage.getLayoutManager())
                        .scrollToPositionWithOffset(mMessageAdapter.getItemCount() - 1, Integer.MIN_VALUE);
            }
        } catch (Exception e) {

        }
    }

    private void setBannerData() {
        if (mBanner != null) {
            if (mValuationSaleInfo.getBanners() != null && mValuationSaleInfo.getBanners().size() > 0) {
                mBanner.setVisibility(View.VISIBLE);
                // The lifecycle observer ties the banner to the activity; it loops every 5000 ms
                // and reports clicks to OnBannerClick.
                mBanner.addBannerLifecycleObserver(this)
                        .setLoopTime(5000)
                        .isAutoLoop(true)
                        .setAdapter(new BannerImageAdapter<SimpleBanner>(mValuationSaleInfo.getBanners()) {
                            @Override
                            public void onBindView(BannerImageHolder holder, SimpleBanner data, int position, int size) {
                                // Shows the placeholder drawable while each banner image loads.
                                ImageLoaderUtil.getInstance().displayImageNoDefault(ValuationHomeActivity.this,
                                        R.drawable.icon_placeholder,
                                        data.getImage_url(),
                                        holder.imageView);
                            }
                        }).setOnBannerListener(this)
                        .start();
            } else {
                mBanner.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void initView() {
        initLoadView(mLayout);
        setRightButtonResource(R.drawable.icon_black_call);

        // Full screen width, with height = width / 2.27 truncated, for example 1080 px wide gives
        // 475 px tall.
        ViewGroup.LayoutParams params = mBanner.getLayoutParams();
        params.width = DisplayUtils.getScreenWidth(this);
        params.height = (int) (DisplayUtils.getScreenWidth(this) / 2.27);
        mBanner.setLayoutParams(params);

        mRvEvaluateCategroy.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Bounds check because taps can arrive before data loads or after the list
                // shrinks.
                if (mValuationSaleInfo != null && mValuationSaleInfo.getPrimary_categories() != null && mValuationSaleInfo.getPrimary_categories().size() > i) {
                    ValuationPrimaryCategory item = mValuationSaleInfo.getPrimary_categories().get(i);
                    toJump(item);
                }
            }
        });

        // Two columns, separated by white dividers whose thickness is getPixel(1f) in both
        // directions.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRvEvaluateCategroy.setLayoutManager(layoutManager);
        mRvEvaluateCategroy.addItemDecoration(new com.yanzhenjie.recyclerview.widget.DefaultItemDecoration(
                ContextCompat.getColor(this, R.color.white)
                , DisplayUtils.getPixel(this, 1f)
                , DisplayUtils.getPixel(this, 1f)));
        mAdapter = new ValuationteCategoryAdapter(this);
        mRvEvaluateCategroy.setAdapter(mAdapter);


        AutoPollLinearLayoutManager layoutMessageManager = new AutoPollLinearLayoutManager(this);
        layoutMessageManager.setSmoothScrollbarEnabled(true);
        layoutMessageManager.setAutoMeasureEnabled(true);
        // Stacking from the end, together with the scroll to the last item in
        // setValuationOrderData, keeps the newest rows in view.
        layoutMessageManager.setStackFromEnd(true);
        mRecyclerViewMessage.setLayoutManager(layoutMessageManager);
        mRecyclerViewMessage.setHasFixedSize(true);
        mRecyclerViewMessage.setItemAnimator(new DefaultItemAnimator());
        // Each scroll tick calls onUpDate, which redraws the message adapter.
        mRecyclerViewMessage.setOnUpDateCallBack(this);
        mMessageAdapter = new ValuationSaleOrderAdapter(this);
        mRecyclerViewMessage.setAdapter(mMessageAdapter);

    }

    private void toJump(ValuationPrimaryCategory item) {
        HashMap<String, String> map = new HashMap<>();
        map.put("品类ID", item.getPrimary_category_id());
        // Statistics and navigation happen only for the valuation type; taps under any other type
        // do nothing.
        if (type == OrderType.VALUATION.value()) {

            StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0080, map);
            // Auto-valuation categories open style selection; others open brand selection with the
            // valuation order type added.
            if (item.isAuto_valuation()) {
                //自主估值
                Intent intent = new Intent(this, AutoValuationSelectStyleActivity.class);
                intent.putExtra("category_name", item.getName());
                intent.putExtra("primary_category_id", item.getPrimary_category_id());
                intent.putExtra("style_list_layout", item.getStyle_list_layout());
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, ValuationSaleBrandActivity.class);
                intent.putExtra("primary_category_id", item.getPrimary_category_id());
                intent.putExtra("category_name", item.getName());
                intent.putExtra("order_type", OrderType.VALUATION.value());
                intent.putExtra("style_list_layout", item.getStyle_list_layout());
                startActivity(intent);
            }

        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only reruns init for statistics, title and label; type is not read again and nothing is
        // refetched.
        init();
    }

    private void init() {
        StatisticsUtil.pushEventStart(this, StatisticsEventID.BDS0078);
        setTitle("在线估值");
        mTextContenttext.setText("选择品类");
    }

    @Override
    protected void imageRightClick(String url) {
        // Ignores the passed URL and always uses the string resource.
        super.imageRightClick(getResources().getString(R.string.evaluate_home_page));
    }

    @OnClick({R.id.ll_valuation_step})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_valuation_step:
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0181);
                // Guards against taps before data loads or when the process URL is empty.
                if (mValuationSaleInfo != null && !TextUtils.isEmpty(mValuationSaleInfo.getBusiness_process_url())) {
                    UrlJumpPageUtils.getInstance().jumpLogic(mValuationStep, this, mValuationSaleInfo.getBusiness_process_url(), null, null);
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Restarts scrolling whenever the feed has items, without the more-than-three check used
        // on first render.
        if (mRealTimeInfor != null && mRealTimeInfor.getRealtime_order_infos() != null && mRealTimeInfor.getRealtime_order_infos().size() > 0) {
            mRecyclerViewMessage.start();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-scroll while the screen is not in the foreground.
        mRecyclerViewMessage.stop();
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Drops queued refresh messages so no feed fetch fires after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void shareClick() {
        //分享
        if (mValuationSaleInfo != null && mValuationSaleInfo.getShare_info() != null) {
            ShareInfo shareInfo = mValuationSaleInfo.getShare_info();
            if (shareInfo.isCan_share()) {
                ShareUtils.getInstance().showShareDialog(this, shareInfo, null, "估值首页");
            }
        }
    }

    @Override
    public void onUpDate() {
        if (mMessageAdapter != null) {
            // Redraws the whole message list on each scroll callback.
            mMessageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // The position indexes the same banner list that was given to the banner adapter.
        if (mValuationSaleInfo.getBanners().size() > position) {
            SimpleBanner banner = mValuationSaleInfo.getBanners().get(position);
            UrlJumpPageUtils.getInstance().jumpLogic(mBanner, this, banner.getUrl(), null, null);
        }
    }

    /**
     * Created by a field initializer with the no-argument Handler constructor, so it uses the
     * looper of the thread that builds the activity.
     */
    class RefreshHandler extends Handler {
        private WeakReference<ValuationHomeActivity> activityRef;

        public RefreshHandler(ValuationHomeActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are dropped once the weakly held activity has been collected.
            ValuationHomeActivity valuationHomeActivity = activityRef != null ? activityRef.get() : null;
            if (valuationHomeActivity != null && msg != null) {
                if (msg.what == UPDATE_REALTIME_INFOR) {
                    if (mRealTimeInfor != null) {
                        // Fetches with the previous response's last finish time and runs at once;
                        // on success the feed renders and schedules the next fetch again.
                        getRealtimeValuationInfos(mRealTimeInfor.getLast_finish_time(), true);
                    }
                }
            }
        }
    }

}
