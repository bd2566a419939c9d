package com.obvomex.hermes.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import com.obvomex.hermes.R;

/**
 * 自定义编辑框，小数点后最多两位，可以设置整数位数
 *
 */
public class LimitEditext extends AppCompatEditText {

    private static final String TAG = "LimitEditext";
    private int mLength;//整数位位数

    public LimitEditext(Context context) {
        super(context);
        initData(context, null);
    }

    public LimitEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context, attrs);
    }

    public LimitEditext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context, attrs);
    }

    /**
     * 获取属性
     *
     * @param context
     * @param attrs
     */
    private void initData(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LimitEditext);
        // Integer digit count comes from the first LimitEditext attribute, default 4; the
        // one-argument constructor reads it without attributes, so it gets the default.
        mLength = typedArray.getInteger(0, 4);
        typedArray.recycle();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Every commit from the input method now passes through the check below.
        return new LimitInputConnection(connection, false);
    }

    class LimitInputConnection extends InputConnectionWrapper implements InputConnection {

        public LimitInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {

            // Checks the text as if the input were appended after the trimmed current text,
            // wherever the cursor is.
            String concat = getText().toString().trim().concat(text.toString());
            if (!TextUtils.isEmpty(concat)) {
                boolean isVaild = isValid(concat);
                Log.d(TAG, "commitText: " + isVaild);
                if (!isVaild) {
                    // Returning false drops the input.
                    return false;
                }
                return super.commitText(text, newCursorPosition);
            } else
                return super.commitText(text, newCursorPosition);
        }

        /**
         * 判断动态生成的整数部分是否符合要求,小数部分最多两位
         *
         * @param input 输入的可能得数字
         * @return boolean
         */
        public boolean isValid(String input) {
            // Without a dot the text may hold at most mLength characters. With mLength 4,
            // "1234.56" passes while "1234.567" and "12345" fail. The dot in the pattern
            // matches only a literal decimal point, and the decimal part is optional.
            if (input.contains(".") || input.length() <= mLength) {
                if (!input.matches("^(\\d{0," + mLength + "}(\\.\\d{0,2})?)$")) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean setSelection(int start, int end) {
            return super.setSelection(start, end);
        }
    }

}
