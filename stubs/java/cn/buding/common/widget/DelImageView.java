// Stand-in replacement for the unserved cn.buding.common library class DelImageView.
package cn.buding.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

/** A clear button for an EditText: shown while the text is not empty, a tap empties it. */
public class DelImageView extends AppCompatImageView {
    public DelImageView(Context context) {
        super(context);
    }

    public DelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOperEditText(final EditText editText) {
        setVisibility(TextUtils.isEmpty(editText.getText()) ? GONE : VISIBLE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
            }
        });
        setOnClickListener(v -> editText.setText(""));
    }
}
