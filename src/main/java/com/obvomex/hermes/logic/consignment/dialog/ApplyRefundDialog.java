/*
 * Shows a bottom sheet that lists refund reasons beside the refund amount, lets the user pick one
 * reason and passes the chosen text to a registered callback. The caller puts the reason list and
 * the amount into the fragment arguments under REFUND_REASON and REFUND_AMOUNT. onCreateView binds
 * the views, sets up the list and its tap handling, and then fills it from those arguments. The
 * tapped index is kept in mCurrentSelectPosition and mirrored into the adapter, and the commit
 * button sends the reason at that index to the OnCallBack set through setOnCallBack.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.buding.common.AppContext;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.consignment.adapter.ApplyRefundDialogAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请退款弹窗
 **/
public class ApplyRefundDialog extends androidx.fragment.app.DialogFragment {

    /**
     * Argument key for a Serializable List<String> of reasons, which initData reads back with an
     * unchecked cast.
     */
    public static String REFUND_REASON = "refund_reason";
    public static String REFUND_AMOUNT = "refund_amount";

    private Unbinder mBind;
    private View mView;

    @BindView(R.id.tv_commit)
    TextView mTextCommit;
    @BindView(R.id.tv_refund_amount)
    TextView mTextRefundAmount;
    @BindView(R.id.tv_refund_route)
    TextView mTextRefundRoute;
    @BindView(R.id.recycler_view_refund)
    SwipeRecyclerView mRecyclerView;

    private ApplyRefundDialogAdapter mAdapter;

    private List<String> mReasonList = new ArrayList<>();
    private String refundAmount = "";
    /**
     * -1 means no reason chosen yet. The commit step refuses to submit while this is negative, and
     * initData also passes it to the adapter as the starting highlighted index.
     */
    private int mCurrentSelectPosition = -1;

    private OnCallBack mOnCallBack;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.share_dialog_slideup);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The sheet takes 70% of the screen height, so a 2000 px screen gives 1400 px. The BOTTOM
        // gravity set next replaces the CENTER set on the window above, because both write to the
        // same attributes.
        params.height = (int) (DisplayUtils.getScreenHeight(AppContext.getAppContext()) * 0.7);
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_apply_refund, container, false);
        // Binding has to come before initView and initData, because both use the @BindView fields,
        // which stay null until they are bound.
        mBind = ButterKnife.bind(this, mView);
        initView();
        initData();
        return mView;
    }

    private void initData() {
        if (getArguments() != null) {
            Bundle args = getArguments();
            // The default empty list is replaced by whatever the caller stored, so the caller owns
            // the list's contents.
            mReasonList = (List<String>) args.getSerializable(REFUND_REASON);
            refundAmount = args.getString(REFUND_AMOUNT);
        }
        // The amount is shown exactly as received, with a yuan sign in front: "25.00" displays as
        // "¥25.00".
        mTextRefundAmount.setText("¥" + refundAmount);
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
                // The position is stored for the commit step. The adapter is told about it so it
                // can redraw the highlight, and the null check covers taps that arrive before
                // initData has created the adapter.
                mCurrentSelectPosition = adapterPosition;
                if (mAdapter != null) {
                    mAdapter.setOnSelectPosition(adapterPosition);
                }
            }
        });
    }

    @OnClick({R.id.tv_commit, R.id.iv_close})
    public void onClick(View view) {
        // Both bound views route here, and the view id decides between closing and submitting.
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_commit) {
            commitRefundReason();
        }
    }

    private void commitRefundReason() {
        if (mCurrentSelectPosition < 0) {
            MyToast.makeText(getContext(), "请选择退款原因").show();
            return;
        }
        if (mOnCallBack != null) {
            // This bounds check ignores a stored position that is beyond the list. The dialog does
            // not dismiss itself on submit, so closing it is left to the callback.
            if (mReasonList.size() > mCurrentSelectPosition) {
                mOnCallBack.onCallBack(mReasonList.get(mCurrentSelectPosition));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mBind is still null if onCreateView never ran.
        if (mBind != null) {
            mBind.unbind();
        }
    }

    /**
     * Receives the text of the chosen reason, not its index.
     */
    public interface OnCallBack {
        void onCallBack(String selectReason);
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        mOnCallBack = onCallBack;
    }
}
