/*
 * Lists recharge or cashback records, chosen by an account type extra, in a pull-to-refresh list
 * that loads pages of COUNT items. The first load and each refresh request items from id 0 and
 * replace the adapter's list. Load-more requests the items after the id of the last item shown and
 * appends them. Each request finishes the refresh or load-more indicator that started it, whether
 * it succeeds or fails.
 */
package com.obvomex.hermes.logic.mine.recharge;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.buding.common.net.api.APIJob;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.home.model.AccountType;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.mine.recharge.model.RechargeHistory;
import com.obvomex.hermes.widget.EmptyBgView;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import rx.functions.Action1;

public class RechargeHistoryActivity extends BaseActivity implements OnLoadMoreListener,OnRefreshListener {
    @BindView(R.id.rv_recharge_history)
    EmptyRecyclerView mRvRechargeHistory;

    @BindView(R.id.empty_view_recharge_history)
    EmptyBgView mEmptyBgView;

    @BindView(R.id.refresh_layout_recharge_history)
    SmartRefreshLayout mRefreshLayoutRechargeHistory;

    /**
     * Page size for every history request.
     */
    private static final int COUNT = 10;
    private RechargeHistoryAdapter mRechargeHistoryAdapter;
    /**
     * Account type sent with each history request; it defaults to recharge until initView reads
     * the extra.
     */
    private int mAccountType = AccountType.RECHARGE.getValue();
    public static String ACCOUNT_TYPE = "account_type";

    /**
     * Launches this screen for an account type; any value other than the recharge one gets the
     * cashback title and empty-state text.
     */
    public static void start(Context context, final int accountType) {
        Intent intent = new Intent(context, RechargeHistoryActivity.class);
        intent.putExtra(ACCOUNT_TYPE, accountType);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_recharge_history;
    }

    @Override
    protected void initView() {
        // A missing extra falls back to the recharge type.
        mAccountType = getIntent().getIntExtra(ACCOUNT_TYPE, AccountType.RECHARGE.getValue());
        if (mAccountType == AccountType.RECHARGE.getValue()) {
            setTitle("充值记录");
            mEmptyBgView.setImageAndText(R.drawable.ic_empty_recharge_his, R.string.recharge_no_history);
        } else {
            setTitle("返现记录");
            mEmptyBgView.setImageAndText(R.drawable.ic_empty_recharge_his, R.string.recharge_no_back);
        }
        mRvRechargeHistory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvRechargeHistory.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRefreshLayoutRechargeHistory.setOnRefreshListener(this);
        mRefreshLayoutRechargeHistory.setOnLoadMoreListener(this);
        mRechargeHistoryAdapter = new RechargeHistoryAdapter(this);
        mRvRechargeHistory.setAdapter(mRechargeHistoryAdapter);
        mRvRechargeHistory.setEmptyView(mEmptyBgView);
    }

    @Override
    protected void initData() {
        // The first load passes the refresh layout itself, so the same finishRefresh path ends it.
        getRechargeHistoryData(0, COUNT, false, mRefreshLayoutRechargeHistory);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getRechargeHistoryData(0, COUNT, false, refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With no items loaded there is no last id to page from, so load-more only ends its
        // indicator.
        List<RechargeHistory.PrepayItem> prepayItems = mRechargeHistoryAdapter.getPrepayItems();
        if (prepayItems != null && prepayItems.size() > 0) {
            // Cursor paging: if the last item shown has id 57, the next request asks for 10 items
            // with lastItemId 57.
            int lastItemId = prepayItems.get(prepayItems.size() - 1).getPrepay_item_id();
            getRechargeHistoryData(lastItemId, COUNT, true, refreshLayout);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Requests count items after lastItemId for the current account type; isAppendList chooses
     * append or replace and which indicator gets finished.
     */
    public void getRechargeHistoryData(int lastItemId, int count, final boolean isAppendList, final RefreshLayout refreshLayout) {
        new APIJob<>(APIHelper.getRechargeHistoryParams(lastItemId, count, mAccountType))
                .whenCompleted(new Action1() {
                    public void applyHistoryResult(RechargeHistory rechargeHistory) {

                        mRechargeHistoryAdapter.updateHistoryData(rechargeHistory.getPrepay_items(), isAppendList);
                        updateFinishRefreshState(isAppendList, refreshLayout);
                    }

                    @Override
                    public void call(Object response) {
                        applyHistoryResult((RechargeHistory) response);
                    }
                })
                .whenError(new Action1() {
                    public void onHistoryLoadError(Throwable error) {
                        // On error the list is left unchanged, but the indicator is still finished
                        // so the layout does not stay in its loading state.
                        updateFinishRefreshState(isAppendList, refreshLayout);
                    }

                    @Override
                    public void call(Object error) {

                        onHistoryLoadError((Throwable) error);
                    }
                })
                .execute();
    }

    private void updateFinishRefreshState(boolean isAppendList, RefreshLayout refreshLayout) {
        // Appends come from load-more and replacements from a refresh or the first load, so each
        // finishes its own indicator.
        if (isAppendList) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

}
