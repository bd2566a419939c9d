/*
 * Presents an input for a reduced consignment price and returns it to the caller. The caller
 * passes the current price under ORIGIN_PRICE, and the activity divides it by 100. An entry is
 * accepted only if it parses as an int that is at least 200 and below that value. On success the
 * entered text goes back as the String extra NEW_PRICE with RESULT_OK, while tapping the empty
 * area closes without a result. The confirm button and the keyboard's Done action run the same
 * check.
 */
package com.obvomex.hermes.logic.consignment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.buding.common.util.InputMethodUtil;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.utils.JumpActivityAnimation;
import com.jaeger.library.StatusBarUtil;

public class NewConsignmentPriceActivity extends Activity {

    public static final String NEW_PRICE = "new_price";
    public static final String ORIGIN_PRICE = "origin_price";
    /**
     * Holds the origin price after division by 100, so an extra of 35000 becomes 350; it stays 0
     * when no extra is given, and then every entry is rejected.
     */
    private int oldPrice = 0;

    @BindView(R.id.et_input_new_price)
    EditText mEditInputNewPrice;

    private Unbinder unBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_new_price);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        // Views must be bound before initData, which uses mEditInputNewPrice.
        unBind = ButterKnife.bind(this);
        initData();
        StatusBarUtil.setTransparent(this);
    }

    protected void initView() {
    }

    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            this.oldPrice = intent.getIntExtra(ORIGIN_PRICE, 0);
            // Integer division drops any remainder, so 35050 also becomes 350.
            oldPrice = oldPrice / 100;
        }
        mEditInputNewPrice.setFocusable(true);
        mEditInputNewPrice.setFocusableInTouchMode(true);
        mEditInputNewPrice.requestFocus();
        mEditInputNewPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    setResultValue();
                }
                // Returning false lets the editor keep its default handling of the action.
                return false;
            }
        });
    }

    @OnClick({R.id.tv_confirm, R.id.view_null})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                setResultValue();
                break;
            case R.id.view_null:
                finish();
                overridePendingTransition(R.anim.anim_rest, R.anim.slide_out_to_bottom);
                break;
        }

    }

    public void setResultValue() {
        if (TextUtils.isEmpty(mEditInputNewPrice.getText().toString())) {
            MyToast.makeText(this, "请输入大于200的金额").show();
            return;
        }
        if (!TextUtils.isEmpty(mEditInputNewPrice.getText().toString())) {
            try {
                // Trace with oldPrice 350: 300 passes both checks, 350 fails this one, 150 fails
                // the next, and non-numeric or overflowing text lands in the catch.
                if (Integer.parseInt(mEditInputNewPrice.getText().toString()) >= oldPrice) {
                    MyToast.makeText(this, "降价金额不能大于现有寄卖价").show();
                    return;
                }
                if (Integer.parseInt(mEditInputNewPrice.getText().toString()) < 200) {
                    MyToast.makeText(this, "请输入大于200的金额").show();
                    return;
                }
            } catch (Exception e) {
                MyToast.makeText(this, "降价金额不能大于现有寄卖价").show();
                return;
            }
            // The keyboard is hidden before finishing with the result.
            InputMethodUtil.hideSoftInput(this, mEditInputNewPrice.getWindowToken());
            Intent intent = new Intent();
            // The raw text is returned, so the caller receives a String rather than an int.
            intent.putExtra(NEW_PRICE, mEditInputNewPrice.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
            InputMethodUtil.hideSoftInput(this, mEditInputNewPrice.getWindowToken());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the result path, plays the top-to-bottom exit animation.
        JumpActivityAnimation.finishTopToBottom(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        unBind.unbind();
    }
}
