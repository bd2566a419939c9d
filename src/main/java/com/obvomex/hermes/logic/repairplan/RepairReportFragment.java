/*
 * Shows one repair-plan part's items as a non-scrolling list on a pager page and lets the user
 * toggle optional items. newInstance puts the part, page index and checkbox flag into the
 * arguments. onCreateView hands the inflated view to the pager for that index. initView builds the
 * adapter from the arguments and registers this fragment as its checkbox listener. Each toggle in
 * callBackListener is forwarded to the host activity captured in onAttach.
 */
package com.obvomex.hermes.logic.repairplan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseFragment;
import com.obvomex.hermes.logic.repairplan.adapter.RepairReportAdapter;
import com.obvomex.hermes.logic.repairplan.model.OrderSolutionResponseBean;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.obvomex.hermes.widget.ViewPagerForScrollView;

public class RepairReportFragment extends BaseFragment implements RepairReportAdapter.CbItemClickListener {
    private static final String TAG = "RepairReportFragment";

    @BindView(R.id.rv_repair_reort)
    EmptyRecyclerView mRvRepairReport;

    @BindView(R.id.ll_repair_report_empty)
    LinearLayout mLlRepairReportEmpty;

    private CallBackCbClickListener mBackCbClickListener;
    /**
     * Set by newInstance for this instance only. The pager is not kept in the arguments Bundle, so
     * it is null when the system recreates the fragment.
     */
    private ViewPagerForScrollView mPagerForScrollView;
    private RepairReportAdapter mRepairReportAdapter;
    private Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CallBackCbClickListener, or this cast throws
        // ClassCastException on attach.
        mBackCbClickListener = (CallBackCbClickListener) context;
        this.mActivity = (Activity) context;
    }

    public static RepairReportFragment newInstance(ViewPagerForScrollView pagerForScrollView, int currentItem, OrderSolutionResponseBean.SolutionBean.SolutionPartsBean partsBean, boolean isCheckEnable) {
        RepairReportFragment reportFragment = new RepairReportFragment();
        Bundle bundle = new Bundle();
        reportFragment.mPagerForScrollView = pagerForScrollView;
        Log.d(TAG, "setObjectForPosition: " + pagerForScrollView + "  " + currentItem);
        bundle.putSerializable("solutionPart", partsBean);
        bundle.putInt("currentPosition", currentItem);
        bundle.putBoolean("isShowCheckbox", isCheckEnable);
        reportFragment.setArguments(bundle);
        return reportFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (mPagerForScrollView != null) {
            // Registering the page view under its index lets the pager link this page's view to
            // its position.
            mPagerForScrollView.setObjectForPosition(view, getArguments().getInt("currentPosition"));
        }
        return view;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity) {
            // 设置scrollview中嵌套的recyclerview不能滑动
            @Override
            public boolean canScrollVertically() {
                // Scrolling is left to the enclosing scroll view, so the list lays out every row
                // at full height.
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvRepairReport.setLayoutManager(layoutManager);
        // The part must have been supplied through newInstance; if it is null, the adapter
        // construction on the next lines throws.
        OrderSolutionResponseBean.SolutionBean.SolutionPartsBean solutionPartsBean = (OrderSolutionResponseBean.SolutionBean.SolutionPartsBean) getArguments().getSerializable("solutionPart");
        boolean isShow = getArguments().getBoolean("isShowCheckbox");
        mRepairReportAdapter = new RepairReportAdapter(solutionPartsBean.getSolution_part_items(), mActivity,isShow);
        mRvRepairReport.setAdapter(mRepairReportAdapter);
        mRepairReportAdapter.setRepairCbListener(this);
        // The empty layout is shown in place of the list when the part has no items.
        mRvRepairReport.setEmptyView(mLlRepairReportEmpty);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repair_report;
    }

    @Override
    public void callBackListener(View view, int position) {
        OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean spItemsBean =
                (OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean) mRepairReportAdapter.getSolutionPartItems().get(position);
        // Mandatory items are neither toggled nor reported, but the list is still refreshed below.
        if (!spItemsBean.isMandatory()) {
            spItemsBean.setSelected(!spItemsBean.isSelected());
            mBackCbClickListener.cbClickListener(spItemsBean);
        }
        // A full refresh redraws every checkbox, including one the adapter may have toggled
        // visually on a mandatory item.
        mRepairReportAdapter.notifyDataSetChanged();
    }

    public interface CallBackCbClickListener {
        public void cbClickListener(OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean itemsBean);
    }
}
