/*
 * Draws its text itself as at most two lines, on top of the normal TextView drawing. onDraw leaves
 * text of one laid-out line to the superclass; otherwise it works out the gap between baselines
 * and calls measureText. measureText fits the first line with getOneLine, then fits the rest into
 * a second line with getTwoLine, which ends in "..." when it overflows. Each line is drawn from x
 * 0, with the first baseline at the text size, and nothing is drawn until the view has a Layout.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoSplitTextView extends androidx.appcompat.widget.AppCompatTextView {
    private int mWidth;
    private boolean mEnabled = true;
    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no Layout yet, nothing at all is drawn, not even by the superclass.
        Layout layout = getLayout();
        if (layout == null) {
            return;
        }

        int count = layout.getLineCount();
        if (count < 2) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Line step example: ascent -30 and descent 8 give height 38; with multiplier 1.0 and
        // extra 4, h is 42, the gap between the two baselines.
        int height = (int) Math.ceil(fm.descent - fm.ascent);
        float spacingMult = layout.getSpacingMultiplier();
        float spacingAdd = layout.getSpacingAdd();
        int h = (int) (spacingMult * height + spacingAdd);
        int width = getMeasuredWidth();
        measureText(width, getText(), h, canvas);
    }

    public void measureText(int lineWidth, CharSequence text, int hight, Canvas canvas) {
        int width = lineWidth;
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        // This is the width of the whole text unwrapped; below the line width the text is drawn in
        // one call, otherwise it is split.
        float textWidth = StaticLayout.getDesiredWidth(text, paint);
        int length = text.length();
        float baseline = paint.getTextSize();
        if (textWidth < width) {  //只有一行
            canvas.drawText(text, 0, length, 0, baseline, paint);
        } else {  // 多于一行
            CharSequence line1 = getOneLine(width, text, paint);
            int line1Length = line1.length();
            canvas.drawText(line1, 0, line1Length, 0, baseline, paint);
            if (line1Length < length) {//存在第二行,只显示2行
                // Everything after the first line goes to getTwoLine, so text that would need a
                // third line is cut and ends in "..." instead.
                CharSequence last = text.subSequence(line1Length, length);
                CharSequence line2 = getTwoLine(width, last, paint);
                int line2Length = line2.length();
                canvas.drawText(line2, 0, line2Length, 0, baseline + hight, paint);
            }
        }
    }


    public CharSequence getTwoLine(int lineWidth, CharSequence text, TextPaint paint) {
        int length = text.length();
        float ellipsisWidth = StaticLayout.getDesiredWidth("...", paint);
        for (int i = 0; i < length; i++) {
            // Example: line width 100, "..." 12 wide and characters 10 wide. At i = 9, 90 + 12 >
            // 100, so the first 8 characters plus "..." (92 wide) are returned. Prefixes of up to
            // length - 1 characters are checked; if none overflows, the text comes back unchanged.
            float prefixWidth = StaticLayout.getDesiredWidth(text.subSequence(0, i), paint);
            if (prefixWidth + ellipsisWidth > lineWidth) {
                return text.subSequence(0, i - 1) + "...";
            }
        }
        return text;
    }

    public CharSequence getOneLine(int lineWidth, CharSequence text, TextPaint paint) {
        int length = text.length();
        CharSequence prefix = null;
        for (int i = 0; i < length; i++) {
            prefix = text.subSequence(0, i);
            float prefixWidth = StaticLayout.getDesiredWidth(prefix, paint);
            // Example: line width 100 and characters 10 wide. At i = 10 the width is 100 and the
            // overshoot of 0 is under the last character's 10, so 9 characters are returned and
            // the tenth starts line two.
            if (prefixWidth >= lineWidth) {
                CharSequence newStr = text.subSequence(0, i - 1);
                CharSequence lastChar = text.subSequence(i - 1, i);
                float lastCharWidth = StaticLayout.getDesiredWidth(lastChar, paint);
                float overshoot = prefixWidth - lineWidth;
                if (overshoot < lastCharWidth) {
                    return newStr;
                } else {
                    return prefix;
                }
            }
        }

        // Reached only when no prefix got to lineWidth; prefix is then the text minus its final
        // character.
        return prefix;
    }

}
