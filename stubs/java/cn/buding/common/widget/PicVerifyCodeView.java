// Stand-in replacement for the unserved cn.buding.common library class PicVerifyCodeView.
package cn.buding.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/** The picture captcha answer field. */
public class PicVerifyCodeView extends LinearLayout {
    public interface LoginPhonePicVerifyCodeListener {
        void phonePicVerifyCodeAfterTextChanged(Editable editable);

        void phonePicVerifyCodeOnFocusChange(boolean hasFocus);
    }

    private final EditText mEditText;
    private LoginPhonePicVerifyCodeListener mListener;

    public PicVerifyCodeView(Context context) {
        this(context, null);
    }

    public PicVerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mEditText = new EditText(context);
        mEditText.setHint("请输入图形验证码");
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        mEditText.setBackground(null);
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null) mListener.phonePicVerifyCodeAfterTextChanged(s);
            }
        });
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (mListener != null) mListener.phonePicVerifyCodeOnFocusChange(hasFocus);
        });
    }

    public void setLoginPhonePicVerifyCodeListener(LoginPhonePicVerifyCodeListener listener) {
        mListener = listener;
    }
}
