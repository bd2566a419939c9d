/*
 * Colour helpers: one applies a colour string to a TextView, and the other blends two ARGB colours
 * channel by channel, as an animation evaluator would.
 */
package com.obvomex.hermes.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

public class ColorUtil {
    public static void setTextColor(TextView textView,String color){
        try {
            if (textView!=null&&!TextUtils.isEmpty(color)){
                // parseColor throws IllegalArgumentException for strings it does not recognise.
                // The exception is caught and printed, and the text colour stays as it was.
                textView.setTextColor(Color.parseColor(color));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
        根据fraction值来计算当前的颜色。
     */
    public static int getCurrentColor(float fraction, int startValue, int endValue) {
        int startR = Color.red(startValue);
        int startG = Color.green(startValue);
        int startB = Color.blue(startValue);
        int startA = Color.alpha(startValue);

        int endR = Color.red(endValue);
        int endG = Color.green(endValue);
        int endB = Color.blue(endValue);
        int endA = Color.alpha(endValue);

        // Each channel is a linear blend truncated toward zero. For example, red going from 0 to
        // 255 at fraction 0.5 gives (int) 127.5 = 127. A fraction outside 0..1 can push a channel
        // outside 0..255.
        int currentR = (int) (startR + fraction * (endR - startR));
        int currentG = (int) (startG + fraction * (endG - startG));
        int currentB = (int) (startB + fraction * (endB - startB));
        int currentA = (int) (startA + fraction * (endA - startA));

        return Color.argb(currentA, currentR, currentG, currentB);
    }
}
