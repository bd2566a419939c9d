/*
 * Shows a result page after a valuation submission. Its texts and two buttons come from a
 * SuccessPageType passed in the launching intent, and it then posts a RefreshSaleEvent so
 * subscribers can reload. The page can only be left through its buttons, because back press does
 * nothing and swipe-back is disabled. The left button returns to the main screen and the right one
 * opens the valuation order list.
 */
package com.obvomex.hermes.logic.evaluate;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.logic.consignment.eventbus.RefreshSaleEvent;
import com.obvomex.hermes.logic.consignment.model.SuccessPageType;
import com.obvomex.hermes.logic.wash.model.OrderType;

import org.greenrobot.eventbus.EventBus;

public class ValuationCommitSuccess extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTextTitle;

    @BindView(R.id.tv_success_text)
    TextView mTextSuccessText;

    @BindView(R.id.tv_success_dec)
    TextView mTextSuccessDec;

    @BindView(R.id.tv_left_button)
    TextView mTextLeftButton;

    @BindView(R.id.tv_right_button)
    TextView mTextRightButton;


    /**
     * Intent extra key. Its value must be a Serializable SuccessPageType, since initData casts it
     * directly.
     */
    public static final String PAGE_TYPE = "page_type";
    private SuccessPageType pageType;

    @Override
    protected int getContentView() {
        return R.layout.activity_confirm_send_success;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(PAGE_TYPE)) {
            pageType = (SuccessPageType) intent.getSerializableExtra(PAGE_TYPE);
        }

        // A missing type, or a value of zero or less, shows an error toast and returns early. The
        // views then keep their layout defaults and no RefreshSaleEvent is posted.
        if (pageType == null || pageType.value() <= 0) {
            MyToast.makeText(ValuationCommitSuccess.this, "数据错误").show();
            return;
        }
        // The title is hidden when its text is empty but is never set visible here, so it relies
        // on the layout showing it by default.
        if (!TextUtils.isEmpty(pageType.title())) {
            mTextTitle.setText(pageType.title());
        } else {
            mTextTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(pageType.text())) {
            mTextSuccessText.setVisibility(View.VISIBLE);
            mTextSuccessText.setText(pageType.text());
        } else {
            mTextSuccessText.setVisibility(View.GONE);
        }

        // An empty description leaves this view's text and visibility as the layout set them.
        if (!TextUtils.isEmpty(pageType.textDec())) {
            mTextSuccessDec.setText(pageType.textDec());
        }

        if (!TextUtils.isEmpty(pageType.leftButtonText())) {
            mTextLeftButton.setVisibility(View.VISIBLE);
            mTextLeftButton.setText(pageType.leftButtonText());
        } else {
            mTextLeftButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(pageType.rightButtonText())) {
            mTextRightButton.setVisibility(View.VISIBLE);
            mTextRightButton.setText(pageType.rightButtonText());
        } else {
            mTextRightButton.setVisibility(View.GONE);
        }
        EventBus.getDefault().post(new RefreshSaleEvent());
    }

    private void startHome() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and finishes the
        // activities above it, instead of stacking a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);

    }

    private void startValuation() {
        Intent intent = new Intent(this, ValuationHomeActivity.class);
        intent.putExtra("type", OrderType.VALUATION.value());
        startActivity(intent);
    }

    private void startOrder() {
        Intent intent = new Intent(this, ValuationOrderListActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initView() {
        // INVISIBLE rather than GONE, so the bar still takes up its space in the layout.
        mBaseTitleBar.setVisibility(View.INVISIBLE);
        getSwipeBackLayout().setEnableGesture(false);
    }

    @Override
    public void onBackPressed() {
    }

    @OnClick({R.id.tv_left_button, R.id.tv_right_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_button:
                startHome();
                break;
            case R.id.tv_right_button:
                startOrder();
                break;
        }
    }
}
