/*
 * Shows the result of an automatic valuation, passed in as a serialized AutoValuationSuccessBean
 * extra, and keeps a scrolling feed of recent sale orders refreshed. initData reads the bean and
 * draws the price arc and item details. It then posts a RefreshValuationEvent and makes the first
 * real-time request with a last finish time of 0. Each non-empty response fills the adapter and
 * schedules ReportHandler to ask again after the server's request interval, passing the last
 * finish time it returned; an empty response or an error schedules nothing, which ends the loop.
 * Back, the back button and "evaluate again" all open ValuationHomeActivity and finish this
 * screen, while "to sell" opens UploadPhotoActivity with the valuation data.
 */
package com.obvomex.hermes.logic.evaluate;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.widget.ArcView;
import cn.buding.common.widget.ValuationArcView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.LogicUtils;
import com.obvomex.hermes.logic.consignment.eventbus.RefreshValuationEvent;
import com.obvomex.hermes.logic.consignment.model.CommitConsignmenInfoBean;
import com.obvomex.hermes.logic.evaluate.adapter.ValuationSaleOrderAdapter;
import com.obvomex.hermes.logic.evaluate.dialog.ValuationPriceDescDialog;
import com.obvomex.hermes.logic.evaluate.model.AutoValuationSuccessBean;
import com.obvomex.hermes.logic.evaluate.model.ExpressShopInfo;
import com.obvomex.hermes.logic.evaluate.model.UploadEnter;
import com.obvomex.hermes.logic.evaluate.model.ValuationSaleRealTimeInfoBean;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.CustomImageSpan;
import com.obvomex.hermes.widget.autopoll.AutoPollLinearLayoutManager;
import com.obvomex.hermes.widget.autopoll.AutoPollRecyclerView;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class ValuationReportActivity extends BaseActivity implements ArcView.OnPriceDescClickBack, AutoPollRecyclerView.UpDateCallBack {


    /**
     * Message code ReportHandler reacts to; it triggers the next real-time request.
     */
    private final static int UPDATE_REALTIME_INFOR = 1;

    @BindView(R.id.arcview_evaluate_paper)
    ValuationArcView mValuationArcView;
    @BindView(R.id.iv_evaluate_paper_photo)
    ImageView mIvEvaluatePaperPhoto;
    @BindView(R.id.tv_evaluate_paper_shop_brand)
    TextView mTvPaperShopBrand;
    @BindView(R.id.tv_evaluate_paper_shop_title)
    TextView mTvPaperShopTitle;
    @BindView(R.id.tv_evaluate_paper_reduce_money)
    TextView mTvPaperReduceMoney;
    @BindView(R.id.btn_evaluate_again)
    TextView mBtnEvaluateAgain;
    @BindView(R.id.btn_evaluate_to_sell)
    TextView mBtnEvaluateToSell;
    @BindView(R.id.ll_sale_order_message)
    LinearLayout mLayoutSaleOrderMessage;
    @BindView(R.id.recyclerview_order_message)
    AutoPollRecyclerView mRecyclerSaleOrderMessage;
    @BindView(R.id.tv_hint)
    TextView mTextHint;
    @BindView(R.id.tv_sale_subsidy_coupon)
    TextView mTextSaleSubsidyCoupon;

    private ValuationSaleOrderAdapter mMessageAdapter;
    public static final String AUTO_VALUATION_DATA = "auto_valuation_data";

    /**
     * Valuation result read from the intent; null if the extra is absent, and every use checks for
     * that.
     */
    public AutoValuationSuccessBean mSuccessBean;
    /**
     * Latest real-time response; ReportHandler reads its last finish time to build the next
     * request.
     */
    private ValuationSaleRealTimeInfoBean mRealTimeInfor;

    @Override
    protected int getContentView() {
        return R.layout.activity_evaluate_paper;
    }

    /**
     * Gradient colours for the arc; the first and last entries match, so both ends of the arc
     * share one colour.
     */
    int formColor[] = new int[]{Color.parseColor("#FFF19722"), Color.parseColor("#FFFFC45B"), Color.parseColor("#FFF19722")};

    @Override
    protected void initData() {
        try {
            // The cast and showData share one try block, so a bad extra or a drawing failure is
            // only logged. The event post and the first poll below still run.
            mSuccessBean = (AutoValuationSuccessBean) getIntent().getSerializableExtra(AUTO_VALUATION_DATA);
            showData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(new RefreshValuationEvent());
        getRealtimeValuationInfos(0);
    }

    private void showData() {
        if (mSuccessBean != null) {
            if (mSuccessBean.getMax_price() <= 0) {
                // The arc's first argument is price divided by 0.95, truncated to an int, then
                // divided by 100; for a price of 50000 that is (int) 52631.57 = 52631, and 52631 /
                // 100 = 526. Without a positive max price the label shows one price, otherwise a
                // "min ~ max" range.
                mValuationArcView.setCurrentCount((int) (mSuccessBean.getPrice() / 0.95) / 100, "¥" + mSuccessBean.getPrice() / 100, mSuccessBean.getPrice() / 100, true);
            } else {
                mValuationArcView.setCurrentCount((int) (mSuccessBean.getPrice() / 0.95) / 100, "¥" + mSuccessBean.getPrice() / 100 + " ~ ¥" + mSuccessBean.getMax_price() / 100, mSuccessBean.getPrice() / 100, true);
            }
            // Counting from zero, the six-character prefix and its trailing space put the
            // placeholder at indices 7 and 8, which is why the span runs from 7 to 9.
            SpannableString msp = new SpannableString("预计每周下降 图片 " + NumberFormatUtils.formatNumber(mSuccessBean.getPrice_delta()) + "元");
            Drawable arrow = getResources().getDrawable(R.drawable.ic_decline_arrow);
            // The arrow needs explicit bounds of 4 by 11 dp converted to pixels; an ImageSpan
            // draws nothing useful without them.
            arrow.setBounds(0, 0, DisplayUtils.getPixel(this, 4), DisplayUtils.getPixel(this, 11));
            // the arrow image replaces the "图片" placeholder text
            CustomImageSpan imgSpan = new CustomImageSpan(arrow);
            msp.setSpan(imgSpan, 7, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvPaperReduceMoney.setText(msp);

            ImageLoaderUtil.getInstance().displayImageNoDefault(this, R.drawable.ic_home_brand_placeholder, mSuccessBean.getImageUrl(), mIvEvaluatePaperPhoto);
            mTvPaperShopBrand.setText(mSuccessBean.getBrandName());
            mTvPaperShopTitle.setText(mSuccessBean.getStyleName());

            if (mSuccessBean.isHas_sale_coupon()) {
                mTextSaleSubsidyCoupon.setVisibility(View.GONE);
            } else {
                mTextSaleSubsidyCoupon.setVisibility(View.GONE);
            }
        }
    }

    private void getRealtimeValuationInfos(int lastFinishTime) {
        // Requests sale-type real-time order info newer than lastFinishTime. On success the
        // response replaces mRealTimeInfor and setSaleOrderData schedules the next poll. An error
        // leaves the stored response unchanged and schedules nothing.
        new APIJob<>(APIHelper.getRealtimeValuationInfos(OrderType.SALE.value(), lastFinishTime))
                .whenCompleted(new rx.functions.Action1() {
                    @Override
                    public void call(Object data) {
                        mRealTimeInfor = (ValuationSaleRealTimeInfoBean) data;
                        setSaleOrderData();
                    }
                })
                .whenError(new rx.functions.Action1() {
                    @Override
                    public void call(Object error) {
                        ValuationSaleRealTimeInfoBean data = mRealTimeInfor;
                    }
                })
                .execute();
    }

    /**
     * Runs after each successful request. An empty or missing list neither updates the view nor
     * reschedules, so polling stops there. It relies on mMessageAdapter having been created in
     * initView; any exception is only logged.
     */
    private void setSaleOrderData() {
        try {
            if (mRealTimeInfor != null && mRealTimeInfor.getRealtime_order_infos() != null && mRealTimeInfor.getRealtime_order_infos().size() > 0) {
                mMessageAdapter.upDate(mRealTimeInfor.getRealtime_order_infos());
                // Auto-scrolling starts only when there are more than three rows.
                if (mMessageAdapter.getItemCount() > 3) {
                    mRecyclerSaleOrderMessage.start();
                }
                // The interval is in seconds and is converted to milliseconds; an interval of 5
                // queues the next request after 5000 ms.
                mHandler.sendEmptyMessageDelayed(UPDATE_REALTIME_INFOR, mRealTimeInfor.getRequest_interval() * 1000);
                ((AutoPollLinearLayoutManager) mRecyclerSaleOrderMessage.getLayoutManager()).scrollToPositionWithOffset(mMessageAdapter.getItemCount() - 1, Integer.MIN_VALUE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void initView() {
        // Setting up the list: the layout manager stacks from the end, and the activity registers
        // itself for the recycler's update callback and for price-description clicks on the arc.
        setTitle("估值报告");
        setRightButtonResource(R.drawable.icon_black_call);
        mValuationArcView.getArcView().setArcColors(formColor);

        AutoPollLinearLayoutManager layoutManager = new AutoPollLinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setStackFromEnd(true);
        mRecyclerSaleOrderMessage.setLayoutManager(layoutManager);
        mRecyclerSaleOrderMessage.setHasFixedSize(true);
        mRecyclerSaleOrderMessage.setItemAnimator(new DefaultItemAnimator());
        mRecyclerSaleOrderMessage.setOnUpDateCallBack(this);
        mMessageAdapter = new ValuationSaleOrderAdapter(this);
        mRecyclerSaleOrderMessage.setAdapter(mMessageAdapter);

        mValuationArcView.getArcView().setOnPriceDescClickBack(this);
        LogicUtils.setTextRedLightBlubHint(this, mTextHint, "  极速回收：鉴定通过最快24小时打款。");
    }

    @Override
    protected void backClick(View view) {
        // Back does not just close the screen: it logs an event and reopens the valuation home
        // through jumpValuation.
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0182);
        jumpValuation();
    }

    @Override
    public void onBackPressed() {
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0182);
        jumpValuation();
    }

    @OnClick({R.id.btn_evaluate_again, R.id.btn_evaluate_to_sell})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_evaluate_again:
                jumpValuation();
                break;
            case R.id.btn_evaluate_to_sell:
                StatisticsUtil.pushEventStart(this, StatisticsEventID.BDS0183);
                jumpChooseExpress();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the upload intent. The consignment request always has the valuation order type, while
     * the order id, shop info and style data are added only when a valuation bean exists.
     */
    private void jumpChooseExpress() {
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0084);
        Intent intent = new Intent(this, UploadPhotoActivity.class);
        if (mSuccessBean != null) {
            intent.putExtra("has_sale_coupon", mSuccessBean.isHas_sale_coupon());
        }
        CommitConsignmenInfoBean commitConsignmenInfoBean = new CommitConsignmenInfoBean();

        if (null != mSuccessBean) {
            commitConsignmenInfoBean.setValuation_order_id(mSuccessBean.getOrder_id());
        }
        commitConsignmenInfoBean.setOrderType(OrderType.VALUATION.value());
        intent.putExtra("submit_consignment_request_info", commitConsignmenInfoBean);
        ExpressShopInfo expressShopInfo = new ExpressShopInfo();
        if (mSuccessBean != null) {
            expressShopInfo.setPhoto(mSuccessBean.getImageUrl());
            expressShopInfo.setBrandName(mSuccessBean.getBrandName());
            expressShopInfo.setChinessName(mSuccessBean.getChinesName());
            expressShopInfo.setCategoryName(mSuccessBean.getStyleName());
            intent.putExtra("express_shop_info", expressShopInfo);
        }

        if (mSuccessBean != null) {
            intent.putExtra("upload_enter_from", UploadEnter.VALUATION_SALE.value());
            intent.putExtra("order_id", mSuccessBean.getOrder_id());
            // Each id defaults to 0 and stays 0 when its string is empty or not an integer; for
            // example, a model id of "abc" sends style_id 0.
            int style_id = 0, category_id = 0, brand_id = 0;
            try {
                if (!TextUtils.isEmpty(mSuccessBean.getModelID()))
                    style_id = Integer.parseInt(mSuccessBean.getModelID());
            } catch (Exception e) {

            }
            try {
                if (!TextUtils.isEmpty(mSuccessBean.getPrimaryCategoryID()))
                    category_id = Integer.parseInt(mSuccessBean.getPrimaryCategoryID());
            } catch (Exception e) {

            }
            try {
                if (!TextUtils.isEmpty(mSuccessBean.getBrandID()))
                    brand_id = Integer.parseInt(mSuccessBean.getBrandID());
            } catch (Exception e) {

            }
            intent.putExtra("style_id", style_id);
            intent.putExtra("primary_category_id", category_id);
            intent.putExtra("brand_id", brand_id);
            intent.putExtra("select_style_bean", mSuccessBean.getImageParts());
            intent.putExtra("brand_name", mSuccessBean.getBrandName());
            intent.putExtra("brand_chinese_name", mSuccessBean.getChinesName());
            intent.putExtra("need_dial_diameter", mSuccessBean.isNeed_dial_diameter());
            intent.putExtra("need_purchase_year", mSuccessBean.isNeed_purchase_year());
        }
        startActivity(intent);
    }

    /**
     * Opens the valuation home with the valuation order type and finishes this activity, so it
     * leaves the back stack.
     */
    private void jumpValuation() {
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0085);
        Intent intent = new Intent(this, ValuationHomeActivity.class);
        intent.putExtra("type", OrderType.VALUATION.value());
        startActivity(intent);
        finish();
    }

    @Override
    protected void imageRightClick(String text) {
        // Ignores the text it is given and always passes the valuation-report page string to the
        // base handler.
        super.imageRightClick(getResources().getString(R.string.evaluate_paper_page));
    }

    @Override
    public void onUpDate() {
        if (mMessageAdapter != null) {
            mMessageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPriceDescClick() {
        ValuationPriceDescDialog mDialog = new ValuationPriceDescDialog();
        mDialog.show(getSupportFragmentManager(), "valuationPriceDescDialog");
    }

    @Override
    protected void onDestroy() {
        // Clears any queued poll so that no new request is made after this activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Created with the activity and bound to the main thread's looper, so its messages run on the
     * UI thread.
     */
    private ReportHandler mHandler = new ReportHandler(this);

    /**
     * Static nested class, so it reads mRealTimeInfor and calls getRealtimeValuationInfos through
     * the referenced activity.
     */
    static class ReportHandler extends Handler {

        /**
         * Weak, so a message still waiting in the queue does not keep a finished activity in
         * memory.
         */
        private WeakReference<ValuationReportActivity> activityRef;

        public ReportHandler(ValuationReportActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The message is dropped if the activity has been collected or destroyed.
            ValuationReportActivity activity = null == activityRef ? null : activityRef.get();
            if (activity == null || activity.isDestroyed() || msg == null) {
                return;
            }

            switch (msg.what) {
                case UPDATE_REALTIME_INFOR:
                    // With no earlier response there is no last finish time to resume from, so
                    // nothing is requested.
                    if (activity.mRealTimeInfor == null) {
                        return;
                    }
                    activity.getRealtimeValuationInfos(activity.mRealTimeInfor.getLast_finish_time());
                    break;
                default:
                    break;
            }
        }
    }
}
