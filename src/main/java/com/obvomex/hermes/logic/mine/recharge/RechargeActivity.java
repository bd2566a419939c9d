/*
 * Screen for topping up a balance: on setup it starts one job that loads the current balance and
 * another that loads the list of recharge amounts shown in a two-column grid. Tapping an amount in
 * the grid stores it as the current choice, enables the recharge button and restyles the visible
 * items. Pressing the button places a prepay order for that choice and, on success, opens
 * RechargeDiscountActivity with the order and the caller's page flag. Back presses and history
 * taps also push statistics events.
 */
package com.obvomex.hermes.logic.mine.recharge;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.Dog;
import cn.buding.common.widget.IndepentUI;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.mine.recharge.adapter.RechargeNumberAdapter;
import com.obvomex.hermes.logic.mine.recharge.model.PaymentAccount;
import com.obvomex.hermes.logic.mine.recharge.model.PrepayFee;
import com.obvomex.hermes.logic.mine.recharge.model.PrepayOrder;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;

import rx.functions.Action1;

public class RechargeActivity extends BaseActivity implements RechargeNumberAdapter.OnItemClickListener {

    @BindView(R.id.tv_recharge_history)
    TextView mRechargeHistory;
    @BindView(R.id.iv_recharge_balance_number)
    TextView mRechageBalanceNumber;
    @BindView(R.id.edt_recharge_input_code)
    TextView mEdtInputCode;
    @BindView(R.id.btn_recharge_exchange)
    TextView mBtnRechargeExchange;
    @BindView(R.id.btn_recharge_immediate)
    Button mBtnRechargeImmediate;
    @BindView(R.id.rv_recharge_number_list)
    RecyclerView mRvRechargeNumberList;
    @BindView(R.id.ll_my_recharge_container)
    LinearLayout mLlMyRechargeContainer;

    private RechargeNumberAdapter mRechargeNumberAdapter;
    /**
     * Written only by onItemClick; rechargeImmdiate reads its prepay_fee_id, so an amount must be
     * picked before an order can be placed.
     */
    private PrepayFee.PrepayFeesBean mCurrentClickFeesBean;

    @Override
    protected void initData() {
        // Only this job is registered with IndepentUI; the fee list job below reports its state
        // through mBasePageManager instead.
        APIJob rechargeInfoJob = new APIJob<>(APIHelper.getTotalBalanceParams());
        new IndepentUI(this).registerJob(rechargeInfoJob);
        // The callback receives an untyped Object and casts it to PaymentAccount, so the job's
        // response type must match that cast.
        rechargeInfoJob.whenCompleted(new Action1() {
            @Override
            public void call(Object o) {
                applyBalance((PaymentAccount) o);
            }

            public void applyBalance(PaymentAccount account) {
                // The formatted balance is shown behind a "¥" prefix.
                mRechageBalanceNumber.setText("¥" + NumberFormatUtils.formatNumber(account.getBalance()));
            }
        }).execute();

        // The two jobs run independently; the page switches to its content state only when this
        // fee list loads, and to its error state if it fails.
        APIJob rechargeListJob = new APIJob<>(APIHelper.getRechargeMoneyParams());
        rechargeListJob.whenCompleted(new Action1() {
            @Override
            public void call(Object o) {
                applyRechargeFees((PrepayFee) o);
            }

            public void applyRechargeFees(PrepayFee prepayFee) {
                // A new adapter is built on each successful load, so item taps always refer to the
                // latest fee list.
                mRechargeNumberAdapter = new RechargeNumberAdapter(prepayFee.getPrepay_fees(), RechargeActivity.this);
                mRvRechargeNumberList.setAdapter(mRechargeNumberAdapter);
                // Registering the activity routes grid taps to onItemClick, which is the only
                // place a fee choice is recorded.
                mRechargeNumberAdapter.setOnItemClickListener(RechargeActivity.this);
                mBasePageManager.showContent();
            }
        }).whenError(new Action1() {
            @Override
            public void call(Object o) {
                onFeesLoadError((Throwable) o);
            }

            public void onFeesLoadError(Throwable error) {
                mBasePageManager.showError();
            }
        }).execute();
    }

