/*
 * Shows a product that is being moved from repair to sale and submits the sale request for that
 * order. initView sizes the header banner from the screen width, and initData fills the banner,
 * process image, summary, photo, brand and category. It takes these from the order bean passed in
 * the intent and from the remote GlobalConfig. Tapping the confirm text calls postSale. postSale
 * sends the request only when the agreement checkbox is ticked, and on a non-null response it
 * opens RepairToSaleSuccessActivity with the returned summary text.
 */
package com.obvomex.hermes.logic.repairplan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.base.bean.GlobalConfig;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.order.WebViewActivity;
import com.obvomex.hermes.logic.order.model.OrderLuxuryObjectBean;
import com.obvomex.hermes.logic.repairplan.model.RepairToSaleSuccessBean;
import com.obvomex.hermes.utils.LoadStepImageUtil;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;

import rx.functions.Action1;

public class RepairToSaleActivity extends BaseActivity {

    @BindView(R.id.iv_head_image)
    ImageView mHeadImage;

    @BindView(R.id.iv_image)
    ImageView mImageView;

    @BindView(R.id.tv_brand)
    TextView mTextBrand;

    @BindView(R.id.tv_type)
    TextView mTextType;

    @BindView(R.id.iv_step_image)
    ImageView mStepImage;

    @BindView(R.id.tv_sale_summary)
    TextView mTextSaleSummary;

    @BindView(R.id.ll_arrival_agreement)
    LinearLayout mArrivalAgreement;

    @BindView(R.id.cb_arrival_user_agreement)
    CheckBox mCheckBox;

    @BindView(R.id.tv_arrival_user_agreement)
    TextView mTextAgreement;

    @BindView(R.id.tv_sale_confirm)
    TextView mTextSaleConfirm;


    /**
     * Intent extra keys: callers put the serialized OrderLuxuryObjectBean under ORDER_INFO and the
     * order id string under ORDER_ID.
     */
    public static String ORDER_INFO = "order_info";
    public static String ORDER_ID = "order_id";
    private OrderLuxuryObjectBean mResponseBean;
    private String mOrderID;

    @Override
    protected int getContentView() {
        return R.layout.activity_repair_result_to_sale;
    }

    @Override
    protected void initView() {
        // The banner fills the screen width at a 4.5:2 ratio; for example, a width of 1080 gives a
        // height of 1080 / 2.25 = 480. The params object is changed in place before layout.
        ViewGroup.LayoutParams params = mHeadImage.getLayoutParams();
        int width = DisplayUtils.getScreenWidth(this);
        params.width = width;
        params.height = (int) (width / (4.5 / 2));
    }

    @Override
    protected void initData() {
        // A missing ORDER_INFO leaves every product and config view at its layout default.
        // mOrderID is not checked here and is used only when postSale builds the request.
        mResponseBean = (OrderLuxuryObjectBean) getIntent().getSerializableExtra(ORDER_INFO);
        mOrderID = getIntent().getStringExtra(ORDER_ID);

        if (mResponseBean != null) {
            // The remote config may be null, in which case the banner, step image and summary keep
            // their layout defaults. The banner is hidden whenever its URL is empty.
            GlobalConfig globalConfig = RemoteConfig.getInstance().getConfig();
            if (globalConfig != null) {
                if (!TextUtils.isEmpty(globalConfig.getRestore_sale_banner_image_url())) {
                    mHeadImage.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.getInstance().displayImageNoDefault(this, R.drawable.ic_order_placeholder, globalConfig.getRestore_sale_banner_image_url(), mHeadImage);
                } else {
                    mHeadImage.setVisibility(View.GONE);
                }
                LoadStepImageUtil.loadIntoUseFitWidth(this, 0, globalConfig.getRestore_sale_process_image_url(), mStepImage);
                mTextSaleSummary.setText(globalConfig.getRestore_sale_summary());
            }

            ImageLoaderUtil.getInstance().displayImageNoDefault(this, R.drawable.ic_order_placeholder, mResponseBean.getImage_url(), mImageView);
            // The brand and category values are shown after fixed label prefixes.
            mTextBrand.setText("品牌：" + mResponseBean.getBrand_name());
            mTextType.setText("品类：" + mResponseBean.getCategory_name());
        }
    }

    @OnClick({R.id.tv_arrival_user_agreement, R.id.tv_sale_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_arrival_user_agreement:
                Intent intent = new Intent(this, WebViewActivity.class);
                // The agreement page opens in WebViewActivity, which receives the fixed URL under
                // the "extra_url" key.
                intent.putExtra("extra_url", "https://short.example/1H");
                startActivity(intent);
                break;
            case R.id.tv_sale_confirm:
                // The event is pushed before postSale, so it is counted even when the unticked
                // checkbox blocks the request.
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0178);
                postSale();
                break;
        }
    }

    private void postSale() {
        // Nothing is sent unless the agreement box is ticked; otherwise a toast asks the user to
        // agree first.
        if (!mCheckBox.isChecked()) {
            MyToast.makeText(this, "您未同意用户协议").show();
            return;
        }

        // The job posts the sale for mOrderID. It is registered with the screen's UI handler and
        // shows mLoadingDialog while it runs.
        APIJob<RepairToSaleSuccessBean> repairToSaleBeanApiJob = new APIJob<>(APIHelper.postOrderSale(mOrderID));
        repairToSaleBeanApiJob.registerUI(mIndepentUI);
        repairToSaleBeanApiJob.getUIConfig().setDialog(mLoadingDialog);
        // Action1 is raw, so the result arrives as Object and is cast. A null response leaves the
        // user on this screen.
        repairToSaleBeanApiJob.whenCompleted(new Action1() {
            @Override
            public void call(Object success) {
                onSaleSucceeded((RepairToSaleSuccessBean) success);
            }

            public void onSaleSucceeded(RepairToSaleSuccessBean response) {
                if (response != null) {
                    toSuccessActivity(response);
                }
            }
        }).execute();
    }

    /**
     * Only the response's summary_html is forwarded, as the success screen's highlighted hint.
     */
    private void toSuccessActivity(RepairToSaleSuccessBean response) {
        Intent intent = new Intent(this, RepairToSaleSuccessActivity.class);
        intent.putExtra(RepairToSaleSuccessActivity.SUCCESS_HINT, response.getSummary_html());
        startActivity(intent);
    }
}
