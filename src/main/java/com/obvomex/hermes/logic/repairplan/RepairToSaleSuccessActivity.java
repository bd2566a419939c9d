/*
 * Confirms that a repair-to-sale request went through and offers two ways out. initData builds a
 * message around the hint passed by RepairToSaleActivity, colours two parts of it, and posts a
 * RefreshOrderState event. The left and right buttons lead to the home screen or to the
 * consignment tab of the order list. The back key is ignored.
 */
package com.obvomex.hermes.logic.repairplan;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.home.model.OrderStage;
import com.obvomex.hermes.home.model.OrderTab;
import com.obvomex.hermes.logic.order.model.RefreshOrderState;
import com.obvomex.hermes.utils.UrlJumpPageUtils;

import org.greenrobot.eventbus.EventBus;

public class RepairToSaleSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_text)
    TextView mText;

    /**
     * Intent extra key for the highlighted text, which RepairToSaleActivity fills from
     * summary_html.
     */
    public static String SUCCESS_HINT = "success_hint";

    @Override
    protected int getContentView() {
        return R.layout.activity_repair_to_sale_success;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        String hint = getIntent().getStringExtra(SUCCESS_HINT);

        // The extra must be present, because its length positions the spans. The fixed prefix is 5
        // characters long, and 11 characters separate the hint from the 9-character bracketed
        // order-section label.
        SpannableString spannableString = new SpannableString("包大师将在" + hint + "为您推送鉴定结果\n请在【订单-寄卖回收】查看订单进度");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_f19722));
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_f19722));
        // For a hint of length 4, the first span covers [5, 9) and the second covers [9 + 11, 20 +
        // 9) = [20, 29), which is exactly the bracketed label.
        spannableString.setSpan(foregroundColorSpan, 5, 5 + hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan1, 5 + hint.length() + 11, 5 + hint.length() + 11 + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mText.setText(spannableString);


        // Lets any subscriber to RefreshOrderState reload its order state, since this order has
        // just changed.
        EventBus.getDefault().post(new RefreshOrderState());
    }

    /**
     * Because super is not called, the back press is swallowed and the user can leave only through
     * the two buttons.
     */
    @Override
    public void onBackPressed() {
        // 禁用返回键
    }

    @OnClick({R.id.tv_left_button, R.id.tv_right_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_button:
                startToHome();
                break;
            case R.id.tv_right_button:
                startToOrder();
                break;
        }

    }

    private void startToOrder() {
        // Opens the order list on the tab at CONSIGNMENT's ordinal position, filtered to the ALL
        // stage.
        UrlJumpPageUtils.getInstance().toOrder(this, OrderTab.CONSIGNMENT.ordinal(), OrderStage.ALL.value());
    }

    private void startToHome() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}