    @Override
    protected void initView() {
        setTitle("充值有礼");
        setRightButtonResource(R.drawable.icon_black_call);
        initLoadView(mLlMyRechargeContainer);
        // Two columns, vertical, not reversed; the decoration adds 24 by 24 white spacing between
        // cells.
        GridLayoutManager manager = new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false);
        mRvRechargeNumberList.setLayoutManager(manager);
        mRvRechargeNumberList.addItemDecoration(new com.yanzhenjie.recyclerview.widget.DefaultItemDecoration(getResources().getColor(R.color.white), 24, 24));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_recharge;
    }


    @OnClick({R.id.tv_recharge_history, R.id.rl_recharge_number_500, R.id.rl_recharge_number_1000, R.id.rl_recharge_number_2000, R.id.rl_recharge_number_3000, R.id.btn_recharge_exchange, R.id.btn_recharge_immediate})
    public void onClick(View v) {
        // Only the history link and the recharge button have cases here.
        switch (v.getId()) {
            case R.id.tv_recharge_history:
                Intent rechargeHistoryIntent = new Intent(this, RechargeHistoryActivity.class);
                startActivity(rechargeHistoryIntent);
                // The history screen is started before the event is pushed.
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0019);
                break;
            case R.id.btn_recharge_immediate:
                rechargeImmdiate();
        }
    }

    /**
     * 点击立即充值按钮，需要先下单。
     * 下单成功后把订单传给充值支付页面
     */
    public void rechargeImmdiate() {
        // Places the order server side using the id of the amount chosen in onItemClick.
        APIJob prepayOrderJob = new APIJob<>(APIHelper.getImmediateRechargeParams(mCurrentClickFeesBean.getPrepay_fee_id()));
        prepayOrderJob.whenCompleted(new Action1() {
            @Override
            public void call(Object o) {
                onOrderCreated((PrepayOrder) o);
            }

            public void onOrderCreated(PrepayOrder prepayOrder) {
                StatisticsUtil.pushEvent(RechargeActivity.this, StatisticsEventID.BDS0021);
                // The flag comes from the intent that opened this screen and is forwarded
                // unchanged; if it was never set, null is passed on.
                Intent intent = getIntent();
                Class comeFromPageFlag = (Class) intent.getSerializableExtra("come_from_page_flag");
                Intent rechargeIntent = new Intent(RechargeActivity.this, RechargeDiscountActivity.class);
                rechargeIntent.putExtra("come_from_page_flag", comeFromPageFlag);
                // The created order travels to the payment page as an extra, which is how that
                // page receives it.
                rechargeIntent.putExtra("prepayOrder",prepayOrder);
                startActivity(rechargeIntent);
            }
        }).whenError(new Action1() {
            @Override
            public void call(Object o) {
                onOrderError((Throwable) o);
            }

            public void onOrderError(Throwable error) {
                // A failed order only shows a toast; the choice and button state stay as they
                // were, so the user can tap again.
                Toast.makeText(RechargeActivity.this, "下单失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }).execute();
    }

    @Override
    public void onItemClick(PrepayFee.PrepayFeesBean prepayFeesBean, int position) {
        // The button is enabled only after a choice exists, so the order call has a fee id to
        // send.
        mCurrentClickFeesBean = prepayFeesBean;
        mBtnRechargeImmediate.setEnabled(true);
        // Each option is looked up by its adapter position. Options without a current view are
        // skipped.
        for (int i = 0; i < mRechargeNumberAdapter.getItemCount(); i++) {
            RecyclerView.ViewHolder viewHolder = mRvRechargeNumberList.findViewHolderForAdapterPosition(i);
            if (viewHolder == null) {
                continue;
            }
            RechargeNumberAdapter.NumberViewHolder holder = (RechargeNumberAdapter.NumberViewHolder) viewHolder;
            Dog.d("onItemClick: " + position);
            // For example, with four options and position 2 tapped, item 2 gets white text and
            // disabled containers, while items 0, 1 and 3 get color_f19722 text and enabled
            // containers.
            if (i == position) {
                holder.mRlRechargeGiveContainer.setEnabled(false);
                holder.mIvMoneySymbol.setEnabled(false);
                holder.mRlRechargeNumberContainer.setEnabled(false);
                holder.mTvRechargeNumber.setTextColor(getResources().getColor(R.color.white));
                holder.mTvRechargeNumberSymbol.setTextColor(getResources().getColor(R.color.white));
                holder.mTvRechargeGive.setTextColor(getResources().getColor(R.color.white));
            } else {
                holder.mRlRechargeGiveContainer.setEnabled(true);
                holder.mIvMoneySymbol.setEnabled(true);
                holder.mRlRechargeNumberContainer.setEnabled(true);
                holder.mTvRechargeNumber.setTextColor(getResources().getColor(R.color.color_f19722));
                holder.mTvRechargeNumberSymbol.setTextColor(getResources().getColor(R.color.color_f19722));
                holder.mTvRechargeGive.setTextColor(getResources().getColor(R.color.color_f19722));
            }

        }

    }

    @Override
    protected void backClick(View v) {
        // The event is pushed before the base class handles the back press.
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0020);
        super.backClick(v);
    }

    @Override
    protected void imageRightClick(String url) {
        // The passed url is ignored; the recharge_page string resource is handed to the base
        // handler instead.
        super.imageRightClick(getResources().getString(R.string.recharge_page) );
    }
}
