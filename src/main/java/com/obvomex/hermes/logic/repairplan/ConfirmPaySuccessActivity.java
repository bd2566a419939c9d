/*
 * Shows the success screen after a payment or a confirmation, with its message and title taken
 * from the launching intent, and offers two ways out: the home tab of the main screen, or the
 * pending orders list. initData reads the extras into fields that onClick and subclasses use
 * later. initView sets the button labels and turns off swipe-back, and onBackPressed does nothing,
 * so the two buttons are the only exits. Each click logs a statistics event chosen by the confirm
 * type, then navigates and finishes.
 */
package com.obvomex.hermes.logic.repairplan;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.util.Dog;

import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.home.model.HomeBottomTab;
import com.obvomex.hermes.home.model.OrderStage;
import com.obvomex.hermes.home.model.OrderTab;
import com.obvomex.hermes.logic.repairplan.model.ConfirmType;
import com.obvomex.hermes.utils.Selector;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;

/**
 *
 * 确认支付成功界面
 *
 */

public class ConfirmPaySuccessActivity extends BaseActivity{

    private static final String TAG = "ConfirmPaySuccessActivi";

    @BindView(R.id.tv_confirm_pay_success_info)
    TextView mTvPaySuccessInfo;

    @BindView(R.id.btn_confirm_pay_back_home)
    Button mBtnLeft;

    @BindView(R.id.btn_confirm_pay_my_order)
    Button mBtnRight;

    public static final String SUCCESS_INFO_HINT="success_info_hint";

    public  static final String PICTURE_CONFIRM_TYPE="pciture_confirm_type";

    /**
     * Public so that a subclass can compare and reuse the hint read in initData.
     */
    public  String  mSuccessHint;

    /**
     * Confirm type as an enum ordinal; -1 when the extra is missing. That value matches no
     * ordinal, so the title becomes 确认成功 and the non-picture events are logged.
     */
    private int comfirmType = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_confirm_pay_success;
    }

    @Override
    protected void initData() {
        comfirmType = getIntent().getIntExtra(PICTURE_CONFIRM_TYPE,-1);
        mSuccessHint=getIntent().getStringExtra(SUCCESS_INFO_HINT);
        if (!TextUtils.isEmpty(mSuccessHint)) {
            // Newlines become <br> because Html.fromHtml treats a plain newline as whitespace, so
            // "a\nb" would show on one line.
            mTvPaySuccessInfo.setText(Html.fromHtml(mSuccessHint.replace("\n", "<br>")));
        }
        if(comfirmType == ConfirmType.PYAMENT_WINDOW.ordinal()){
            setTitle("支付成功");
        }else{
            setTitle("确认成功");
        }
    }
    @Override
    protected void initView() {
        getSwipeBackLayout().setEnableGesture(false);
        mImageBtnClose.setVisibility(View.INVISIBLE);
        Dog.d(TAG, "initView: ");
        mBtnLeft.setText("返回首页");
        mBtnRight.setText("查看订单");

        Selector.setBg(mBtnLeft,0, getResources().getColor(R.color.white),getResources().getColor(R.color.bwg_979797));
    }

    @Override
    public void onBackPressed() {
        // 点击返回不做反应
    }

    @OnClick({R.id.btn_confirm_pay_back_home, R.id.btn_confirm_pay_my_order})
    public void onClick(View view){

        switch (view.getId()){
            case R.id.btn_confirm_pay_back_home:
                if (comfirmType == ConfirmType.PICTURE.ordinal()) {
                    StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0073);
                } else {
                    StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0036);
                }
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP together with SINGLE_TOP removes the screens above an existing
                // MainActivity and hands this intent to that instance instead of creating a new
                // one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("show_home_tab", HomeBottomTab.HOME.ordinal());
                startActivity(intent);
                this.finish();
                break;
            case R.id.btn_confirm_pay_my_order:
                if (comfirmType == 1) {
                    StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0074);
                } else {
                    StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0037);
                }
                //跳转到修养订单
                UrlJumpPageUtils.getInstance().toOrder(this, OrderTab.CURING.ordinal(),
                        OrderStage.PENDING.value());
                //关闭当前界面
                this.finish();
                break;
        }
    }
}
