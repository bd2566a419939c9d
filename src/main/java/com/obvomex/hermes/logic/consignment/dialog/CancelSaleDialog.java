/*
 * Shows a bottom sheet for picking a reason to cancel a consignment, and shows the refund amount
 * unless that amount is "0". It reads the same argument keys and uses the same reason adapter and
 * selection flow as ApplyRefundDialog: the reasons come from arguments, a tap stores the index and
 * highlights it, and commit passes the reason text to the callback. The callback is typed as
 * ApplyRefundDialog.OnCallBack, so one listener implementation can serve both dialogs. Views are
 * unbound in onDestroyView.
 */
package com.obvomex.hermes.logic.consignment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.buding.common.util.DisplayUtils;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.consignment.adapter.ApplyRefundDialogAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消寄卖弹窗
 **/
public class CancelSaleDialog extends androidx.fragment.app.DialogFragment {

    /**
     * These keys have the same values as ApplyRefundDialog's, so one argument bundle can feed
     * either dialog.
     */
    public static String REFUND_REASON = "refund_reason";
    public static String REFUND_AMOUNT = "refund_amount";

    private Unbinder mBind;

    @BindView(R.id.tv_commit)
    TextView mTextCommit;

    @BindView(R.id.ll_refund_amount)
    LinearLayout mRefundAmount;

    @BindView(R.id.tv_refund_amount)
    TextView mTextRefundAmount;
    @BindView(R.id.tv_refund_route)
    TextView mTextRefundRoute;
    /**
     * This container holds the refund details and is hidden when the amount is "0".
     */
    @BindView(R.id.ll_refund_info)
    View mViewRefundInfo;
    @BindView(R.id.recycler_view_cancel)
    SwipeRecyclerView mRecyclerView;

    private ApplyRefundDialogAdapter mAdapter;
    private List<String> mReasonList = new ArrayList<>();

    private String refundAmount = "";
    private int mCurrentSelectPosition = -1;

    private ApplyRefundDialog.OnCallBack mOnCallBack;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getContext(), R.style.fullScreenDialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.share_dialog_slideup);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 70% of the screen height, so 1800 px gives 1260 px. The later BOTTOM gravity replaces
        // the CENTER set above.
        params.height = (int) (DisplayUtils.getScreenHeight(getContext()) * 0.7);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_cancel_sale, container, false);
        // Binding has to come before initView and intiData, because both use the bound fields.
        mBind = ButterKnife.bind(this, view);
        initView();
        intiData();
        return view;
    }

    private void intiData() {
        if (getArguments() != null) {
            Bundle args = getArguments();
            // The caller's list replaces the empty default, and the same list is later indexed on
            // commit.
            mReasonList = (List<String>) args.getSerializable(REFUND_REASON);
            refundAmount = args.getString(REFUND_AMOUNT);
        }

        // This is an exact string match, so only "0" hides the block. "0.00" stays visible and
        // displays as "¥0.00".
        if (refundAmount.equals("0")) {
            mViewRefundInfo.setVisibility(View.GONE);
        } else {
            mTextRefundAmount.setText("¥" + refundAmount);
            mViewRefundInfo.setVisibility(View.VISIBLE);
        }

        // mCurrentSelectPosition is still -1 here, so the adapter starts with nothing highlighted.
        mAdapter = new ApplyRefundDialogAdapter(getContext(), mReasonList, mCurrentSelectPosition);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initView() {
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(getContext());
        recyclerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(recyclerLayoutManager);

        mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int adapterPosition) {
                // The stored index drives commitCancelReason. The adapter call only updates the
                // highlight.
                mCurrentSelectPosition = adapterPosition;
                if (mAdapter != null) {
                    mAdapter.setOnSelectPosition(adapterPosition);
                }
            }
        });
    }

    @OnClick({R.id.tv_commit, R.id.iv_close})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_commit) {
            commitCancelReason();
        }
    }

    /**
     * Nothing is sent until a reason is tapped. When a reason is sent, the dialog stays open.
     */
    private void commitCancelReason() {
        if (mCurrentSelectPosition < 0) {
            MyToast.makeText(getContext(), "请选择取消寄卖原因").show();
            return;
        }
        if (mOnCallBack != null) {
            // This guard drops a stored index that is beyond the reason list.
            if (mReasonList.size() > mCurrentSelectPosition) {
                mOnCallBack.onCallBack(mReasonList.get(mCurrentSelectPosition));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBind != null) {
            mBind.unbind();
        }
    }

    /**
     * Accepts ApplyRefundDialog.OnCallBack, not the interface nested in this class.
     */
    public void setOnCallBack(ApplyRefundDialog.OnCallBack onCallBack) {
        mOnCallBack = onCallBack;
    }

    public interface OnCallBack {
        void onCallBack(String selectReason);
    }

}
