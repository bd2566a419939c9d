/*
 * Shows a centred, cancelable dialog that offers a re-quote. It displays the original recycling
 * price from the bundle and a summary text from remote configuration. The host must set a click
 * listener before showing, so that initView can attach it to the confirm button; the cancel row
 * only dismisses. View fields are bound in onCreateView and released in onDestroyView.
 */
package com.obvomex.hermes.logic.consignment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.buding.common.AppContext;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.utils.NumberFormatUtils;

public class ReQuotePriceDialog extends DialogFragment {
    /**
     * Bundle key for the original recycling price; Bundle.getInt reads a missing value as 0, which
     * shows as a zero price.
     */
    public static String RECYCLER_PRICE = "recycler_price";
    @BindView(R.id.tv_recycler_price)
    TextView mTextRecyclerPrice;
    @BindView(R.id.tv_dialog_text)
    TextView mTextDialog;
    @BindView(R.id.tv_confirm)
    TextView mTextConfirm;
    @BindView(R.id.ll_cancel)
    LinearLayout mLayoutCancel;
    private View.OnClickListener mOnClickListener;
    private View mView;
    private Unbinder bind;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // 85% of the screen width, truncated: 1080 pixels gives 918. Height wraps the content.
        layoutParams.width = (int) (DisplayUtils.getScreenWidth(AppContext.getAppContext()) * 0.85);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        // Cancelable, so the back key closes it.
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_re_quote_price, container, false);
        bind = ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        Bundle bundle = getArguments();
        // Without arguments, the price text keeps whatever the layout defines.
        if (bundle != null) {
            int recyclerPrice = bundle.getInt(ReQuotePriceDialog.RECYCLER_PRICE);
            mTextRecyclerPrice.setText("原回收报价：¥" + NumberFormatUtils.formatNumber(recyclerPrice));
        }
        // The summary is read from the RemoteConfig singleton each time the view is created.
        mTextDialog.setText(RemoteConfig.getInstance().getConfig().getRequote_summary());
        // Only a listener set before view creation reaches the confirm button.
        if (mOnClickListener != null) {
            mTextConfirm.setOnClickListener(mOnClickListener);
        }
        mLayoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound fields; it needs the binder created in onCreateView.
        bind.unbind();
    }
}
