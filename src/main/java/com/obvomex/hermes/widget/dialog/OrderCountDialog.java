/*
 * A bottom sheet, 70% of the screen tall, that lists orders being confirmed. getInstance stores a
 * Serializable payload, a type and a watch-category flag in the arguments. onCreateView hands all
 * three to DialogConfirmOrderAdapter and then shows a total built from the adapter's item count.
 * The close icon dismisses the sheet.
 */
package com.obvomex.hermes.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvomex.app.cameralib.stickercamera.DisplayHelper;
import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.order.adapter.DialogConfirmOrderAdapter;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.io.Serializable;

/**
 * 确认订单，共n个订单 dialog
 *
 */
public class OrderCountDialog extends DialogFragment {
    /**
     * Argument keys written by getInstance and read back in onCreateView; the two must match.
     */
    public static final String TYPE = "type";
    public static final String OBJECT = "object";
    @BindView(R.id.rv_dialog_confirm_order_count)
    EmptyRecyclerView mRvOrderCount;
    @BindView(R.id.tv_confirm_order_total)
    TextView mTvOrderTotal;
    public static final String IS_WATCH_CATEGORY = "is_watch_category";
    /**
     * Saved in onAttach and used for the layout manager and adapter.
     */
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // With a 2000 px tall screen this gives a 1400 px sheet.
        lp.height = (int) (DisplayHelper.getInstance().getHeightPixels() * 0.7);
        lp.gravity = Gravity.BOTTOM; //设置窗口停靠的位置
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.share_dialog_slideup);
        return dialog;
    }

    /**
     * T only forces the payload to be Serializable; the adapter receives it untyped, and type and
     * isWatchCategory are passed through unchanged.
     */
    public static <T extends Serializable> OrderCountDialog getInstance(T data, int type, boolean isWatchCategory) {
        OrderCountDialog orderCountDialog = new OrderCountDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(OBJECT, data);
        bundle.putInt(TYPE, type);
        bundle.putBoolean(IS_WATCH_CATEGORY, isWatchCategory);
        orderCountDialog.setArguments(bundle);
        return orderCountDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm_order_count, container, false);
        // The returned unbinder is not kept, so these bindings are never cleared by this class.
        ButterKnife.bind(this, view);
        mRvOrderCount.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DialogConfirmOrderAdapter mDialogOrderAdapter = new DialogConfirmOrderAdapter(mContext);
        mRvOrderCount.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bwg_EBEBEB),
                2, 2));
        mRvOrderCount.setAdapter(mDialogOrderAdapter);
        // Reads getArguments without a null check, so the dialog must be created through
        // getInstance.
        mDialogOrderAdapter.updateData(getArguments().getSerializable(OBJECT)
                , getArguments().getInt(TYPE), getArguments().getBoolean(IS_WATCH_CATEGORY));

        // The count is taken after updateData, so it reflects the payload: 3 items gives "共3个订单".
        mTvOrderTotal.setText(String.format("共%d个订单", mDialogOrderAdapter.getItemCount()));
        return view;
    }


    @OnClick({R.id.iv_confirm_order_count_dialog_close})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_confirm_order_count_dialog_close) {
            dismiss();
        }
    }
}
