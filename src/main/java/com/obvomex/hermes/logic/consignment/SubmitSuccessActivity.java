/*
 * Shows the screen that follows a submission, with every text and button driven by a
 * SuccessPageType passed in the intent. initData reads that type and optional coupon text, fills
 * in the views, records a statistics end event and posts EventBus refresh events so list screens
 * reload. A missing or non-positive type only shows an error toast. The left button returns to
 * MainActivity and finishes, and the right button opens an order list or the sale home. Back key
 * and swipe-back are disabled, so these buttons are the way out.
 */
package com.obvomex.hermes.logic.consignment;

import android.content.Intent;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.home.model.OrderStage;
import com.obvomex.hermes.home.model.OrderTab;
import com.obvomex.hermes.logic.consignment.eventbus.RefreshSaleEvent;
import com.obvomex.hermes.logic.consignment.eventbus.RefreshValuationEvent;
import com.obvomex.hermes.logic.consignment.model.SuccessPageType;
import com.obvomex.hermes.logic.evaluate.ValuationHomeActivity;
import com.obvomex.hermes.logic.evaluate.ValuationOrderListActivity;
import com.obvomex.hermes.logic.mine.coupon.MyCouponActivity;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.popupwindow.SendCouponPupupWindow;

import org.greenrobot.eventbus.EventBus;

public class SubmitSuccessActivity extends BaseActivity {
    /**
     * Intent extra keys: PAGE_TYPE carries a serializable SuccessPageType, and COUPON_INFO carries
     * an optional coupon string for the popup.
     */
    public static final String PAGE_TYPE = "page_type";
    public static final String COUPON_INFO = "coupon_info";
    @BindView(R.id.tv_title)
    TextView mTextTitle;
    @BindView(R.id.tv_success_text)
    TextView mTextSuccessText;
    @BindView(R.id.tv_success_dec)
    TextView mTextSuccessDec;
    @BindView(R.id.ll_success_button)
    LinearLayout mLayoutSuccessButton;
    @BindView(R.id.tv_left_button)
    TextView mTextLeftButton;
    @BindView(R.id.tv_right_button)
    TextView mTextRightButton;
    @BindView(R.id.ll_coupon_view)
    LinearLayout mLayoutCouponView;

