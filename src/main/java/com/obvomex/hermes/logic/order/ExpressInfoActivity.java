/*
 * Shows shipping information for one order. initView attaches an ExpressInfoAdapter to the list,
 * and initData reads the order ID from the launching intent and requests the express status
 * through APIHelper. On success it fills the waybill number, carrier and event list; on failure it
 * shows a short toast. The right title button opens the page named by the check_express_page
 * string.
 */
package com.obvomex.hermes.logic.order;

import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.buding.common.net.api.APIJob;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.order.adapter.ExpressInfoAdapter;
import com.obvomex.hermes.logic.order.model.ExressResponseBean;

import rx.functions.Action1;

public class ExpressInfoActivity extends BaseActivity {
    /**
     * Intent extra key for the order ID; a missing extra yields null, which is passed to the
     * request unchanged.
     */
    public static final String ORDER_ID = "order_id";
    @BindView(R.id.tv_express_company)
    TextView mTvExpressCompany;
    @BindView(R.id.tv_express_number_code)
    TextView mTvExpressNumberCode;
    @BindView(R.id.list_view_express)
    ListView mListViewExpress;
    private ExpressInfoAdapter mExpressInfoAdapter;

    @Override
    protected void initData() {
        setTitle("物流信息");
        setRightButtonResource(R.drawable.icon_black_call);
        String orderID = getIntent().getStringExtra(ORDER_ID);

        // The success callback writes to mExpressInfoAdapter, so initView must have created the
        // adapter before the response is delivered, or the update throws a NullPointerException.
        new APIJob<ExressResponseBean>(
                APIHelper.getOrderDetailExpressStatus(orderID))
                .whenCompleted(new Action1<ExressResponseBean>() {
                    @Override
                    public void call(ExressResponseBean response) {
                        showExpressInfo(response);
                    }

                    /**
                     * Express info to show
                     * @param response Express response bean
                     */
                    private void showExpressInfo(ExressResponseBean response) {
                        mTvExpressNumberCode.setText("运单编号：" + response.getExpress_no());
                        mTvExpressCompany.setText("物流公司：" + response.getExpress_company());
                        mExpressInfoAdapter.updateExpressData(response.getExpress_events());
                    }
                }).whenError(new Action1<Throwable>() {

                    @Override
                    public void call(Throwable e ) {
                        showExpressError(e);
                    }

                    private void showExpressError(Throwable e){
                        // The Throwable is not shown to the user; every failure produces the same
                        // fixed message.
                        Toast.makeText(ExpressInfoActivity.this, "物流信息获取失败", Toast.LENGTH_SHORT).show();
                    }
                }).execute();
    }

    @Override
    protected void initView() {
        mExpressInfoAdapter = new ExpressInfoAdapter(this);
        mListViewExpress.setAdapter(mExpressInfoAdapter);
    }

    @Override
    protected void imageRightClick(String url) {
        // Ignores the passed url and always uses the check_express_page string.
        super.imageRightClick(getResources().getString(R.string.check_express_page));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_express_info;
    }
}
