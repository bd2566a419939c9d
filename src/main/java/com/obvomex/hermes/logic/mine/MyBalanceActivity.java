/*
 * Shows the user's balance split into recharge and activity amounts. initView sets up the loading
 * state and sizes two banner images, then initData starts one API job whose callbacks store the
 * result in mBalanceBean and call setData, or show the error page. onClick routes the banners and
 * two rows to recharge, history or a shared web page.
 */
package com.obvomex.hermes.logic.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.base.bean.GlobalConfig;
import com.obvomex.hermes.base.bean.ShareInfo;
import com.obvomex.hermes.home.model.AccountType;
import com.obvomex.hermes.home.model.MyBalanceBean;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.mine.recharge.RechargeActivity;
import com.obvomex.hermes.logic.mine.recharge.RechargeHistoryActivity;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.sharelib.ShareEntity;

import rx.functions.Action1;

public class MyBalanceActivity extends BaseActivity {

    @BindView(R.id.content_container)
    LinearLayout mContainer;
    @BindView(R.id.tv_balance)
    TextView mTextBalance;
    @BindView(R.id.tv_activity_text)
    TextView mTextActivityText;
    @BindView(R.id.tv_recharge_text)
    TextView mTextRechargeText;
    @BindView(R.id.iv_recharge)
    ImageView mImageRecharge;
    @BindView(R.id.iv_activity)
    ImageView mImageActivity;

    /**
     * Null until a non-null result arrives; setData reads it, so it must be assigned first.
     */
    private MyBalanceBean mBalanceBean;

    /**
     * Opens this screen with no extras from any context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyBalanceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_balance;
    }

    @Override
    protected void initData() {
        getBalanceData();
    }

    private void getBalanceData() {
        // The raw Action1 delivers the result as Object, so it is cast; a result that is not a
        // MyBalanceBean would throw ClassCastException inside the callback.
        new APIJob<>(APIHelper.getBalanceNew()).whenCompleted(new Action1() {
            @Override
            public void call(Object o) {
                onBalanceLoaded((MyBalanceBean) o);
            }

            public void onBalanceLoaded(MyBalanceBean balanceBean) {
                // A null result is treated like a failed request and shows the error page.
                if (balanceBean != null) {
                    mBasePageManager.showContent();
                    mBalanceBean = balanceBean;
                    setData();
                } else {
                    mBasePageManager.showError();
                }
            }
        })
                .whenError(new Action1() {
                    @Override
                    public void call(Object o) {
                        onLoadError((Throwable) o);
                    }

                    public void onLoadError(Throwable t) {
                        mBasePageManager.showError();
                    }
                })
                .execute();
    }

    private void setData() {
        // The total is formatted from recharge_amount + activity_amount, and each part is
        // formatted separately below.
        mTextBalance.setText("共计：" + NumberFormatUtils.formatNumber(mBalanceBean.getRecharge_amount() + mBalanceBean.getActivity_amount()));
        mTextRechargeText.setText(NumberFormatUtils.formatNumber(mBalanceBean.getRecharge_amount()));
        mTextActivityText.setText(NumberFormatUtils.formatNumber(mBalanceBean.getActivity_amount()));
    }

    @Override
    protected void initView() {
        setTitle("我的余额");
        initLoadView(mContainer);
        // Loading stays visible until one of the API job's callbacks switches to content or error.
        mBasePageManager.showLoading();
        // Width is the screen width minus getPixel's value for 38, and height is that width
        // divided by 3.35 and truncated; for a 1080 screen and a getPixel result of 114 this gives
        // 966 by 288.
        int screenWidth = DisplayUtils.getScreenWidth(this) - DisplayUtils.getPixel(this, 38.0F);
        int realHeight = (int) (screenWidth / 3.35);
        ViewGroup.LayoutParams layoutParams = mImageRecharge.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = realHeight;
        mImageRecharge.setLayoutParams(layoutParams);

        // Both banners get the same size so they line up.
        ViewGroup.LayoutParams layoutParams1 = mImageActivity.getLayoutParams();
        layoutParams1.width = screenWidth;
        layoutParams1.height = realHeight;
        mImageActivity.setLayoutParams(layoutParams1);

    }

    @OnClick({R.id.iv_activity, R.id.iv_recharge, R.id.ll_recharge, R.id.ll_resource_activity})
    public void onClick(View view) {
        // The four ids here match the ones the binding class attaches listeners to.
        switch (view.getId()) {

            case R.id.iv_recharge: {
                Intent intent = new Intent(this, RechargeActivity.class);
                // The Class object is passed as a Serializable extra naming where the recharge
                // screen was opened from.
                intent.putExtra("come_from_page_flag", MyBalanceActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.ll_recharge: {
                // Both rows open the same history screen, told apart by the AccountType value.
                RechargeHistoryActivity.start(this, AccountType.RECHARGE.getValue());
            }
            break;
            case R.id.ll_resource_activity: {
                RechargeHistoryActivity.start(this, AccountType.ACTIVITY.getValue());
            }
            break;
            case R.id.iv_activity: {
                // If the remote config or its coupon event info is null, the click does nothing.
                GlobalConfig config = RemoteConfig.getInstance().getConfig();
                if (config != null && config.getCoupon_event_info() != null) {
                    GlobalConfig.CouponEventInfo eventInfo = config.getCoupon_event_info();
                    // The event's share fields are copied into a WEBVIEW ShareInfo, which
                    // jumpLogic receives together with the event URL.
                    ShareInfo shareInfo = new ShareInfo(ShareEntity.Type.WEBVIEW);
                    shareInfo.setCan_share(eventInfo.isCan_share());
                    shareInfo.setTitle(eventInfo.getShare_title());
                    shareInfo.setSummary(eventInfo.getShare_summary());
                    shareInfo.setShareImageUrl(eventInfo.getShare_image_url());
                    shareInfo.setUrl(eventInfo.getShare_url());
                    UrlJumpPageUtils.getInstance().jumpLogic(mImageRecharge, MyBalanceActivity.this,
                            eventInfo.getUrl(), null, shareInfo);
                }
            }
            break;
        }
    }
}
