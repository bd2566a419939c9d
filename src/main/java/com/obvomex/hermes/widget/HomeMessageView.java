/*
 * Image view for the message icon that draws a red dot over its top-right corner while the unread
 * flag is set; showRedSpot and hideRedSpot flip the flag and redraw.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;

/**
 * Message bell of the home title bar with a red spot for unread messages.
 */
public class HomeMessageView extends AppCompatImageView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowRedSpot;

    public HomeMessageView(Context context) {
        this(context, null);
    }

    public HomeMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An image set from XML is kept; the default icon only fills an empty view.
        if (getDrawable() == null) {
            setImageResource(R.drawable.icon_message_black);
        }
        mPaint.setColor(Color.parseColor("#E32100"));
    }

    public void showRedSpot() {
        mShowRedSpot = true;
        invalidate();
    }

    public void hideRedSpot() {
        mShowRedSpot = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowRedSpot) {
            float r = DisplayUtils.dp2px(3.5f);
            // The 3.5dp-radius dot is drawn after the image, touching the right and top padding
            // edges.
            canvas.drawCircle(getWidth() - getPaddingRight() - r, getPaddingTop() + r, r, mPaint);
        }
    }
}
