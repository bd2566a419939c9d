/*
 * Shows the screen that confirms a recharge, with the recharged amount, and picks its exit buttons
 * from the class passed under COME_FROM_PAGE. initView reads that class. When it is
 * MyBalanceActivity it shows the look-balance and back-home pair, and otherwise it shows a single
 * complete button. initData formats the "prepay_amount" int extra into the amount text. onClick
 * handles each button: two relaunch MainActivity on a given bottom tab, the third relaunches the
 * caller's class, and each finishes this screen. Back presses are ignored, so the buttons are the
 * only way out.
 */
package com.obvomex.hermes.logic.mine.recharge;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.util.Dog;

import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.home.model.HomeBottomTab;
import com.obvomex.hermes.logic.mine.MyBalanceActivity;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;

public class RechargeSuccessActivity extends BaseActivity {
    private static final String TAG = "RechargeSuccessActivity";

    @BindView(R.id.tv_title)
    TextView mTextTitle;
    @BindView(R.id.iv_recharge_success_icon)
    ImageView mIvRechargeSuccIcon;
    @BindView(R.id.tv_recharge_succ_total_number)
    TextView mTvRechargeSuccNumber;
    @BindView(R.id.btn_recharge_success_look_balance)
    TextView mBtnSuccessLookBalance;
    @BindView(R.id.btn_recharge_success_back_home)
    TextView mBtnSuccessBackHome;
    @BindView(R.id.btn_recharge_success_complete)
    TextView mBtnRechargeComplete;
    @BindView(R.id.ll_recharge_succ_jump_container)
    LinearLayout mRlSuccJumpContainer;
    /**
     * Screen class that opened this one, read in initView and reused as the launch target of the
     * complete button.
     */
    private Class mTargetClass;

    /**
     * Intent extra key; callers put a Class, which works because Class implements Serializable.
     */
    public static final String COME_FROM_PAGE = "come_from_page_flag";

    @Override
    protected int getContentView() {
        return R.layout.activity_recharge_success;
    }

    @Override
    protected void initView() {
        mBaseTitleBar.setVisibility(View.INVISIBLE);
        mTextTitle.setText("充值成功");
        mImageBtnClose.setVisibility(View.GONE);
        // Absent extra gives null, which is not MyBalanceActivity.class, so the else branch shows
        // the complete button.
        mTargetClass = (Class) getIntent().getSerializableExtra(COME_FROM_PAGE);
        Dog.d(TAG, "initView: " + mTargetClass);
        // Identity comparison of Class objects, so a subclass of MyBalanceActivity takes the else
        // branch.
        if (mTargetClass == MyBalanceActivity.class) {
            mRlSuccJumpContainer.setVisibility(View.VISIBLE);
            mBtnRechargeComplete.setVisibility(View.GONE);
        } else {
            mRlSuccJumpContainer.setVisibility(View.GONE);
            mBtnRechargeComplete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Missing extra defaults to 0, so the text shows a formatted zero instead of failing.
        int prepayAmount = getIntent().getIntExtra("prepay_amount", 0);
        mTvRechargeSuccNumber.setText(getString(R.string.recharge_success_money, NumberFormatUtils.formatNumber(prepayAmount)));
    }

    @OnClick({R.id.btn_recharge_success_look_balance, R.id.btn_recharge_success_back_home, R.id.btn_recharge_success_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            //查看余额
            case R.id.btn_recharge_success_look_balance:
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0022);
                Intent intentLook = new Intent(RechargeSuccessActivity.this, MainActivity.class);
                // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
                // activities above it are removed.
                intentLook.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The tab is sent as its enum position, so reordering HomeBottomTab constants
                // changes the number sent.
                intentLook.putExtra("show_home_tab", HomeBottomTab.MY.ordinal());
                startActivity(intentLook);
                finish();
                break;
            //返回主页
            case R.id.btn_recharge_success_back_home:
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0023);
                Intent intentHome = new Intent(RechargeSuccessActivity.this, MainActivity.class);
                intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentHome.putExtra("show_home_tab", HomeBottomTab.HOME.ordinal());
                startActivity(intentHome);
                finish();
                break;
            //充值完成
            case R.id.btn_recharge_success_complete:
                // Same CLEAR_TOP relaunch, but of the opening screen's class, so that screen is
                // shown again after the recharge.
                Intent intent = new Intent(this, mTargetClass);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Empty override without a super call swallows the back key.
     */
    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    /**
     * initView chooses the layout from the class in COME_FROM_PAGE, not from these values.
     */
    public enum ComeFromJump {
        //从我的tab页跳转
        MINETAB,
        //从其他页面跳转
        OTHERPAG
    }
}