    /**
     * Set once in initData, then read by the statistics, refresh and click methods.
     */
    private SuccessPageType pageType;
    private String mCouponInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_submit_success;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(PAGE_TYPE)) {
                pageType = (SuccessPageType) intent.getSerializableExtra(PAGE_TYPE);
            }
            if (intent.hasExtra(COUPON_INFO)) {
                mCouponInfo = intent.getStringExtra(COUPON_INFO);
            }
        }
        // A value of 0 or less counts the same as a missing type: no view is set up, and only the
        // error toast appears.
        if (pageType != null && pageType.value() > 0) {
            // The close button inherited from BaseActivity is shown only for types that allow
            // going back.
            mImageBtnClose.setVisibility(pageType.isBack() ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(pageType.title())) {
                mTextTitle.setText(pageType.title());
            } else {
                mTextTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(pageType.text())) {
                mTextSuccessText.setVisibility(View.VISIBLE);
                mTextSuccessText.setText(pageType.text());
            } else if (pageType.value() == SuccessPageType.CANCEL_SEND_SUCCESS.value()) {
                mTextSuccessText.setVisibility(View.VISIBLE);
                mTextSuccessText.setText("预计3个工作日");//取消寄售申请提示语特殊处理
            } else {
                mTextSuccessText.setVisibility(View.GONE);
            }
            // An empty description leaves the layout's own text in place rather than hiding the
            // view.
            if (!TextUtils.isEmpty(pageType.textDec())) {
                mTextSuccessDec.setText(pageType.textDec());
            }
            if (!TextUtils.isEmpty(pageType.leftButtonText())) {
                mTextLeftButton.setVisibility(View.VISIBLE);
                mTextLeftButton.setText(pageType.leftButtonText());
            } else {
                mTextLeftButton.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(pageType.rightButtonText())) {
                mTextRightButton.setVisibility(View.VISIBLE);
                mTextRightButton.setText(pageType.rightButtonText());
            } else {
                mTextRightButton.setVisibility(View.GONE);
            }
            // Both run once each time the screen opens, before the coupon popup is scheduled.
            pushStatisticsEvent();
            sendRefreshEvent();

            if (!TextUtils.isEmpty(mCouponInfo)){
                mLayoutCouponView.setVisibility(View.VISIBLE);
                // The popup is held back until the main queue is idle, which lets this screen's
                // first layout finish before the popup anchors to mLayoutCouponView. Returning
                // false removes the handler, so the popup shows once.
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        SendCouponPupupWindow sendCouponPupupWindow = new SendCouponPupupWindow(SubmitSuccessActivity.this, mLayoutCouponView);
                        sendCouponPupupWindow.showAtLocation(Gravity.CENTER, 0, 0);
                        sendCouponPupupWindow.initData(mCouponInfo);
                        return false;
                    }
                });
            } else {
                mLayoutCouponView.setVisibility(View.GONE);
            }

        } else {
            MyToast.makeText(this, "数据错误").show();
        }
    }

    /**
     * Valuation self and express results post both refresh events. Sale-related results refresh
     * only the sale list, and COMMIT_VALUATION_SUCCESS refreshes only the valuation list. Any
     * other type posts nothing.
     */
    private void sendRefreshEvent() {
        if (pageType.value() == SuccessPageType.VALUATION_SELF.value() || pageType.value() == SuccessPageType.VALUATION_EXPRESS.value()) {
            EventBus.getDefault().post(new RefreshValuationEvent());
            EventBus.getDefault().post(new RefreshSaleEvent());
        } else if (pageType.value() == SuccessPageType.COMFIRM_SALE.value() || pageType.value() == SuccessPageType.RECYCLE_SUCCESS.value()
                || pageType.value() == SuccessPageType.SALESUCCESS.value() || pageType.value() == SuccessPageType.SALE_SELF.value()
                || pageType.value() == SuccessPageType.SALE_EXPRESS.value() || pageType.value() == SuccessPageType.CUT_PRICE_SUCCESS.value()
                || pageType.value() == SuccessPageType.CANCEL_SEND_SUCCESS.value()) {
            //寄售状态发生变化提交事件
            EventBus.getDefault().post(new RefreshSaleEvent());
        } else if (pageType.value() == SuccessPageType.COMMIT_VALUATION_SUCCESS.value()) {
            //需更新评估列表
            EventBus.getDefault().post(new RefreshValuationEvent());
        }
    }

    /**
     * Closes a timed statistics event for the three types listed here; other types record nothing.
     */
    private void pushStatisticsEvent() {
        if (pageType.value() == SuccessPageType.COMMIT_VALUATION_SUCCESS.value()) {
            StatisticsUtil.pushEventEnd(this, StatisticsEventID.BDS0078);
        } else if (pageType.value() == SuccessPageType.SALE_EXPRESS.value() || pageType.value() == SuccessPageType.SALE_SELF.value()) {
            StatisticsUtil.pushEventEnd(this, StatisticsEventID.BDS0079);
        }
    }


    @Override
    protected void initView() {
        // With swipe-back disabled and onBackPressed empty, the user stays on this screen until a
        // button is used.
        getSwipeBackLayout().setEnableGesture(false);
        mBaseTitleBar.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_left_button, R.id.tv_right_button, R.id.ll_coupon_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_button:
                leftButtonClick();
                break;
            case R.id.tv_right_button:
                rightButtonClick();
                break;
            case R.id.ll_coupon_view:
                // Opens the coupon list on top of this screen without finishing it.
                startActivity(new Intent(this, MyCouponActivity.class));
                break;
        }
    }


    /**
     * CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity forward and closes the
     * activities above it in the task, instead of starting a second copy.
     */
    private void startHome() {
        Intent startFastBottomIntent = new Intent(this, MainActivity.class);
        startFastBottomIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startFastBottomIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(startFastBottomIntent);
    }


    /**
     * Sale and valuation outcomes open the consignment tab of the order list at stage ALL; the two
     * valuation types push BDS0106 first. COMMIT_VALUATION_SUCCESS opens the valuation order list
     * instead. Any other value does nothing.
     */
    private void startOrder(int value) {
        if (value == SuccessPageType.CANCEL_SEND_SUCCESS.value()
                || value == SuccessPageType.CUT_PRICE_SUCCESS.value()
                || value == SuccessPageType.SALE_SELF.value()
                || value == SuccessPageType.SALE_EXPRESS.value()
                || value == SuccessPageType.RECYCLE_SUCCESS.value()
                || value == SuccessPageType.COMFIRM_SALE.value()
                || value == SuccessPageType.SALESUCCESS.value()
                || value == SuccessPageType.VALUATION_EXPRESS.value()
                || value == SuccessPageType.VALUATION_SELF.value()) {
            if (value == SuccessPageType.VALUATION_EXPRESS.value() || value == SuccessPageType.VALUATION_SELF.value()) {
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0106);
            }
            UrlJumpPageUtils.getInstance().toOrder(this, OrderTab.CONSIGNMENT.ordinal(), OrderStage.ALL.value());
        } else if (value == SuccessPageType.COMMIT_VALUATION_SUCCESS.value()) {
            startActivity(new Intent(this, ValuationOrderListActivity.class));
        }
    }


    /**
     * Only called with OrderType.SALE in this class. A VALUATION type would open
     * ValuationHomeActivity with its value under the "type" extra, and null does nothing.
     */
    private void startValuationSale(OrderType orderType) {
        if (orderType != null) {
            if (orderType.value() == OrderType.VALUATION.value()) {
                Intent intent = new Intent(this, ValuationHomeActivity.class);
                intent.putExtra("type", OrderType.VALUATION.value());
                startActivity(intent);
            } else if (orderType.value() == OrderType.SALE.value()) {
                UrlJumpPageUtils.getInstance().toSaleHome(this);
            }
        }
    }

    /**
     * Unlike leftButtonClick, this method does not call finish() itself.
     */
    private void rightButtonClick() {
        if (pageType.value() == SuccessPageType.SALE_EXPRESS.value() || pageType.value() == SuccessPageType.SALE_SELF.value()) {
            //点击寄售邮寄/自送成功界面按钮
            StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0107);
            //跳转寄售
            startValuationSale(OrderType.SALE);
        } else if (pageType.value() == SuccessPageType.COMMIT_VALUATION_SUCCESS.value()) {
            //点击评估信息提交成功界面按钮
            StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0093);
            // COMMIT_VALUATION_SUCCESS gets its own statistics event, then the same routing as the
            // default branch.
            startOrder(pageType.value());
        } else {
            //跳转订单
            startOrder(pageType.value());
        }
    }

    /**
     * Every listed sale, valuation, cut-price or cancel type returns to the home screen, with
     * BDS0199 pushed only for the self and express variants. COMMIT_VALUATION_SUCCESS pushes
     * BDS0092 and goes home too.
     */
    private void leftButtonClick() {
        if (pageType.value() == SuccessPageType.COMFIRM_SALE.value() || pageType.value() == SuccessPageType.RECYCLE_SUCCESS.value()
                || pageType.value() == SuccessPageType.SALESUCCESS.value() || pageType.value() == SuccessPageType.VALUATION_EXPRESS.value()
                || pageType.value() == SuccessPageType.VALUATION_SELF.value() || pageType.value() == SuccessPageType.CUT_PRICE_SUCCESS.value()
                || pageType.value() == SuccessPageType.CANCEL_SEND_SUCCESS.value()
                || pageType.value() == SuccessPageType.SALE_EXPRESS.value() || pageType.value() == SuccessPageType.SALE_SELF.value()) {
            if (pageType.value() == SuccessPageType.SALE_EXPRESS.value() || pageType.value() == SuccessPageType.SALE_SELF.value() ||
                    pageType.value() == SuccessPageType.VALUATION_EXPRESS.value() || pageType.value() == SuccessPageType.VALUATION_SELF.value()) {
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0199);
            }
            startHome();
        } else if (pageType.value() == SuccessPageType.COMMIT_VALUATION_SUCCESS.value()) {
            StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0092);
            //跳转首页
            startHome();
        }
        // Runs for every type, so a type not listed above simply closes the screen.
        finish();
    }


    @Override
    public void onBackPressed() {
        //防止返回键退出当前
    }
}
