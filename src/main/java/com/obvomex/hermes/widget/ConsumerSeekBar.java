/*
 * Seek bar that claims every touch so its parents never receive it; because super.onTouchEvent is
 * never called, touches also never move the thumb, so progress changes only from code.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class ConsumerSeekBar extends AppCompatSeekBar {
    public ConsumerSeekBar(Context context) {
        super(context);
    }

    public ConsumerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConsumerSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;//消费掉事件，不往父布局传递
    }
}
