// Stand-in replacement for the unserved cn.buding.common library class PhoneVerifyCodeView.
package cn.buding.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The SMS code field with its "get code" button, which counts down 60 s once a code was asked for. */
public class PhoneVerifyCodeView extends LinearLayout {
    public interface LoginPhoneVerifyCodeListener {
        void phoneVerifyCodeUpdateFinish(int second);

        void phoneVerifyCodeUpdateTwenty(int second);

        void phoneVerifyCodeAfterTextChanges(Editable s);

        void phoneVerifyCodeOnFocusChange(boolean hasFocus);

        void phoneVerifyCodesend();
    }

    private final EditText mEditText;
    private final RegistCodeButton mButton;
    private LoginPhoneVerifyCodeListener mListener;

    public PhoneVerifyCodeView(Context context) {
        this(context, null);
    }

    public PhoneVerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mEditText = new EditText(context);
        mEditText.setHint("请输入验证码");
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mEditText.setBackground(null);
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mButton = new RegistCodeButton(context);
        addView(mButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null) mListener.phoneVerifyCodeAfterTextChanges(s);
            }
        });
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (mListener != null) mListener.phoneVerifyCodeOnFocusChange(hasFocus);
        });
        mButton.setOnClickListener(v -> {
            if (!mButton.isCounting() && mListener != null) mListener.phoneVerifyCodesend();
        });
    }

    public void setPhoneVerifyCodeListener(LoginPhoneVerifyCodeListener listener) {
        mListener = listener;
    }

    public String getPhoneVerifyCodeText() {
        return mEditText.getText().toString().trim();
    }

    public RegistCodeButton getRegistCodeButton() {
        return mButton;
    }

    public class RegistCodeButton extends TextView {
        private static final int SECONDS = 60;
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private int mLeft;
        private final Runnable mTick = new Runnable() {
            @Override
            public void run() {
                mLeft--;
                if (mLeft <= 0) {
                    stopCount();
                    if (mListener != null) mListener.phoneVerifyCodeUpdateFinish(0);
                    return;
                }
                setText(mLeft + "s后重新获取");
                if (mLeft == 20 && mListener != null) mListener.phoneVerifyCodeUpdateTwenty(mLeft);
                mHandler.postDelayed(this, 1000);
            }
        };

        RegistCodeButton(Context context) {
            super(context);
            setText("获取验证码");
            setGravity(Gravity.CENTER);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
        }

        public boolean isCounting() {
            return mLeft > 0;
        }

        public void startCount() {
            mHandler.removeCallbacks(mTick);
            mLeft = SECONDS;
            setEnabled(false);
            setText(mLeft + "s后重新获取");
            mHandler.postDelayed(mTick, 1000);
        }

        public void stopCount() {
            mHandler.removeCallbacks(mTick);
            boolean counted = mLeft > 0 || !isEnabled();
            mLeft = 0;
            setEnabled(true);
            setText(counted ? "重新获取" : "获取验证码");
        }
    }
}
