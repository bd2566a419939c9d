/*
 * Screen shown after a comment is submitted: it reads an order id and a tip text from the
 * launching Intent, shows the tip, and posts a RefreshOrderState event on the default EventBus.
 * Its two buttons either return to MainActivity or reopen PickDetailActivity for the same order,
 * each clearing the activities above the target and then finishing this screen.
 */
package com.obvomex.hermes.logic.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.logic.order.model.RefreshOrderState;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述： 提交点评成功
 */

public class OrderCommentSuccessActivity extends BaseActivity {
    /**
     * Intent extra keys; the right button passes the id on under the literal "order_id", which
     * matches ORDER_ID's value.
     */
    public static String ORDER_ID = "order_id";
    public static String EVENT_ACTION_TEXT = "tip_text";

    @BindView(R.id.tv_left_button)
    TextView mTextLeftButton;
    @BindView(R.id.tv_right_button)
    TextView mTextRightButton;
    @BindView(R.id.tv_event_action)
    TextView mTextEventAction;

    private String mOrderId;

    @Override
    protected int getContentView() {
        return R.layout.activity_order_comment_success;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mOrderId = getIntent().getStringExtra(ORDER_ID);
        String tipText = getIntent().getStringExtra(EVENT_ACTION_TEXT);
        mTextEventAction.setText(tipText);

        // Posted with no payload, so each subscriber decides what to reload.
        EventBus.getDefault().post(new RefreshOrderState());
    }

    @OnClick({R.id.tv_left_button, R.id.tv_right_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_button:
                startHome();
                break;
            case R.id.tv_right_button:
                Intent intent = new Intent(this, PickDetailActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a PickDetailActivity already in the task and
                // drops those above it; the from_comment_success extra marks where the arrival
                // came from.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("order_id", mOrderId);
                intent.putExtra("from_comment_success", true);
                startActivity(intent);
                finish();
                break;
        }
    }


    /**
     * Empty body, so back presses are ignored and leaving goes through the two buttons.
     */
    @Override
    public void onBackPressed() {
    }

    private void startHome() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
