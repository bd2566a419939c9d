/*
 * Lets the user pick a bank from a server-provided list and hands the chosen bank back to the
 * calling screen as an activity result. initView builds the main list, a header that holds a
 * nested hot-bank list, and a letter side bar. getBankListData fetches banks and hot banks in one
 * request and feeds both adapters, and pull-to-refresh reruns the same fetch. A tap in either list
 * goes through postResult, which puts the bank under BANK, sets RESULT_OK and finishes.
 */
package com.obvomex.hermes.logic.consignment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.buding.common.net.api.APIJob;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.consignment.adapter.BankListAdapter;
import com.obvomex.hermes.logic.consignment.adapter.HotBankListAdapter;
import com.obvomex.hermes.logic.consignment.model.BankListBean;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.obvomex.hermes.widget.WaveSideBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemClickListener;

import java.util.List;

import rx.functions.Action1;

public class SelectOpeningBankActivity extends BaseActivity implements OnRefreshListener {
    /**
     * Intent extra key under which postResult stores the chosen bank; the caller reads the result
     * with the same key.
     */
    public static final String BANK = "bank";
    @BindView(R.id.rl_select_open_bank)
    RelativeLayout mLayoutSelectOpenBank;
    @BindView(R.id.refresh_layout_opening_bank)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview_bank)
    EmptyRecyclerView mRecyclerViewBank;
    @BindView(R.id.side_bar_bank)
    WaveSideBar mWaveSlideBarBank;
    /**
     * Full bank list from the last successful fetch, also handed to mBankAdapter.
     */
    private List<BankListBean.Bank> mBankList;
    private BankListAdapter mBankAdapter;
    private HotBankListAdapter mHotBankAdapter;
    /**
     * Hot-bank list from the last fetch; the header's click listener indexes into it directly.
     */
    private List<BankListBean.Bank> mHotBankList;
    /**
     * Header inflated in initView and added to the top of mRecyclerViewBank; it is also the view
     * removed when a fetch returns no hot banks.
     */
    private View mHotView;


    @Override
    protected int getContentView() {
        return R.layout.activity_select_open_bank;
    }

    @Override
    protected void initData() {
        setTitle("选择开户银行");
        getBankListData();
    }

    /**
     * The success path fills both adapters and the error path shows the error page. Both paths end
     * the refresh animation, so a pull-to-refresh stops spinning either way.
     */
    private void getBankListData() {
        new APIJob<>(APIHelper.getBanks())
                .whenCompleted(new Action1() {
                    @Override
                    public void call(Object o) {
                        onBankListResult((BankListBean) o);
                    }

                    public void onBankListResult(BankListBean bankListBean) {
                        mBasePageManager.showContent();
                        // A null result keeps the current lists and only ends refreshing.
                        if (bankListBean != null) {
                            mBankList = bankListBean.getBanks();
                            mBankAdapter.updateBankList(mBankList);
                            mHotBankList = bankListBean.getHot_banks();
                            // With no hot banks the header is taken out, so the list starts with
                            // regular banks. The null or empty list is still passed on to the hot
                            // adapter.
                            if (mHotBankList == null || mHotBankList.size() <= 0) {
                                mRecyclerViewBank.removeHeaderView(mHotView);
                            }
                            mHotBankAdapter.upDate(mHotBankList);

                        }

                        // The null check covers a callback that arrives after unbind has set the
                        // bound field to null.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                }).whenError(new Action1() {
            @Override
            public void call(Object o) {
                onBankError((Throwable) o);
            }

            public void onBankError(Throwable throwable) {
                mBasePageManager.showError();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            }
        }).execute();
    }


    @Override
    protected void initView() {
        setRightButtonResource(R.drawable.icon_black_call);
        initLoadView(mLayoutSelectOpenBank);

        //设置右侧SideBar触摸监听
        mWaveSlideBarBank.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {

                // Finds the first bank whose pinyin maps, through findShowIndex, to a side-bar
                // letter that starts with the touched index, then scrolls that row to the top. A
                // result of -1 means the bank has no letter, so it is skipped. The header count is
                // added because headers take adapter positions ahead of the banks: with the
                // hot-bank header present, bank 5 is scrolled to position 6. If nothing matches,
                // the list stays where it is.
                List<BankListBean.Bank> bankList = mBankAdapter.getBankList();
                for (int i = 0; i < bankList.size(); i++) {
                    int showIndex = mBankAdapter.findShowIndex(bankList.get(i).getPinyin());
                    if (showIndex != -1) {
                        if (WaveSideBar.DEFAULT_INDEX_ITEMS[showIndex].startsWith(index)) {
                            LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerViewBank.getLayoutManager();
                            mLayoutManager.scrollToPositionWithOffset(i + mRecyclerViewBank.getHeaderCount(), 0);
                            break;
                        }
                    }
                }
            }
        });

        mHotView = LayoutInflater.from(this).inflate(R.layout.item_hot_bank_header, null);
        TextView tvHotView = mHotView.findViewById(R.id.tv_hot_bank_title);
        tvHotView.setText("热门银行");
        // The header carries its own vertical RecyclerView of hot banks, with its own adapter and
        // click listener.
        EmptyRecyclerView recyclerViewHotBank = mHotView.findViewById(R.id.recyclerview_hot_bank);
        recyclerViewHotBank.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores a tap while the hot list is null or shorter than the tapped position,
                // for example after a refresh shrank it.
                if (mHotBankList == null || mHotBankList.size() <= position) {
                    return;
                }
                postResult(mHotBankList.get(position));
            }
        });
        LinearLayoutManager managerHotBank = new LinearLayoutManager(this);
        managerHotBank.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewHotBank.setLayoutManager(managerHotBank);
        mHotBankAdapter = new HotBankListAdapter(this);
        recyclerViewHotBank.setAdapter(mHotBankAdapter);

        mRecyclerViewBank.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A null bank list and out-of-range positions are ignored.
                List<BankListBean.Bank> bankList = mBankAdapter.getBankList();
                if (bankList != null && bankList.size() > position) {
                    postResult(bankList.get(position));
                }
            }
        });
        mRecyclerViewBank.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Only pull-to-refresh is enabled, because the whole list arrives in one request and there
        // is nothing to load more.
        mRefreshLayout.setEnableLoadMore(false).setOnRefreshListener(this);


        mBankAdapter = new BankListAdapter(this);
        // The hot-bank header goes in here; the side-bar scroll adds getHeaderCount() to account
        // for it.
        mRecyclerViewBank.addHeaderView(mHotView);
        mRecyclerViewBank.setAdapter(mBankAdapter);
    }


    /**
     * A null bank is ignored and the screen stays open. Otherwise the bank becomes the RESULT_OK
     * payload and the activity closes.
     */
    private void postResult(BankListBean.Bank bankResult) {
        if (bankResult != null) {
            Intent intent = new Intent();
            intent.putExtra(BANK, bankResult);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getBankListData();
    }
}
