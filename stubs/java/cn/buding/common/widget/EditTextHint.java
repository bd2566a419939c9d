// Stand-in replacement for the unserved cn.buding.common library class EditTextHint.
package cn.buding.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** An EditText whose hint is hidden while it has focus. */
public class EditTextHint extends AppCompatEditText {
    private CharSequence mHint;

    public EditTextHint(Context context) {
        super(context);
    }

    public EditTextHint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextHint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            mHint = getHint();
            setHint(null);
        } else if (mHint != null) {
            setHint(mHint);
        }
    }
}
