/*
 * Extends the confirm-success screen for a completed wash or repair payment. It reuses the
 * parent's extras and views, then adds a notification prompt, a coupon banner and a request for
 * payment-success recommendations keyed by the prebill id. initData tells other screens to refresh
 * order state, chooses the left button's role from the hint text and starts the coupon request.
 * That request's result either fills the coupon area and shows the content or shows the error
 * page. The notification prompt is checked again on every resume, so it disappears once the user
 * turns notifications on in settings.
 */
package com.obvomex.hermes.logic.repairplan;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;

import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.HomeBottomTab;
import com.obvomex.hermes.home.model.OrderStage;
import com.obvomex.hermes.home.model.OrderTab;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.mine.coupon.MyCouponActivity;
import com.obvomex.hermes.logic.order.model.DataFrom;
import com.obvomex.hermes.logic.order.model.RefreshOrderState;
import com.obvomex.hermes.logic.repairplan.model.PaySuccessInfoBean;
import com.obvomex.hermes.logic.wash.WashTypeActivity;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.popupwindow.SendCouponPupupWindow;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 *
 * 完成修养或者清洗支付
 *
 */

public class OrderPaySuccessActivity extends ConfirmPaySuccessActivity {

    public  final static String ORDER_TYPE = "order_type";
    public final static String BILL_ID = "prebill_id";

    @BindView(R.id.iv_pay_success_notify)
    ImageView mIvSuccessNotify;
    @BindView(R.id.ll_pay_success_notify_container)
    LinearLayout mLlNotifyContainer;
    @BindView(R.id.ll_pay_success_send_coupons)
    LinearLayout mLlSuccessCouponContainer;
    @BindView(R.id.sv_pay_success_container)
    ScrollView mSvPayContainer;

    /**
     * True when the left button means "continue ordering" rather than "return home"; it is set
     * once in initData from the hint text.
     */
    private boolean isOrderContinue = false;
    /**
     * DataFrom ordinal from the order_type extra, or -1 when the extra is absent.
     */
    private int mOrder_type;

    @Override
    protected void initData() {
        // The parent reads the hint and the confirm type and sets a title, which the next lines
        // then replace.
        super.initData();
        // Posted on the default EventBus so any subscribed screen can reload its orders after this
        // payment.
        EventBus.getDefault().post(new RefreshOrderState());
        setTitle("支付成功");
        mOrder_type = getIntent().getIntExtra(ORDER_TYPE,-1);
        // Only an exact match with the success_pay_success_hint string means "return home"; any
        // other hint, such as text with extra detail, turns the left button into "continue
        // ordering".
        if(mSuccessHint.equals(getString(R.string.success_pay_success_hint))){
            mBtnLeft.setText("返回首页");
            isOrderContinue = false;
        }else{
            mBtnLeft.setText("继续下单");
            isOrderContinue = true;
        }
        // Replaces the text the parent set, this time without turning newlines into <br>.
        mTvPaySuccessInfo.setText(Html.fromHtml(mSuccessHint));
        mLlNotifyContainer.setVisibility(isOpenMsg()? View.GONE :View.VISIBLE);
        String billId = getIntent().getStringExtra(BILL_ID);
        getCouponsData(billId);
    }
    @Override
    protected void initView() {
        super.initView();
        initLoadView(mSvPayContainer);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // An order_type that matches neither the CLEAN nor the FIX ordinal, such as -1, ends no
        // event.
        if (mOrder_type == DataFrom.CLEAN.ordinal()) {
            StatisticsUtil.pushEventEnd(this, StatisticsEventID.BDS0071);
        } else if (mOrder_type == DataFrom.FIX.ordinal()) {
            StatisticsUtil.pushEventEnd(this, StatisticsEventID.BDS0072);
        }
        mLlNotifyContainer.setVisibility(isOpenMsg() ? View.GONE : View.VISIBLE);
    }
    @Override
    @OnClick({R.id.btn_confirm_pay_back_home, R.id.btn_confirm_pay_my_order,
            R.id.iv_pay_success_notify, R.id.ll_pay_success_send_coupons})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_confirm_pay_back_home:
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0024);
                // 清洗支付完成 是否继续下单
                if (isOrderContinue) {
                    if (mOrder_type == DataFrom.CLEAN.ordinal()) {
                        Intent intent = new Intent(OrderPaySuccessActivity.this,
                                WashTypeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra(ORDER_TYPE, OrderType.CLEAN.value());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(OrderPaySuccessActivity.this,
                                WashTypeActivity.class);
                        intent.putExtra(ORDER_TYPE, OrderType.RESTORE.value());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                } else {//完成修养订单倒到首页
                    // Unlike the parent, this intent sets no CLEAR_TOP or SINGLE_TOP flags.
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("show_home_tab",HomeBottomTab.HOME.ordinal());
                    startActivity(intent);
                }

                this.finish();
                break;
            case R.id.btn_confirm_pay_my_order:
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0025);
                //跳转到修养订单
                UrlJumpPageUtils.getInstance().toOrder(this,OrderTab.CURING.ordinal(),
                        OrderStage.PENDING.value());
                //关闭当前界面
                this.finish();
                break;
            case R.id.iv_pay_success_notify:
                // 去开启消息推送
                toJumpOpenMsg();
                break;
            case R.id.ll_pay_success_send_coupons:
                // 跳转到 我的优惠券界面
                startActivity(new Intent(this, MyCouponActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * app通知是否已开启
     */
    public boolean isOpenMsg() {
        // Returns the app-wide notification switch; individual channels are not checked.
        return NotificationManagerCompat.from(this).areNotificationsEnabled();
    }

    /**
     * 跳转 app通知 设置界面，失败时跳转应用详情界面
     */
    public void toJumpOpenMsg() {
        try {
            Intent localIntent = new Intent();
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            localIntent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
            localIntent.putExtra("app_package", getPackageName());
            localIntent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    public void getCouponsData(String billId) {
        // On success the page manager shows the content after the data is applied; on any error it
        // shows the error view instead.
        new APIJob<PaySuccessInfoBean>(APIHelper.getPaySuccessReconmand(billId)).whenCompleted(new Action1<PaySuccessInfoBean>() {
            @Override
            public void call(PaySuccessInfoBean paySuccessInfoBean) {
                setDataToView(paySuccessInfoBean);
                mBasePageManager.showContent();
            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                mBasePageManager.showError();
            }
        }).execute();
    }

    private void setDataToView(PaySuccessInfoBean paySuccessInfoBean) {
        // With no bean or no gift coupon, the coupon area keeps whatever visibility the layout
        // gives it.
        if (paySuccessInfoBean == null || paySuccessInfoBean.getPay_success_gift_coupon() == null) {
            return;
        }
        final String couponSummary = paySuccessInfoBean.getPay_success_gift_coupon()
                .getCoupon_value_summary();
        if (!TextUtils.isEmpty(couponSummary)) {
            mLlSuccessCouponContainer.setVisibility(View.VISIBLE);
            // The popup is posted to the scroll view's queue, so it is shown after the current
            // pass, with the scroll view already attached as its anchor.
            mSvPayContainer.post(new Runnable() {
                @Override
                public void run() {
                    SendCouponPupupWindow popupWindow = new SendCouponPupupWindow(
                            OrderPaySuccessActivity.this, mSvPayContainer);
                    popupWindow.showAtLocation(Gravity.CENTER, 0, 0);
                    popupWindow.initData(couponSummary);
                }
            });
        } else {
            mLlSuccessCouponContainer.setVisibility(View.GONE);
        }
    }
}
