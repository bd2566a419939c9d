/*
 * Shows the result page after a consignment or valuation submission. It posts refresh events for
 * the sale and valuation screens, shows an optional HTML description, and sets up the left, right
 * and close buttons from the SuccessPageType passed in the intent. For the sale and valuation
 * types, the right button opens the sale home and the left one opens the consignment order list. A
 * bell icon is shown while app notifications are off, opens the system notification settings, and
 * is rechecked on each resume. The back key and the swipe-back gesture are both disabled.
 */
package com.obvomex.hermes.logic.consignment;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.home.model.OrderStage;
import com.obvomex.hermes.home.model.OrderTab;
import com.obvomex.hermes.logic.consignment.eventbus.RefreshSaleEvent;
import com.obvomex.hermes.logic.consignment.eventbus.RefreshValuationEvent;
import com.obvomex.hermes.logic.consignment.model.SuccessPageType;
import com.obvomex.hermes.utils.ServiceUtil;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;

import org.greenrobot.eventbus.EventBus;

public class ExpressSuccessActivity extends BaseActivity {

    public static final String EXPRESS_SUCCESS_DESC = "express_success_desc";
    public static final String EXPRESS_TYPE = "page_type";

    @BindView(R.id.ib_titlebar_right_image)
    ImageButton mRightButton;
    @BindView(R.id.tv_express_success_dec)
    TextView mTvSuccessDesc;
    @BindView(R.id.tv_left_button)
    TextView mTvLeft;
    @BindView(R.id.tv_right_button)
    TextView mTvRight;
    @BindView(R.id.iv_express_success_notify)
    ImageView mIvExpressSuccess;

    /**
     * Null when the intent carries no page type; both navigation buttons then do nothing.
     */
    private SuccessPageType mSuccessPageType;

    @Override
    protected int getContentView() {
        return R.layout.activity_express_success;
    }

    @Override
    protected void initView() {
        // The icon is shown only while notifications are disabled.
        mIvExpressSuccess.setVisibility(isOpenMsg() ? View.GONE : View.VISIBLE);
        // Together with the empty onBackPressed, this leaves the page's buttons as the only way
        // out.
        getSwipeBackLayout().setEnableGesture(false);
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setBackgroundResource(R.drawable.icon_black_call);
    }

    @Override
    protected void initData() {
        setTitle("提交成功");

        // Posted on each initData so that listeners for these events can reload after the
        // submission.
        EventBus.getDefault().post(new RefreshSaleEvent());

        EventBus.getDefault().post(new RefreshValuationEvent());

        String successDesc = getIntent().getStringExtra(EXPRESS_SUCCESS_DESC);
        if (!TextUtils.isEmpty(successDesc)) {
            // Newlines become <br> because Html.fromHtml treats a raw newline as plain whitespace;
            // for example "a\nb" then shows as two lines.
            mTvSuccessDesc.setText(Html.fromHtml(successDesc.replace("\n", "<br>")));
        } else {
            mTvSuccessDesc.setText("");
        }
        mSuccessPageType = (SuccessPageType) getIntent().getSerializableExtra(EXPRESS_TYPE);
        if (mSuccessPageType != null) {
            // Page types are compared by value(); only the two valuation types end the BDS0183
            // statistics event.
            if (mSuccessPageType.value() == SuccessPageType.VALUATION_EXPRESS.value()
                    || mSuccessPageType.value() == SuccessPageType.VALUATION_SELF.value()) {
                StatisticsUtil.pushEventEnd(this, StatisticsEventID.BDS0183);
            }
            // A button is shown only when the page type supplies non-empty text for it.
            if (!TextUtils.isEmpty(mSuccessPageType.leftButtonText())) {
                mTvLeft.setVisibility(View.VISIBLE);
                mTvLeft.setText(mSuccessPageType.leftButtonText());
            } else {
                mTvLeft.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mSuccessPageType.rightButtonText())) {
                mTvRight.setVisibility(View.VISIBLE);
                mTvRight.setText(mSuccessPageType.rightButtonText());
            } else {
                mTvRight.setVisibility(View.GONE);
            }
            // mImageBtnClose is inherited from BaseActivity; isBack decides whether it shows, and
            // without a page type it stays hidden.
            mImageBtnClose.setVisibility(mSuccessPageType.isBack() ? View.VISIBLE : View.GONE);
        } else {
            mImageBtnClose.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ib_titlebar_right_image,
            R.id.tv_right_button,
            R.id.iv_express_success_notify,
            R.id.tv_left_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_titlebar_right_image:
                ServiceUtil.getInstance().showService(this, "提交成功");
                break;
            case R.id.tv_right_button:
                if (mSuccessPageType == null) break;
                // Any of the four sale or valuation types leads to the sale home; any other type
                // leaves the button doing nothing.
                if (mSuccessPageType.value() == SuccessPageType.SALE_EXPRESS.value()
                        || mSuccessPageType.value() == SuccessPageType.SALE_SELF.value()
                        || mSuccessPageType.value() == SuccessPageType.VALUATION_EXPRESS.value()
                        || mSuccessPageType.value() == SuccessPageType.VALUATION_SELF.value()) {
                    UrlJumpPageUtils.getInstance().toSaleHome(this);
                }
                break;
            case R.id.tv_left_button:
                if (mSuccessPageType == null) break;
                if (mSuccessPageType.value() == SuccessPageType.SALE_EXPRESS.value()
                        || mSuccessPageType.value() == SuccessPageType.VALUATION_EXPRESS.value()
                        || mSuccessPageType.value() == SuccessPageType.VALUATION_SELF.value()
                        || mSuccessPageType.value() == SuccessPageType.SALE_SELF.value()) {
                    // Opens the order list on the consignment tab with the all-stages filter.
                    startSaleOrder();
                }
                break;
            case R.id.iv_express_success_notify:
                toJumpOpenMsg();
                break;
        }
    }


    private void startHome() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void startSaleOrder() {
        UrlJumpPageUtils.getInstance().toOrder(this, OrderTab.CONSIGNMENT.ordinal(), OrderStage.ALL.value());
    }

    /**
     * 判断是否开启消息通知
     */
    public boolean isOpenMsg() {
        // Reads the app-wide notification switch through NotificationManagerCompat.
        return NotificationManagerCompat.from(this).areNotificationsEnabled();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked here so that the icon hides when the user comes back from settings with
        // notifications enabled.
        mIvExpressSuccess.setVisibility(isOpenMsg() ? View.GONE : View.VISIBLE);
    }

    /**
     * 跳转开启消息
     */
    public void toJumpOpenMsg() {
        try {
            // Asks for the app's notification settings page, passing the package name and uid
            // under the standard extras and also under "app_package" and "app_uid".
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);

        } catch (Exception e) {
            // If starting that screen throws, the general app details settings page for this
            // package opens instead; that second call is not wrapped in a try.
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

    /**
     * The body is empty and super is not called, so the back key has no effect on this page.
     */
    @Override
    public void onBackPressed() {

    }
}
