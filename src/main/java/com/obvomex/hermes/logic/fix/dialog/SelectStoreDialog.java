/*
 * Bottom dialog, 80% of the screen tall, that lists workshops and lets the user pick one. The
 * caller passes the preselected workshop id and the list through the arguments; initData copies
 * the list, finds the preselected entry and shows its rounded price on the confirm button. Row
 * clicks move the selection, update the adapter's highlighted id and the price text, and confirm
 * hands the chosen workshop to the OnCallBack before closing.
 */
package com.obvomex.hermes.logic.fix.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.fix.adapter.DialogStoreAdapter;
import com.obvomex.hermes.logic.wash.model.ServiceWorkshop;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.yanzhenjie.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择门店
 */
public class SelectStoreDialog extends DialogFragment implements View.OnClickListener {
    private View mView;
    private ImageView mImageClose;
    private TextView mTextStoreNumber, mTextConfirm;
    private EmptyRecyclerView mStoreRecyclerView;
    /**
     * Id of the highlighted workshop; starts as the argument value and follows row clicks.
     */
    private int mDefaultSelectID = 0;
    public static String SELECT_ID = "select_store_id";
    public static String STORE_LIST = "store_list";
    private List<ServiceWorkshop> mStoreList = new ArrayList<>();
    private DialogStoreAdapter mAdapter;
    /**
     * Index in mStoreList of the chosen entry; -1 until the preselected id is found or a row is
     * clicked.
     */
    private int mCurrentPosition = -1;
    private OnCallBack mCallBack;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_dialog_slideup);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // For example a 2000-pixel tall screen gives a 1600-pixel dialog; the cast drops any
        // fraction.
        params.height = (int) (DisplayUtils.getScreenHeight(getContext()) * .8f);
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_select_store, container, false);
        // initView must run first because initData writes into the views it finds.
        initView();
        initData();
        return mView;
    }


    private void initView() {
        mTextStoreNumber = mView.findViewById(R.id.tv_store_number);
        mImageClose = mView.findViewById(R.id.iv_close);
        mStoreRecyclerView = mView.findViewById(R.id.recycler_view_store);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mStoreRecyclerView.setLayoutManager(linearLayoutManager);
        mStoreRecyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mCurrentPosition = position;
                // The position is stored even when it lies outside the list, where the previous id
                // is passed to the adapter unchanged; the confirm handler checks the range again.
                if (mStoreList.size() > mCurrentPosition) {
                    mDefaultSelectID = mStoreList.get(position).getWorkshop_id();
                    mTextConfirm.setText("¥" + NumberFormatUtils.formatNumberRound(mStoreList.get(mCurrentPosition).getPrice()) + " 确认选择");

                }
                if (mAdapter != null) {
                    mAdapter.setCurrentSelectStoreID(mDefaultSelectID);
                }
            }
        });

        // Assigned after the item listener is set, which is fine because the listener only runs on
        // a later click.
        mTextConfirm = mView.findViewById(R.id.tv_confirm);
        mImageClose.setOnClickListener(this);
        mTextConfirm.setOnClickListener(this);
    }

    private void initData() {
        // Clearing first keeps a repeated onCreateView from doubling the list.
        mStoreList.clear();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing id reads as 0, so nothing is preselected unless a workshop has id 0.
            mDefaultSelectID = bundle.getInt(SELECT_ID);
            List<ServiceWorkshop> stores = (List<ServiceWorkshop>) bundle.getSerializable(STORE_LIST);
            if (stores != null) {
                mStoreList.addAll(stores);
            }
        }
        mTextStoreNumber.setText(mStoreList.size() + "");
        mAdapter = new DialogStoreAdapter(getContext(), mDefaultSelectID);
        mStoreRecyclerView.setAdapter(mAdapter);
        // Stops at the first workshop with the preselected id; when none matches, the confirm text
        // keeps its layout default and mCurrentPosition stays -1, so confirming passes nothing
        // back.
        for (int i = 0; i < mStoreList.size(); i++) {
            if (mStoreList.get(i).getWorkshop_id() == mDefaultSelectID) {
                mTextConfirm.setText("¥" + NumberFormatUtils.formatNumberRound(mStoreList.get(i).getPrice()) + " 确认选择");
                mStoreRecyclerView.smoothScrollToPosition(i + 1);
                mCurrentPosition = i;
                break;
            }
        }
        // The adapter, built with the preselected id, receives the list only after the match
        // search.
        mAdapter.upDate(mStoreList);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                // no store selected yet: nothing to confirm
                if (mCallBack != null && mCurrentPosition >= 0 && mCurrentPosition < mStoreList.size()) {
                    mCallBack.onConfirm(mStoreList.get(mCurrentPosition));
                }
                // Closes whether or not a workshop was passed back.
                dismiss();
                break;
        }
    }


    public interface OnCallBack {
        void onConfirm(ServiceWorkshop serviceWorkshop);
    }

    public void setOnCallBack(OnCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }
}
